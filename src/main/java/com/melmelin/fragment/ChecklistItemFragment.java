/*
 * Shows one checklist item for one child: a header with the checklist and item titles, completion
 * status, age range and description, a grid of journal entries linked to the item, and a footer
 * with an add-moment button and an article list. newInstance stores the child, checklist, item,
 * journal id and card position both in fields and in the arguments. onCreateView restores them if
 * needed, builds the header and footer around the grid and fills the header. onActivityCreated
 * then needs mActivity and mChecklistItem to build the view model and observe its articles. Each
 * onResume reloads the entries in the background and refreshes the header and the toolbar's save
 * state. saveForm, driven by the host's save action, either removes the item's completion after a
 * confirmation or opens the selection activity.
 */
package com.melmelin.fragment;

import android.app.AlertDialog;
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
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.melmelin.Injection;
import com.melmelin.R;
import com.melmelin.activity.ChecklistItemAddMomentActivity;
import com.melmelin.activity.ChecklistItemSelectedActivity;
import com.melmelin.activity.PayWallActivity;
import com.melmelin.adapters.ChecklistItemMomentsAdapter;
import com.melmelin.apis.CompletedChecklistItemApi;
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
import com.melmelin.model.UserType;
import com.melmelin.models.Checklist;
import com.melmelin.models.ChecklistItem;
import com.melmelin.models.Child;
import com.melmelin.models.CompletedChecklistItem;
import com.melmelin.models.Entry;
import com.melmelin.repository.Resource;
import com.melmelin.ui.checklist.ChecklistItemArticleAdapter;
import com.melmelin.ui.checklist.ChecklistItemArticlesViewModel;
import com.melmelin.usecase.checklist.ChecklistArticleUiModel;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The grid's item clicks come back through onItemClick, and the host's save action reaches this
 * fragment through saveForm.
 */
public class ChecklistItemFragment extends Fragment implements AdapterView.OnItemClickListener, SaveableFormFragment {

    public final static String TAG = "ChecklistItemFragment";
    private Child mChild;
    private Checklist mChecklist;
    private ChecklistItem mChecklistItem;
    /**
     * Defaults to -1 until newInstance sets it, and is passed on unchanged to the selection
     * activity as "CardPosition".
     */
    private int mCardPosition = -1;
    /**
     * May be null, in which case Application.journal.id is used both for the add-moment intent and
     * for the entries query.
     */
    private Long mJournalID;

    private TextView mChecklistTitle;
    private TextView mChecklistItemTitle;
    private TextView mChecklistItemAgeRange;
    private TextView mChecklistItemDescription;
    private TextView mChecklistItemMomentsTitle;
    private TextView mChecklistItemMomentsDescription;
    private TextView mChecklistItemStatus;

    private Button mChecklistItemMomentsButton;
    private HeaderGridView mChecklistItemMomentsGridView;
    private ChecklistItemMomentsAdapter mChecklistItemMomentsAdapter;

    private MaterialDesignActivity mActivity;
    /**
     * Reused by updateView to build the completion date, so onCreateView must create it before the
     * first updateView call.
     */
    private Calendar mCalendar;
    private ChecklistItemArticlesViewModel viewModel;

    public ChecklistItemFragment() {
        super();
    }

