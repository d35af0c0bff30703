/*
 * Dagger factory that builds a family calculator presenter from a navigator and an Android
 * Context. get resolves both dependencies from their providers on every call and passes them to
 * newInstance, which calls the constructor directly. create only wraps the two providers.
 */
package com.melmelin.feature.famcalc;

import android.content.Context;

import com.melmelin.base.di.fragment.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FamilyCalculatorPresenter_Factory implements Factory<FamilyCalculatorPresenter> {
    private final Provider<Navigator> navigatorProvider;

    private final Provider<Context> contextProvider;

    public FamilyCalculatorPresenter_Factory(Provider<Navigator> navigatorProvider,
            Provider<Context> contextProvider) {
        this.navigatorProvider = navigatorProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public FamilyCalculatorPresenter get() {
        // The providers are queried in constructor argument order, navigator first and then
        // context.
        return newInstance(navigatorProvider.get(), contextProvider.get());
    }

    public static FamilyCalculatorPresenter_Factory create(Provider<Navigator> navigatorProvider,
            Provider<Context> contextProvider) {
        return new FamilyCalculatorPresenter_Factory(navigatorProvider, contextProvider);
    }

    public static FamilyCalculatorPresenter newInstance(Navigator navigator, Context context) {
        return new FamilyCalculatorPresenter(navigator, context);
    }
}
