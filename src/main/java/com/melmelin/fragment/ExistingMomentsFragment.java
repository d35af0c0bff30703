/*
 * Lets the user select existing entries from a journal in a RecyclerView, then sends the selection
 * on save to one destination, chosen from the fragment arguments. In album mode (album and journal
 * ids both set) the ids go to a ViewModel, whose LiveData response drives a progress dialog and
 * navigation. With a checklist item id, each entry is updated over the API; with a collection id,
 * entries are added to the collection; otherwise the entries are broadcast for video creation.
 * Arguments are read in onCreateView before onViewCreated decides whether to create the ViewModel.
 * OnOkClicked repeats that same album check before touching it.
 */
package com.melmelin.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelin.Injection;
import com.melmelin.R;
import com.melmelin.adapters.ExistingMomentsDatesAdapter;
import com.melmelin.analytics.Analytics;
import com.melmelin.analytics.TrackableFeatures.PhotoCollectionsTrackable;
import com.melmelin.api.ApiError;
import com.melmelin.apis.CollectionApi;
import com.melmelin.apis.EntriesApi;
import com.melmelin.customView.MelmelinDialog;
import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.Application;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.SaveableFormFragment;
import com.melmelin.helpers.UI;
import com.melmelin.models.Entry;
import com.melmelin.ui.existingmoments.ExistingMomentsViewModel;

import java.util.ArrayList;

public class ExistingMomentsFragment extends Fragment implements SaveableFormFragment {

    /**
     * The progress dialog for album saves is shown on LOADING and dismissed on SUCCESS or ERROR,
     * so it is kept between observer calls.
     */
    private Dialog dialog;

    /**
     * Bundle keys for album and journal ids; the other arguments are read with literal keys in
     * onCreateView.
     */
    public static final String ALBUM_ID = "albumId";
    public static final String JOURNAL_ID = "journalId";

    ExistingMomentsDatesAdapter mAdapter;

    public LinearLayout mMomentsLinearLayout;

    public LinearLayout mNoMomentsLinearLayout;

    Cursor mCursor;

    /**
     * Each id stays null when its argument is absent, and which ones are non-null decides the save
     * mode.
     */
    Long mChecklistItemId = null;

    Long mCollectionId = null;

    Long albumId = null;

    Boolean mHideText = false;

    Long mJournalId = null;

    private ExistingMomentsViewModel viewModel;

