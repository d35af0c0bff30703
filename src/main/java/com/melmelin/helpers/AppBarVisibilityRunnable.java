/*
 * Slides the app bar, an add button and caller-supplied animators in or out, with decisions made
 * on a background thread. Callers set the wanted state through doShowPanel or
 * setAllowHideActionBar, and both notify a shared monitor. run, on its own thread, wakes up,
 * compares the wanted state with mPanelShown, and calls showPanel or hidePanel. Those record the
 * new state at once and post a runnable to the activity's UI thread. That runnable cancels any
 * opposite animation and plays the new set.
 */
package com.melmelin.helpers;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import com.melmelin.global.EventLog;
import com.melmelin.global.MaterialDesignActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AppBarVisibilityRunnable implements Runnable {
    /**
     * These flags track what the UI runnables last animated, so each part moves only on a real
     * change. They are read and written only inside runnables posted to the UI thread.
     */
    private boolean actionBarShown = true;
    private boolean actionButtonHidden = false;
    private boolean customAnimationsShown = true;
    /**
     * mPanelShown is the state last requested of the UI, and mShowPanel is the state callers want.
     * Both are shared between the caller, worker and UI threads.
     */
    private volatile boolean mPanelShown = true;
    private volatile boolean mShowPanel = true;

    private final Object mNotification = new Object();
    /**
     * The runnables are built lazily on first use and then reused. They read the flags when they
     * run, not when they are built.
     */
    private Runnable mShowPanelRunnable = null;
    private Runnable mHidePanelRunnable = null;

    private AnimatorSet mShowPanelAni;
    private AnimatorSet mHidePanelAni;

    private boolean mAllowHideActionBar = true;
    private boolean mAllowShowActionButton = true;

    private MaterialDesignActivity mainActivity;
    private boolean mRunning = false;

    private Collection<Animator> mShowAnimators = new ArrayList<Animator>();
    private Collection<Animator> mHideAnimators = new ArrayList<Animator>();

    public AppBarVisibilityRunnable(MaterialDesignActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void setShowAnimators(Collection<Animator> multiAnimator) {
        mShowAnimators = multiAnimator;
    }

    public void setHideAnimators(Collection<Animator> multiAnimator) {
        mHideAnimators = multiAnimator;
    }

    /**
     * Setting mPanelShown to false with mShowPanel true makes the worker's next pass take the show
     * branch. The panel is then shown again under the new permissions, even if it was already
     * visible.
     */
    public void setAllowHideActionBar(boolean allowHideActionBar, boolean allowShowActionButton) {
        mAllowHideActionBar = allowHideActionBar;
        mAllowShowActionButton = allowShowActionButton;
        mPanelShown = false;
        mShowPanel = true;
        synchronized (mNotification) {
            mNotification.notifyAll();
        }
    }

    public void doShowPanel(boolean show) {
        mShowPanel = show;
        synchronized (mNotification) {
            mNotification.notifyAll();
        }
    }

    /**
     * mPanelShown is set before posting, so a second wake-up before the UI runnable runs does not
     * post another show.
     */
    private void showPanel() {
        if (mShowPanelRunnable == null) {
            mShowPanelRunnable = new Runnable() {
                @Override
                public void run() {
                    // A running hide is cancelled first so the two sets do not compete for the
                    // same translationY properties.
                    if (mHidePanelAni != null) {
                        if (mHidePanelAni.isStarted()) {
                            mHidePanelAni.cancel();
                        }
                    }

                    mShowPanelAni = new AnimatorSet();
                    List<Animator> showPanelAnims = new ArrayList<Animator>();
                    if (!actionBarShown) {
                        showPanelAnims.add(showActionBarAnimation());
                        actionBarShown = true;
                    }

                    // The button is checked again on every show. If showing it is not allowed, the
                    // show pass slides it away instead.
                    if (mAllowShowActionButton) {
                        showPanelAnims.add(showNewActionButtonAnimation());
                        actionButtonHidden = false;
                    } else {
                        showPanelAnims.add(hideNewActionButtonAnimation());
                        actionButtonHidden = true;
                    }

                    // Custom animators play only on a change from hidden to shown, so they are not
                    // replayed while already shown.
                    if (!customAnimationsShown) {
                        showPanelAnims.addAll(mShowAnimators);
                        customAnimationsShown = true;
                    }
                    mShowPanelAni.playTogether(showPanelAnims);
                    mPanelShown = true;
                    if (!mShowPanelAni.isStarted()) {
                        mShowPanelAni.start();
                    }
                }
            };
        }
        mPanelShown = true;
        mainActivity.runOnUiThread(mShowPanelRunnable);
    }

    private void hidePanel() {
        if (mHidePanelRunnable == null) {
            mHidePanelRunnable = new Runnable() {
                @Override
                public void run() {
                    if (mShowPanelAni != null) {
                        if (mShowPanelAni.isStarted()) {
                            mShowPanelAni.cancel();
                        }
                    }

                    mHidePanelAni = new AnimatorSet();
                    List<Animator> hidePanelAnims = new ArrayList<Animator>();

                    // auto hide actionbar
                    if (mAllowHideActionBar) {
                        hidePanelAnims.add(hideActionBarAnimation());
                        actionBarShown = false;
                    }

                    // hide new moment button
                    if (mAllowShowActionButton || !actionButtonHidden) {
                        hidePanelAnims.add(hideNewActionButtonAnimation());
                        actionButtonHidden = true;
                    }

                    if (customAnimationsShown) {
                        hidePanelAnims.addAll(mHideAnimators);
                        customAnimationsShown = false;
                    }
                    mHidePanelAni.playTogether(hidePanelAnims);
                    mPanelShown = false;
                    if (!mHidePanelAni.isStarted()) {
                        mHidePanelAni.start();
                    }
                }
            };
        }
        mPanelShown = false;
        mainActivity.runOnUiThread(mHidePanelRunnable);
    }

    @Override
    public void run() {
        mRunning = true;

        // Each wake-up makes one decision. A show waits 200 ms and re-reads both flags, while a
        // hide runs at once. Example: doShowPanel(true) followed by doShowPanel(false) 100 ms
        // later leaves mShowPanel false at the recheck, so nothing is shown.
        while (mRunning) {
            try {
                synchronized (mNotification) {
                    mNotification.wait();
                }
                boolean panelShown = mPanelShown;
                if (!panelShown && mShowPanel) {
                    Thread.sleep(200);
                    if (!mPanelShown && mShowPanel) {
                        showPanel();
                    }
                } else if (panelShown && !mShowPanel) {
                    hidePanel();
                }
            } catch (InterruptedException ie) {
                break;
            } catch (Exception e) {
                EventLog.logException(e);
            }
        }
    }

    /**
     * This only clears the flag; the loop exits after its next wake-up.
     */
    public void close() {
        mRunning = false;
    }

    /**
     * Returning translationY to 0 puts the button back at its laid-out position over 400 ms.
     */
    private ObjectAnimator showNewActionButtonAnimation() {
        ObjectAnimator anim = ObjectAnimator.ofFloat(mainActivity.rfaLayoutAddMoments, "translationY", 0f);
        anim.setDuration(400);
        return anim;
    }

    /**
     * The button is shifted down by its height at the moment of the call, so it slides fully out
     * of its place.
     */
    private ObjectAnimator hideNewActionButtonAnimation() {
        ObjectAnimator anim = ObjectAnimator.ofFloat(mainActivity.rfaLayoutAddMoments, "translationY",
                mainActivity.rfaLayoutAddMoments.getHeight());
        anim.setDuration(400);
        return anim;
    }


    private ObjectAnimator showActionBarAnimation() {
        ObjectAnimator anim = ObjectAnimator.ofFloat(mainActivity.mAppBarLayout, "translationY", 0f);
        anim.setDuration(400);
        return anim;
    }

    /**
     * A negative height moves the app bar up by exactly its own height.
     */
    private ObjectAnimator hideActionBarAnimation() {
        ObjectAnimator anim = ObjectAnimator.ofFloat(mainActivity.mAppBarLayout, "translationY",
                -mainActivity.mAppBarLayout.getHeight());
        anim.setDuration(400);

        return anim;
    }
}
