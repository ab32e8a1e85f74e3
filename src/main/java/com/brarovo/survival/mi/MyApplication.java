/*
 * Sets up two SDKs once per process, before any activity: first the game-center platform with an
 * app id and key, then the mediation ad SDK with the same app id and the app's display name. Their
 * callbacks only write log lines. UnityPlayerActivity's login, payment, exit and reward-ad calls
 * go through these SDKs.
 */
package com.brarovo.survival.mi;

import android.app.Application;
import android.util.Log;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class MyApplication extends Application {
    /**
     * Shared log tag, also used by UnityPlayerActivity.
     */
    public static final String TAG = "荒岛";

    @Override
    public void onCreate() {
        super.onCreate();

        MiAppInfo appInfo = new MiAppInfo();
        // 设置该游戏所属APP的appId，请确保该字段是以字符串的形式传输过来的。
        appInfo.setAppId("YOUR_MI_APP_ID");
        // 设置该游戏所属APP的appKey, 请确保该字段是以字符串的形式传输过来的。
        appInfo.setAppKey("YOUR_MI_APP_KEY");
        // Nothing here waits for finishInitProcess, and its list and int arguments are ignored;
        // onMiSplashEnd does nothing.
        MiCommplatform.Init(this, appInfo, new OnInitProcessListener() {
            //完成初始化过程
            @Override
            public void finishInitProcess(List<String> list, int i) {
                Log.d(TAG, "finishInitProcess");

            }

            @Override
            public void onMiSplashEnd() {

            }
        });

        //初始化聚合广告SDK
        MiMoNewSdk.init(this, "YOUR_MI_APP_ID", getString(R.string.app_name), new MIMOAdSdkConfig.Builder()
                .setDebug(false)
                .setStaging(false).build(), new IMediationConfigInitListener() {

            @Override
            public void onFailed(int i) {

                // Only a fixed message is logged; the failure code i is dropped.
                MLog.d(TAG, "mediation config init failed");

            }

            @Override
            public void onSuccess() {

                MLog.d(TAG, "mediation config init success");

            }

        });

    }

}
