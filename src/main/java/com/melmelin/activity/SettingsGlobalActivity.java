package com.melmelin.activity;

import androidx.fragment.app.Fragment;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.melmelin.fragment.SettingsGlobalFragment;
import com.melmelin.global.ParentActivity;

/**
 * Hosts the app settings (SettingsGlobalFragment) and the screens they open. A screen that saves on
 * confirmation implements RightOkButtonClick and gets an OK action in the bar.
 */
public class SettingsGlobalActivity extends ParentActivity {

    public interface RightOkButtonClick {
        void OnOkClicked();
    }

    private static final int OK_ITEM = 1;
    private Fragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.content + 1);
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(container.getId(), new SettingsGlobalFragment()).commit();
        }
    }

    @Override
    public void setActionbar(Fragment fragment) {
        mFragment = fragment;
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mFragment instanceof RightOkButtonClick) {
            menu.add(Menu.NONE, OK_ITEM, Menu.NONE, android.R.string.ok).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == OK_ITEM && mFragment instanceof RightOkButtonClick) {
            ((RightOkButtonClick) mFragment).OnOkClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
