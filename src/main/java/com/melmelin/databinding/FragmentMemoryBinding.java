/*
 * Holds typed references to the views of the fragment_memory layout, whose root is a
 * CoordinatorLayout. Callers get one from either inflate method, which builds the tree from
 * R.layout.fragment_memory and hands it to bind, or call bind on a tree they already have. bind
 * looks up fourteen views by id in a fixed order. It either returns a binding holding all of them
 * or throws on the first one it cannot find. Every field is final and set once in the private
 * constructor, so a binding's references never change after creation.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.melmelin.R;

public final class FragmentMemoryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the given root to CoordinatorLayout,
   * so the layout's top-level element must be of that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView beanImage;

  @NonNull
  public final ConstraintLayout beanLayout;

  @NonNull
  public final ConstraintLayout emptyBeans;

  @NonNull
  public final AppCompatImageView journalSwitchButton;

  @NonNull
  public final ViewPager2 memoriesPager;

  @NonNull
  public final TextView memoryTitle;

  @NonNull
  public final Toolbar memoryToolbar;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView rvBean;

  @NonNull
  public final ImageButton searchBtn;

  @NonNull
  public final TabLayout toggleGroup;

  @NonNull
  public final MaterialCardView toggleGroupLayout;

  @NonNull
  public final LinearProgressIndicator uploading;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private FragmentMemoryBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView beanImage, @NonNull ConstraintLayout beanLayout,
      @NonNull ConstraintLayout emptyBeans, @NonNull AppCompatImageView journalSwitchButton,
      @NonNull ViewPager2 memoriesPager, @NonNull TextView memoryTitle,
      @NonNull Toolbar memoryToolbar, @NonNull TextView name, @NonNull RecyclerView rvBean,
      @NonNull ImageButton searchBtn, @NonNull TabLayout toggleGroup,
      @NonNull MaterialCardView toggleGroupLayout,
      @NonNull LinearProgressIndicator uploading) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.beanImage = beanImage;
    this.beanLayout = beanLayout;
    this.emptyBeans = emptyBeans;
    this.journalSwitchButton = journalSwitchButton;
    this.memoriesPager = memoriesPager;
    this.memoryTitle = memoryTitle;
    this.memoryToolbar = memoryToolbar;
    this.name = name;
    this.rvBean = rvBean;
    this.searchBtn = searchBtn;
    this.toggleGroup = toggleGroup;
    this.toggleGroupLayout = toggleGroupLayout;
    this.uploading = uploading;
  }

  /**
   * Returns the same CoordinatorLayout passed to bind, typed narrower than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-generated layout params and is not attached anywhere.
   */
  @NonNull
  public static FragmentMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. The parent, when given,
    // still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_memory, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a view is missing the exception is thrown while the
    // root is already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMemoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and the break leaves this block,
    // id still holds that view's id. The checks run in declaration order, so only the first absent
    // view is reported and later ones are never checked.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bean_image;
      ImageView beanImage = ViewBindings.findChildViewById(rootView, id);
      if (beanImage == null) {
        break missingId;
      }

      id = R.id.bean_layout;
      ConstraintLayout beanLayout = ViewBindings.findChildViewById(rootView, id);
      if (beanLayout == null) {
        break missingId;
      }

      id = R.id.empty_beans;
      ConstraintLayout emptyBeans = ViewBindings.findChildViewById(rootView, id);
      if (emptyBeans == null) {
        break missingId;
      }

      id = R.id.journal_switch_button;
      AppCompatImageView journalSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (journalSwitchButton == null) {
        break missingId;
      }

      id = R.id.memories_pager;
      ViewPager2 memoriesPager = ViewBindings.findChildViewById(rootView, id);
      if (memoriesPager == null) {
        break missingId;
      }

      id = R.id.memory_title;
      TextView memoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (memoryTitle == null) {
        break missingId;
      }

      id = R.id.memory_toolbar;
      Toolbar memoryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (memoryToolbar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rvBean;
      RecyclerView rvBean = ViewBindings.findChildViewById(rootView, id);
      if (rvBean == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.toggle_group;
      TabLayout toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      id = R.id.toggle_group_layout;
      MaterialCardView toggleGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroupLayout == null) {
        break missingId;
      }

      id = R.id.uploading;
      LinearProgressIndicator uploading = ViewBindings.findChildViewById(rootView, id);
      if (uploading == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // the root passed in is not a CoordinatorLayout.
      return new FragmentMemoryBinding((CoordinatorLayout) rootView, appBar, beanImage, beanLayout,
          emptyBeans, journalSwitchButton, memoriesPager, memoryTitle, memoryToolbar, name,
          rvBean, searchBtn, toggleGroup, toggleGroupLayout, uploading);
    }
    // Example: if app_bar is found but bean_image is not, id is left at R.id.bean_image. The
    // message then ends with that resource's full name, in the form package:id/bean_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