    /**
     * Fields are set directly so the returned instance works at once, and are copied into the
     * arguments so that a system-recreated instance can read them back in onCreateView.
     */
    public static ChecklistItemFragment newInstance(Child pChild, Checklist pChecklist, ChecklistItem pChecklistItem,
                                                    Long pJournalID, int pCardPosition, TinyCallback pCallback) {
        ChecklistItemFragment checklistItemFragment = new ChecklistItemFragment();
        checklistItemFragment.mChild = pChild;
        checklistItemFragment.mChecklist = pChecklist;
        checklistItemFragment.mChecklistItem = pChecklistItem;
        checklistItemFragment.mJournalID = pJournalID;
        checklistItemFragment.mCardPosition = pCardPosition;
        Bundle args = new Bundle();
        args.putParcelable("child", pChild);
        args.putParcelable("checklist", pChecklist);
        args.putParcelable("item", pChecklistItem);
        args.putSerializable("journalId", pJournalID);
        args.putInt("cardPosition", pCardPosition);
        checklistItemFragment.setArguments(args);
        return checklistItemFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Recreated by the system, the fragment reads back what newInstance put in the arguments.
        if (mChild == null) {
            mChild = getArguments().getParcelable("child");
            mChecklist = getArguments().getParcelable("checklist");
            mChecklistItem = getArguments().getParcelable("item");
            mJournalID = (Long) getArguments().getSerializable("journalId");
            mCardPosition = getArguments().getInt("cardPosition");
        }
        // The toolbar, save status, dialog theme and entry-opening calls below all go through this
        // host cast.
        mActivity = (MaterialDesignActivity) getActivity();
        mCalendar = Calendar.getInstance();

        View v = inflater.inflate(R.layout.fragment_checklist_item, container, false);
        View header = inflater.inflate(R.layout.view_header_checklist_item, container, false);
        footer = inflater.inflate(R.layout.view_footer_checklist_item, container, false);
        // A fresh footer has just been inflated, so any binding left from an earlier view points
        // at the old footer; clearing it makes the observer inflate the stub inside the new
        // footer.
        articlesBinding = null;

        mChecklistItemStatus = (TextView)header.findViewById(R.id.checklistItemHeader_completed_latoLightTextView);
        mChecklistTitle = (TextView)header.findViewById(R.id.view_header_checklist_ChecklistTitle);
        mChecklistItemTitle = (TextView)header.findViewById(R.id.view_header_checklist_ChecklistItemTitle);
        mChecklistItemAgeRange = (TextView)header.findViewById(R.id.view_header_checklist_ChecklistRange);
        mChecklistItemDescription = (TextView)header.findViewById(R.id.view_header_checklist_ChannelDescription);
        mChecklistItemMomentsTitle = (TextView)header.findViewById(R.id.view_header_checklist_addMomentTitle);
        mChecklistItemMomentsDescription = (TextView) header.findViewById(R.id.view_header_checklist_addMomentDescription);


        mChecklistItemMomentsGridView = (HeaderGridView)v.findViewById(R.id.checklistItem__headerGridView);

        mChecklistItemMomentsButton = (Button) footer.findViewById(R.id.checklistItemFooter_addMoment_latoRegularButton);
        // With milestone editing allowed, the button opens the add-moment screen for any
        // subscription type other than NEW_FREE and the pay wall for NEW_FREE; without it, the
        // button and its description are hidden.
        if(Application.canEditMilestones(mActivity)) {
            mChecklistItemMomentsButton.setOnClickListener(v1 -> {
                if (Application.getUserSubscriptionType() != UserType.NEW_FREE) {
                    Intent checklistItemAddMomentIntent = new Intent(mActivity, ChecklistItemAddMomentActivity.class);
                    checklistItemAddMomentIntent.putExtra("checklistItemId", mChecklistItem.id);
                    if (mJournalID != null) {
                        checklistItemAddMomentIntent.putExtra("journalId", mJournalID);
                    } else {
                        checklistItemAddMomentIntent.putExtra("journalId", Application.journal.id);
                    }
                    startActivity(checklistItemAddMomentIntent);
                } else {
                    Intent payWallActivityIntent = new Intent(mActivity, PayWallActivity.class);
                    startActivity(payWallActivityIntent);
                }
            });
        } else {
            mChecklistItemMomentsDescription.setVisibility(View.GONE);
            mChecklistItemMomentsButton.setVisibility(View.GONE);
        }
        // Needs the header views found above; the header is filled before it is attached to the
        // grid.
        updateView();

        // The header and footer are attached here, while the grid's adapter is set only later,
        // when getChecklistItemMomentsArticles finishes after onResume.
        mChecklistItemMomentsGridView.setOnItemClickListener(this);
        mChecklistItemMomentsGridView.addHeaderView(header);
        mChecklistItemMomentsGridView.addFooterView(footer);

        ((MaterialDesignActivity)getActivity()).setToolbarDisplayProperties(
            new ToolbarDisplayProperties(null,
                ToolbarDisplayProperties.ShowArrow.SHOW_ARROW,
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
                ToolbarDisplayProperties.ShowDeleteOverflow.HIDE_DELETE_OVERFLOW_IN_TOOLBAR), false);
        ((MaterialDesignActivity) getActivity()).setViewToToolbarHeight(v, R.id.checklistItem_toolbar_space);
        ((MaterialDesignActivity)getActivity()).setTitle(mChild.firstName);

        return v;
    }

    /**
     * Kept as a field so the articles observer can find the ViewStub inside it after onCreateView
     * has returned.
     */
    private View footer;

