/*
 * Decides when the game screen may start, based on a fixed set of runtime permissions. onCreate
 * shows the layout and calls requestPermission. That method either asks for the whole set at once
 * under request code 200, or, when every entry is already granted, starts UnityPlayerActivity and
 * finishes. The result callback asks again while a denied permission still allows a rationale;
 * otherwise it starts the game even if some permissions were denied.
 */
package com.brarovo.survival.mi;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.PermissionChecker;

import app.launcher.ActivityDialogs;

import androidx.core.app.ActivityCompat;

public class MainActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityDialogs.showShareDialog(this);
        super.onCreate(savedInstanceState);
        // An instance that is not the root of its task closes at once, so a second permission flow
        // and a second game screen are not started.
        if(!isTaskRoot()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        requestPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 200 is handled, the same code requestPermission passes to requestPermissions.
        if(requestCode == 200){
            for (int i = 0; i < permissions.length; i++) {
                // A denial asks again only while shouldShowRequestPermissionRationale returns
                // true, so a permanent denial falls through to the launch below. An empty result
                // array also goes straight to the launch.
                if(grantResults[i]!= PackageManager.PERMISSION_GRANTED && shouldShowRequestPermissionRationale(permissions[i])){
                    requestPermission();
                    return;

                }
            }

            Intent intent = new Intent(MainActivity.this, UnityPlayerActivity.class);
            startActivity(intent);
            finish();
        }
    }

    public void requestPermission(){
        String[] permission = new String[]{
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        for (int i = 0; i < permission.length; i++) {
            // One missing permission is enough to request the entire array, so a single dialog
            // round covers every entry not yet granted.
            if(PermissionChecker.checkSelfPermission(this,permission[i])!= PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(this,permission,200);
                return;
            }
        }
        Intent intent = new Intent(MainActivity.this, UnityPlayerActivity.class);
        startActivity(intent);
        finish();
    }
}
