/*
 * A walk-through of startup rather than a check, since it asserts nothing. It prints the log lines
 * from application start, then streams all later logs to the console. The game is built from the
 * intent the launcher actually started.
 */
package com.brarovo.survival.mi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

//启动应用（README 的启动命令）：MyApplication，桌面启动 MainActivity，用户允许全部权限，进入 UnityPlayerActivity
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() {
        System.out.println(AppTest.logs(MyApplication.TAG));
        ShadowLog.stream = System.out;
        MainActivity main = AppTest.launch();
        AppTest.answer(main, true);
        Intent next = shadowOf(main).getNextStartedActivity();
        Robolectric.buildActivity(UnityPlayerActivity.class, next).setup().get().Login();
    }
}
