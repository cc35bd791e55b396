/*
 * Runs only in onCreate: it reports the tap with the intent's id, which is -1 when absent, starts
 * the package's launch intent and finishes at once, so this screen never stays open.
 */
package com.sugame.unity.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import xyz.welrolor.NotificationHelper;
import xyz.welrolor.NotifyReports;

/**
 * A notification's tap target: reports the tap, opens the app's launch activity and finishes.
 */
public class NotificationReceiverActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        NotifyReports.reportClicked(intent.getIntExtra(NotificationHelper.KEY_ID, -1), intent);
        startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
        finish();
    }
}
