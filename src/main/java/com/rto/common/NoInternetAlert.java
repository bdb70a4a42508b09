/*
 * Wraps the no-internet alert in a Runnable so it can be handed to the UI thread. run shows the
 * dialog first, then applies cancelable, which decides whether back dismisses it.
 */
package com.rto.common;

import android.app.Activity;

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
        CommonUtils.showAlert(activity, activity.getString(R.string.app_name),
                activity.getString(R.string.no_internet)).setCancelable(cancelable);
    }
}
