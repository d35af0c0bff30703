/*
 * Binds the vh_landing_testemonial layout, whose root is a CardView also exposed as
 * landingTestemonialCard, holding a rating bar, an image and a text. inflate builds the tree and
 * passes its root to bind. bind finds the children by id and returns a binding only when all three
 * exist.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class VhLandingTestemonialBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RatingBar landingRatingBar;

  @NonNull
  public final CardView landingTestemonialCard;

  @NonNull
  public final ImageView landingTestemonialImage;

  @NonNull
  public final TextView landingTestemonialText;

  private VhLandingTestemonialBinding(@NonNull CardView rootView,
      @NonNull RatingBar landingRatingBar, @NonNull CardView landingTestemonialCard,
      @NonNull ImageView landingTestemonialImage, @NonNull TextView landingTestemonialText) {
    this.rootView = rootView;
    this.landingRatingBar = landingRatingBar;
    this.landingTestemonialCard = landingTestemonialCard;
    this.landingTestemonialImage = landingTestemonialImage;
    this.landingTestemonialText = landingTestemonialText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLandingTestemonialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLandingTestemonialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the parent only shapes the layout params. attachToParent
    // true then calls addView on parent, so parent must not be null.
    View root = inflater.inflate(R.layout.vh_landing_testemonial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLandingTestemonialBinding bind(@NonNull View rootView) {
    int id;
    // The rating bar is checked first, so a layout missing both it and the image reports
    // landing_rating_bar.
    missingId: {
      id = R.id.landing_rating_bar;
      RatingBar landingRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (landingRatingBar == null) {
        break missingId;
      }

      // The card is the root itself, so it is cast rather than looked up. This cast sits between
      // two lookups: a missing rating bar is reported before a wrong root type, and a wrong root
      // type before a missing image or text.
      CardView landingTestemonialCard = (CardView) rootView;

      id = R.id.landing_testemonial_image;
      ImageView landingTestemonialImage = ViewBindings.findChildViewById(rootView, id);
      if (landingTestemonialImage == null) {
        break missingId;
      }

      id = R.id.landing_testemonial_text;
      TextView landingTestemonialText = ViewBindings.findChildViewById(rootView, id);
      if (landingTestemonialText == null) {
        break missingId;
      }

      return new VhLandingTestemonialBinding((CardView) rootView, landingRatingBar,
          landingTestemonialCard, landingTestemonialImage, landingTestemonialText);
    }
    // getResourceName turns the int id left by the failed step into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
