/*
 * Robolectric checks of TapCounter against the real DatabaseHelper. Counters are made through the
 * helper, and the screen is opened with their id in the counter_id extra. The test then checks
 * taps, pause and the reset menu item against the shown text, the vibrator and the stored row.
 */
package com.sollador.askganesha.Counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.support.v7.view.menu.MenuBuilder;
import android.view.View;
import android.widget.TextView;

import com.sollador.askganesha.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TapCounterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Built on the same application context the activity gets, so rows made here are the ones the
     * screen reads and saves.
     */
    private final DatabaseHelper helper = new DatabaseHelper(context);

    private ActivityController<TapCounter> open(int id) {
        // Returns an unstarted controller, so each test picks how far the lifecycle runs: setup
        // for a full start, create alone for the error case.
        return Robolectric.buildActivity(TapCounter.class, new Intent(context, TapCounter.class).putExtra("counter_id", id));
    }

    @Test
    public void tapsCountDownToZeroWithAVibrationResetAndPauseStores() {
        int id = (int) helper.newCounter("Morning", 2);
        ActivityController<TapCounter> controller = open(id).setup();
        TapCounter screen = controller.get();
        TextView count = screen.findViewById(R.id.counter);
        View card = screen.findViewById(R.id.root);
        Vibrator vibrator = (Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals("Morning", screen.getSupportActionBar().getTitle());
        // With a count of 2, the first tap shows 1 and vibrates nothing. The second tap reaches 0
        // and vibrates for 300 ms.
        card.performClick();
        assertEquals("1", count.getText().toString());
        assertEquals(0, shadowOf(vibrator).getMilliseconds());
        card.performClick();
        assertEquals("0", count.getText().toString());
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
        // Pausing must write current_count back, so the stored row reads 0.
        controller.pause();
        assertEquals(0, helper.getCounter(id).getCurrent_count());
        MenuBuilder menu = new MenuBuilder(screen);
        screen.onCreateOptionsMenu(menu);
        // Reset puts the shown count back to the starting 2.
        screen.onOptionsItemSelected(menu.findItem(R.id.action_reset));
        assertEquals("2", count.getText().toString());
    }

    @Test
    public void unknownIdClosesTheScreen() {
        // create alone is enough. With no row for id 99, the screen finishes during onCreate and
        // shows the toast.
        assertTrue(open(99).create().get().isFinishing());
        assertEquals("Error Occured !", ShadowToast.getTextOfLatestToast());
    }
}
