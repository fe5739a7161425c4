/*
 * Shows the activity_disclaimer layout and nothing else. SettingsTest expects its root to be a
 * TextView holding the disclaimer string.
 */
package com.sollador.askganesha.SettingsNavigation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.sollador.askganesha.R;

public class Disclaimer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);
    }
}
