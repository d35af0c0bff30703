/*
 * Wraps a native video library. The class loads SDL2 and ffmpegutils when it is first initialized,
 * and each constructor calls nativeInit. Most operations pass mContext, the handle returned by
 * nativeOpenFile, so openFile must come first, and closeFile sets the handle back to 0.
 * initComplete and playerUpdate forward events to the registered VideoEditEvents listener and drop
 * them when there is none. ffmpeg passes an argument array straight to the native side, and
 * finalize calls nativeClose when the object is collected.
 */
package com.melmelin.adapters;

import android.graphics.Bitmap;

import com.melmelin.global.EventLog;

public class VideoEdit implements VideoEditInterface {
    /**
     * Log tag used by nativeCrashed.
     */
    static final String TAG = "VideoEdit";

    static {
        // Loaded once per process, before any native method of this class can run.
        System.loadLibrary("SDL2");
        System.loadLibrary("ffmpegutils");
    }

    /**
     * Native handle of the open file; 0 means no file is open.
     */
    public long mContext = 0;
    VideoEditEvents mEventListener = null;

    public VideoEdit() {
        nativeInit();
    }

    public VideoEdit(VideoEditEvents listener) {
        // The listener is set before nativeInit, so initComplete during init reaches it.
        mEventListener = listener;
        nativeInit();
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            nativeClose();
        } finally {
            super.finalize();
        }
    }

    /************************************************************* Internals ******/
    //***************************** JNI
    private synchronized native void nativeInit();


    private synchronized native void nativeClear(long context);

    private synchronized native double nativeGetFrames(long context);

    private synchronized native int nativeGetWidth(long context);

    private synchronized native int nativeGetHeight(long context);

    private synchronized native void nativeDrawFrame(Bitmap tBitmap, long context);

    private synchronized native void nativeDrawFrameAt(Bitmap tBitmap, int msecs, long context);

    private synchronized native int nativeDraw(long context);

    /**
     * Unlike the synchronized natives, seeking, range and playback control take no lock on this
     * object, so they can run while a synchronized call is in progress on another thread.
     */
    private native int nativeSeekFrame(int secs, long context);

    private synchronized native long nativeOpenFile(String filename, boolean thumbnail);

    private synchronized native void nativeCloseFile(long context);

    private native void nativeSetRange(int start, int end, long context);

    private native int nativePlay(long context);

    private native void nativeStart(long context);

    private native int nativeStop(long context);

    private native int nativePause(long context);

    private native int nativeIsPlaying(long context);

    private native int nativeIsPaused(long context);

    /**
     * Takes an ffmpeg-style argument array and returns the native result code.
     */
    private synchronized native int nativeFfmpeg(String[] argc);

    private synchronized native void nativeClose();

    //**************************  interfaces

    @Override
    public void registerListener(VideoEditEvents listener) {
        mEventListener = listener;
    }

    @Override
    public void initComplete() {
        if (mEventListener != null) {
            mEventListener.initComplete();
        }
    }

    @Override
    public void playerUpdate(int update, long context) {
        if (mEventListener != null) {
            // The native int is mapped to an UpdateEvents value; with no listener, the update is
            // dropped.
            mEventListener.playerUpdate(VideoEditInterface.UpdateEvents.fromInt(update), context);
        }
    }

    @Override
    public void openFile(String fileName, boolean thumbnail) {
        // Stores the returned handle; isFileOpen reports whether it is nonzero.
        mContext = nativeOpenFile(fileName, thumbnail);
    }

    @Override
    public void closeFile() {
        nativeCloseFile(mContext);
        // Reset so that isFileOpen reports false after closing.
        mContext = 0;
    }

    @Override
    public boolean isFileOpen() {
        return 0 != mContext;
    }

    @Override
    public boolean isPlaying() {
        // Any nonzero native result counts as playing.
        return 0 == nativeIsPlaying(mContext) ? false : true;
    }

    @Override
    public boolean isPaused() {
        return 0 == nativeIsPaused(mContext) ? false : true;
    }

    @Override
    public double getFrames() {
        return nativeGetFrames(mContext);
    }

    @Override
    public int getWidth() {
        return nativeGetWidth(mContext);
    }

    @Override
    public int getHeight() {
        return nativeGetHeight(mContext);
    }

    @Override
    public void drawFrame(Bitmap tBitmap) {
        nativeDrawFrame(tBitmap, mContext);
    }

    @Override
    public void drawFrameAt(Bitmap tBitmap, int msecs) {
        nativeDrawFrameAt(tBitmap, msecs, mContext);
    }

    @Override
    public int seekFrame(int msecs) {
        return nativeSeekFrame(msecs, mContext);
    }

    @Override
    public void play() {
        nativePlay(mContext);
    }

    @Override
    public void pause() {
        nativePause(mContext);
    }

    @Override
    public void stop() {
        nativeStop(mContext);
    }

    @Override
    public int ffmpeg(String[] argc) {
        return nativeFfmpeg(argc);
    }

    @Override
    public void nativeCrashed() {
        EventLog.e(TAG, "nativeCrashed");
        // Logs, then prints a Java stack trace to show where Java code was when native code
        // crashed; nothing is thrown.
        RuntimeException e = new RuntimeException("crashed here (native trace should follow after the Java trace)");
        e.printStackTrace();
    }

    @Override
    public void clear() {
        nativeClear(mContext);
    }

    @Override
    public void draw() {
        nativeDraw(mContext);
    }

    @Override
    public void start() {
        nativeStart(mContext);
    }

    @Override
    public void setRange(int start, int end) {
        nativeSetRange(start, end, mContext);
    }

}
