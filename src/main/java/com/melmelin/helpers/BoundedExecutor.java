/*
 * Caps how many submitted tasks run at once by holding one semaphore permit per task from
 * submission until it finishes.
 */
package com.melmelin.helpers;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.Semaphore;

/**
 * Runs tasks on an executor, at most `bound` at a time: submitTask waits while that many are running.
 */
public class BoundedExecutor {

    private final Executor mExecutor;
    private final Semaphore mSemaphore;

    public BoundedExecutor(Executor executor, int bound) {
        mExecutor = executor;
        mSemaphore = new Semaphore(bound);
    }

    public void submitTask(final Runnable command) throws InterruptedException {
        // Blocks the caller when all permits are taken; for example, with a bound of 2 and two
        // tasks running, a third call waits.
        mSemaphore.acquire();
        try {
            mExecutor.execute(new Runnable() {
                public void run() {
                    try {
                        command.run();
                    } finally {
                        // Released in finally, so a task that throws still frees its slot.
                        mSemaphore.release();
                    }
                }
            });
        } catch (RejectedExecutionException e) {
            // A rejected task never runs, so its permit is returned here before the exception is
            // passed on.
            mSemaphore.release();
            throw e;
        }
    }
}
