/*
 * Declares the single method through which a LostSeatFragment instance receives its injected
 * members.
 */
package com.melmelin.feature.managesubscription.seatcommunication;

public interface LostSeatFragment_GeneratedInjector {
  void injectLostSeatFragment(LostSeatFragment lostSeatFragment);
}
