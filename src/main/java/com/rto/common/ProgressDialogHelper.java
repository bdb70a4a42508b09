/*
 * One static dialog shared by the lookup flow; hideProgress does nothing when it is null or
 * already closed.
 */
package com.rto.common;

import android.app.ProgressDialog;

/**
 * The progress dialog shown while a vehicle lookup runs.
 */
public class ProgressDialogHelper {
    public static ProgressDialog progressDialog;

    public static void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
