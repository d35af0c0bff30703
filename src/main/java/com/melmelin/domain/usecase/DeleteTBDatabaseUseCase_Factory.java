/*
 * Creates a DeleteTBDatabaseUseCase from a context taken from its provider each time get() runs.
 * Each call therefore produces a new use case bound to whatever context the provider returns at
 * that moment; newInstance does the same for a context already in hand.
 */
package com.melmelin.domain.usecase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeleteTBDatabaseUseCase_Factory implements Factory<DeleteTBDatabaseUseCase> {
  private final Provider<Context> contextProvider;

  public DeleteTBDatabaseUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeleteTBDatabaseUseCase get() {
    return newInstance(contextProvider.get());
  }

  public static DeleteTBDatabaseUseCase_Factory create(Provider<Context> contextProvider) {
    return new DeleteTBDatabaseUseCase_Factory(contextProvider);
  }

  public static DeleteTBDatabaseUseCase newInstance(Context context) {
    return new DeleteTBDatabaseUseCase(context);
  }
}
