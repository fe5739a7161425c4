/*
 * Main screen. It adds a counter from the label and count fields, opens TapCounter when a row is
 * tapped and deletes a counter on a long press. All reads and writes go through DatabaseHelper.
 * showCounters reloads counters and rebuilds the adapter from it, so row positions always match
 * indices into counters.
 */
package com.sollador.askganesha;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.sollador.askganesha.Counter.DatabaseHelper;
import com.sollador.askganesha.Counter.Models.Counter;
import com.sollador.askganesha.Counter.TapCounter;

import java.util.ArrayList;
import java.util.List;

public class Home extends AppCompatActivity {
    private DatabaseHelper helper;
    /**
     * Kept in the same order as the list's rows, so the position a click reports is also the index
     * of its Counter here.
     */
    private List<Counter> counters;
    private ListView list;

    /**
     * Reads every counter again, newest first, each row as "label current/count".
     */
    private void showCounters(){
        counters = helper.getAllCounter();
        ArrayList<String> rows = new ArrayList<>();
        for(Counter counter : counters){
            rows.add(counter.getLabel()+" "+counter.getCurrent_count()+"/"+counter.getCount());
        }
        // A new adapter each time replaces the old rows outright, so no change notification is
        // needed.
        list.setAdapter(new ArrayAdapter<>(Home.this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        helper = new DatabaseHelper(Home.this);
        list = findViewById(R.id.list);
        findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String label = ((EditText)findViewById(R.id.label)).getText().toString();
                int count;
                try {
                    // A blank or non-numeric count throws here, and the click adds nothing. The
                    // label is not checked here.
                    count = Integer.parseInt(((EditText)findViewById(R.id.count)).getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                helper.newCounter(label,count);
                // Reloads at once so the new counter shows without waiting for the next resume.
                showCounters();
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(Home.this,TapCounter.class);
                intent.putExtra("counter_id",counters.get(i).getId());
                startActivity(intent);
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                helper.deleteCounter(counters.get(i));
                showCounters();
                // Returning true consumes the long press, so no item click, and so no TapCounter
                // launch, follows the delete.
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate as well as on return from TapCounter. Both the first fill of the
        // list and counts changed on the tap screen come from here.
        showCounters();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.action_settings){
            startActivity(new Intent(Home.this,Settings.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
