/*
 * Settings screen that shows a fixed list of entries, each pairing a title with its own click
 * action. onCreate builds the ListItem objects and hands them to ListAdapter. The adapter binds
 * each row's title and listener as the ListView asks for rows. The action bar's up arrow goes
 * back.
 */
package com.sollador.askganesha;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sollador.askganesha.SettingsNavigation.Disclaimer;

import java.util.ArrayList;

public class Settings extends AppCompatActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean status = false;
        int id = item.getItemId();
        // The up arrow acts as Back; other items fall through to the default handling, whose
        // result is returned.
        switch(id){
            case android.R.id.home:
                super.onBackPressed();
                status = true;
                break;
            default:
                status = super.onOptionsItemSelected(item);
        }
        return status;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ListView list = findViewById(R.id.list);
        // The order in which items are added is the order of rows on screen.
        ArrayList<ListItem> listItemArrayList = new ArrayList<>();
        listItemArrayList.add(new ListItem("Version", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }));
        listItemArrayList.add(new ListItem("Disclaimer", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Settings.this,Disclaimer.class);
                startActivity(intent);
            }
        }));
        listItemArrayList.add(new ListItem("Privacy Policy", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }));
        listItemArrayList.add(new ListItem("Terms and Conditions", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }));
        listItemArrayList.add(new ListItem("Contact Us", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }));
        listItemArrayList.add(new ListItem("About Us", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }));
        list.setAdapter(new ListAdapter(listItemArrayList));
    }

    /**
     * Pairs a row label with the action that row runs when clicked.
     */
    private class ListItem{
        String title;
        View.OnClickListener listener;

        public ListItem(String title, View.OnClickListener listener) {
            this.title = title;
            this.listener = listener;
        }
    }

    /**
     * Adapts the ListItem list to ListView rows, with click handling placed on each row's root
     * layout rather than on the ListView.
     */
    private class ListAdapter extends BaseAdapter{
        private ArrayList<ListItem> list;

        public ListAdapter(ArrayList<ListItem> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // The row count comes straight from the list, so every added ListItem gets a row.
            return list.size();
        }

        @Override
        public ListItem getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A row view offered for reuse is recycled, and a new one is inflated only when none
            // is offered; false means the ListView attaches it itself.
            if(view == null){
                view = getLayoutInflater().inflate(R.layout.activity_settings_list_item, viewGroup,false);
            }
            LinearLayout root = view.findViewById(R.id.root);
            // The listener and title are set on every call, even for a recycled view, because that
            // view may still carry the previous row's action and label.
            root.setOnClickListener(list.get(i).listener);
            TextView title = view.findViewById(R.id.title);
            title.setText(list.get(i).title);
            return view;
        }
    }
}
