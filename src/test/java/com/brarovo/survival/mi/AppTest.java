package com.brarovo.survival.mi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.Process;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static final String[] PERMISSIONS = {
            Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    static final MiCommplatform MI = MiCommplatform.getInstance();

    @After
    public void reset() {
        // These values match the stub's initial codes and the ad tag id, which one test blanks.
        // Without this, a code set by one test would steer the next.
        MI.mLoginCode = 0;
        MI.mPayCode = -18003;
        MI.mExitCode = 10001;
        UnityPlayerActivity.AD_HORIZONTAL_TAG_ID = "YOUR_AD_TAG_ID";
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Keeps only the message text, in the order it was logged.
            messages.add(item.msg);
        }
        return messages;
    }

    //游戏收到的消息
    static List<String> sent() {
        // The UnityPlayer stub logs each UnitySendMessage as "object.method: arg" under this tag,
        // so this list holds what the game received.
        return logs(UnityPlayer.TAG);
    }

    static MainActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup runs create, start and resume, so anything the launcher starts on create is
        // already queued.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static UnityPlayerActivity game() {
        return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    static void call(UnityPlayerActivity activity, String method) throws Exception {
        // getDeclaredMethod finds private methods too, but only ones declared on
        // UnityPlayerActivity itself and taking no arguments. An exception thrown by the method
        // comes back wrapped in InvocationTargetException.
        java.lang.reflect.Method m = UnityPlayerActivity.class.getDeclaredMethod(method);
        m.setAccessible(true);
        m.invoke(activity);
    }

    //用户在系统权限界面上全部允许，或拒绝其中一项
    static void answer(MainActivity activity, boolean allow) {
        // A new int array is all zeros, and PERMISSION_GRANTED is 0, so every entry starts out
        // granted.
        int[] results = new int[PERMISSIONS.length];
        if (allow) {
            // This changes what later permission checks report, not just this reply. A launch
            // after this finds everything already granted.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        } else {
            // Only index 3, READ_PHONE_STATE, is refused.
            results[3] = PackageManager.PERMISSION_DENIED;
        }
        Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, PERMISSIONS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // getNextStartedActivity takes the pending permission-request intent off the queue. The
        // reply is delivered as its result, so the request must be the next started activity.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, data);
    }

    static void assertStartsGame(MainActivity activity) {
        // This also takes the game intent off the queue.
        assertEquals(UnityPlayerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appStartInitsBothSdks() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // The stub SDK inits call their listeners at once, so both lines are logged during
        // application start, in this fixed order.
        assertEquals(Arrays.asList("finishInitProcess", "mediation config init success"), logs(MyApplication.TAG));
    }

    @Test
    public void launcherAsksAllPermissionsThenStartsGame() {
        MainActivity activity = launch();
        // The test expects request code 200, with all six permissions in the array's order.
        assertEquals(200, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertArrayEquals(PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        answer(activity, true);
        assertStartsGame(activity);
    }

    @Test
    public void deniedPermissionAsksAgainAndGrantedBeforeGoesStraightOn() {
        MainActivity denied = launch();
        // On a first denial with no rationale flag set, the game is still expected to start.
        answer(denied, false);
        assertStartsGame(denied);
        MainActivity activity = launch();
        // With the rationale flag set for the refused permission, a denial is expected to ask
        // again and to keep the launcher open.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSIONS[3], true);
        answer(activity, false);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(activity.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        MainActivity granted = launch();
        // When everything is granted before launch, no request is made at all.
        assertNull(shadowOf(granted).getLastRequestedPermission());
        assertStartsGame(granted);
        ActivityController<MainActivity> other = Robolectric.buildActivity(MainActivity.class);
        // This must be set before setup so that create already sees a launcher that is not the
        // task root. In that case nothing is expected to start.
        shadowOf(other.get()).setIsTaskRoot(false);
        assertNull(shadowOf(other.setup().get()).getNextStartedActivity());
    }

    @Test
    public void shareDialogOpensShareSheet() {
        MainActivity activity = launch();
        // Throws away the permission request so that the next intent read is the share chooser.
        shadowOf(activity).getNextStartedActivity(); //权限申请
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs any work posted to the main thread by the click.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real ACTION_SEND intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("荒岛求生"));
    }

    @Test
    public void gameScreenHostsUnityPlayerAndKeepsItOnConfigChange() {
        ActivityController<UnityPlayerActivity> controller =
                Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        UnityPlayerActivity activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(activity.mUnityPlayer, content.getChildAt(0));

        Configuration configuration = new Configuration(activity.getResources().getConfiguration());
        configuration.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Robolectric recreates the activity here unless its manifest entry says it handles the
        // change. assertSame therefore checks that the same activity and player are kept.
        controller.configurationChange(configuration);
        assertSame(activity, controller.get());
    }

    @Test
    public void loadedAdPlaysToTheEndAndNextIsLoaded() throws Exception {
        UnityPlayerActivity activity = game();
        activity.LoadAd();
        Object first = activity.mAd.getValue();
        assertNotNull(first);
        // The stub loads synchronously and plays the whole ad during showAd, so the end message
        // and the next load have both happened by the time this returns.
        call(activity, "playVideoAd");
        assertEquals(Arrays.asList("MainObject.ShowViewEnd: 0"), sent());
        assertNotNull(activity.mAd.getValue());
        assertNotSame(first, activity.mAd.getValue());
    }

    @Test
    public void adLoadErrorIsHeldAndPlayWithoutAdLoadsOne() throws Exception {
        // The ad stub answers an empty tag id with load error -1.
        UnityPlayerActivity.AD_HORIZONTAL_TAG_ID = "";
        UnityPlayerActivity activity = game();
        activity.LoadAd();
        assertNull(activity.mAd.getValue());
        assertNotNull(activity.mAdError.getValue());

        activity.mAdError.setValue(null);
        // Playing with no ad loaded is expected to start a new load, which fails again here, and
        // to send the game nothing.
        call(activity, "playVideoAd");
        assertNotNull(activity.mAdError.getValue());
        assertTrue(sent().isEmpty());

        activity.mRewardVideoAdListener.onRewardVideoAdLoaded(null);
        // A loaded callback that carries a null ad is expected to become an error with code -100.
        assertEquals(-100, activity.mAdError.getValue().errorCode);
    }

    @Test
    public void loginSendsUidAndSession() throws Exception {
        call(game(), "alertUserAgreement");
        // The \1 back-reference requires the same uid twice. The 36 hex-and-dash characters match
        // the UUID session id the stub makes.
        assertTrue(sent().toString(), sent().get(0).matches("MainObject\\.SetIsLlogin: (\\d+)\\|\\1\\|[0-9a-f-]{36}"));
    }

    @Test
    public void loginFailuresTellTheGameExceptCancel() {
        UnityPlayerActivity activity = game();
        for (int code : new int[]{-102, -12, -18006}) {
            MI.mLoginCode = code;
            activity.Login();
        }
        // There are three failing codes but only two messages, so one of these codes is expected
        // to send the game nothing.
        assertEquals(Arrays.asList("MainObject.AndroidLoginFail: ", "MainObject.AndroidLoginFail: "), sent());
    }

    @Test
    public void unpaidEndsPaying() {
        // The stub's default pay code, -18003, answers unpaid.
        game().MiPay("gold");
        assertEquals(Arrays.asList("MainObject.SetIsEndPaying: "), sent());
    }

    @Test
    public void paidSendsOrderAndUnknownCodeFails() {
        UnityPlayerActivity activity = game();
        MI.mPayCode = 0;
        activity.MiPay("gold");
        MI.mPayCode = -1;
        activity.MiPay("gold");
        assertEquals(2, sent().size());
        // The middle field is a UUID order id, followed by the product and a trailing 0.
        assertTrue(sent().get(0), sent().get(0).matches("MainObject\\.MIBuyCallBack: gold\\|[0-9a-f-]{36}\\|0"));
        // -1 matches no known answer, so it goes to the generic failure message.
        assertEquals("MainObject.SetIsFailPaying: 支付异常", sent().get(1));
    }

    @Test
    public void quitEndsGameOnlyOnExitCode() {
        UnityPlayerActivity activity = game();
        MI.mExitCode = 0;
        activity.QuitGame();
        assertFalse(activity.isFinishing());

        MI.mExitCode = 10001;
        activity.QuitGame();
        // ShadowProcess records the kill instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(activity.isFinishing());
    }
}
