/*
 * Ties the messaging service to a ServiceComponentManager that is created on first use and then
 * reused. inject casts the component to FirebaseMessagingService_GeneratedInjector and injects
 * this instance.
 */
package com.melmelin.common.analytics.firebase;

import androidx.annotation.CallSuper;
import com.leanplum.LeanplumPushFirebaseMessagingService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link FirebaseMessagingService}: members are injected in onCreate, before the
 * service's own code.
 */
public abstract class Hilt_FirebaseMessagingService extends LeanplumPushFirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * volatile together with the lock makes the double-checked creation in componentManager yield a
   * single manager, even under concurrent calls.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a second inject call, for example from a subclass, does nothing.
   */
  private boolean injected = false;

  Hilt_FirebaseMessagingService() {
    super();
  }

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    // Injection comes first so that fields are ready if the base class's onCreate calls into
    // overridden code.
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((FirebaseMessagingService_GeneratedInjector) this.generatedComponent()).injectFirebaseMessagingService(UnsafeCasts.<FirebaseMessagingService>unsafeCast(this));
    }
  }
}