    private PartialChecklistitemArticlesBinding articlesBinding;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The factory receives the item id, so the view model loads articles for this item;
        // mChecklistItem must already be restored by onCreateView.
        viewModel =
            ViewModelProviders.of(this, Injection.INSTANCE.provideChecklistItemViewModelFactory(mActivity, mChecklistItem.id)).get(ChecklistItemArticlesViewModel.class);
        initArticlesObserver();
    }

    private void initArticlesObserver() {
        // Bound to the view's lifecycle, so updates stop when the view is destroyed. Each emission
        // with non-null data builds a new adapter, and an emission whose data is null leaves the
        // current list as it is.
        viewModel.getArticlesUiModel().observe(getViewLifecycleOwner(), new Observer<Resource<List<ChecklistArticleUiModel>>>() {
            @Override public void onChanged(Resource<List<ChecklistArticleUiModel>> listResource) {
                List<ChecklistArticleUiModel> checklistArticleUiModels = listResource.getData();
                if (checklistArticleUiModels != null) {
                    // A ViewStub is replaced in the hierarchy once inflated, so it is inflated only
                    // on the first emission with data for this footer and its binding is reused.
                    if (articlesBinding == null)
                        articlesBinding = DataBindingUtil.bind(((ViewStub) footer.findViewById(R.id.stub)).inflate());
                    PartialChecklistitemArticlesBinding inflatedView = articlesBinding;
                    if (inflatedView != null) {
                        // The advertising id is handed to the adapter as the user id, and a tapped
                        // article URL opens in a custom tab; the lambda returns null to satisfy
                        // the callback's return type.
                        String userId = ((Application) mActivity.getApplication()).getAdvertisingId();
                        ChecklistItemArticleAdapter checklistItemArticleAdapter =
                            new ChecklistItemArticleAdapter(userId, url -> {
                                new CustomTabHelper().openUrl(mActivity, url);
                                return null;
                            });
                        checklistItemArticleAdapter.submitList(checklistArticleUiModels);
                        inflatedView.rvArticles.setAdapter(checklistItemArticleAdapter);
                        // Turns off nested scrolling so the article list inside the grid's footer
                        // lets the outer grid handle scrolling.
                        ViewCompat.setNestedScrollingEnabled(inflatedView.rvArticles, false);
                    }
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        // Runs on every resume, so after returning from the add-moment or selection screens the
        // entries, header and save icon show the latest state.
        super.onResume();
        getChecklistItemMomentsArticles();
        updateToolbar();
        updateView();
        mActivity.showSave(true);
    }

    private void updateView() {
        // With a checklist, a null title becomes an empty string and any other title gets a
        // trailing colon; without a checklist the title view is left untouched.
        if (mChecklist != null)
            mChecklistTitle.setText(mChecklist.title == null ? "" : mChecklist.title + ":");
        mChecklistItemTitle.setText(mChecklistItem.title);


        // Completion is stored per child, so the same item can show as completed for one child and
        // not for another.
        CompletedChecklistItem completedChecklistItem = mChecklistItem.getCompletedChecklistItem(mChild.id);

        if (completedChecklistItem != null) {
            // A date of all zeros means completed without a date and shows the plain completed
            // text. Any other date goes through Calendar.set, which treats the month as
            // zero-based, and is formatted with the default locale's date style.
            if(completedChecklistItem.year == 0 && completedChecklistItem.month == 0 && completedChecklistItem.day == 0) {
                mChecklistItemStatus.setText(mActivity.getString(R.string.checklistItem_Completed));
            } else {
                mCalendar.set(completedChecklistItem.year, completedChecklistItem.month, completedChecklistItem.day);
                DateFormat mDateFormat = DateFormat.getDateInstance();
                mChecklistItemStatus.setText(mActivity.getString(R.string.checklistItem_CompletedDate, mDateFormat.format(mCalendar.getTime())));
            }
            // These colours are only applied when the item is completed for this child.
            mChecklistItemStatus.setBackgroundColor(mActivity.getResources().getColor(R.color.colorTextPrimary));
            mChecklistItemStatus.setTextColor(mActivity.getResources().getColor(R.color.background_white));
        }
        // perc10 and perc90 are ages in months. Above 24 months both ends are shown in whole
        // years, truncated: perc10 18 and perc90 30 give 1 to 2 years. At 24 or below they stay in
        // months, e.g. 6 to 24.
        if (mChecklistItem.measured) {
            if (mChecklistItem.perc90 > 24) {
                String ageRange = mActivity.getString(R.string.age_range_years_multiline, (int) (mChecklistItem.perc10 / 12), (int) (mChecklistItem.perc90 / 12));
                mChecklistItemAgeRange.setText(ageRange);
            } else {
                String ageRange = mActivity.getString(R.string.age_range_months_multiline, (int) mChecklistItem.perc10, (int) mChecklistItem.perc90);
                mChecklistItemAgeRange.setText(ageRange);
            }
        } else {
            mChecklistItemAgeRange.setVisibility(View.GONE);
        }
        mChecklistItemDescription.setText(mChecklistItem.description);
        // Entry permission is checked separately from milestone editing, so either check alone can
        // hide the add-moment description and button.
        if(!Application.canAddEntries(getActivity())) {
            mChecklistItemMomentsDescription.setVisibility(View.GONE);
            mChecklistItemMomentsButton.setVisibility(View.GONE);
        }
    }

    private void removeMilestone() {
        // Asks for confirmation before deleting this child's completion on the server. "No" sets
        // the save status back to checked, because the item stays completed.
        new AlertDialog.Builder(mActivity.getDialogTheme())
                .setTitle(R.string.milestonesDialog_removeMilestoneTitle)
                .setMessage(R.string.milestonesDialog_removeMilestoneDescription)
                .setIcon(R.drawable.ic_warning_grey)
                .setPositiveButton(R.string.yes, (dialog, whichButton) -> {
                    final Dialog dlg = UI.showProgressDlg(mActivity);
                    // Read before the request is sent, so the same id is removed locally when the
                    // deletion succeeds.
                    final long checkedId = mChecklistItem.getCheckedId(mChild.id);
                    new CompletedChecklistItemApi(getActivity()).deleteCompletedChecklistItem(mChild.id, checkedId, new TinyCallback() {
                        @Override
                        public void onTaskCompleted(Object result) {
                            // The local item is updated only after the server confirms, and
                            // updateToolbar then reads the new checked state.
                            mChecklistItem.remCheckedId(checkedId);
                            updateToolbar();
                            UI.dismissProgressDlg(dlg);
                        }

                        @Override
                        public void onTaskFailed(Object errors) {
                            UI.dismissProgressDlg(dlg);
                            // On failure the item keeps its checked id, so it still counts as
                            // completed locally.
                            Toast.makeText(mActivity, R.string.toast_tryAgain, Toast.LENGTH_SHORT).show();
                        }
                    });
                })
                .setNegativeButton(R.string.no, (dialog, whichButton ) -> mActivity.showSaveStatus(true))
                .show();

    }

    private void updateToolbar() {
        // The save icon's state shows whether this item is completed for the current child.
        mActivity.showSaveStatus(mChecklistItem.isChecked(mChild.id));
    }

    /**
     * Carries the entries loaded on the background thread to onMyPostExecute on the UI thread.
     */
    private class Holder {
        ArrayList<Entry> mEntries;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // Grid positions include header cells, and each header takes a full row. For example, with
        // one header and three columns, pos 4 becomes 1, the second entry. Footer cells and header
        // cells fall outside the adapter's range and are ignored.
        pos = pos - mChecklistItemMomentsGridView.getHeaderViewsCount()
            * mChecklistItemMomentsGridView.getNumColumns();
        Log.d(TAG, "onItemClick:" + pos);
        if (pos < 0 || pos >= mChecklistItemMomentsAdapter.getCount()) return;
        Entry entry = (Entry)mChecklistItemMomentsAdapter.getItem(pos);
        mActivity.openEntry(entry.journalId, entry.id, null);
    }

    /**
     * Uses the activity's current save status as the item's checked state: checked leads to the
     * removal dialog, unchecked opens the selection screen. Without milestone editing permission
     * nothing happens.
     */
    private void checkItem() {
        if(Application.canEditMilestones(getActivity())) {
            if (mActivity.getSaveStatus()) {
                removeMilestone();
            } else {
                Intent intent = new Intent(mActivity, ChecklistItemSelectedActivity.class);
                intent.putExtra("CardPosition", mCardPosition);
                intent.putExtra("ChecklistItemId", mChecklistItem.id);
                intent.putExtra("ChildId", mChild.id);
                // Started from the activity rather than the fragment, so the activity's
                // onActivityResult receives the result under request code 106.
                mActivity.startActivityForResult(intent, 106);
            }
        }
    }

    /**
     * A progress dialog is shown before the database query, and the grid's adapter is replaced
     * with the result, so each resume rebuilds the entry list.
     */
    private void getChecklistItemMomentsArticles() {
        // Get data in background
        new ApiAsyncTask<Holder>(mActivity, Thread.currentThread().getStackTrace()) {

            Dialog dialog;

            @Override
            protected void onMyPreExecute() {
                dialog = UI.showProgressDlg(ChecklistItemFragment.this.getActivity());
            }

            @Override
            protected Holder onMyExecute(Object... obj) {
                Holder h = new Holder();
                // Without a journal id, entries are read from the application's current journal.
                if (mJournalID == null)
                    h.mEntries = Application.appDB.getEntriesForChecklistItem(mChecklistItem.id, Application.journal.id);
                else
                    h.mEntries = Application.appDB.getEntriesForChecklistItem(mChecklistItem.id, mJournalID);
                return h;
            }

            @Override
            protected void onMyPostExecute(Holder holder) {
                // The dialog is dismissed and the adapter replaced only when the holder is
                // non-null.
                if (holder != null) {
                    UI.dismissProgressDlg(dialog);

                    mChecklistItemMomentsAdapter =
                            new ChecklistItemMomentsAdapter(ChecklistItemFragment.this.mActivity, R.layout.cell_grid_loved_moment, holder.mEntries);
                    mChecklistItemMomentsGridView.setAdapter(mChecklistItemMomentsAdapter);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    @Override
    public void saveForm() {
        checkItem();
    }
}
