/*
 * Shows and edits one child's weight or height history, with the mode fixed by the flag given to
 * newInstance. On view creation it loads the saved entries from the local data source, fills the
 * header and picks metric or imperial input from the user's setting. The radio buttons carry
 * whatever is typed across between the two panels of a ViewSwitcher. Saving builds a Weight or
 * Height from the entry and the chosen date, sends it through the matching API and, on success,
 * reloads the list, which is sorted newest first and bound to one shared adapter. Row deletions
 * arrive as an unexported broadcast carrying a row position, received only between onResume and
 * onPause, and onDestroy tells the optional callback whether any entry was added.
 */
package com.melmelin.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.melmelin.R;
import com.melmelin.adapters.HeightsListAdapter;
import com.melmelin.adapters.MeasurementChangeListener;
import com.melmelin.adapters.WeightsListAdapter;
import com.melmelin.analytics.Analytics;
import com.melmelin.analytics.TrackableFeatures.ChildTrackable;
import com.melmelin.apis.ApiWorker;
import com.melmelin.apis.HeightApi;
import com.melmelin.apis.WeightApi;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.global.TinyCallback;
import com.melmelin.global.TransparentProgressDialog;
import com.melmelin.helpers.CircleImageTransformation;
import com.melmelin.helpers.ToolbarDisplayProperties;
import com.melmelin.helpers.UI;
import com.melmelin.models.Child;
import com.melmelin.models.Height;
import com.melmelin.models.Weight;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Implements View.OnClickListener only for the metric and imperial radio buttons; the save button
 * and the date text use the separate onClickListener field below.
 */
public class WeightFragment extends Fragment implements View.OnClickListener {

    public static final String WEIGHT_TAG = "WeightFragment";
    public static final String HEIGHT_TAG = "HeightFragment";
    /**
     * The metric input panel. isMetric compares the ViewSwitcher's current view to it by identity,
     * so it must be one of the switcher's children.
     */
    private View mMetric;
    private ViewSwitcher mViewSwitch;
    private TextView mDateText;
    /**
     * Single input used for kilograms or centimetres, and the only input cleared after each list
     * load.
     */
    private EditText mMetricValue;
    /**
     * In height mode this field holds feet and the next one holds inches, as the labels set in
     * onCreateView show.
     */
    private EditText mImperialLbValue;
    private EditText mImperialOzValue;
    private ListView mWeightsHeightsListView;
    private WeightApi mWeightApi;
    private HeightApi mHeightApi;
    private Child mChild;
    /**
     * Mode flag read throughout: true selects the weight API, adapter and conversions, false the
     * height ones. newInstance must set it before the view is created.
     */
    private Boolean mIsWeight;
    private Context mContext;
    /**
     * Optional caller callback, told in onDestroy whether an entry was added.
     */
    private TinyCallback mTinyCallback;
    /**
     * Created once with the fragment, registered in onResume and unregistered in onPause.
     */
    private FromWHListAdapterBroadcastReceiver mIntReceiver = new FromWHListAdapterBroadcastReceiver();
    /**
     * Last loaded list, sorted newest first. A deletion broadcast's position indexes it, so its
     * order must match the adapter rows built from it.
     */
    private ArrayList<Weight> mWeightsListData;
    private ArrayList<Height> mHeightsListData;

