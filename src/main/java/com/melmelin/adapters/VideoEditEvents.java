/*
 * Callbacks through which video-editing code reports initialization and playback updates.
 */
package com.melmelin.adapters;

public interface VideoEditEvents
{
    void initComplete();
    void playerUpdate(VideoEditInterface.UpdateEvents event, long value);
}
