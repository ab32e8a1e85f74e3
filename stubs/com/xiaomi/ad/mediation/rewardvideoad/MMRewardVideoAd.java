// Stand-in for Xiaomi's ad SDK (no registry serves it): showing plays the whole video at once.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdError;

public class MMRewardVideoAd {
    private RewardVideoAdInteractionListener mListener;

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        mListener = listener;
    }

    /**
     * A real ad fires these callbacks as the user watches. This stub never calls onAdClicked,
     * onAdError or onAdVideoSkipped.
     */
    public void showAd(Activity activity) {
        mListener.onAdShown(this);
        mListener.onAdReward(this, new MMAdReward());
        mListener.onAdVideoComplete(this);
        mListener.onAdClosed(this);
    }

    public interface RewardVideoAdInteractionListener {
        void onAdClicked(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdShown(MMRewardVideoAd ad);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdVideoSkipped(MMRewardVideoAd ad);
    }
}
