/*
 * Creates OnboardingButtonView instances from three providers: get reads a Context, an
 * AttributeSet and a boxed style integer, then passes them to newInstance, which calls the view's
 * three-argument constructor.
 */
package com.melmelin.feature.feed.onboarding;

import android.content.Context;
import android.util.AttributeSet;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingButtonView_Factory implements Factory<OnboardingButtonView> {
  private final Provider<Context> contextProvider;

  private final Provider<AttributeSet> attrsProvider;

  // Holds the style as a boxed Integer because providers supply objects; get unboxes it.
  private final Provider<Integer> defStyleProvider;

  public OnboardingButtonView_Factory(Provider<Context> contextProvider,
      Provider<AttributeSet> attrsProvider, Provider<Integer> defStyleProvider) {
    this.contextProvider = contextProvider;
    this.attrsProvider = attrsProvider;
    this.defStyleProvider = defStyleProvider;
  }

  @Override
  public OnboardingButtonView get() {
    // intValue throws NullPointerException if the style provider returns null, while the context
    // and attrs values are passed through without checks.
    return newInstance(contextProvider.get(), attrsProvider.get(), defStyleProvider.get().intValue());
  }

  public static OnboardingButtonView_Factory create(Provider<Context> contextProvider,
      Provider<AttributeSet> attrsProvider, Provider<Integer> defStyleProvider) {
    return new OnboardingButtonView_Factory(contextProvider, attrsProvider, defStyleProvider);
  }

  public static OnboardingButtonView newInstance(Context context, AttributeSet attrs,
      int defStyle) {
    return new OnboardingButtonView(context, attrs, defStyle);
  }
}
