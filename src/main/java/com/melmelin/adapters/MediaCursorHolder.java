/*
 * Mutable record of one media item's cursor fields, reused by grid cells and pages.
 */
package com.melmelin.adapters;

public class MediaCursorHolder {
    public Long id;
    public String fileName;
    public int type;
    public long timestamp;
    public long duration;
    public int orientation;
    public int position;
    public int headers;
}