    /**
     * The bundle must be non-null, because onCreateView calls containsKey on getArguments()
     * without a null check.
     */
    public static ExistingMomentsFragment create(Bundle bundle){
        ExistingMomentsFragment existingMomentsFragment = new ExistingMomentsFragment();
        existingMomentsFragment.setArguments(bundle);
        return existingMomentsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_existing_moments, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.existingMoments_moments_recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        mMomentsLinearLayout = (LinearLayout) view.findViewById(R.id.existingMoments_moments_linearLayout);

        mNoMomentsLinearLayout = (LinearLayout) view.findViewById(R.id.existingMoments_noMoments_linearLayout);
        mNoMomentsLinearLayout.setVisibility(View.GONE);

        // Get incoming parameters
        if(getArguments().containsKey("checklistItemId")) {
            // The containsKey guards keep a field null when the key is missing, so the 0 defaults
            // matter only for a key stored with another type.
            mChecklistItemId = getArguments().getLong("checklistItemId", 0);
        }
        if(getArguments().containsKey("collectionId")) {
            mCollectionId = getArguments().getLong("collectionId", 0);
        }
        if(getArguments().containsKey("hideText")) {
            mHideText = getArguments().getBoolean("hideText", false);
        }
        if(getArguments().containsKey(JOURNAL_ID)) {
            mJournalId = getArguments().getLong(JOURNAL_ID, 0);
        }
        if(getArguments().containsKey(ALBUM_ID)) {
            albumId = getArguments().getLong(ALBUM_ID, 0);
        }

        // Set the title if this is being used from the titlebar
        if((mChecklistItemId == null) && (mCollectionId == null) && (albumId == null)) {
            ((MaterialDesignActivity) requireActivity()).setTitle("Edit moments");
        }

        // Set up the RecyclerView
        if (mJournalId == null || mJournalId.longValue() == 0) {
            // A journal id that is missing or 0 falls back to the global Application.journal id.
            mAdapter = new ExistingMomentsDatesAdapter((MaterialDesignActivity) requireActivity(), this, Application.journal.id, mHideText);
        } else {
            mAdapter = new ExistingMomentsDatesAdapter((MaterialDesignActivity) requireActivity(), this, mJournalId, mHideText);
        }
        recyclerView.setAdapter(mAdapter);

        // UI
        ((MaterialDesignActivity) requireActivity()).showSave(true);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The ViewModel exists only in album mode; in other modes viewModel stays null, which is
        // why OnOkClicked checks the same condition before using it.
        if (albumId != null && mJournalId != null) {
            viewModel = ViewModelProviders.of(this,
                    Injection.INSTANCE.provideAlbumsViewModelFactory(getContext()))
                    .get(ExistingMomentsViewModel.class);
            observeAddEntriesResponse();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if(mCursor != null) {
            // Releases the cursor, if one was assigned, when the fragment stops.
            mCursor.close();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void OnOkClicked() {
        if (albumId != null && mJournalId != null) {
            // Copies the ids into a primitive array; for three selected entries with ids 7, 9 and
            // 12 this gives [7, 9, 12].
            ArrayList<Entry> selectedEntries = mAdapter.getSelectedEntries();
            long[] entryArray = new long[selectedEntries.size()];
            int i = 0;
            for (Entry entry : selectedEntries) {
                entryArray[i++] = entry.id;
            }
            viewModel.setAlbumEntries(mJournalId, albumId, entryArray);
            // Returns early because album progress and the result come through
            // observeAddEntriesResponse, not the dialog below.
            return;
        }
        // The callback closes over dlg, so the dialog is dismissed whether the update succeeds or
        // fails.
        Dialog dlg = UI.showProgressDlg(requireActivity());
        updateSelectedMoments(new TinyCallback() {
                @Override
                public void onTaskCompleted(Object retObj) {
                    UI.dismissProgressDlg(dlg);
                }

                @Override
                public void onTaskFailed(Object retObj) {
                    UI.dismissProgressDlg(dlg);
                }
            }
        );
    }

    /**
     * This will determine whether we should use a cursor to limit selection or not
     */
    public boolean limitSelection() {
        // Returns true only when neither a checklist item nor a collection id was passed; the
        // album id does not affect the result.
        if((mChecklistItemId == null) && (mCollectionId == null)) {
            return true;
        }
        return false;
    }

    public void startVideoShare(ArrayList<Entry> entries) {
        Intent intent = new Intent("com.melmelin.ACTION_CREATE_HOLIDAY_VIDEO");
        // The entries are put into the broadcast as a parcelable list under ENTRY_OBJECTS.
        intent.putParcelableArrayListExtra("ENTRY_OBJECTS", entries);
        requireActivity().sendBroadcast(intent);
    }

    public void updateSelectedMoments(final TinyCallback callback) {

        final ArrayList<Entry> selectedEntries = mAdapter.getSelectedEntries();

        if(mChecklistItemId != null) {
            // Every entry is updated in onMyExecute on the thread pool executor, and the UI work
            // waits for onMyPostExecute.
            new ApiAsyncTask<Boolean>(requireActivity(), Thread.currentThread().getStackTrace()) {
                @Override
                protected Boolean onMyExecute(Object... params) {
                    for (Entry entry : selectedEntries) {
                        EntriesApi entriesApi = new EntriesApi(requireContext());
                        // Each entry is reloaded from the local database and sent in full with
                        // only checklistItem changed.
                        Entry newEntry = Application.appDB.getSingleEntry(entry.id.longValue(), true);
                        newEntry.checklistItem = mChecklistItemId;
                        entriesApi.updateEntry(newEntry);
                    }
                    return (true);
                }

                @Override
                protected void onMyPreExecute() {
                }

                @Override
                protected void onMyPostExecute(Boolean result) {
                    super.onMyPostExecute(result);
                    // The calendar update broadcast goes out once, after every entry has been
                    // updated, and before the callback runs.
                    Intent updateCalendar = new Intent("com.melmelin.ACTION_UPDATE_CALENDAR");
                    requireActivity().sendBroadcast(updateCalendar);
                    callback.onTaskCompleted(result);
                }
            }.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);
        } else if(mCollectionId != null) {
            long[] entryArray = new long[selectedEntries.size()];
            int i = 0;
            for(Entry entry : selectedEntries) {
                entryArray[i++] = entry.id;
            }
            // CollectionApi receives the callback directly, so it decides when the progress dialog
            // is dismissed.
            new CollectionApi(requireActivity()).addCollectionEntries(mCollectionId, entryArray, callback);
        } else {
            // This path does no network work, so the callback is called right away with true.
            startVideoShare(selectedEntries);
            callback.onTaskCompleted(true);
        }
    }

    private void observeAddEntriesResponse() {
        // The observer is tied to the view lifecycle, so it stops receiving after the view is
        // destroyed; null responses are skipped.
        viewModel.getAddAlbumEntriesResponse().observe(getViewLifecycleOwner(), addAlbumEntriesResponse -> {
            if (addAlbumEntriesResponse == null) {
                return;
            }

            switch (addAlbumEntriesResponse.getStatus()) {
                case LOADING:
                    // Each LOADING emission replaces dialog with a new progress dialog.
                    dialog = UI.showProgressDlg(requireActivity());
                    break;
                case SUCCESS:
                    UI.dismissProgressDlg(dialog);
                    ((MaterialDesignActivity) requireActivity()).openAlbumsFragment();
                    break;
                case ERROR:
                    UI.dismissProgressDlg(dialog);
                    ApiError error = addAlbumEntriesResponse.getError();
                    if (error == null) {
                        showDialog(R.string.toast_tryAgain);
                        return;
                    }
                    // NO_INTERNET shows the no-connection text, ERROR_MESSAGE shows the message
                    // from the response, and any other error shows the generic try-again text.
                    if (error.equals(ApiError.NO_INTERNET)) {
                        showDialog(R.string.DialogInfo_error_no_connection);
                    } else if (error.equals(ApiError.ERROR_MESSAGE)) {
                        showDialog(addAlbumEntriesResponse.getMessage());
                    } else {
                        showDialog(R.string.toast_tryAgain);
                    }
                    break;
            }
        });
    }

    @Override
    public void saveForm() {
        // The save-button event is tracked before the selection is submitted.
        Analytics.trackEvent(PhotoCollectionsTrackable.Event.PHOTO_COLLECTION_PICKER_SAVE_BUTTON.trackableEvent);
        OnOkClicked();
    }

    /**
     * Two overloads take either a ready message string or a string resource id.
     */
    private void showDialog(String message) {
        new MelmelinDialog.Builder(requireActivity())
                .message(message)
                .build();
    }

    private void showDialog(int message) {
        new MelmelinDialog.Builder(requireActivity())
                .message(message)
                .build();
    }
}
