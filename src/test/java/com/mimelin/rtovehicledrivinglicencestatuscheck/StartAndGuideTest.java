/*
 * Robolectric tests that build the app's activities in the JVM and check how they react to clicks.
 * The first test clicks each launcher button on the main screen and compares the recorded next
 * started activity with the screen at the same index. The second opens the permanent licence
 * guide, checks its step text and that both ad-loading widgets are hidden, then expects the back
 * image to finish the activity.
 */
package com.mimelin.rtovehicledrivinglicencestatuscheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartAndGuideTest {

    @Test
    public void launcherButtonsStartTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // buttons and screens are parallel arrays, so index i pairs a button with the activity it
        // must start; both must keep the same length and order.
        int[] buttons = {R.id.btn_online_licence, R.id.btn_rc_search, R.id.btn_permanent_licence};
        Class<?>[] screens = {OnlineLicenceActivity.class, OnlineRcBookDetailsActivity.class, PermanentDrivingLicenceActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against its own intent and not an earlier one.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void guideShowsStepsAndHidesAdsLoadingOnceTheAdLoadEnds() {
        Activity guide = Robolectric.buildActivity(PermanentDrivingLicenceActivity.class).setup().get();
        assertTrue(((TextView) guide.findViewById(R.id.tvPermanent)).getText().toString().contains("Step1"));
        // This is checked right after setup, because the stub ad classes call onError inside
        // loadAd itself, so the load has already ended.
        assertEquals(View.GONE, guide.findViewById(R.id.progreesBar2).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.text_ads2).getVisibility());
        guide.findViewById(R.id.imgback_permanent).performClick();
        assertTrue(guide.isFinishing());
    }
}
