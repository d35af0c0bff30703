/*
 * Lists the user's journals for the action named by the "event" argument and hands them to
 * JournalSelectorAdapter. For the four add-content events it drops journals the current user may
 * not add to. Every other event keeps the whole list and only changes the heading text. The
 * toolbar is set to show a back arrow and hide its other actions.
 */
package com.melmelin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melmelin.R;
import com.melmelin.adapters.JournalSelectorAdapter;
import com.melmelin.global.Application;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.helpers.ToolbarDisplayProperties;
import com.melmelin.models.Follower;
import com.melmelin.models.Journal;

import java.util.ArrayList;

public class JournalSelectorFragment extends Fragment{

    private JournalSelectorAdapter mJournalSelectorAdapter;


    /**
     * Empty public constructor so the framework can recreate the fragment; arguments arrive
     * through setArguments.
     */
    public JournalSelectorFragment(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View rootView = inflater.inflate(R.layout.fragment_journal_selector, container, false);
        final FragmentActivity activity = getActivity();
        final TextView textView = rootView.findViewById(R.id.journalSelector_text_textView);
        final ListView journalsList = rootView.findViewById(R.id.journalSelector_journals_listView);

        // The arguments must carry an "event" string. It picks the heading and the filter, and it
        // is also passed to the adapter.
        Bundle bundle = getArguments();
        ArrayList<Journal> theJournals;

        theJournals = Application.getJournals();

        // Journals are collected here and removed after the switch, because removing from a list
        // while a for-each loop walks it throws ConcurrentModificationException.
        ArrayList<Journal> journalsToRemove = new ArrayList<>();
        switch (bundle.getString("event")) {
            case "addPhoto":
                textView.setText(R.string.journalSelector_addPhoto_textView);

                for (Journal journal : theJournals) {
                    removeNotAllowedJournals(journalsToRemove, journal);
                }
                break;
            case "addVideo":
                textView.setText(R.string.journalSelector_addVideo_textView);

                for (Journal journal : Application.getJournals()) {
                    removeNotAllowedJournals(journalsToRemove, journal);
                }
                break;
            case "addText":
                textView.setText(R.string.journalSelector_addText_textView);
                for (Journal journal : Application.getJournals()) {
                    removeNotAllowedJournals(journalsToRemove, journal);
                }
                break;
            case "addMoment":
                textView.setText(R.string.journalSelector_addMoment_textView);
                for (Journal journal : Application.getJournals()) {
                    removeNotAllowedJournals(journalsToRemove, journal);
                }
                break;
            // These events keep every journal; only the heading differs.
            case "journalSettings":
                textView.setText(R.string.journalSelector_settings_textView);
                break;
            case "upgradePremium":
                textView.setText(R.string.journalSelector_addPremium_textView);

                break;
            case "addPet":
                textView.setText(R.string.journalSelector_pet_textView);

                break;
            case "showFollowers":
                textView.setText(R.string.journalSelector_addFAF_textView);
                break;
            default:
                break;
        }
        // Example: with three journals where the user may add entries only to the second, addPhoto
        // leaves just that one, while journalSettings keeps all three.
        theJournals.removeAll(journalsToRemove);

        // The adapter receives the same event string that chose the heading and the filter.
        mJournalSelectorAdapter = new JournalSelectorAdapter(activity, theJournals, bundle.getString("event"), false);

        journalsList.setAdapter(mJournalSelectorAdapter);

        ((MaterialDesignActivity) getActivity()).setToolbarDisplayProperties(new ToolbarDisplayProperties(
                null, ToolbarDisplayProperties.ShowArrow.SHOW_ARROW,
                ToolbarDisplayProperties.ShowChildren.HIDE_CHILDREN_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSettingsIcon.HIDE_SETTINGS_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowFilterIcon.HIDE_FILTER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowReorderIcon.HIDE_REORDER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSaveIcon.HIDE_SAVE_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowActionBar.SHOW_ACTION_BAR,
                ToolbarDisplayProperties.ActionBarStyle.SHOW_ACTION_BAR_ON_SCROLL,
                ToolbarDisplayProperties.ActionBarBackground.ACTION_BAR_WHITE,
                ToolbarDisplayProperties.ActionBarShadow.SHOW_ACTION_BAR_SHADOW,
                ToolbarDisplayProperties.ActionButton.HIDE_ACTION_BUTTON_ALWAYS,
                ToolbarDisplayProperties.BottomNavBar.HIDE_BOTTOM_NAV_BAR,
                ToolbarDisplayProperties.ShowDeleteOverflow.HIDE_DELETE_OVERFLOW_IN_TOOLBAR),
                false);

        ((MaterialDesignActivity)getActivity()).setTitle(getString(R.string.JournalListFragment_title));

        return rootView;
    }

    /**
     * Marks a journal for removal when the user has no follower record in it or lacks both coOwner
     * and addEntries. When the fragment is detached, nothing is marked.
     */
    private void removeNotAllowedJournals(ArrayList<Journal> journalsToRemove, Journal journal) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        Follower follower = Application.getCurrentUsersFollowerFromJournal(activity, journal.id);
        // A follower with coOwner false and addEntries true keeps the journal. One with both
        // false, or no follower record at all, gets it marked.
        if (follower == null || !(follower.coOwner || follower.addEntries)) {
            journalsToRemove.add(journal);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the rows whenever the fragment returns to the foreground, so changes to the
        // journals the adapter holds are shown.
        mJournalSelectorAdapter.notifyDataSetChanged();
    }
}