    /**
     * Sets the mode, child and optional callback directly on the new instance. A null callback
     * leaves mTinyCallback null, so onDestroy reports nothing.
     */
    public static WeightFragment newInstance(boolean isWeight, Child child, TinyCallback callback) {
        WeightFragment weightFragment = new WeightFragment();
        weightFragment.mIsWeight = isWeight;
        weightFragment.mChild = child;
        if (callback != null) {
            weightFragment.mTinyCallback = callback;
        }
        return weightFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Cached as the context for the APIs, the toasts and the broadcast receiver.
        mContext = getActivity();
        View rootView = inflater.inflate(R.layout.fragment_weight, container, false);

        String hint;
        // Each branch creates only the API for its mode and starts an async load from the local
        // data source. The progress dialog passes to GetHWListCallback, which dismisses it on
        // success or failure.
        if (mIsWeight) {
            hint = getString(R.string.enter_weight_hint_weight_fragment);
            mWeightApi = new WeightApi(mContext);
            TransparentProgressDialog progDialog = UI.showProgressDlg(getActivity());
            ApiWorker.getInstance(mContext).getChildWeightsFromLocalDataSourceAsync(mChild.id, new GetHWListCallback(progDialog));
        } else {
            hint = getString(R.string.enter_height_hint_weight_fragment);
            mHeightApi = new HeightApi(mContext);
            TransparentProgressDialog progDialog = UI.showProgressDlg(getActivity());
            ApiWorker.getInstance(mContext).getChildHeightsFromLocalDataSourceAsync(mChild.id, new GetHWListCallback(progDialog));
        }

        // Resets the entry date to now on every view creation, so a recreated view starts from
        // today rather than a previously picked date.
        mDate = Calendar.getInstance();
        mDateText = (TextView) rootView.findViewById(R.id.dateTextView_fragment_weight);
        mDateText.setText(DateFormat.getDateInstance().format(mDate.getTime()));

        ImageView childImage = (ImageView) rootView.findViewById(R.id.childMeasurements_avatar_imageView);
        if(mChild.avatarLarge != null && !mChild.avatarLarge.isEmpty()) {
            // NetworkPolicy.OFFLINE makes Picasso serve the avatar only from its cache, then scale
            // it to the icon size and crop it to a circle. With no avatar URL the image view keeps
            // its layout default.
            Picasso.with(getActivity())
                    .load(mChild.avatarLarge)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .resizeDimen(R.dimen.recent_fragment_user_icon_size, R.dimen.recent_fragment_user_icon_size)
                    .transform(new CircleImageTransformation())
                    .into(childImage);
        }

        mMetricValue = (EditText) rootView.findViewById(R.id.valueEditText_fragment_weight);
        mMetricValue.setHint(hint);
        // Pressing Done on the keyboard saves, the same as the save button.
        mMetricValue.setOnEditorActionListener(onInputDoneListener);

        mImperialLbValue = (EditText) rootView.findViewById(R.id.valueEditText_fragment_weight_lb);
        mImperialOzValue = (EditText) rootView.findViewById(R.id.valueEditText_fragment_weight_oz);

        mMetric = rootView.findViewById(R.id.fragment_weight_metric);
        View imperial = rootView.findViewById(R.id.fragment_weight_imperial);

        // showMetric and showImperial treat child 0 as the metric panel and child 1 as the
        // imperial one.
        mViewSwitch = (ViewSwitcher) rootView.findViewById(R.id.fragment_weight_viewSwitcher);

        RadioButton metric = (RadioButton) rootView.findViewById(R.id.fragment_weight_sel_metric);
        RadioButton imperialRadioButton = (RadioButton) rootView.findViewById(R.id.fragment_weight_sel_imperial);
        RadioGroup sel = (RadioGroup) rootView.findViewById(R.id.fragment_weight_sel);

        // listen for which metric to display
        metric.setOnClickListener(this);
        imperialRadioButton.setOnClickListener(this);

        // The starting panel follows the user's measurement system: any value containing METRIC,
        // ignoring case, selects metric and anything else selects imperial. With empty inputs the
        // show methods only switch panels and convert nothing.
        if (Application.getMyUser(getActivity()).measurementSystem.toUpperCase().contains("METRIC")) {
            metric.setChecked(true);
            showMetric();
        } else {
            imperialRadioButton.setChecked(true);
            showImperial();
        }

        // initialize textviews
        if (mIsWeight) {
            ((TextView)rootView.findViewById(R.id.childMeasurements_title_textView)).setText(String.format(getString(R.string.weight_title_children_detail_fragment), mChild.firstName));
            ((TextView)rootView.findViewById(R.id.valueText_fragment_weight_lb)).setText(getString(R.string.measurement_lb));
            ((TextView)rootView.findViewById(R.id.valueText_fragment_weight_oz)).setText(getString(R.string.measurement_oz));
            ((TextView)rootView.findViewById(R.id.valueText_fragment_weight)).setText(getString(R.string.measurement_kg));
        } else {
            ((TextView)rootView.findViewById(R.id.childMeasurements_title_textView)).setText(String.format(getString(R.string.height_title_children_detail_fragment), mChild.firstName));
            ((TextView)rootView.findViewById(R.id.valueText_fragment_weight_lb)).setText(getString(R.string.measurement_ft));
            ((TextView)rootView.findViewById(R.id.valueText_fragment_weight_oz)).setText(getString(R.string.measurement_in));
            ((TextView)rootView.findViewById(R.id.valueText_fragment_weight)).setText(getString(R.string.measurement_cm));
        }

        mWeightsHeightsListView = (ListView) rootView.findViewById(R.id.weightListView_fragment_weight);

        // Both the save button and the date text go through onClickListener, which tells them
        // apart by view id.
        rootView.findViewById(R.id.saveImageButton_fragment_weight).setOnClickListener(onClickListener);
        mDateText.setOnClickListener(onClickListener);

        // The toolbar shows only a back arrow on a white, shadowless action bar that appears on
        // scroll. The other icons, the action button and the bottom navigation are hidden.
        ToolbarDisplayProperties toolbarDisplayProperties = new ToolbarDisplayProperties(
                null,
                ToolbarDisplayProperties.ShowArrow.SHOW_ARROW,
                ToolbarDisplayProperties.ShowChildren.HIDE_CHILDREN_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSettingsIcon.HIDE_SETTINGS_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowFilterIcon.HIDE_FILTER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowReorderIcon.HIDE_REORDER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSaveIcon.HIDE_SAVE_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowActionBar.SHOW_ACTION_BAR,
                ToolbarDisplayProperties.ActionBarStyle.SHOW_ACTION_BAR_ON_SCROLL,
                ToolbarDisplayProperties.ActionBarBackground.ACTION_BAR_WHITE,
                ToolbarDisplayProperties.ActionBarShadow.HIDE_ACTION_BAR_SHADOW,
                ToolbarDisplayProperties.ActionButton.HIDE_ACTION_BUTTON_ALWAYS,
                ToolbarDisplayProperties.BottomNavBar.HIDE_BOTTOM_NAV_BAR,
                ToolbarDisplayProperties.ShowDeleteOverflow.HIDE_DELETE_OVERFLOW_IN_TOOLBAR
        );

        ((MaterialDesignActivity)getActivity()).setToolbarDisplayProperties(
                toolbarDisplayProperties,
                false
        );

        ((MaterialDesignActivity)getActivity()).setViewToToolbarHeight(rootView, R.id.weight_toolbar_space);

        return rootView;
    }

