/*
 * Robolectric checks of RegisterActivity, run against the Firebase stubs. register fills the form,
 * presses the button and drains the main looper. The tests then read the started intent, the
 * profile stored in the stub database or the error text.
 */
package com.sollador.askganesha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private RegisterActivity register(String email) {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.email)).setText(email);
        ((TextView) activity.findViewById(R.id.password)).setText("secret1");
        ((TextView) activity.findViewById(R.id.name)).setText("Asha");
        ((TextView) activity.findViewById(R.id.city)).setText("Pune");
        ((Spinner) activity.findViewById(R.id.sex)).setSelection(1);
        ((Spinner) activity.findViewById(R.id.zodiac)).setSelection(4);
        Button button = activity.findViewById(R.id.register);
        button.performClick();
        // A non-empty email turns the button to Loading until sign-up completes. An empty email
        // leaves it at Register.
        assertEquals(email.isEmpty() ? "Register" : "Loading", button.getText().toString());
        // Runs the callbacks queued on the main thread. After that the button must read Register
        // again in both cases.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Register", button.getText().toString());
        return activity;
    }

    @Test
    public void registrationStoresProfileAndOpensHomeAsNewTask() throws Exception {
        Intent next = shadowOf(register("asha@example.com")).getNextStartedActivity();
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
        // This is an equality check, not a bit test, so no flags other than these two may be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        Field tree = FirebaseDatabase.class.getDeclaredField("tree");
        tree.setAccessible(true);
        // The stub keeps its data in a private field, read here by reflection. users is keyed by
        // the uid the stub gave the new account.
        Map<?, ?> users = (Map<?, ?>) ((Map<?, ?>) tree.get(FirebaseDatabase.getInstance())).get("users");
        assertEquals(Map.of("name", "Asha", "sex", "Female", "zodiac", "Leo", "city", "Pune"),
                users.get(FirebaseAuth.getInstance().getCurrentUser().getUid()));
    }

    @Test
    public void emptyEmailShowsTheErrorAndOpensNothing() {
        RegisterActivity activity = register("");
        assertNull(shadowOf(activity).getNextStartedActivity());
        // This is the exact message the FirebaseAuth stub throws for an empty email.
        assertEquals("Email and password must not be empty.", ((TextView) activity.findViewById(R.id.error)).getText().toString());
    }
}
