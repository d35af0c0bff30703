package com.melmelin.global;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the old layer's simple hosts (fragments and action bar). A fragment announces
 * itself through setActionbar; a host that shows fragment-specific bar buttons overrides it.
 */
public class ParentActivity extends FragmentActivity {

    public void setActionbar(Fragment fragment) {
    }
}
