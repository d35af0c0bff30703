/*
 * Mutable cancelled flag, shared between holders through one instance.
 */
package com.melmelin.adapters;

public class CancelFlag {
    public boolean cancelled;

    public CancelFlag() {}
    public CancelFlag(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
