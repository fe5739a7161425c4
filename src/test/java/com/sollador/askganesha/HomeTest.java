/*
 * Robolectric checks of Home. They cover adding counters through the label and count fields, the
 * order and text of the list rows, the click that opens TapCounter, the long press that deletes
 * and the settings menu item.
 */
package com.sollador.askganesha;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.view.menu.MenuBuilder;
import android.widget.ListView;
import android.widget.TextView;

import com.sollador.askganesha.Counter.DatabaseHelper;
import com.sollador.askganesha.Counter.Models.Counter;
import com.sollador.askganesha.Counter.TapCounter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Field initialisers run anew for each test, so every test gets its own started Home.
     */
    private final ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
    private final Home home = controller.get();
    private final ListView list = home.findViewById(R.id.list);

    /**
     * Fills both fields, presses add and returns the rows the adapter then holds. A refused add
     * therefore shows up as an unchanged row count.
     */
    private List<Object> add(String label, String count) {
        ((TextView) home.findViewById(R.id.label)).setText(label);
        ((TextView) home.findViewById(R.id.count)).setText(count);
        home.findViewById(R.id.add).performClick();
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getItem(i));
        }
        return rows;
    }

    @Test
    public void countersShowNewestFirstAndATapOpensTheTapCounter() {
        add("Morning", "108");
        // Newest first: Evening, added second, is row 0 and Morning is row 1.
        assertEquals(Arrays.asList("Evening 54/54", "Morning 108/108"), add("Evening", "54"));
        shadowOf(list).performItemClick(1);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(TapCounter.class.getName(), intent.getComponent().getClassName());
        // Morning was the first counter made in an empty database, so its id is 1.
        assertEquals(1, intent.getIntExtra("counter_id", 0));
        DatabaseHelper helper = new DatabaseHelper(home);
        Counter morning = helper.getCounter(1);
        morning.setCurrent_count(7);
        helper.updateCounter(morning);
        // Pause then resume runs onResume, which reloads the rows. The 7 written straight to the
        // database therefore shows as 7/108.
        controller.pause().resume();
        assertEquals("Morning 7/108", list.getAdapter().getItem(1));
    }

    @Test
    public void blankCountAddsNothingAndLongPressDeletes() {
        add("Morning", "108");
        // An empty count fails to parse, so the list still holds only Morning.
        assertEquals(1, add("Evening", "").size());
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        // The long press on row 0 removed Morning. A count of x is refused as well, so the list
        // stays empty.
        assertEquals(0, add("", "x").size());
    }

    @Test
    public void menuOpensSettings() {
        MenuBuilder menu = new MenuBuilder(home);
        home.onCreateOptionsMenu(menu);
        home.onOptionsItemSelected(menu.findItem(R.id.action_settings));
        assertEquals(Settings.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
