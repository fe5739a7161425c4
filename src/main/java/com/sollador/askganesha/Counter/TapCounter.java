/*
 * Screen that counts one counter down by taps. onCreate loads the counter whose id arrives in the
 * launching intent's counter_id extra. Each tap on the card lowers current_count in memory only,
 * and onPause writes the object back through DatabaseHelper, so changes persist when the user
 * leaves. The reset menu action restores the starting count.
 */
package com.sollador.askganesha.Counter;

import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sollador.askganesha.Counter.Models.Counter;
import com.sollador.askganesha.R;

public class TapCounter extends AppCompatActivity {
    private DatabaseHelper helper;
    private Counter counter;

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("appdebug", "onPause: "+counter.getCurrent_count());
        helper.updateCounter(counter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tap_counter2);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A missing counter_id reads as 0, which matches no AUTOINCREMENT row, so it leads to the
        // error toast below.
        int counter_id = getIntent().getExtras().getInt("counter_id");
        Log.d("appdebug", "onCreate: "+counter_id);
        helper = new DatabaseHelper(TapCounter.this);
        counter = helper.getCounter(counter_id);
        if(counter == null){
            Toast.makeText(TapCounter.this,"Error Occured !",Toast.LENGTH_SHORT).show();
            finish();
            // Returning here keeps the click listener from being bound to a null counter.
            return;
        }
        ((TextView) findViewById(R.id.counter)).setText(counter.getCurrent_count()+"");
        getSupportActionBar().setTitle(counter.getLabel());
        CardView root = findViewById(R.id.root);
        root.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onClick(View view) {
                int count = counter.getCurrent_count();
                // The count never drops below zero: from 3 a tap gives 2, from 1 it gives 0 and
                // vibrates for 300 ms, and each further tap at 0 keeps it at 0 and vibrates again.
                if(count <= 1){
                    count = 0;
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    vibrator.vibrate(300);
                }else{
                    count--;
                }
                counter.setCurrent_count(count);
                ((TextView)findViewById(R.id.counter)).setText(count+"");
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_reset:
                // Reset sets current_count back to the starting count, for example 108; like a
                // tap, it is saved on the next onPause.
                counter.setCurrent_count(counter.getCount());
                ((TextView) findViewById(R.id.counter)).setText(counter.getCurrent_count()+"");
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.tap_counter, menu);
        return true;
    }
}
