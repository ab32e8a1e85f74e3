package compat.core.app;

import android.app.Activity;

public final class PermissionRequester {
    //向系统申请权限，结果回到 activity 的 onRequestPermissionsResult
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
