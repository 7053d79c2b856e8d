// Stand-in for com.google.android.libraries.places.widget.AutocompleteActivity of the Places SDK for Android (not
// in the served 6.x; Google's place search service can't be reached here): a search box whose text is looked up
// with Android's Geocoder; picking a result ends the screen with RESULT_OK and the asked-for fields of that place
// (read back with Autocomplete.getPlaceFromIntent).
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AutocompleteActivity extends Activity {
    private final List<Address> results = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private Geocoder geocoder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        geocoder = new Geocoder(this);
        EditText query = new EditText(this);
        query.setHint(android.R.string.search_go);
        query.setSingleLine();
        query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // A search runs only when the keyboard's search action is pressed, not on each keystroke
        // as the SDK's widget suggests while typing.
        query.setOnEditorActionListener((v, actionId, event) -> {
            search(v.getText().toString());
            return true;
        });
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView list = new ListView(this);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> pick(results.get(position)));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(query);
        layout.addView(list);
        setContentView(layout);
    }

    /** The Geocoder may go to the network: its answer comes back on another thread. */
    private void search(String text) {
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocationName(text, 10, addresses -> runOnUiThread(() -> show(addresses)));
            return;
        }
        new Thread(() -> {
            List<Address> found;
            try {
                found = geocoder.getFromLocationName(text, 10);
            } catch (IOException e) {
                // A failed lookup just shows an empty list; this screen never ends with the SDK's
                // RESULT_ERROR code.
                found = null;
            }
            List<Address> addresses = found == null ? Collections.emptyList() : found;
            runOnUiThread(() -> show(addresses));
        }).start();
    }

    private void show(List<Address> addresses) {
        results.clear();
        results.addAll(addresses);
        adapter.clear();
        for (Address address : addresses) adapter.add(label(address));
    }

    private static String label(Address address) {
        return address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : address.getFeatureName();
    }

    private void pick(Address address) {
        List<String> fields = getIntent().getStringArrayListExtra(Autocomplete.EXTRA_FIELDS);
        Intent data = new Intent();
        if (fields.contains("NAME")) data.putExtra(Autocomplete.EXTRA_NAME, label(address));
        if (fields.contains("LAT_LNG")) {
            data.putExtra(Autocomplete.EXTRA_LAT, address.getLatitude());
            data.putExtra(Autocomplete.EXTRA_LNG, address.getLongitude());
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
