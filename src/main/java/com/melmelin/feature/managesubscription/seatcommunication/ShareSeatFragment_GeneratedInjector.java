/*
 * Declares the single method through which a ShareSeatFragment instance receives its injected
 * members.
 */
package com.melmelin.feature.managesubscription.seatcommunication;

public interface ShareSeatFragment_GeneratedInjector {
  void injectShareSeatFragment(ShareSeatFragment shareSeatFragment);
}
