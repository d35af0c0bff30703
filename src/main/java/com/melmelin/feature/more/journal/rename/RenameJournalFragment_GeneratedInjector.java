/*
 * Declares the method a Hilt component calls to inject RenameJournalFragment's dependencies.
 */
package com.melmelin.feature.more.journal.rename;

public interface RenameJournalFragment_GeneratedInjector {
  void injectRenameJournalFragment(RenameJournalFragment renameJournalFragment);
}
