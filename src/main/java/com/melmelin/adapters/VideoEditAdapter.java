/*
 * Wraps a VideoEdit instance behind VideoEditInterface so that callers hold this adapter instead
 * of the implementation. Both constructors create the delegate, and the first one also passes it a
 * VideoEditEvents listener. A listener can also be attached later through registerListener. The
 * file, playback, frame-drawing, range and ffmpeg calls are passed to the delegate unchanged, and
 * any value the delegate returns is returned as is.
 */
package com.melmelin.adapters;

import android.graphics.Bitmap;
import android.os.Build;

// Common interface for ffmpeg based preview, edit
public class VideoEditAdapter implements VideoEditInterface
{
    /**
     * Both constructors compare this against Build.VERSION.SDK_INT when choosing the delegate.
     */
    static final int MIN_SDK = 18;

    /**
     * Set once in a constructor; every forwarding method below calls through it, so it is never
     * null after construction.
     */
    VideoEditInterface mInterface;
    VideoEdit mVideoEdit;

    /**
     * The listener is given to the delegate at construction, so events can reach it without a
     * later registerListener call.
     */
    public VideoEditAdapter(VideoEditEvents listener)
    {
        if (Build.VERSION.SDK_INT >= MIN_SDK)
            mInterface = new VideoEdit(listener);
        else
            mInterface = new VideoEdit(listener);
    }

    /**
     * Default constructor - without listener.
     */
    public VideoEditAdapter()
    {
        if (Build.VERSION.SDK_INT >= MIN_SDK)
            mInterface = new VideoEdit();
        else
            mInterface = new VideoEdit();
    }

    @Override
    public void clear()
    {
    }

    /**
     * Lets a listener be attached after construction, which matters when the no-argument
     * constructor was used.
     */
    @Override
    public void registerListener(VideoEditEvents listener)
    {
        mInterface.registerListener(listener);
    }

    public void openFile(String filePath, boolean reuse)
    {
        mInterface.openFile(filePath, reuse);
    }
    public void closeFile()
    {
        mInterface.closeFile();
    }
    public boolean isFileOpen()
    {
        return mInterface.isFileOpen();
    }
    public boolean isPlaying()
    {
        return mInterface.isPlaying();
    }
    public boolean isPaused()
    {
        return mInterface.isPaused();
    }
    public double getFrames()
    {
        return mInterface.getFrames();
    }
    public int getWidth()
    {
        return mInterface.getWidth();
    }
    public int getHeight()
    {
        return mInterface.getHeight();
    }
    public void drawFrame(Bitmap bitmap)
    {
        mInterface.drawFrame(bitmap);
    }
    public void drawFrameAt(Bitmap bitmap, int seconds)
    {
        mInterface.drawFrameAt(bitmap, seconds);
    }
    /**
     * Returns the delegate's int result unchanged.
     */
    public int seekFrame(int seconds)
    {
        return mInterface.seekFrame(seconds);
    }
    public void play()
    {
        mInterface.play();
    }
    public void pause()
    {
        mInterface.pause();
    }
    public void stop()
    {
        mInterface.stop();
    }

    /**
     * Both bounds reach the delegate exactly as given; no conversion or validation happens here.
     */
    public void setRange(int startMsec, int endMsec) {
        mInterface.setRange(startMsec, endMsec);
    }

    public void start(){
        mInterface.start();
    }
    @Override
    public void draw() {
        mInterface.draw();
    }

    @Override
    public void initComplete()
    {
        mInterface.initComplete();
    }

    @Override
    public void playerUpdate(int eventId, long value) {
        mInterface.playerUpdate(eventId, value);
    }

    /**
     * The argument array goes to the delegate as is, and its int result is returned to the caller.
     */
    @Override
    public int ffmpeg(String[] argv) {
        return mInterface.ffmpeg(argv);
    }

    @Override
    public void nativeCrashed() {
        mInterface.nativeCrashed();
    }
}
