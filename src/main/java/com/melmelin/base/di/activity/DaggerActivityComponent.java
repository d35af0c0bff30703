/*
 * Builds the per-activity object graph on top of an ApplicationComponent. Application-wide objects
 * are not stored here: each of those getters forwards to the parent and throws a
 * NullPointerException if it gets null back. The activity and the two result processors come from
 * ActivityModule and are cached per component, so fragmentResultProcessor(), permissionResult()
 * and inject(BaseActivity) all hand out the same processors, while the video cache Config is not
 * cached. A Builder that needs both the module and the parent creates each instance.
 */
package com.melmelin.base.di.activity;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.melmelin.base.BaseActivity;
import com.melmelin.base.BaseActivity_MembersInjector;
import com.melmelin.base.di.ApplicationComponent;
import com.melmelin.base.model.base.FragmentResultEntity;
import com.melmelin.base.model.base.PermissionResultEntity;
import com.melmelin.base.network.HttpClient;
import com.melmelin.base.network.Interceptor;
import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.Serializer;
import com.melmelin.base.network.repository.RetrofitClient;
import com.melmelin.base.network.session.Session;
import com.melmelin.global.Application;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import im.ene.toro.exoplayer.Config;

import io.reactivex.processors.PublishProcessor;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class DaggerActivityComponent implements ActivityComponent {
  private Provider<AppCompatActivity> providesActivityProvider;

  private Provider<PublishProcessor<FragmentResultEntity<?>>>
      providesFragmentResultProcessorProvider;

  private Provider<PublishProcessor<PermissionResultEntity>> providesRxPermissionResultProvider;

  /**
   * Kept so application-wide requests can be forwarded on each call; the parent's own caching
   * decides whether the same object comes back.
   */
  private final ApplicationComponent applicationComponent;
  /**
   * Held only for videoCache(), which calls the module directly instead of through a stored
   * provider.
   */
  private final ActivityModule activityModule;

  private DaggerActivityComponent(
      ActivityModule activityModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    this.activityModule = activityModuleParam;
    initialize(activityModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only the three activity bindings get providers, and DoubleCheck makes each call its module
   * method once, on the first get(). Each takes only the module, so none depends on another and
   * their order here does not matter.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final ActivityModule activityModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.providesFragmentResultProcessorProvider =
        DoubleCheck.provider(
            ActivityModule_ProvidesFragmentResultProcessorFactory.create(activityModuleParam));
    this.providesRxPermissionResultProvider =
        DoubleCheck.provider(
            ActivityModule_ProvidesRxPermissionResultFactory.create(activityModuleParam));
    this.providesActivityProvider =
        DoubleCheck.<AppCompatActivity>provider(
            ActivityModule_ProvidesActivityFactory.create(activityModuleParam));
  }

  /**
   * Each forwarding getter asks the parent again; a null there throws here instead of reaching the
   * caller.
   */
  @Override
  public Context context() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.context());
  }

  @Override
  public HttpClient httpClient() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.httpClient());
  }

  @Override
  public Interceptor interceptor() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.interceptor());
  }

  @Override
  public RetrofitClient retrofitClient() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.retrofitClient());
  }

  @Override
  public Serializer serializer() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.serializer());
  }

  @Override
  public Session session() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.session());
  }

  @Override
  public RefreshSession refreshSession() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.refreshSession());
  }

  @Override
  public String apiUrl() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.apiUrl());
  }

  @Override
  public SharedPreferences sharedPreferences() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.sharedPreferences());
  }

  /**
   * Returns the cached processor, the same one injectBaseActivity stored in activities injected by
   * this component.
   */
  @Override
  public PublishProcessor<FragmentResultEntity<?>> fragmentResultProcessor() {
    return providesFragmentResultProcessorProvider.get();
  }

  @Override
  public PublishProcessor<PermissionResultEntity> permissionResult() {
    return providesRxPermissionResultProvider.get();
  }

  @Override
  public AppCompatActivity activity() {
    return providesActivityProvider.get();
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  /**
   * No caching: every call runs provideCacheConfig on the module again, so whether callers share a
   * Config depends on that module method.
   */
  @Override
  public Config videoCache() {
    return ActivityModule_ProvideCacheConfigFactory.provideCacheConfig(activityModule);
  }

  @Override
  public void inject(Application app) {
  }

  /**
   * Uses the static setters of BaseActivity_MembersInjector instead of an injector object,
   * permission processor first and then fragment processor. A second activity injected by this
   * component receives the same two processors.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectPermissionResultProcessor(
        instance, providesRxPermissionResultProvider.get());
    BaseActivity_MembersInjector.injectFragmentResultProcessor(
        instance, providesFragmentResultProcessorProvider.get());
    return instance;
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both setters reject null at once with a NullPointerException; calling one twice keeps the
     * later value.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing piece if either setter was skipped, checking
     * the module first.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerActivityComponent(activityModule, applicationComponent);
    }
  }
}
