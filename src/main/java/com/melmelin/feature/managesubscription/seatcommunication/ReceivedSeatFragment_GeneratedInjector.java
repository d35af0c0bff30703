/*
 * Declares the single method through which a ReceivedSeatFragment instance receives its injected
 * members.
 */
package com.melmelin.feature.managesubscription.seatcommunication;

public interface ReceivedSeatFragment_GeneratedInjector {
  void injectReceivedSeatFragment(ReceivedSeatFragment receivedSeatFragment);
}
