/*
 * Fills in the startup receiver's dependencies when the first broadcast arrives. onReceive hands
 * the context to inject, which looks up the generated component and injects this instance.
 * Overrides of onReceive must call super first, as CallSuper marks.
 */
package com.melmelin.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link StartupReceiver}: members are injected once, on the first onReceive, from the
 * application component.
 */
public abstract class Hilt_StartupReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  Hilt_StartupReceiver() {
    super();
  }

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        // Checked again while holding the lock, so concurrent first broadcasts inject only once.
        // The volatile read outside the lock avoids locking afterwards.
        if (!injected) {
          ((StartupReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectStartupReceiver(UnsafeCasts.<StartupReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
