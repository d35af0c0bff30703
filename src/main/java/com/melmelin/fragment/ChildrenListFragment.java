/*
 * Shows the journal's children in a single-row grid and opens the detail screen for the one
 * tapped. onCreateView fills a ChildrenAdapter from Application.journal and sizes the grid so that
 * every child gets its own column in one row. The adapter reports taps through
 * ChildSelectedListener, and onChildSelected then commits a ChildrenDetailFragment for that child.
 */
package com.melmelin.fragment;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melmelin.R;
import com.melmelin.activity.ChildrenActivity;
import com.melmelin.adapters.ChildSelectedListener;
import com.melmelin.adapters.ChildrenAdapter;
import com.melmelin.customView.BadgeImageButton;
import com.melmelin.global.Application;
import com.melmelin.global.ParentActivity;
import com.melmelin.models.Child;

import java.util.ArrayList;

public class ChildrenListFragment extends Fragment implements ChildSelectedListener {

  /*******************************************************************
   *              PRIVATE CLASS VARIABLES
   *******************************************************************/
    private static final String TAG = "ChildrenListFragment";
    private View mRootView;

  /*******************************************************************
   *              FRAGMENT MANAGEMENT
   *******************************************************************/

    public static ChildrenListFragment newInstance() {
        ChildrenListFragment fragment = new ChildrenListFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_children_list, container, false);

        GridView childrenList = (GridView) mRootView.findViewById(R.id.childrenGridView);
        ArrayList<Child> children = Application.journal.getChildren();

        ChildrenAdapter childrenAdapter = new ChildrenAdapter(getActivity(), children, this, false);
        childrenList.setAdapter(childrenAdapter);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth();

        LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // A throwaway item_children layout is inflated only to read the picture button's padding
        // and layout width, which give the width of one grid item.
        BadgeImageButton imageButton = (BadgeImageButton) inflater1.inflate(R.layout.item_children, null).findViewById(R.id.pictureImageView_item_children);
        RelativeLayout.LayoutParams lparam = (RelativeLayout.LayoutParams) imageButton.getLayoutParams();

        int childrenItmSize = imageButton.getPaddingLeft() + imageButton.getPaddingRight() + lparam.width;
        // With a 80 px item and 10 px padding on each side, one item is 100 px wide. Five children
        // on a 1080 px screen give a 1080 px grid, while fifteen children give 1500 px, wider than
        // the screen.
        int gridWith = Math.max(children.size() * childrenItmSize, screenWidth);
        childrenList.setLayoutParams(
                new LinearLayout.LayoutParams(gridWith, LinearLayout.LayoutParams.WRAP_CONTENT));
        // One column per child keeps all children on a single row.
        childrenList.setNumColumns(children.size());

        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ParentActivity) getActivity()).setActionbar(this);
        ((ChildrenActivity) getActivity()).setTitleText(getString(R.string.childrenListFragment_chooseChild));

    }

    @Override
    public void onChildSelected(Child child) {

        // The adapter calls this with the tapped child, and the detail fragment receives it
        // through its newInstance arguments.
        ChildrenDetailFragment childrenDetailFragment = ChildrenDetailFragment.newInstance(child);
        ((ChildrenActivity) getActivity()).fragmentCommit(childrenDetailFragment, false);

    }
}
