/*
 * Lists the pending upload queue in a RecyclerView built in code, and reads its rows from appDB
 * through a cursor. The adapter gets its first cursor when the view is created and a new one on
 * each resume, so uploads queued or finished while the screen was away show up when it returns.
 */
package com.melmelin.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelin.adapters.SyncQueueAdapter;
import com.melmelin.global.Application;
import com.melmelin.global.MaterialDesignActivity;

/**
 * The upload queue: the moments still waiting to upload, each with retry and remove.
 */
public class SynchronizationQueueFragment extends Fragment {

    /**
     * Created in onCreateView; onResume relies on it, which holds because a fragment's view exists
     * before it resumes.
     */
    private SyncQueueAdapter mAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The hosting activity must be a MaterialDesignActivity, or this cast throws
        // ClassCastException.
        mAdapter = new SyncQueueAdapter((MaterialDesignActivity) requireActivity(), Application.appDB.getUploadQueueCursor());
        list.setAdapter(mAdapter);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Queries again on each resume rather than reusing the cursor from onCreateView.
        mAdapter.setCursor(Application.appDB.getUploadQueueCursor());
    }
}
