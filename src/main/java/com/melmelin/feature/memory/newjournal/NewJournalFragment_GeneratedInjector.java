/*
 * Declares the single method a component implements to fill NewJournalFragment's injected fields.
 */
package com.melmelin.feature.memory.newjournal;

public interface NewJournalFragment_GeneratedInjector {
  void injectNewJournalFragment(NewJournalFragment newJournalFragment);
}
