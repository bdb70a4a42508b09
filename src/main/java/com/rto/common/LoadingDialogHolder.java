/*
 * A single static slot for one ProgressDialog; null until a caller assigns it.
 */
package com.rto.common;

import android.app.ProgressDialog;

/**
 * The RC search screen's loading dialog.
 */
public class LoadingDialogHolder {
    public static ProgressDialog dialog;
}
