/*
 * Hosts the Unity player view and connects it to the game-center SDK and a reward-video ad SDK.
 * Lifecycle, key, touch, memory and configuration callbacks are forwarded to mUnityPlayer. Login,
 * MiPay and QuitGame start SDK flows whose results reach Unity through UnitySendMessage to the
 * object "MainObject". Reward ads pass through two LiveData holders: LoadAd fills mAd by way of
 * mRewardVideoAdListener, and playVideoAd shows the held ad, which clears mAd once shown and
 * reloads on close. A null mAd is the shared signal that a new ad must be loaded.
 */
package com.brarovo.survival.mi;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import androidx.lifecycle.MutableLiveData;

import com.unity3d.player.UnityPlayer;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

import app.launcher.ActivityDialogs;

public class UnityPlayerActivity extends Activity {
    /**
     * Created in onCreate; every forwarding method below dereferences it, so none of them may run
     * before onCreate.
     */
    public UnityPlayer mUnityPlayer;

    /*********************************************************************************************************************************/
    //广告
    public MMAdRewardVideo mAdHorRewardVideo;
    /**
     * Holds at most one loaded, unshown ad; null means none is ready. LiveData.setValue, used on
     * both holders, throws when called off the main thread.
     */
    public MutableLiveData<MMRewardVideoAd> mAd = new MutableLiveData<MMRewardVideoAd>();
    /**
     * Receives load errors, including code -100 when a load reports success with a null ad;
     * nothing in this class reads it.
     */
    public MutableLiveData<MMAdError> mAdError = new MutableLiveData<MMAdError>();
    /*********************************************************************************************************************************/

    @Override
    public void onCreate(Bundle bundle)
    {
        // Runs before super.onCreate, as does requestWindowFeature, which must be called before
        // any content is set.
        ActivityDialogs.showShareDialog(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        getWindow().setFormat(PixelFormat.RGBX_8888);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();

        /*********************************************************************************************************************************/
        mAdHorRewardVideo = new MMAdRewardVideo(this, AD_HORIZONTAL_TAG_ID);
        mAdHorRewardVideo.onCreate();
        /*********************************************************************************************************************************/
    }


    public void LoadAd() {
        // Loads only when no ad is held, so calls while an ad is ready do nothing. Calls during a
        // load still in flight are not blocked, because mAd stays null until the load callback
        // fires.
        if (mAd.getValue() == null) {
            Log.d(MyApplication.TAG, "LoadAd");
            MMAdConfig adConfig = new MMAdConfig();
            adConfig.supportDeeplink = true;
            adConfig.imageWidth = 1080;
            adConfig.imageHeight = 1920;
            adConfig.viewWidth = 1080;
            adConfig.viewHeight = 1920;
            // The reward of 5 units named "金币" and the user id are passed to the ad SDK with the
            // request.
            adConfig.rewardCount = 5;
            adConfig.rewardName = "金币";
            adConfig.userId = "荒岛求生";
            adConfig.setRewardVideoActivity(this);
            mAdHorRewardVideo.load(adConfig, mRewardVideoAdListener);

        }
    }




    /*********************************************************************************************************************************/
    //激励视频广告位ID,横版广告
    public static String AD_HORIZONTAL_TAG_ID = "YOUR_AD_TAG_ID";

    //横版广告：激励视频回调
    public MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {

        @Override
        public void onRewardVideoAdLoadError(MMAdError error) {
            mAdError.setValue(error);

        }

        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
            // A null ad on the success callback is turned into error code -100, so a load never
            // puts null into mAd.
            if(ad != null){
                mAd.setValue(ad);
            }else {
                MMAdError error = new MMAdError(-100);
                mAdError.setValue(error);
            }

        }


    };
    /*********************************************************************************************************************************/

    private void alertUserAgreement(){
        Login();
    }


