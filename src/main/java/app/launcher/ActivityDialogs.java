/*
 * Shows a dialog that invites the player to share the game. Its positive button sends the share
 * text as a plain-text ACTION_SEND through a system chooser, and its close button only dismisses
 * the dialog. The given activity supplies the strings and starts the chooser, so it must still be
 * alive when the button is pressed.
 */
package app.launcher;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.brarovo.survival.mi.R;

public final class ActivityDialogs {
    //邀请玩家分享游戏
    public static void showShareDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(R.string.share_message)
                .setPositiveButton(R.string.share, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent send = new Intent(Intent.ACTION_SEND);
                        send.setType("text/plain");
                        send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text));
                        // Wrapping the intent in a chooser makes the system ask which app to use
                        // each time, rather than going straight to a saved default.
                        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share)));
                    }
                })
                .setNegativeButton(R.string.close, null)
                .show();
    }
}
