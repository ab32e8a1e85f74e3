package compat.core.content;

import android.content.Context;

public final class PermissionChecker {
    //本应用是否持有该权限：PERMISSION_GRANTED 或 PERMISSION_DENIED
    public static int checkPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