    /**
     * Logs a screen view for whichever mode is open.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(mIsWeight){
            Analytics.trackScreenView(ChildTrackable.Screen.CHILD_WEIGHT.trackableScreen);
        } else {
            Analytics.trackScreenView(ChildTrackable.Screen.CHILD_HEIGHT.trackableScreen);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MaterialDesignActivity)getActivity()).setTitle("");
        // Listens for row-delete requests; RECEIVER_NOT_EXPORTED keeps broadcasts from other apps
        // from being delivered.
        IntentFilter intFilt = new IntentFilter();
        intFilt.addAction("com.melmelin.global.FILTER_ACTION_DELETE_WEIGHT_OR_HEIGHT");
        ContextCompat.registerReceiver(mContext, mIntReceiver, intFilt, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onPause() {
        // Balances the registration in onResume. Unregistering a receiver that is not registered
        // throws IllegalArgumentException, so the two calls must stay paired.
        if (mIntReceiver != null) {
            mContext.unregisterReceiver(mIntReceiver);
        }
        super.onPause();
    }

    /**
     * Date stamped on each new entry. Only the date picker changes it, and onCreateView resets it.
     */
    private Calendar mDate = Calendar.getInstance();

    /**
     * Scratch calendar reused to format each list row's date.
     */
    private Calendar mTempDate = Calendar.getInstance();

    /**
     * Hides the keyboard, then saves in the current mode. Both the Done action and the save button
     * end up here.
     */
    private void saveParams() {
        ((MaterialDesignActivity) getActivity()).hideSoftKeyboard();
        if (mIsWeight)
            saveWeight();
        else
            saveHeight();
    }

