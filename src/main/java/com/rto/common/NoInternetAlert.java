package com.rto.common;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.mimelin.rtovehicledrivinglicencestatuscheck.R;

/**
 * Tells the user that neither mobile data nor Wi-Fi is connected; posted to the UI thread.
 */
public class NoInternetAlert implements Runnable {
    public Activity activity;
    public boolean cancelable;

    public NoInternetAlert(Activity activity, boolean cancelable) {
        this.activity = activity;
        this.cancelable = cancelable;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(R.string.no_internet)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
