/*
 * Gives out the CommentReplyDao: each request takes the MelmelinDatabase from the held provider,
 * passes it to the module's provideCommentReplyDao and rejects a null answer.
 */
package com.melmelin.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory of DatabaseModule.provideCommentReplyDao, in the form dagger-compiler gives it (the module is Kotlin, so the Java-only
 * dagger pass of this build does not make it).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideCommentReplyDaoFactory implements Factory<com.melmelin.data.database.dao.CommentReplyDao> {
  private final DatabaseModule module;

  // Kept as a provider so the database is looked up per request rather than fixed when the factory
  // is made.
  private final Provider<com.melmelin.data.database.MelmelinDatabase> melmelinDatabaseProvider;

  public DatabaseModule_ProvideCommentReplyDaoFactory(DatabaseModule module, Provider<com.melmelin.data.database.MelmelinDatabase> melmelinDatabaseProvider) {
    this.module = module;
    this.melmelinDatabaseProvider = melmelinDatabaseProvider;
  }

  @Override
  public com.melmelin.data.database.dao.CommentReplyDao get() {
    // Since no DAO is stored, repeated get() calls each rerun the module method.
    return provideCommentReplyDao(module, melmelinDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideCommentReplyDaoFactory create(DatabaseModule module, Provider<com.melmelin.data.database.MelmelinDatabase> melmelinDatabaseProvider) {
    // Only stores the module and provider; neither is called here.
    return new DatabaseModule_ProvideCommentReplyDaoFactory(module, melmelinDatabaseProvider);
  }

  public static com.melmelin.data.database.dao.CommentReplyDao provideCommentReplyDao(DatabaseModule instance, com.melmelin.data.database.MelmelinDatabase melmelinDatabase) {
    // A null from provideCommentReplyDao surfaces as NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideCommentReplyDao(melmelinDatabase));
  }
}
