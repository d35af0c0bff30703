/*
 * Binds the fragment_upload_camera layout to typed fields for a CameraX PreviewView and four
 * AppCompatImageView controls. The inflate overloads build the tree and pass its root to bind.
 * bind resolves the five children in a fixed order and returns an instance only if each one is
 * found; otherwise it throws naming the first missing id. The binding holds view references only.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class FragmentUploadCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cameraSwitchButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView imageCaptureButton;

  @NonNull
  public final AppCompatImageView videoCaptureButton;

  /**
   * PreviewView comes from the CameraX view library; this binding only exposes it and connects no
   * camera to it.
   */
  @NonNull
  public final PreviewView viewFinder;

  private FragmentUploadCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cameraSwitchButton, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatImageView imageCaptureButton, @NonNull AppCompatImageView videoCaptureButton,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.cameraSwitchButton = cameraSwitchButton;
    this.closeButton = closeButton;
    this.imageCaptureButton = imageCaptureButton;
    this.videoCaptureButton = videoCaptureButton;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached; the parent, if any, only supplies layout params until the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_upload_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadCameraBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.camera_switch_button;
      // All four controls share the AppCompatImageView type, so a plain ImageView under one of
      // these ids would fail the cast in the assignment.
      AppCompatImageView cameraSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitchButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.image_capture_button;
      AppCompatImageView imageCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (imageCaptureButton == null) {
        break missingId;
      }

      id = R.id.video_capture_button;
      AppCompatImageView videoCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (videoCaptureButton == null) {
        break missingId;
      }

      // viewFinder is written in camelCase, so a missing preview would be reported with a name
      // ending in id/viewFinder.
      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      return new FragmentUploadCameraBinding((ConstraintLayout) rootView, cameraSwitchButton,
          closeButton, imageCaptureButton, videoCaptureButton, viewFinder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
