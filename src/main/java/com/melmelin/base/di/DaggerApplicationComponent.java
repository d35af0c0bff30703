/*
 * Builds and holds the application-wide object graph: app context, network interceptor, HTTP
 * client, serializer, API URL, Retrofit client, session, session refresher and shared preferences.
 * The Builder demands a MainApplicationModule, and initialize turns each module method into a
 * provider, chaining them so the Retrofit client takes the HTTP client, serializer and URL, and
 * the session refresher takes the Retrofit client and session. Every provider behind a getter is
 * wrapped in DoubleCheck, so each getter returns one instance for the life of this component,
 * created on its first call.
 */
package com.melmelin.base.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.melmelin.base.di.application.MainApplicationModule;
import com.melmelin.base.di.application.MainApplicationModule_ApiUrlFactory;
import com.melmelin.base.di.application.MainApplicationModule_AppContextFactory;
import com.melmelin.base.di.application.MainApplicationModule_HttpClientFactory;
import com.melmelin.base.di.application.MainApplicationModule_InterceptorFactory;
import com.melmelin.base.di.application.MainApplicationModule_RefreshSessionFactory;
import com.melmelin.base.di.application.MainApplicationModule_RetrofitFactory;
import com.melmelin.base.di.application.MainApplicationModule_SerializerFactory;
import com.melmelin.base.di.application.MainApplicationModule_SessionFactory;
import com.melmelin.base.di.application.MainApplicationModule_SharedPreferencesFactory;
import com.melmelin.base.network.HttpClient;
import com.melmelin.base.network.HttpClientImpl;
import com.melmelin.base.network.HttpClientImpl_Factory;
import com.melmelin.base.network.Interceptor;
import com.melmelin.base.network.InterceptorImpl_Factory;
import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.RefreshSessionImpl;
import com.melmelin.base.network.RefreshSessionImpl_Factory;
import com.melmelin.base.network.Serializer;
import com.melmelin.base.network.SerializerImpl_Factory;
import com.melmelin.base.network.repository.RetrofitClient;
import com.melmelin.base.network.repository.RetrofitClientImpl;
import com.melmelin.base.network.repository.RetrofitClientImpl_Factory;
import com.melmelin.base.network.session.Session;
import com.melmelin.base.network.session.SessionImpl;
import com.melmelin.base.network.session.SessionImpl_Factory;
import com.melmelin.global.Application;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> appContextProvider;

  private Provider<HttpClient> httpClientProvider;

  /**
   * Not cached itself, and read only through httpClientProvider, whose DoubleCheck wrapper makes
   * the module's HTTP client step run once per component; the other Impl provider fields are used
   * the same way.
   */
  private Provider<HttpClientImpl> httpClientImplProvider;

  private Provider<Interceptor> interceptorProvider;

  private Provider<RetrofitClient> retrofitProvider;

  private Provider<RetrofitClientImpl> retrofitClientImplProvider;

  private Provider<Serializer> serializerProvider;

  private Provider<Session> sessionProvider;

  private Provider<SessionImpl> sessionImplProvider;

  private Provider<RefreshSession> refreshSessionProvider;

  private Provider<RefreshSessionImpl> refreshSessionImplProvider;

  private Provider<String> apiUrlProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing
   * module.
   */
  private DaggerApplicationComponent(MainApplicationModule mainApplicationModuleParam) {
    initialize(mainApplicationModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Each provider is built only after the providers it depends on.
  @SuppressWarnings("unchecked")
  private void initialize(final MainApplicationModule mainApplicationModuleParam) {
    // DoubleCheck runs the wrapped factory on the first get() only and returns that same object
    // afterwards. For example, moving the httpClientImplProvider assignment above this line would
    // pass a still-null appContextProvider into HttpClientImpl_Factory.
    this.appContextProvider =
        DoubleCheck.provider(
            MainApplicationModule_AppContextFactory.create(mainApplicationModuleParam));
    // InterceptorImpl_Factory goes straight to the module, so the module picks the Interceptor
    // actually used. The HTTP client and the session below both receive this one cached provider,
    // so they read the same interceptor instance.
    this.interceptorProvider =
        DoubleCheck.provider(
            MainApplicationModule_InterceptorFactory.create(
                mainApplicationModuleParam, InterceptorImpl_Factory.create()));
    this.httpClientImplProvider =
        HttpClientImpl_Factory.create(this.interceptorProvider, appContextProvider);
    this.httpClientProvider =
        DoubleCheck.provider(
            MainApplicationModule_HttpClientFactory.create(
                mainApplicationModuleParam, this.httpClientImplProvider));
    this.serializerProvider =
        DoubleCheck.provider(
            MainApplicationModule_SerializerFactory.create(
                mainApplicationModuleParam, SerializerImpl_Factory.create()));
    this.apiUrlProvider =
        DoubleCheck.provider(MainApplicationModule_ApiUrlFactory.create(mainApplicationModuleParam));
    // Needs the three providers assigned just above; apiUrlProvider takes nothing but the module.
    this.retrofitClientImplProvider =
        RetrofitClientImpl_Factory.create(
            this.httpClientProvider, this.serializerProvider, this.apiUrlProvider);
    this.retrofitProvider =
        DoubleCheck.provider(
            MainApplicationModule_RetrofitFactory.create(
                mainApplicationModuleParam, this.retrofitClientImplProvider));
    this.sessionImplProvider = SessionImpl_Factory.create(this.interceptorProvider);
    this.sessionProvider =
        DoubleCheck.provider(
            MainApplicationModule_SessionFactory.create(
                mainApplicationModuleParam, this.sessionImplProvider));
    // Comes last among the network pieces because it reads both retrofitProvider and
    // sessionProvider.
    this.refreshSessionImplProvider =
        RefreshSessionImpl_Factory.create(this.retrofitProvider, this.sessionProvider);
    this.refreshSessionProvider =
        DoubleCheck.provider(
            MainApplicationModule_RefreshSessionFactory.create(
                mainApplicationModuleParam, this.refreshSessionImplProvider));
    // Depends on nothing else here, so its place in the sequence does not matter.
    this.sharedPreferencesProvider =
        DoubleCheck.provider(
            MainApplicationModule_SharedPreferencesFactory.create(mainApplicationModuleParam));
  }

  /**
   * Each getter only calls get(), so repeated calls return the cached instance and never reach the
   * module after the first call.
   */
  @Override
  public Context context() {
    return appContextProvider.get();
  }

  @Override
  public HttpClient httpClient() {
    return httpClientProvider.get();
  }

  @Override
  public Interceptor interceptor() {
    return interceptorProvider.get();
  }

  @Override
  public RetrofitClient retrofitClient() {
    return retrofitProvider.get();
  }

  @Override
  public Serializer serializer() {
    return serializerProvider.get();
  }

  @Override
  public Session session() {
    return sessionProvider.get();
  }

  @Override
  public RefreshSession refreshSession() {
    return refreshSessionProvider.get();
  }

  @Override
  public String apiUrl() {
    return apiUrlProvider.get();
  }

  @Override
  public SharedPreferences sharedPreferences() {
    return sharedPreferencesProvider.get();
  }

  @Override
  public void inject(Application app) {
  }

  public static final class Builder {
    private MainApplicationModule mainApplicationModule;

    private Builder() {}

    /**
     * Rejects null at once with a NullPointerException instead of waiting for build.
     */
    public Builder mainApplicationModule(MainApplicationModule mainApplicationModule) {
      this.mainApplicationModule = Preconditions.checkNotNull(mainApplicationModule);
      return this;
    }

    /**
     * Throws IllegalStateException if mainApplicationModule was never set. Each call yields a new
     * component with its own separate set of cached objects.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(mainApplicationModule, MainApplicationModule.class);
      return new DaggerApplicationComponent(mainApplicationModule);
    }
  }
}
