/*
 * Creates AddChildPresenter objects, which need no dependencies. create hands back one shared
 * factory held by a holder class, while every get() builds a new presenter.
 */
package com.melmelin.feature.addchild;

import dagger.internal.Factory;

public final class AddChildPresenter_Factory implements Factory<AddChildPresenter> {
  @Override
  public AddChildPresenter get() {
    return newInstance();
  }

  public static AddChildPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddChildPresenter newInstance() {
    return new AddChildPresenter();
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first loaded, that is on the first create() call, and shared
     * after that.
     */
    private static final AddChildPresenter_Factory INSTANCE = new AddChildPresenter_Factory();
  }
}
