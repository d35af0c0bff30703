/*
 * A mutable flag that a copy loop polls between chunks to stop early.
 */
package com.melmelin.helpers;

public class CancelFlag {
    public boolean cancelled;

    public CancelFlag() {
        cancelled = false;
    }

    public CancelFlag(boolean init) {
        cancelled = init;
    }
}
