package com.melmelin.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melmelin.R;

/**
 * The people tab for a follower who is no owner of the journal: it says who can manage followers.
 */
public class NoAccessFollowersFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView message = new TextView(inflater.getContext());
        message.setText(R.string.noAccessFollowers_message);
        message.setGravity(Gravity.CENTER);
        int padding = getResources().getDimensionPixelSize(R.dimen.content_padding);
        message.setPadding(padding, padding, padding, padding);
        return message;
    }
}
