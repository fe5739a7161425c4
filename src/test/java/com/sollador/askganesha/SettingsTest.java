/*
 * Robolectric check of Settings. It reads each row's title through the list adapter, then clicks
 * the Disclaimer row and starts the screen it opens from that same intent.
 */
package com.sollador.askganesha;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sollador.askganesha.SettingsNavigation.Disclaimer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void listsTheTitlesInOrderAndDisclaimerOpensItsScreen() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        ListView list = settings.findViewById(R.id.list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for each position.
            View row = list.getAdapter().getView(i, null, list);
            titles.add(((TextView) row.findViewById(R.id.title)).getText().toString());
        }
        assertEquals(Arrays.asList("Version", "Disclaimer", "Privacy Policy", "Terms and Conditions", "Contact Us", "About Us"), titles);
        // The click goes to the root view of row 1, Disclaimer, rather than through the ListView's
        // item click.
        list.getAdapter().getView(1, null, list).findViewById(R.id.root).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(Disclaimer.class.getName(), intent.getComponent().getClassName());
        Disclaimer disclaimer = Robolectric.buildActivity(Disclaimer.class, intent).setup().get();
        // Expects the first child of the content frame, which is the root of the disclaimer
        // layout, to be a TextView holding the disclaimer string.
        TextView text = (TextView) ((ViewGroup) disclaimer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(disclaimer.getString(R.string.disclaimer), text.getText().toString());
    }
}
