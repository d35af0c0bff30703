/*
 * Form for creating a new collection: title and description fields come from the layout, and a
 * custom action bar supplies back and done buttons. Done reads both fields, shows a progress
 * dialog and calls CollectionApi.addCollection. Either callback dismisses the dialog and pops
 * back, and the failure path first shows a short toast.
 */
package com.melmelin.fragment;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import androidx.fragment.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import com.melmelin.R;
import com.melmelin.activity.RightMenuActivity;
import com.melmelin.apis.CollectionApi;
import com.melmelin.customView.StringFormField;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.UI;

public class CollectionNewFragment extends Fragment
                                   implements View.OnClickListener {
    private View           rootView;
    private Activity       mActivity;
    
    /**
     * Bound in onSetup and read only when done is pressed; their values are sent as they stand.
     */
    StringFormField mTitle, mDescription;

    private RightMenuActivity getMyActivity() {
        return (RightMenuActivity)getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_collections_new, container, false);
        // Cached for the action-bar setup and for the API callbacks, which run after this method
        // returns.
        mActivity = getActivity();

        onSetup();
        setActionBar();

        return rootView;
    }

    private void onSetup() {
        mTitle = (StringFormField)rootView.findViewById(R.id.title);
        mDescription = (StringFormField)rootView.findViewById(R.id.description);
    }

    private void setActionBar() {
        // Replaces the framework action bar's content with an inflated layout that fills it.
        // Passing only DISPLAY_SHOW_CUSTOM to setDisplayOptions clears the other display flags, so
        // the title and home parts are hidden.
        ActionBar mActionBar = mActivity.getActionBar();

        View mCustomView = LayoutInflater.from(mActivity).inflate(R.layout.action_bar_collections_new, null);

        ImageButton imageButton_back = (ImageButton) mCustomView.findViewById(R.id.back_ImageButton);
        imageButton_back.setOnClickListener(this);

        ImageButton imageButton_ok = (ImageButton) mCustomView.findViewById(R.id.done_ImageButton);
        imageButton_ok.setOnClickListener(this);

        mActionBar.setCustomView(mCustomView, new ActionBar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        UI.setActionBarVisible(mActivity, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ImageButton:
                mActivity.onBackPressed();
                break;

            case R.id.done_ImageButton:
                String title = mTitle.getValue();
                String description = mDescription.getValue();

                // Declared final so that both anonymous callbacks can dismiss the same dialog.
                final Dialog dlg = UI.showProgressDlg(getMyActivity());
                (new CollectionApi(getMyActivity())).addCollection(title, description, new TinyCallback() {
                    @Override
                    public void onTaskCompleted(Object result) {
                        UI.dismissProgressDlg(dlg);
                        mActivity.onBackPressed();
                    }

                    @Override
                    public void onTaskFailed(Object result) {
                        UI.dismissProgressDlg(dlg);
                        // The toast always uses the no-name error string, whatever the failure
                        // was. The screen then closes just as on success.
                        Toast.makeText(getActivity(), R.string.PhotoCollectionNoNameError, Toast.LENGTH_SHORT).show();
                        mActivity.onBackPressed();
                    }
                });
                break;
            default:
                break;
        }
    }
}
