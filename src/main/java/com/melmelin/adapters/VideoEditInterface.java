/*
 * Declares the operations shared by the video-edit delegate and its adapter: file handling,
 * playback control, frame drawing and seeking, range selection and running ffmpeg with an argument
 * list. It also carries the callbacks initComplete, playerUpdate and nativeCrashed. The nested
 * UpdateEvents enum turns raw integer event codes into typed events for VideoEditEvents listeners.
 */
package com.melmelin.adapters;

import android.graphics.Bitmap;

// Common interface for ffmpeg based preview & edit
public interface VideoEditInterface {

    enum UpdateEvents {

        UpdateEventsPlay,
        UpdateEventsPause,
        UpdateEventsTrack,
        PlayerEventsMax;

        /**
         * Maps 1 to UpdateEventsPause and 2 to UpdateEventsTrack; every other value, including 0,
         * negatives and 3, falls to UpdateEventsPlay, so PlayerEventsMax is never returned.
         */
        public static UpdateEvents fromInt(int i) {
            UpdateEvents value;
            switch (i) {
                case 1:
                    value = UpdateEventsPause;
                    break;
                case 2:
                    value = UpdateEventsTrack;
                    break;
                default:
                    value = UpdateEventsPlay;
            }
            return value;
        }
    }


    public void clear();
    public void registerListener(VideoEditEvents listener);
    public void openFile(String filePath, boolean reuse);
    public void closeFile();
    public boolean isFileOpen();
    public boolean isPlaying();
    public boolean isPaused();
    public double getFrames();
    public int getWidth();
    public int getHeight();
    public void drawFrame(Bitmap jBitmap);
    public void drawFrameAt(Bitmap jBitmap, int sec);
    public int seekFrame( int seconds);
    public void setRange(int startSeconds, int endSeconds);
    public void play();
    public void pause();
    public void stop();
    public void start();
    public void draw();
    public void initComplete();
    /**
     * Takes the raw integer event id that UpdateEvents.fromInt can convert for
     * VideoEditEvents.playerUpdate.
     */
    public void playerUpdate(int eventId, long value);
    public int ffmpeg(String[] argv);
    public void nativeCrashed();
}
