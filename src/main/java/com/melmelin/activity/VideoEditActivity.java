package com.melmelin.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.melmelin.customView.VideoEditBar;
import com.melmelin.customView.VideoEditBarListener;

/**
 * Trims the video named by the "file" extra: the bar picks the part to keep (no longer than the
 * journal's upload length) and Done returns its "start" and "end", in milliseconds.
 */
public class VideoEditActivity extends Activity implements VideoEditBarListener {

    private VideoView mVideoView;
    private VideoEditBar mEditBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mVideoView = new VideoView(this);
        mEditBar = new VideoEditBar(this);
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        int barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, getResources().getDisplayMetrics());
        root.addView(mVideoView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(mEditBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, barHeight));
        root.addView(done, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        mEditBar.setListener(this);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mEditBar.setMax(mp.getDuration());
            }
        });
        String file = getIntent().getStringExtra("file");
        if (file != null) mVideoView.setVideoURI(Uri.parse(file));

        done.setOnClickListener(v -> {
            Intent result = new Intent();
            result.putExtra("start", (double) mEditBar.mBeg.mVal);
            result.putExtra("end", (double) mEditBar.mEnd.mVal);
            setResult(RESULT_OK, result);
            finish();
        });
    }

    @Override
    public void onBeginChanged(GridView bar, int begin) {
        mVideoView.seekTo(begin);
    }

    @Override
    public void onEndChanged(GridView bar, int end) {
        mVideoView.seekTo(end);
    }

    @Override
    public void onTrackChanged(GridView bar, int track, boolean released) {
        mVideoView.seekTo(track);
        if (released) mVideoView.start();
    }
}
