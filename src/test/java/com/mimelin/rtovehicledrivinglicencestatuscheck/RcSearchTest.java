/*
 * Robolectric tests of the RC number search on OnlineRcBookDetailsActivity. They send real
 * requests through ApiClient, so the server named by R.string.is_apps_api must be running. search
 * fills the four number fields and confirms; awaitAnswer lets the reply arrive and its main-thread
 * callback run.
 */
package com.mimelin.rtovehicledrivinglicencestatuscheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.rto.common.OwnerDetails;
import com.rto.common.ProgressDialogHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The RC search against the vehicle API stand-in (stubs/vehicle-api/server.py, running on the
 * address that R.string.is_apps_api names).
 */
@RunWith(RobolectricTestRunner.class)
public class RcSearchTest {
    private OnlineRcBookDetailsActivity activity;

    @Before
    public void setUp() {
        // The dialog is static and outlives a test, so it is cleared here; otherwise an earlier
        // test's dialog could satisfy awaitAnswer or the final null check.
        ProgressDialogHelper.progressDialog = null;
        activity = Robolectric.buildActivity(OnlineRcBookDetailsActivity.class).setup().get();
    }

    private void search(String state, String stateNumber, String series, String number) {
        ((EditText) activity.findViewById(R.id.etStateCode)).setText(state);
        ((EditText) activity.findViewById(R.id.etStateNumber)).setText(stateNumber);
        ((EditText) activity.findViewById(R.id.etFindCerise)).setText(series);
        ((EditText) activity.findViewById(R.id.etFindNumber)).setText(number);
        // The find button opens a confirmation dialog; validation and the request follow only
        // after its Yes button is pressed.
        activity.findViewById(R.id.btnfinds).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnsearch_Yes).performClick();
    }

    /** Waits, bounded, until the lookup's callback has closed the progress dialog. */
    private void awaitAnswer() throws InterruptedException {
        // Polls for at most 500 rounds of 20 ms, about ten seconds. Each round idles the main
        // looper, because the callback is posted there and runs only when Robolectric idles it.
        // progressDialog must already be set, so call this only after a request has started.
        for (int i = 0; i < 500 && ProgressDialogHelper.progressDialog.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A last idle runs whatever the callback posted after closing the dialog, such as starting
        // the next screen or showing an alert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String alertMessage() {
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        return ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void aHeldNumberOpensItsOwnerAndClearsTheInputs() throws InterruptedException {
        search("KA", "01", "MN", "4321");
        awaitAnswer();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RCBookOwnerDetailsActivity.class.getName(), next.getComponent().getClassName());
        OwnerDetails owner = (OwnerDetails) next.getSerializableExtra("OWNER_DETAILS_OBJ");
        // A number the server holds opens the owner screen with that owner, and the four inputs
        // are then emptied.
        assertEquals("KA01MN4321", owner.registrationNo);
        assertEquals("Ravi Kumar", owner.ownerName);
        for (int id : new int[]{R.id.etStateCode, R.id.etStateNumber, R.id.etFindCerise, R.id.etFindNumber}) {
            assertEquals("", ((EditText) activity.findViewById(id)).getText().toString());
        }
    }

    @Test
    public void aNumberTheServerDoesNotHoldShowsItsMessage() throws InterruptedException {
        search("MH", "14", "ZZ", "1");
        awaitAnswer();
        // The server's own message becomes the alert text, and no screen opens.
        assertEquals("No vehicle found with number MH14ZZ1", alertMessage());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void invalidInputAndNoNetworkAlertWithoutARequest() {
        // An empty field gives data_not_blank, and a state code such as 1A gives
        // valid_number_alert.
        search("MH", "", "AB", "1234");
        assertEquals(activity.getString(R.string.data_not_blank), alertMessage());

        search("1A", "12", "AB", "1234");
        assertEquals(activity.getString(R.string.valid_number_alert), alertMessage());

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With neither a mobile nor a Wi-Fi network present, the no_internet alert appears.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        search("MH", "12", "AB", "1234");
        assertEquals(activity.getString(R.string.no_internet), alertMessage());

        // No case here created the progress dialog or opened a screen, so no request was sent.
        assertNull(ProgressDialogHelper.progressDialog);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
