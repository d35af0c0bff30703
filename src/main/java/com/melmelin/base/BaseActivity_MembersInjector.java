/*
 * Copies two RxJava PublishProcessor instances, one for permission results and one for fragment
 * results, into the matching fields of a BaseActivity. injectMembers reads each provider once per
 * call and passes the value to a static setter. The setters can also be called directly with
 * values already in hand, which is how DaggerActivityComponent fills an activity without creating
 * this class.
 */
package com.melmelin.base;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.base.di.activity.FragmentResult;
import com.melmelin.base.di.activity.RxPermissionResult;
import com.melmelin.base.model.base.FragmentResultEntity;
import com.melmelin.base.model.base.PermissionResultEntity;

import dagger.MembersInjector;

import io.reactivex.processors.PublishProcessor;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Supplies the processor bound under the RxPermissionResult qualifier and is read again on every
   * injectMembers call, so whether activities share an instance depends on the provider passed in.
   */
  private final Provider<PublishProcessor<PermissionResultEntity>>
      permissionResultProcessorProvider;

  private final Provider<PublishProcessor<FragmentResultEntity<?>>>
      fragmentResultProcessorProvider;

  public BaseActivity_MembersInjector(
      Provider<PublishProcessor<PermissionResultEntity>> permissionResultProcessorProvider,
      Provider<PublishProcessor<FragmentResultEntity<?>>> fragmentResultProcessorProvider) {
    this.permissionResultProcessorProvider = permissionResultProcessorProvider;
    this.fragmentResultProcessorProvider = fragmentResultProcessorProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<PublishProcessor<PermissionResultEntity>> permissionResultProcessorProvider,
      Provider<PublishProcessor<FragmentResultEntity<?>>> fragmentResultProcessorProvider) {
    return new BaseActivity_MembersInjector(
        permissionResultProcessorProvider, fragmentResultProcessorProvider);
  }

  /**
   * The permission processor is set before the fragment one, but each setter only assigns a field,
   * so this order does not change the result.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectPermissionResultProcessor(instance, permissionResultProcessorProvider.get());
    injectFragmentResultProcessor(instance, fragmentResultProcessorProvider.get());
  }

  /**
   * Writes the field directly, so BaseActivity.permissionResultProcessor must stay visible to this
   * package; a null argument is stored as it is.
   */
  @RxPermissionResult
  @InjectedFieldSignature("com.melmelin.base.BaseActivity.permissionResultProcessor")
  public static void injectPermissionResultProcessor(
      BaseActivity instance,
      PublishProcessor<PermissionResultEntity> permissionResultProcessor) {
    instance.permissionResultProcessor = permissionResultProcessor;
  }

  @FragmentResult
  @InjectedFieldSignature("com.melmelin.base.BaseActivity.fragmentResultProcessor")
  public static void injectFragmentResultProcessor(
      BaseActivity instance,
      PublishProcessor<FragmentResultEntity<?>> fragmentResultProcessor) {
    instance.fragmentResultProcessor = fragmentResultProcessor;
  }
}