    public void Login()
    {
        // The user agreement is confirmed to the SDK on every call, right before miLogin starts.
        MiCommplatform.getInstance().onUserAgreed(this);
        MiCommplatform.getInstance().miLogin(this, new OnLoginProcessListener() {
            //登录流程完成
            @Override
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                // Only code 0 counts as success; -18006 sends nothing; -102, -12 and every other
                // code send AndroidLoginFail with an empty payload.
                switch (code) {
                    case 0:
                        // 登陆成功
                        String uid = accountInfo.getUid();
                        String sessionId = accountInfo.getSessionId();
                        // The payload is "uid|uid|sessionId", with the uid twice: uid 123 and
                        // session abc give "123|123|abc".
                        UnityPlayer.UnitySendMessage("MainObject", "SetIsLlogin", uid + "|" + uid + "|" + sessionId);
                        break;
                    case -102:
                        // 登录失败
                        UnityPlayer.UnitySendMessage("MainObject", "AndroidLoginFail", "");
                        break;
                    case -18006:
                        // 不通知游戏
                        break;
                    case -12:
                        UnityPlayer.UnitySendMessage("MainObject", "AndroidLoginFail", "");

                        break;
                    default:
                        // 登录失败
                        UnityPlayer.UnitySendMessage("MainObject", "AndroidLoginFail", "");
                        break;
                }

            }
        });
    }


    public void MiPay(String productCode)
    {
        // Each call builds a one-unit order with a fresh random UUID as its order id, so repeated
        // purchases never share an id. The callback reads back this same final object.
        final MiBuyInfo miBuyInfo = new MiBuyInfo();
        miBuyInfo.setCpOrderId(UUID.randomUUID().toString());
        Log.d(MyApplication.TAG, miBuyInfo.getCpOrderId());
        miBuyInfo.setProductCode(productCode);
        miBuyInfo.setCount(1);
        MiCommplatform.getInstance().miUniPay(this, miBuyInfo, new OnPayProcessListener() {
            @Override
            public void finishPayProcess(int code) {
                switch (code) {
                    // Case 0 has no break and falls into -18005, so both codes send MIBuyCallBack.
                    case 0:
                        // 支付成功
                    case -18005:
                        // Payload is "productCode|orderId|amount". Only product code and count
                        // were set, so the third field is whatever getAmount returns from
                        // MiBuyInfo itself.
                        String str = miBuyInfo.getProductCode() + "|" + miBuyInfo.getCpOrderId()  + "|" + miBuyInfo.getAmount();
                        Log.d(MyApplication.TAG, str);
                        UnityPlayer.UnitySendMessage("MainObject", "MIBuyCallBack", str);
                        break;
                    // -18004 and -18003 both send SetIsEndPaying with an empty payload; -18006
                    // sends nothing; any other code sends SetIsFailPaying with a fixed message.
                    case -18004:
                    case -18003:
                        UnityPlayer.UnitySendMessage("MainObject", "SetIsEndPaying", "");
                        break;
                    case -18006:
                        // 不通知游戏
                        break;
                    default:
                        // 支付失败
                        UnityPlayer.UnitySendMessage("MainObject", "SetIsFailPaying", "支付异常");
                        break;
                }

            }
        });

    }

    public void QuitGame()
    {
        MiCommplatform.getInstance().miAppExit(this, new OnExitListner() {
            @Override
            public void onExit(int code) {
                // Only exit code 10001 ends the game; any other code leaves it running.
                if (code == 10001) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    finish();
                }
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyevent)
    {
        // ACTION_MULTIPLE events go straight to Unity. Other key events take the normal dispatch
        // path, which reaches onKeyDown and onKeyUp below and from there Unity.
        if (keyevent.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(keyevent);
        else
            return super.dispatchKeyEvent(keyevent);
    }

    /*API12*/
    @Override
    public boolean onGenericMotionEvent(MotionEvent motionevent)
    {
        return mUnityPlayer.injectEvent(motionevent);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        return mUnityPlayer.injectEvent(keyevent);
    }

    @Override
    public boolean onKeyUp(int i, KeyEvent keyevent)
    {
        return mUnityPlayer.injectEvent(keyevent);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration)
    {
        super.onConfigurationChanged(configuration);
        mUnityPlayer.configurationChanged(configuration);
    }

    @Override
    public void onDestroy()
    {
        // Unity is shut down before the activity's own teardown, and the SDK is told only after
        // super.onDestroy.
        mUnityPlayer.quit();
        super.onDestroy();
        MiCommplatform.getInstance().onMainActivityDestory();
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    /**
     * The new intent replaces the stored one but is not passed on to mUnityPlayer.
     */
    @Override
    public void onNewIntent(Intent intent)
    {
        // Keep the latest intent available through getIntent().
        setIntent(intent);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        mUnityPlayer.pause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        mUnityPlayer.resume();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionevent)
    {
        return mUnityPlayer.injectEvent(motionevent);
    }

    @Override
    public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only TRIM_MEMORY_RUNNING_CRITICAL reaches Unity's lowMemory; other levels stop at the
        // superclass.
        if(level == TRIM_MEMORY_RUNNING_CRITICAL)
            mUnityPlayer.lowMemory();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }



    /**
     * Shows the held ad, or starts a load when none is ready. The first call may therefore only
     * load, and a later call shows the ad. Sequence: showAd, then onAdShown clears mAd, then
     * onAdClosed calls LoadAd, which finds mAd null and fetches the next ad.
     */
    private void playVideoAd() {
        if (mAd.getValue() != null) {

            // A new interaction listener is set on each play, replacing the one set on any earlier
            // play of the same ad.
            mAd.getValue().setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                @Override
                public void onAdClicked(MMRewardVideoAd ad) {
                    Log.d("ADTDG", "onAdClicked");
                }

                @Override
                public void onAdClosed(MMRewardVideoAd ad) {
                    Log.d("ADTDG", "onAdClosed");
                    LoadAd();

                }

                @Override
                public void onAdError(MMRewardVideoAd ad, MMAdError error) {

                    // Errors send the SDK's message as the ShowViewEnd payload, while completion
                    // sends "0", so the payload tells the two apart. Reward and skip callbacks
                    // send nothing to Unity.
                    UnityPlayer.UnitySendMessage("MainObject", "ShowViewEnd", error.errorMessage);
                    Log.d("ADTDG", "onAdError");

                }

                @Override
                public void onAdReward(MMRewardVideoAd ad, MMAdReward adrewardInfo) {

                    Log.d("ADTDG", "onAdReward");

                }

                @Override
                public void onAdShown(MMRewardVideoAd ad) {
                    // The holder is cleared on shown, not on closed, so the LoadAd in onAdClosed
                    // finds it empty. An error before the ad is shown leaves the ad in mAd.
                    mAd.setValue(null);
                    Log.d("ADTDG", "onAdShown");
                }

                @Override
                public void onAdVideoComplete(MMRewardVideoAd ad) {
                    //播放完成

                    Log.d("ADTDG", "onAdVideoComplete");
                    UnityPlayer.UnitySendMessage("MainObject", "ShowViewEnd", "0");



                }

                @Override
                public void onAdVideoSkipped(MMRewardVideoAd ad) {
                    //播放跳过
                    Log.d("ADTDG", "onAdVideoSkipped");
                }
            });

            mAd.getValue().showAd(this);
        }else {
            LoadAd();
        }
    }
}
