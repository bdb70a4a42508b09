/*
 * Robolectric tests of the online licence grid. Tapping a service shows a confirmation dialog; Yes
 * leads to WebViewActivity loading that service's url, and No closes the dialog without starting
 * anything. Cells come from the grid's own adapter and are clicked with performItemClick, so the
 * activity's item listener runs as it would for a touch.
 */
package com.mimelin.rtovehicledrivinglicencestatuscheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OnlineLicenceTest {

    /**
     * Returns the dialog the tap opened, taken as the latest one Robolectric recorded.
     */
    private Dialog tapService(OnlineLicenceActivity activity, int position) {
        GridView grid = activity.findViewById(R.id.grideview);
        View cell = grid.getAdapter().getView(position, null, grid);
        grid.performItemClick(cell, position, position);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void yesOnATappedServiceOpensItsSiteInTheWebView() {
        OnlineLicenceActivity activity = Robolectric.buildActivity(OnlineLicenceActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.grideview);
        // The grid lists fifteen services, and cell 2 carries the title string3.
        assertEquals(15, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(2, null, grid);
        assertEquals(activity.getString(R.string.string3), ((TextView) cell.findViewById(R.id.service_title)).getText().toString());

        Dialog dialog = tapService(activity, 2);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_Yes).performClick();

        // Yes must end with WebViewActivity started and the progress dialog closed again.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(activity.progressDialog.isShowing());
        // Launching WebViewActivity with that intent must load the tapped entry's url, which it
        // reads through the static selection.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        WebView webView = web.findViewById(R.id.webview);
        assertEquals(OnlineLicenceActivity.serviceList.get(2).url, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void noClosesTheDialogAndBackFinishes() {
        OnlineLicenceActivity activity = Robolectric.buildActivity(OnlineLicenceActivity.class).setup().get();
        // Position 14 is the last of the fifteen services.
        Dialog dialog = tapService(activity, 14);
        dialog.findViewById(R.id.btn_No).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.licenceback).performClick();
        assertTrue(activity.isFinishing());
    }
}
