/*
 * Exposes ActivityModule.providesRxPermissionResult as a factory for the PublishProcessor that
 * carries permission results. Each get() asks the module anew and throws a NullPointerException on
 * null. One shared processor per activity component comes only from the DoubleCheck wrapper
 * DaggerActivityComponent adds, not from this class.
 */
package com.melmelin.base.di.activity;

import com.melmelin.base.model.base.PermissionResultEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.processors.PublishProcessor;

@SuppressWarnings("WeakerAccess")
public final class ActivityModule_ProvidesRxPermissionResultFactory
    implements Factory<PublishProcessor<PermissionResultEntity>> {
  private final ActivityModule module;

  public ActivityModule_ProvidesRxPermissionResultFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public PublishProcessor<PermissionResultEntity> get() {
    return providesRxPermissionResult(module);
  }

  public static ActivityModule_ProvidesRxPermissionResultFactory create(ActivityModule module) {
    return new ActivityModule_ProvidesRxPermissionResultFactory(module);
  }

  public static PublishProcessor<PermissionResultEntity>
      providesRxPermissionResult(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesRxPermissionResult());
  }
}
