/*
 * Shows the journal's children in a grid and, when one is picked, asks the hosting activity to
 * open that child's screen. onCreateView fills the grid from Application.journal, derives the
 * column count from the screen width and the width of one item picture, and pads the top to the
 * toolbar height. onResume sets the activity title each time the fragment returns to the
 * foreground. The host must be a MaterialDesignActivity, as every call to the activity casts to
 * it.
 */
package com.melmelin.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melmelin.R;
import com.melmelin.adapters.ChildSelectedListener;
import com.melmelin.adapters.ChildrenAdapter;
import com.melmelin.global.Application;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.models.Child;

import java.util.ArrayList;

/**
 * ChildSelectorFragment
 * Fragment displayed to prompt the user to choose a child
 */
public class ChildSelectorFragment extends Fragment implements ChildSelectedListener
{
    // Tag to use for debugging messages
    private static final String TAG = "ChildSelectorFragment";

    public static ChildSelectorFragment newInstance() {
        return new ChildSelectorFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_child_selector, container, false);

        // Set creation text text view
        TextView creationText = rootView.findViewById(R.id.childSelector_text_textView);
        creationText.setText(R.string.childList_text_textView);

        // Find ChildList GridView element
        GridView childList = rootView.findViewById(R.id.childSelector_children_gridView);

        // Get children associated with this Journal and set the adapter
        ArrayList<Child> children = Application.journal.getChildren();

        // Passing this as the listener routes a tap in the grid back to onChildSelected below.
        childList.setAdapter(new ChildrenAdapter(getActivity(), children, this, true));

        // Set number of columns to display
        int screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();

        // One large item layout is inflated but never attached, only so that its picture's fixed
        // width and horizontal padding can be read.
        View item = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_children_large, null);
        ImageView picture = item.findViewById(R.id.pictureImageView_item_children);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) picture.getLayoutParams();
        int pictureWidth = picture.getPaddingLeft() + picture.getPaddingRight() + params.width;

        // Integer division drops the remainder: a 1080 px screen and a 300 px picture with 10 px
        // padding on each side give 1080 / 320 = 3 columns.
        childList.setNumColumns(screenWidth / pictureWidth);

        // Set expanded margin for ChildList
        MaterialDesignActivity activity = (MaterialDesignActivity) getActivity();
        activity.setViewToToolbarHeight(rootView, R.id.childSelector_toolbar_space);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MaterialDesignActivity)getActivity()).setTitle(getString(R.string.childrenListFragment_chooseChild));
    }

    /**
     * Called through the adapter when a child is chosen; the activity swaps to that child's
     * fragment.
     */
    @Override
    public void onChildSelected(Child child)
    {
        ((MaterialDesignActivity) getActivity()).openChildFragment(child, true);
    }
}
