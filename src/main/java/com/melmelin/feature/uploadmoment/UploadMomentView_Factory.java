/*
 * Creates UploadMomentView objects from a Context, an AttributeSet and a default style, each taken
 * from its own Provider when get() runs. create only stores the three providers, and newInstance
 * makes the three-argument view constructor call.
 */
package com.melmelin.feature.uploadmoment;

import android.content.Context;
import android.util.AttributeSet;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadMomentView_Factory implements Factory<UploadMomentView> {
  private final Provider<Context> contextProvider;

  private final Provider<AttributeSet> attrsProvider;

  private final Provider<Integer> defStyleProvider;

  public UploadMomentView_Factory(Provider<Context> contextProvider,
      Provider<AttributeSet> attrsProvider, Provider<Integer> defStyleProvider) {
    this.contextProvider = contextProvider;
    this.attrsProvider = attrsProvider;
    this.defStyleProvider = defStyleProvider;
  }

  @Override
  public UploadMomentView get() {
    // defStyleProvider returns an Integer that is unboxed to int for newInstance, so a null from
    // that provider throws a NullPointerException here.
    return newInstance(contextProvider.get(), attrsProvider.get(), defStyleProvider.get());
  }

  public static UploadMomentView_Factory create(Provider<Context> contextProvider,
      Provider<AttributeSet> attrsProvider, Provider<Integer> defStyleProvider) {
    return new UploadMomentView_Factory(contextProvider, attrsProvider, defStyleProvider);
  }

  public static UploadMomentView newInstance(Context context, AttributeSet attrs, int defStyle) {
    return new UploadMomentView(context, attrs, defStyle);
  }
}