    private final TextView.OnEditorActionListener onInputDoneListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only Done is consumed. Other actions return false so their default handling still
            // runs.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                saveParams();
                return true;
            }
            return false;
        }
    };

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The add-button analytics event is logged before saving, whether or not the save then
            // succeeds.
            switch (view.getId()) {
                case R.id.saveImageButton_fragment_weight:
                    if (mIsWeight) {
                        Analytics.trackEvent(ChildTrackable.Event.CHILD_WEIGHT_ADD_WEIGHT_BUTTON.trackableEvent);
                    } else {
                        Analytics.trackEvent(ChildTrackable.Event.CHILD_HEIGHT_ADD_HEIGHT_BUTTON.trackableEvent);
                    }
                    saveParams();
                    break;

                case R.id.dateTextView_fragment_weight:
                    showDatePicker();
                    break;
            }
        }
    };

    /**
     * Reads the typed weight in pounds or kilograms, depending on the panel. Imperial combines
     * both fields and treats a blank one as 0, so 7 lb and 8 oz give 7 + 8/16 = 7.5. All-blank
     * input gives 0, and non-numeric text makes Float.valueOf throw NumberFormatException, which
     * the callers catch.
     */
    private float getWeightValueEntered(boolean isMetric) {
        float value = 0;

        //get the weight entered
        if (isMetric) {
            String kgVal = mMetricValue.getText().toString();

            if (!TextUtils.isEmpty(kgVal))
                value = Float.valueOf(kgVal);

        } else {
            String lbVal = mImperialLbValue.getText().toString();
            String ozVal = mImperialOzValue.getText().toString();

            if (!TextUtils.isEmpty(lbVal) || !TextUtils.isEmpty(ozVal)) {

                if (TextUtils.isEmpty(lbVal))
                    lbVal = "0";

                if (TextUtils.isEmpty(ozVal))
                    ozVal = "0";

                value = Float.valueOf(lbVal) + Float.valueOf(ozVal) / 16f;
            }
        }

        return value;
    }

    /**
     * Same pattern for height, with the lb field holding feet and the oz field inches. It returns
     * centimetres or total inches, so 2 ft and 6 in give 2 * 12 + 6 = 30.
     */
    private float getHeightValueEntered(boolean isMetric) {

        //get the height entered
        float value = 0;

        if (isMetric ) {
            String kgVal = mMetricValue.getText().toString();

            if (!TextUtils.isEmpty(kgVal))
                value = Float.valueOf(kgVal);

        } else {
            String lbVal = mImperialLbValue.getText().toString();
            String ozVal = mImperialOzValue.getText().toString();

            if (!TextUtils.isEmpty(lbVal) || !TextUtils.isEmpty(ozVal)) {

                if (TextUtils.isEmpty(lbVal))
                    lbVal = "0";

                if (TextUtils.isEmpty(ozVal))
                    ozVal = "0";

                value = (Float.valueOf(lbVal) * 12f) + Float.valueOf(ozVal);
            }
        }

        return value;
    }

    /**
     * The returned string is stored on each saved entry as its measurementSystem.
     */
    private String getMeasurementSelected() {
        if (isMetric()) {
            return "METRIC";
        } else {
            return "IMPERIAL";
        }
    }

    /**
     * The panel currently shown, not the radio buttons, decides the unit.
     */
    private boolean isMetric() {
        return mViewSwitch.getCurrentView() == mMetric;
    }

    /**
     * Builds a Weight from the entry and mDate and sends it. A bad number throws before the
     * progress dialog opens, so it is only logged and nothing is sent.
     */
    private void saveWeight() {
        try {

            Weight w = new Weight();

            w.childId = mChild.id;
            w.value = getWeightValueEntered(mViewSwitch.getCurrentView() == mMetric);
            w.year = mDate.get(Calendar.YEAR);
            w.day = mDate.get(Calendar.DAY_OF_MONTH);
            // Month is Calendar's zero-based value, for example 2 for March. List rows pass it
            // back to Calendar.set unchanged.
            w.month = mDate.get(Calendar.MONTH);
            w.measurementSystem = getMeasurementSelected();
            UI.hideSoftKeyboard(getActivity());
            TransparentProgressDialog progDialog = UI.showProgressDlg(getActivity());
            // The same dialog stays up through the list reload that GetHWAddCallback starts.
            mWeightApi.addWeight(w, new GetHWAddCallback(progDialog));

        } catch (Exception e) {
            EventLog.logException(e);
        }
    }

    private void saveHeight() {
        try {

            Height h = new Height();

            h.childId = mChild.id;
            h.value = getHeightValueEntered(mViewSwitch.getCurrentView() == mMetric);
            h.year = mDate.get(Calendar.YEAR);
            h.day = mDate.get(Calendar.DAY_OF_MONTH);
            h.month = mDate.get(Calendar.MONTH);
            h.measurementSystem = getMeasurementSelected();
            UI.hideSoftKeyboard(getActivity());
            TransparentProgressDialog progDialog = UI.showProgressDlg(getActivity());
            mHeightApi.addHeight(h, new GetHWAddCallback(progDialog));

        } catch (Exception e) {
            EventLog.logException(e);
        }
    }

    /**
     * Opens the picker at the current mDate. Picker months are zero-based like Calendar's, so no
     * offset is needed either way.
     */
    private void showDatePicker() {
        DatePickerDialog datePicker = new DatePickerDialog(getActivity(),
                datePickerListener, mDate.get(Calendar.YEAR), mDate.get(Calendar.MONTH), mDate.get(Calendar.DAY_OF_MONTH));
        datePicker.show();
    }

    private final DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {

            // Only the date fields change; mDate keeps its time of day.
            mDate.set(Calendar.DAY_OF_MONTH, selectedDay);
            mDate.set(Calendar.MONTH, selectedMonth);
            mDate.set(Calendar.YEAR, selectedYear);
            // set selected date in text view
            mDateText.setText(DateFormat.getDateInstance().format(mDate.getTime()));
        }
    };

    /**
     * Handles an add result. On success it reloads the list through the mode's API and hands the
     * same dialog to GetHWListCallback, which dismisses it.
     */
    private class GetHWAddCallback extends TinyCallback {
        Dialog mDlg;

        GetHWAddCallback(Dialog dlg) {
            mDlg = dlg;
        }

        @Override
        public void onTaskCompleted(Object result) {
            // With no child id there is nothing to reload, so the dialog is dismissed here
            // instead.
            if(mChild.id != null){
                if(mIsWeight)
                    mWeightApi.getWeightList(mChild.id, new GetHWListCallback(mDlg));
                else
                    mHeightApi.getHeightList(mChild.id, new GetHWListCallback(mDlg));
            }
            else
                UI.dismissProgressDlg(mDlg);
            // Set on any successful add, even one without a reload, and reported to the caller in
            // onDestroy.
            mWHAdded = true;
        }

        /**
         * On failure the dialog closes and a try-again toast shows; mWHAdded keeps its earlier
         * value.
         */
        @Override
        public void onTaskFailed(Object result) {
            UI.dismissProgressDlg(mDlg);
            Toast.makeText(mContext, R.string.toast_tryAgain, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handles a delete result the same way as an add but leaves mWHAdded alone.
     */
    private class GetHWDelCallback extends TinyCallback {
        Dialog mDlg;

        GetHWDelCallback(Dialog dlg) {
            mDlg = dlg;
        }

        @Override
        public void onTaskCompleted(Object result) {
            if(mChild.id != null){
                if(mIsWeight)
                    mWeightApi.getWeightList(mChild.id, new GetHWListCallback(mDlg));
                else
                    mHeightApi.getHeightList(mChild.id, new GetHWListCallback(mDlg));
            }
            else
                UI.dismissProgressDlg(mDlg);
        }

        @Override
        public void onTaskFailed(Object result) {
            UI.dismissProgressDlg(mDlg);
            Toast.makeText(mContext, R.string.toast_tryAgain, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Receives a full list, local or remote, sorts it and rebinds the adapter.
     */
    private class GetHWListCallback extends TinyCallback {
        Dialog mDlg;

        GetHWListCallback(Dialog dlg) {
            mDlg = dlg;
        }

        @Override
        public void onTaskCompleted(Object result) {
            // Clears the metric input whether or not the fragment is still visible. The imperial
            // fields are not cleared.
            mMetricValue.setText("");
            UI.dismissProgressDlg(mDlg);
            // A result that arrives while the fragment is not visible is dropped, so the stored
            // list and the adapter keep their earlier contents.
            if (isVisible()) {
                if (mIsWeight) {
                    ArrayList<Weight> weights = (ArrayList<Weight>) result;
                    // Sorts by getTimestamp in descending order because t2 is compared to t1, so
                    // the newest entry becomes row 0.
                    Collections.sort(weights, new Comparator<Weight>() {
                        @Override
                        public int compare(Weight weight, Weight weight2) {
                            Long t1 = weight.getTimestamp();
                            Long t2 = weight2.getTimestamp();
                            return t2.compareTo(t1);
                        }
                    });
                    // Stored in the same order as the adapter rows, so delete positions index it
                    // correctly.
                    mWeightsListData = weights;
                    setWeightDataToAdapterFromResult(weights);
                } else {
                    ArrayList<Height> heights = (ArrayList<Height>) result;
                    Collections.sort(heights, new Comparator<Height>() {
                        @Override
                        public int compare(Height height, Height height2) {
                            Long t1 = height.getTimestamp();
                            Long t2 = height2.getTimestamp();
                            return t2.compareTo(t1);
                        }
                    });
                    mHeightsListData = heights;
                    setHeightDataToAdapterFromResult(heights);
                }

            }
        }

        @Override
        public void onTaskFailed(Object result) {
            mMetricValue.setText("");
            UI.dismissProgressDlg(mDlg);
        }
    }

    /**
     * Up to two decimals and no trailing zeros: 3.456 shows as 3.46 and 7.0 as 7.
     */
    private DecimalFormat mFormat = new DecimalFormat("#.##");

    /**
     * Shared list adapter for either mode, typed by its interface so the show methods can tell it
     * about unit changes. It stays null until the first list loads.
     */
    private MeasurementChangeListener mMeasurementChangeListener = null;

    /**
     * Turns each Weight into a row map whose keys are value, date and system, kept in that order
     * by LinkedHashMap. The date is the stored year, month and day in the default date format.
     */
    private void setWeightDataToAdapterFromResult(ArrayList<Weight> wList) {
        DateFormat df = DateFormat.getDateInstance();
        ArrayList weightsList = new ArrayList<>();
        if (wList != null) {
            for (int i = 0; i < wList.size(); i++) {
                HashMap map = new LinkedHashMap<>();
                // mTempDate is shared across rows, so each row's date is formatted before the next
                // set overwrites it.
                mTempDate.set(wList.get(i).year, wList.get(i).month, wList.get(i).day);
                map.put("value", wList.get(i).value);
                map.put("date", df.format(mTempDate.getTime()));
                map.put("system", wList.get(i).measurementSystem);
                weightsList.add(map);
            }
        }

        // The adapter is created once, with the unit currently shown. Later loads replace its
        // data and set it on the list view if the view was recreated.
        if (mMeasurementChangeListener == null) {
            // The first unit comes from the panel shown now; later switches reach the adapter
            // through onMeasurementChange.
            mMeasurementChangeListener = new WeightsListAdapter(getActivity(), weightsList, android.R.layout.list_content, isMetric(), null, null);
            mWeightsHeightsListView.setAdapter((WeightsListAdapter)mMeasurementChangeListener);
        } else {
            mMeasurementChangeListener.setData(weightsList);
            if (mWeightsHeightsListView.getAdapter() != mMeasurementChangeListener)
                mWeightsHeightsListView.setAdapter((WeightsListAdapter)mMeasurementChangeListener);
        }
        mMeasurementChangeListener.notifyDataSetChanged();
    }

    private void setHeightDataToAdapterFromResult(ArrayList<Height> hList) {
        DateFormat df = DateFormat.getDateInstance();
        ArrayList heightsList = new ArrayList<>();
        if (hList != null) {
            for (int i = 0; i < hList.size(); i++) {
                HashMap map = new LinkedHashMap<>();
                mTempDate.set(hList.get(i).year, hList.get(i).month, hList.get(i).day);
                map.put("value", hList.get(i).value);
                map.put("date", df.format(mTempDate.getTime()));
                map.put("system", hList.get(i).measurementSystem);
                heightsList.add(map);
            }
        }

        if (mMeasurementChangeListener == null) {
            mMeasurementChangeListener = new HeightsListAdapter(getActivity(), heightsList, android.R.layout.list_content, isMetric(), null, null);
            mWeightsHeightsListView.setAdapter((HeightsListAdapter)mMeasurementChangeListener);
        } else {
            mMeasurementChangeListener.setData(heightsList);
            if (mWeightsHeightsListView.getAdapter() != mMeasurementChangeListener)
                mWeightsHeightsListView.setAdapter((HeightsListAdapter)mMeasurementChangeListener);
        }
        mMeasurementChangeListener.notifyDataSetChanged();
    }

    /**
     * Switches to the metric panel, first converting any imperial entry so the number carries
     * over. Only a positive value is converted; blank or non-numeric input leaves the metric field
     * as it was.
     */
    private void showMetric() {
        if (mIsWeight) {
            float val;
            try {
                val = getWeightValueEntered(false);
            } catch (NumberFormatException e) {
                val = 0;
            }
            if (val > 0) {
                double kgs = Application.convertToKgs(val);
                mMetricValue.setText(mFormat.format(kgs));
            }
        } else {
            float val;
            try {
                val = getHeightValueEntered(false);
            } catch (NumberFormatException e) {
                val = 0;
            }
            if (val > 0) {
                double cms = Application.convertToCm(val);
                mMetricValue.setText(mFormat.format(cms));
            }
        }

        // The panel switch and the adapter notice happen only when the panel actually changes, so
        // repeated taps on the same button do nothing more.
        if (mViewSwitch.getDisplayedChild() != 0) {
            mViewSwitch.showPrevious();
            if(mMeasurementChangeListener != null)
                mMeasurementChangeListener.onMeasurementChange(true);
        }
    }

    /**
     * Mirror of showMetric: it converts the metric entry to pounds or inches and splits the result
     * across the two imperial fields.
     */
    private void showImperial() {

        if (mIsWeight) {
            double lbs;
            try {
                lbs = Application.convertToLbs(getWeightValueEntered(true));
            } catch (NumberFormatException e) {
                lbs = 0;
            }
            if (lbs > 0) {
                // The whole part fills the first field and the fraction becomes ounces, so 7.5 lb
                // shows as 7 and 8.
                double lbsFloor = Math.floor(lbs);
                mImperialLbValue.setText(mFormat.format(lbsFloor));
                mImperialOzValue.setText(mFormat.format((lbs - lbsFloor) * 16));
            }
        } else {
            double ins;
            try {
                ins = Application.convertToIn(getHeightValueEntered(true));
            } catch (NumberFormatException e) {
                ins = 0;
            }
            if (ins > 0) {
                // Inches are split into whole feet and the rest: 30 in gives floor(30 / 12) = 2 ft
                // and 30 - 24 = 6 in.
                double ftFloor = Math.floor(ins / 12);
                mImperialLbValue.setText(mFormat.format(ftFloor));
                mImperialOzValue.setText(mFormat.format(ins - (ftFloor * 12)));
            }
        }

        if (mViewSwitch.getDisplayedChild() == 0) {
            mViewSwitch.showNext();
            if(mMeasurementChangeListener != null)
                mMeasurementChangeListener.onMeasurementChange(false);
        }
    }

    /**
     * Radio taps only switch panels; the unit saved comes from whichever panel is shown at save
     * time.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_weight_sel_metric:
                showMetric();
                break;
            case R.id.fragment_weight_sel_imperial:
                showImperial();
                break;
        }
    }

    /**
     * True once any add succeeds during this fragment's life.
     */
    private Boolean mWHAdded = false;
    /**
     * Handles delete requests. A missing position extra or a position of -1 is ignored. Otherwise
     * the row's entry id is deleted through the mode's API, and GetHWDelCallback reloads the list.
     */
    private class FromWHListAdapterBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("com.melmelin.global.FILTER_ACTION_DELETE_WEIGHT_OR_HEIGHT")) {
                int posi = intent.getIntExtra("position", -1);
                if (posi != -1 ) {
                    if (mIsWeight) {

                        TransparentProgressDialog progDialog = UI.showProgressDlg(getActivity());
                        // The position must lie within the last loaded list. The entry's id, not
                        // the position, goes to the API.
                        mWeightApi.deleteWeight(mChild.id, mWeightsListData.get(posi).id, new GetHWDelCallback(progDialog));

                    } else {

                        TransparentProgressDialog progDialog = UI.showProgressDlg(getActivity());
                        mHeightApi.deleteHeight(mChild.id, mHeightsListData.get(posi).id, new GetHWDelCallback(progDialog));

                    }
                }
            }
        }
    }

    /**
     * Reports to the caller once: onTaskCompleted(true) if an entry was added, otherwise
     * onTaskFailed(false).
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTinyCallback != null)
            if(mWHAdded)
                mTinyCallback.onTaskCompleted(mWHAdded);
            else
                mTinyCallback.onTaskFailed(mWHAdded);
    }
}
