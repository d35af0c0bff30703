/*
 * Shows one checklist item for one pet. The screen has a header with the titles, the completion
 * state and the age range, a grid of the pet's entries linked to the item, and a footer with an
 * add-moment button and an article list. newInstance puts the inputs in fields and arguments, and
 * onCreateView restores them after recreation, inflates the header and footer, wires the button
 * and fills the header. onActivityCreated binds a view model whose article stream fills the footer
 * stub. Each onResume reloads the moments on a worker thread and refreshes the header and the save
 * state. saveForm opens pet selection to mark the item.
 */
package com.melmelin.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.melmelin.Injection;
import com.melmelin.R;
import com.melmelin.activity.CheckListItemSelectedPetActivity;
import com.melmelin.activity.ChecklistItemAddMomentActivity;
import com.melmelin.adapters.ChecklistItemMomentsAdapter;
import com.melmelin.customView.HeaderGridView;
import com.melmelin.databinding.PartialChecklistitemArticlesBinding;
import com.melmelin.feed.ui.CustomTabHelper;
import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.Application;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.SaveableFormFragment;
import com.melmelin.helpers.ToolbarDisplayProperties;
import com.melmelin.helpers.UI;
import com.melmelin.models.Checklist;
import com.melmelin.models.ChecklistItem;
import com.melmelin.models.CompletedChecklistItem;
import com.melmelin.models.Entry;
import com.melmelin.models.Pet;
import com.melmelin.ui.checklist.ChecklistItemArticleAdapter;
import com.melmelin.ui.checklist.ChecklistItemArticlesViewModel;
import com.melmelin.usecase.checklist.ChecklistArticleUiModel;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChecklistItemPetFragment extends Fragment implements AdapterView.OnItemClickListener, SaveableFormFragment {

    /**
     * Log tag used by onItemClick.
     */
    public static final String TAG = "ChecklistItemFragment";

    private MaterialDesignActivity mActivity;

    private TextView mChecklistTitle;
    private TextView mChecklistItemTitle;
    private TextView mChecklistItemAgeRange;
    private TextView mChecklistItemDescription;
    private TextView mChecklistItemMomentsTitle;
    private TextView mChecklistItemMomentsDescription;
    private HeaderGridView mChecklistItemMomentsGridView;
    private ChecklistItemMomentsAdapter mChecklistItemMomentsAdapter;
    private Button mChecklistItemMomentsButton;

    private TextView mChecklistItemStatus;
    /**
     * Created in onCreateView and reused by updateView to build the completion date.
     */
    private Calendar mCalendar;

    private Pet pet;
    private Checklist mChecklist;
    private ChecklistItem mChecklistItem;
    /**
     * When null, the add-moment button falls back to Application.journal.id.
     */
    private Long mJournalID;
    /**
     * Stays -1 unless newInstance supplied a value; checkItem passes it as the "CardPosition"
     * extra.
     */
    private int mCardPosition = -1;

    private ChecklistItemArticlesViewModel viewModel;

    /**
     * Kept as a field because the article observer inflates the ViewStub inside it later, after
     * onCreateView has returned.
     */
    private View footer;

    /**
     * Null until the first non-empty article list arrives.
     */
    private PartialChecklistitemArticlesBinding articlesBinding;

    /**
     * Pet and item must be non-null because onCreateView and updateView read them directly.
     * journalID may be null. The callback is not stored. The values are kept in the fields and
     * also in the arguments, from which onCreateView reads them back when the system recreated
     * the fragment.
     */
    public static ChecklistItemPetFragment newInstance(Pet pet, Checklist checklist, ChecklistItem item,
                                                       Long journalID, int cardPosition, TinyCallback callback) {
        ChecklistItemPetFragment fragment = new ChecklistItemPetFragment();
        fragment.pet = pet;
        fragment.mChecklist = checklist;
        fragment.mChecklistItem = item;
        fragment.mJournalID = journalID;
        fragment.mCardPosition = cardPosition;
        Bundle args = new Bundle();
        args.putSerializable("pet", pet);
        args.putParcelable("checklist", checklist);
        args.putParcelable("item", item);
        args.putSerializable("journalId", journalID);
        args.putInt("cardPosition", cardPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The fields are set only by newInstance, so a null pet means the system recreated the
        // fragment, and all five values are read back from the arguments together.
        if (pet == null) {
            pet = (Pet) getArguments().getSerializable("pet");
            mChecklist = getArguments().getParcelable("checklist");
            mChecklistItem = getArguments().getParcelable("item");
            mJournalID = (Long) getArguments().getSerializable("journalId");
            mCardPosition = getArguments().getInt("cardPosition");
        }
        // The host must be a MaterialDesignActivity, otherwise this cast throws
        // ClassCastException.
        mActivity = (MaterialDesignActivity) getActivity();
        mCalendar = Calendar.getInstance();

        View mainView = inflater.inflate(R.layout.fragment_checklist_item, container, false);

        View header = inflater.inflate(R.layout.view_header_checklist_item, container, false);
        footer = inflater.inflate(R.layout.view_footer_checklist_item, container, false);
        // Reset for each new view, so the observer inflates the stub of this footer and not of a
        // previous one.
        articlesBinding = null;

        mChecklistItemStatus = header.findViewById(R.id.checklistItemHeader_completed_latoLightTextView);

        mChecklistTitle = header.findViewById(R.id.view_header_checklist_ChecklistTitle);
        mChecklistItemTitle = header.findViewById(R.id.view_header_checklist_ChecklistItemTitle);
        mChecklistItemAgeRange = header.findViewById(R.id.view_header_checklist_ChecklistRange);
        mChecklistItemDescription = header.findViewById(R.id.view_header_checklist_ChannelDescription);

        mChecklistItemMomentsTitle = header.findViewById(R.id.view_header_checklist_addMomentTitle);
        mChecklistItemMomentsDescription = header.findViewById(R.id.view_header_checklist_addMomentDescription);

        mChecklistItemMomentsGridView = mainView.findViewById(R.id.checklistItem__headerGridView);
        mChecklistItemMomentsButton = footer.findViewById(R.id.checklistItemFooter_addMoment_latoRegularButton);

        // Hide the add-moment controls if milestones can't be edited
        if (Application.canEditMilestones(mActivity)) {
            mChecklistItemMomentsButton.setOnClickListener(v -> {
                Intent addMomentsIntent = new Intent(mActivity, ChecklistItemAddMomentActivity.class);
                addMomentsIntent.putExtra("checklistItemId", mChecklistItem.id);
                if (mJournalID != null)
                    addMomentsIntent.putExtra("journalId", mJournalID);
                else
                    addMomentsIntent.putExtra("journalId", Application.journal.id);
                startActivity(addMomentsIntent);
            });
        } else {
            mChecklistItemMomentsDescription.setVisibility(View.GONE);
            mChecklistItemMomentsButton.setVisibility(View.GONE);
        }

        // Fills the header views before the header is attached to the grid; onResume calls it
        // again to show changes made elsewhere.
        updateView();

        mChecklistItemMomentsGridView.setOnItemClickListener(this);
        mChecklistItemMomentsGridView.addHeaderView(header);
        mChecklistItemMomentsGridView.addFooterView(footer);
        ((MaterialDesignActivity) getActivity()).setToolbarDisplayProperties(
                new ToolbarDisplayProperties(
                        null, ToolbarDisplayProperties.ShowArrow.SHOW_ARROW,
                        ToolbarDisplayProperties.ShowChildren.HIDE_CHILDREN_IN_TOOLBAR,
                        ToolbarDisplayProperties.ShowSettingsIcon.HIDE_SETTINGS_IN_TOOLBAR,
                        ToolbarDisplayProperties.ShowFilterIcon.HIDE_FILTER_IN_TOOLBAR,
                        ToolbarDisplayProperties.ShowReorderIcon.HIDE_REORDER_IN_TOOLBAR,
                        ToolbarDisplayProperties.ShowSaveIcon.SHOW_SAVE_IN_TOOLBAR,
                        ToolbarDisplayProperties.ShowActionBar.SHOW_ACTION_BAR,
                        ToolbarDisplayProperties.ActionBarStyle.SHOW_ACTION_BAR_ON_SCROLL,
                        ToolbarDisplayProperties.ActionBarBackground.ACTION_BAR_WHITE,
                        ToolbarDisplayProperties.ActionBarShadow.SHOW_ACTION_BAR_SHADOW,
                        ToolbarDisplayProperties.ActionButton.HIDE_ACTION_BUTTON_ALWAYS,
                        ToolbarDisplayProperties.BottomNavBar.HIDE_BOTTOM_NAV_BAR,
                        ToolbarDisplayProperties.ShowDeleteOverflow.HIDE_DELETE_OVERFLOW_IN_TOOLBAR
                ), false);
        ((MaterialDesignActivity) getActivity()).setViewToToolbarHeight(mainView, R.id.checklistItem_toolbar_space);
        ((MaterialDesignActivity) getActivity()).setTitle(pet.name);
        return mainView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The factory receives the item id, so onCreateView must already have restored
        // mChecklistItem; onActivityCreated runs after it.
        viewModel = ViewModelProviders.of(
                this,
                Injection.INSTANCE.provideChecklistItemViewModelFactory(
                        mActivity,
                        mChecklistItem.id
                )
        ).get(ChecklistItemArticlesViewModel.class);
        initArticlesObserver();
    }

    private void initArticlesObserver() {
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // re-added for a new view.
        viewModel.getArticlesUiModel().observe(getViewLifecycleOwner(), articlesUiModelResource -> {
            List<ChecklistArticleUiModel> articlesUiModel = articlesUiModelResource.getData();
            // A resource without data leaves the footer unchanged.
            if (articlesUiModel == null) return;

            // A ViewStub can be inflated only once, and it leaves the hierarchy when inflated, so
            // the binding is cached and later emissions reuse it.
            if (articlesBinding == null)
                articlesBinding = DataBindingUtil.bind(((ViewStub)footer.findViewById(R.id.stub)).inflate());
            PartialChecklistitemArticlesBinding binding = articlesBinding;
            if (binding == null) return;

            // The advertising id goes to the adapter. A tapped article's URL opens in a custom
            // tab, and the lambda returns null to satisfy the callback's return type.
            String gaid = ((Application) mActivity.getApplication()).getAdvertisingId();
            ChecklistItemArticleAdapter adapter = new ChecklistItemArticleAdapter(gaid, it -> {
                new CustomTabHelper().openUrl(mActivity, it);
                return null;
            });
            // Each emission builds a fresh adapter instead of updating the old one.
            adapter.submitList(articlesUiModel);
            binding.rvArticles.setAdapter(adapter);
            // The list sits in the grid's footer, so its own nested scrolling is turned off and
            // the grid scrolls it as a whole.
            ViewCompat.setNestedScrollingEnabled(binding.rvArticles, false); // force disable scrolling
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running on every resume makes moments added in ChecklistItemAddMomentActivity appear
        // after returning from it.
        getChecklistItemMomentsArticles();
        updateToolbar();
        updateView();
        mActivity.showSave(true);
    }

    private void updateView() {
        if (mChecklist != null)
            mChecklistTitle.setText(mChecklist.title == null ? "" : mChecklist.title + ":");
        mChecklistItemTitle.setText(mChecklistItem.title);

        // Completion is looked up by pet id. Null means not completed, and the status view then
        // keeps its layout text and colors.
        CompletedChecklistItem completedPetItem = mChecklistItem.getCompletedChecklistPetItem(pet.id);
        if (completedPetItem != null) {
            // An all-zero year, month and day means completed without a date, so only the plain
            // label is shown.
            if (completedPetItem.year == 0 && completedPetItem.month == 0 && completedPetItem.day == 0)
                mChecklistItemStatus.setText(mActivity.getString(R.string.checklistItem_Completed));
            else {
                // The stored month is 1-based and Calendar's is 0-based, e.g. month 12 becomes 11
                // (December) and month 1 becomes 0.
                mCalendar.set(completedPetItem.year, (completedPetItem.month - 1) % 12, completedPetItem.day);
                // Formats with the default locale's date style.
                DateFormat mDateFormat = DateFormat.getDateInstance();
                mChecklistItemStatus.setText(mActivity.getString(R.string.checklistItem_CompletedDate, mDateFormat.format(mCalendar.getTime())));
            }
            mChecklistItemStatus.setBackgroundColor(mActivity.getResources().getColor(R.color.colorTextPrimary));
            mChecklistItemStatus.setTextColor(mActivity.getResources().getColor(R.color.background_white));
        }

        if (mChecklistItem.measured) {
            // The perc values are months. The test uses perc90, but the labels use perc03 and
            // perc97, truncated to whole years: perc03 30 and perc97 50 give 2 and 4 years. A
            // perc97 above 84 months replaces this with the "more than seven years" text.
            if (mChecklistItem.perc90 > 24) {
                String ageRangeInMonths = mActivity.getString(R.string.age_range_years_multiline, (int) (mChecklistItem.perc03 / 12.0f), (int) (mChecklistItem.perc97 / 12.0f));
                if (mChecklistItem.perc97 > (7 * 12)) ageRangeInMonths = mActivity.getString(R.string.age_range_more_than_seven_years);
                mChecklistItemAgeRange.setText(ageRangeInMonths);
            } else {
                // Short ranges are shown in whole months, e.g. perc03 6.4 and perc97 18.9 give 6
                // and 18.
                String ageRange = mActivity.getString(R.string.age_range_months_multiline, (int) mChecklistItem.perc03, (int) mChecklistItem.perc97);
                mChecklistItemAgeRange.setText(ageRange);
            }
        } else
            mChecklistItemAgeRange.setVisibility(View.GONE);

        mChecklistItemDescription.setText(mChecklistItem.description);

        // A second permission check: without the right to add entries, the add-moment controls are
        // hidden even when milestone editing enabled them.
        if (!Application.canAddEntries(getActivity())) {
            mChecklistItemMomentsDescription.setVisibility(View.GONE);
            mChecklistItemMomentsButton.setVisibility(View.GONE);
        }
    }

    private void updateToolbar() {
        // The item's checked state for this pet sets the toolbar save state, which checkItem reads
        // back through getSaveStatus.
        mActivity.showSaveStatus(mChecklistItem.isCheckedPet(pet.id));
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        // Header views fill whole rows, so each takes numColumns positions. With one header and 3
        // columns, position 3 maps to entry 0. Header and footer positions fall outside the
        // adapter range and are ignored.
        int adjustedPosition = position - mChecklistItemMomentsGridView.getHeaderViewsCount() * mChecklistItemMomentsGridView.getNumColumns();
        Log.d(TAG, "onItemClick:" + adjustedPosition);
        if (adjustedPosition < 0 || adjustedPosition >= mChecklistItemMomentsAdapter.getCount())
            return;

        Entry entry = (Entry) mChecklistItemMomentsAdapter.getItem(adjustedPosition);
        // Opens the entry through the host activity, using the journal stored on the entry.
        mActivity.openEntry(entry.journalId, entry.id, null);
    }

    private void checkItem() {
        // Acts only when milestones are editable and the item is not already marked. The request
        // is started on the activity, so result 106 goes to the activity's onActivityResult, not
        // this fragment's.
        if (Application.canEditMilestones(getActivity()) && !mActivity.getSaveStatus()) {
            Intent data = new Intent(mActivity, CheckListItemSelectedPetActivity.class);
            data.putExtra("CardPosition", mCardPosition);
            data.putExtra("ChecklistItemId", mChecklistItem.id);
            data.putExtra("PetId", pet.id);
            this.mActivity.startActivityForResult(data, 106);
        }
    }

    /**
     * Carries the filtered entries from the background step to the UI step.
     */
    private class Holder {
        ArrayList<Entry> mEntries;
    }

    private void getChecklistItemMomentsArticles() {
        // Shows a progress dialog, filters entries off the UI thread, then installs the grid
        // adapter on the UI thread.
        ApiAsyncTask<Holder> task = new ApiAsyncTask<Holder>(this.mActivity, Thread.currentThread().getStackTrace()) {

            Dialog dialog;

            @Override
            protected void onMyPreExecute() {
                dialog = UI.showProgressDlg(ChecklistItemPetFragment.this.getActivity());
            }

            @Override
            protected Holder onMyExecute(Object... param) {
                Holder holder = new Holder();
                ArrayList<Entry> entries = new ArrayList<>();
                // Loads every entry of the pet and keeps those whose checklistItem equals this
                // item's id.
                for (Entry entry : Application.appDB.getEntriesForPet(ChecklistItemPetFragment.this.pet.id)) {
                    if (entry.checklistItem.equals(ChecklistItemPetFragment.this.mChecklistItem.id))
                        entries.add(entry);
                }
                holder.mEntries = entries;
                return holder;
            }

            @Override
            protected void onMyPostExecute(ChecklistItemPetFragment.Holder result) {
                // The dialog is dismissed and the adapter replaced only for a non-null result;
                // each resume builds a new adapter.
                if (result != null) {
                    UI.dismissProgressDlg(dialog);
                    ChecklistItemPetFragment.this.mChecklistItemMomentsAdapter = new ChecklistItemMomentsAdapter(
                            ChecklistItemPetFragment.this.mActivity, R.layout.cell_grid_loved_moment, result.mEntries);
                    ChecklistItemPetFragment.this.mChecklistItemMomentsGridView.setAdapter(ChecklistItemPetFragment.this.mChecklistItemMomentsAdapter);
                }
            }
        };
        // The thread-pool executor lets this task run alongside other AsyncTasks instead of
        // queuing on the serial default executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void saveForm() {
        // Saving a form here means marking the item, which goes through checkItem's permission and
        // state checks.
        checkItem();
    }
}
