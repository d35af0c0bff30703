/*
 * Exposes ActivityModule.providesFragmentResultProcessor as a factory for the PublishProcessor
 * that carries fragment results. Every get() calls the module again, so sharing one processor
 * between the activity and its listeners relies on the DoubleCheck wrapper that
 * DaggerActivityComponent puts around this factory. A null from the module ends in a
 * NullPointerException.
 */
package com.melmelin.base.di.activity;

import com.melmelin.base.model.base.FragmentResultEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.processors.PublishProcessor;

@SuppressWarnings("WeakerAccess")
public final class ActivityModule_ProvidesFragmentResultProcessorFactory
    implements Factory<PublishProcessor<FragmentResultEntity<?>>> {
  private final ActivityModule module;

  public ActivityModule_ProvidesFragmentResultProcessorFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public PublishProcessor<FragmentResultEntity<?>> get() {
    return providesFragmentResultProcessor(module);
  }

  public static ActivityModule_ProvidesFragmentResultProcessorFactory create(
      ActivityModule module) {
    return new ActivityModule_ProvidesFragmentResultProcessorFactory(module);
  }

  public static PublishProcessor<FragmentResultEntity<?>>
      providesFragmentResultProcessor(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesFragmentResultProcessor());
  }
}
