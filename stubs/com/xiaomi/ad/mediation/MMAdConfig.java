// Stand-in for Xiaomi's ad SDK (no registry serves it).
package com.xiaomi.ad.mediation;

import android.app.Activity;

public class MMAdConfig {
    public boolean supportDeeplink;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public int rewardCount;
    public String rewardName;
    public String userId;
    private Activity mRewardVideoActivity;

    public void setRewardVideoActivity(Activity activity) {
        mRewardVideoActivity = activity;
    }
}
