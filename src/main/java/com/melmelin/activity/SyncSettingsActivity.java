package com.melmelin.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.melmelin.global.SharedPreferencesT;

/**
 * The networks moments may sync over: Wi-Fi and mobile data, kept in SharedPreferencesT.
 */
public class SyncSettingsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(option("Wi-Fi", SharedPreferencesT.SYNC_WIFI));
        root.addView(option("Mobile data", SharedPreferencesT.SYNC_MOBILE));
        setContentView(root);
    }

    private CheckBox option(String label, final String key) {
        CheckBox box = new CheckBox(this);
        box.setText(label);
        box.setChecked(SharedPreferencesT.getBoolean(this, key));
        box.setOnCheckedChangeListener((button, checked) -> SharedPreferencesT.setBoolean(this, key, checked));
        return box;
    }
}
