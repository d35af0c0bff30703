package com.melmelin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melmelin.R;
import com.melmelin.fragment.ChecklistFragment;
import com.melmelin.global.MaterialDesignActivity;

/**
 * Hosts a child's milestone checklists (ChecklistFragment); the intent's extras (childId, and
 * optionally checklistId and journalId) become the fragment's arguments.
 */
public class ChecklistActivity extends MaterialDesignActivity {

    public static final String TAG = "ChecklistActivity";
    private ChecklistFragment mChecklistFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            mChecklistFragment = new ChecklistFragment();
            mChecklistFragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.contentContainer_activity_main, mChecklistFragment)
                    .addToBackStack(TAG)
                    .commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null && mChecklistFragment != null) {
            mChecklistFragment.recreateView(data.getLongExtra("ChecklistId", -1));
        }
    }
}
