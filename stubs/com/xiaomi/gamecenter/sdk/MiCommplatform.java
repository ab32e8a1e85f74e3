// Stand-in for Xiaomi's game center SDK (no registry serves it): sign-in with a local account,
// payment that answers unpaid, exit that answers yes. Its answer codes are fields that tests set.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.ArrayList;
import java.util.Random;
import java.util.UUID;

public class MiCommplatform {
    private static final MiCommplatform sInstance = new MiCommplatform();

    //本地账号
    private final String mUid = String.valueOf(new Random().nextInt(Integer.MAX_VALUE));
    public int mLoginCode = 0;
    public int mPayCode = -18003;
    public int mExitCode = 10001;

    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
        listener.finishInitProcess(new ArrayList<String>(), 0);
    }

    public static MiCommplatform getInstance() {
        return sInstance;
    }

    public void onUserAgreed(Activity activity) {
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        if (mLoginCode != 0) {
            listener.finishLoginProcess(mLoginCode, null);
            return;
        }
        listener.finishLoginProcess(0, new MiAccountInfo(mUid, UUID.randomUUID().toString()));
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        listener.finishPayProcess(mPayCode);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(mExitCode);
    }

    public void onMainActivityDestory() {
    }
}
