package com.melmelin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melmelin.R;
import com.melmelin.global.EventLog;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.helpers.Cache;
import com.melmelin.helpers.CacheManager;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Cache management fragment
 */
public class CacheManageFragment extends Fragment {
    //region - private properties


    private View rootView;

    private TextView bytesUsedTextView;
    private File picassoCacheDir, cacheDir;
    private boolean deleteFilesAsyncTask;

    /**
     * Turn a number of bytes into a formatted string to make it readable and prettier
     *
     * @param numBytes number of bytes
     * @return a string showing the number of bytes nicely formatted
     */
    public static String formatBytes(long numBytes) {
        // create format example of 123,345,678 of bytes
        return new DecimalFormat("###,###,###,###,###").format(numBytes);
    } //formatBytes

    //endregion

    // region - public methods

    // Inflate our layout for this fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // inflate the view we will be using
        rootView = inflater.inflate(R.layout.fragment_settings_advanced_cache_manage, container, false);

        // set up the views and button handlers now that the view was created
        onSetup();

        // set the height of the toolbar block to the height of the actionbar toolbar
        ((MaterialDesignActivity) getActivity()).setViewToToolbarHeight(rootView, R.id.cache_toolbar_space);

        // open up the layout in the fragment
        return rootView;
    } //onCreateView

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //endregion

    // region - private methods

    /**
     * Called from onCreateView to setup all items in fragment.
     */
    private void onSetup() {
        // get location of cache directory space
        cacheDir = Cache.getCacheDir();
        // Both the size count and the eviction below use this directory under the activity's cache
        // dir.
        picassoCacheDir = new File(getActivity().getCacheDir(), "picasso-cache");

        // get the text view and show how much is used
        bytesUsedTextView = (TextView) rootView.findViewById(R.id.bytesUsed_CacheManageFragment);

        updateBytesUsedTextView();

        //region - Handle clearCache button press
        Button clearCacheButton = (Button) rootView.findViewById(R.id.clearCache_CacheManageFragment);
        clearCacheButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!deleteFilesAsyncTask) {
                    deleteFilesAsyncTask = true;
                    // Wipe the cache from picasso to release its precious binary bytes
                    try {
                        // Opening an okhttp3 cache over the directory lets evictAll() delete its
                        // entries. The cap is 1024 * 1024 * 50 = 52,428,800 bytes. A failure is
                        // only logged, so the app's own cache is still disposed.
                        okhttp3.Cache picassoOkHttp3Cache = new okhttp3.Cache(picassoCacheDir, 1024 * 1024 * 50);
                        try {
                            picassoOkHttp3Cache.evictAll();
                        } finally {
                            picassoOkHttp3Cache.close();
                        }
                    } catch (Exception e) {
                        EventLog.logException(e);
                    }

                    // get rid of the app's own cached files
                    CacheManager.getInstance().disposeCache(new CacheManager.DisposeCacheListener() {
                        // success!
                        @Override
                        public void onSuccess(Object object) {
                            // Recounting both directories shows what was actually removed, whether
                            // disposal succeeded or not.
                            updateBytesUsedTextView();

                            // report that this task is complete
                            deleteFilesAsyncTask = false;
                        }

                        // error deleting the cached files
                        @Override
                        public void onError(Object object) {
                            updateBytesUsedTextView();

                            // report that this task is complete
                            deleteFilesAsyncTask = false;
                        }
                    });
                }
            } //onClick
        });
        //endregion
    } //onSetup

    /**
     * Show the number of bytes used by the cache so user knows
     */
    private void updateBytesUsedTextView() {
        // get the total number of bytes used by the apps calculated cached storage space
        final long picassoCacheNumBytes = Cache.getDirSizeInBytes(picassoCacheDir);
        final long cacheNumBytes = Cache.getDirSizeInBytes(cacheDir);
        // The label shows the sum of both directories, e.g. 1,000 + 2,500 gives "3,500".
        final long totalCacheBytes = picassoCacheNumBytes + cacheNumBytes;

        // update the text view with information on how much is stored
        bytesUsedTextView.setText(formatBytes(totalCacheBytes) + " " + getString(R.string.cacheManageFragment_bytesUsed));
    } //updateBytesUsedTextView

    //endregion

} //CacheManageFragment
