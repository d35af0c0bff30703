package com.melmelin.global;

import android.app.Activity;
import android.app.Fragment;

/**
 * Base of the old layer's simple hosts (android.app fragments and action bar). A fragment announces
 * itself through setActionbar; a host that shows fragment-specific bar buttons overrides it.
 */
public class ParentActivity extends Activity {

    public void setActionbar(Fragment fragment) {
    }
}
