package com.melmelin.customView;

/**
 * Has no methods.
 */
public interface VideoEditBarListener {
}
