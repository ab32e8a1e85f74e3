// Stand-in for Xiaomi's ad SDK (no registry serves it): loads a local reward video for any tag id
// but an empty one, which answers an error.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdRewardVideo {
    private final String mTagId;

    public MMAdRewardVideo(Context context, String tagId) {
        mTagId = tagId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        if (mTagId == null || mTagId.isEmpty()) {
            listener.onRewardVideoAdLoadError(new MMAdError(-1));
        } else {
            listener.onRewardVideoAdLoaded(new MMRewardVideoAd());
        }
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoadError(MMAdError error);

        void onRewardVideoAdLoaded(MMRewardVideoAd ad);
    }
}
