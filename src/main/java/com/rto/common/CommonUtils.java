/*
 * Static helpers: a null check for strings and a one-call alert.
 */
package com.rto.common;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.mimelin.rtovehicledrivinglicencestatuscheck.R;

public class CommonUtils {

    /**
     * True when there is a string to look at, even an empty one.
     */
    public static boolean checkString(String value) {
        // Only null gives false; an empty or blank string passes.
        return value != null;
    }

    public static AlertDialog showAlert(Activity activity, String title, String message) {
        // Shows the dialog and returns it so callers can adjust it. The OK button has no listener
        // and only dismisses.
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
