package com.melmelin.helpers;

import com.melmelin.global.EventLog;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Queue of loader jobs run on a background thread.
 * <p>
 * Each job is queued only once; jobs can be moved to the front of the queue.
 */
public class LoaderQueue implements Runnable {
    /**
     * Holds the last constructed instance. Every constructor call replaces it and starts another
     * worker thread.
     */
    static LoaderQueue mThis = null;
    public Thread mThread;
    boolean mIndividual = false;
    BoundedExecutor threadPoolExecutor = new BoundedExecutor(Executors.newFixedThreadPool(3), 3);
    Executor queueTaskPoolExecutor = Executors.newFixedThreadPool(1);
    private LinkedBlockingDeque<LoaderRunnable> mQueue = new LinkedBlockingDeque<LoaderRunnable>();
    /**
     * Mirrors mQueue so duplicate checks need no scan of the deque. It relies on LoaderRunnable
     * equality by key.
     */
    private Set<LoaderRunnable> queuedItems = new HashSet<LoaderRunnable>();

    public LoaderQueue() {
        mThis = this;
        mThread = new Thread(this);
        mThread.start();
    }

    public static synchronized LoaderQueue getInstance() {
        if (mThis == null) mThis = new LoaderQueue();
        return mThis;
    }

    public synchronized void addQueue(LoaderRunnable runnable) {
        // Do not add job to queue if job is already queued
        if (!queuedItems.contains(runnable)) {
            try {
                // put only blocks when the deque is full. This deque has no capacity limit, so it
                // returns at once.
                mQueue.put(runnable);
                queuedItems.add(runnable);
            } catch (InterruptedException e) {
                EventLog.e("LoaderQueue", "Interrupted", e);
            }
        }
    }

    public synchronized void addQueueFront(LoaderRunnable runnable) {
        // If job is already queued then move it to front of queue
        if (queuedItems.contains(runnable)) {
            // Remove first, so moving an already queued job leaves a single copy in the deque.
            mQueue.remove(runnable);
            try {
                mQueue.putFirst(runnable);
            } catch (InterruptedException e) {
                EventLog.e("LoaderQueue", "Interrupted", e);
            }
        } else {
            try {
                mQueue.putFirst(runnable);
                queuedItems.add(runnable);
            } catch (InterruptedException e) {
                EventLog.e("LoaderQueue", "Interrupted", e);
            }
        }
    }

    public void doWork() throws InterruptedException {
        // Blocks until a job is available. Removing it from queuedItems lets the same key be
        // queued again while it runs.
        LoaderRunnable runnable = mQueue.take();
        synchronized (this) {
            queuedItems.remove(runnable);
        }
        // With mIndividual set, jobs run one at a time on this queue thread instead of the pool.
        if (mIndividual) {
            runnable.run();
        } else {
            // Run on the bounded pool of 3 threads
            threadPoolExecutor.submitTask(runnable);
        }

        Thread.yield();
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        // The loop never exits: an interrupt is only logged, and the next take follows.
        while (true) {
            try {
                doWork();
            } catch (InterruptedException e) {
                EventLog.logException(e);
            }
        }
    }
}
