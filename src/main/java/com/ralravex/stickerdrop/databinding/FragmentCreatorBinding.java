/*
 * Wraps the fragment_creator layout, whose root is a ConstraintLayout, and exposes twelve of its
 * child views as final fields. These are four buttons, a text input, a spinner, an image with a
 * placeholder text and its container, a progress indicator, a controls container and a title. The
 * inflate overloads create the view tree and hand it to bind. bind can also be called alone on a
 * view already inflated from the same layout. bind either finds all twelve children or throws, so
 * a returned instance never holds a null field.
 */
package com.ralravex.stickerdrop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.ralravex.stickerdrop.R;

public final class FragmentCreatorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPickImage;

  @NonNull
  public final MaterialButton btnRemoveBackground;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final MaterialButton btnSaveSticker;

  @NonNull
  public final LinearLayout controlsContainer;

  @NonNull
  public final TextView creatorTitle;

  @NonNull
  public final TextInputEditText editStickerName;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final TextView placeholderText;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final Spinner spinnerCategory;

  /**
   * Only bind calls this constructor, and only after all twelve lookups have succeeded. The
   * argument order must match the order of the fields.
   */
  private FragmentCreatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPickImage, @NonNull MaterialButton btnRemoveBackground,
      @NonNull MaterialButton btnReset, @NonNull MaterialButton btnSaveSticker,
      @NonNull LinearLayout controlsContainer, @NonNull TextView creatorTitle,
      @NonNull TextInputEditText editStickerName, @NonNull ImageView imagePreview,
      @NonNull TextView placeholderText, @NonNull FrameLayout previewContainer,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull Spinner spinnerCategory) {
    this.rootView = rootView;
    this.btnPickImage = btnPickImage;
    this.btnRemoveBackground = btnRemoveBackground;
    this.btnReset = btnReset;
    this.btnSaveSticker = btnSaveSticker;
    this.controlsContainer = controlsContainer;
    this.creatorTitle = creatorTitle;
    this.editStickerName = editStickerName;
    this.imagePreview = imagePreview;
    this.placeholderText = placeholderText;
    this.previewContainer = previewContainer;
    this.progressIndicator = progressIndicator;
    this.spinnerCategory = spinnerCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root's layout params then come only from the
    // layout file, not from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Adding the
    // root to the parent is done separately below. If attachToParent is true with a null parent,
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_creator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatorBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the failure path after the block can still read
    // the last id that was tried.
    int id;
    // Lookups run in field order, and each break jumps past the constructor call straight to the
    // exception. For example, if btnReset and spinnerCategory are both absent, the search stops at
    // the third check. The message then names btnReset, and spinnerCategory is never searched for.
    missingId: {
      id = R.id.btnPickImage;
      MaterialButton btnPickImage = ViewBindings.findChildViewById(rootView, id);
      if (btnPickImage == null) {
        break missingId;
      }

      id = R.id.btnRemoveBackground;
      MaterialButton btnRemoveBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveBackground == null) {
        break missingId;
      }

      id = R.id.btnReset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSaveSticker;
      MaterialButton btnSaveSticker = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSticker == null) {
        break missingId;
      }

      id = R.id.controls_container;
      LinearLayout controlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlsContainer == null) {
        break missingId;
      }

      id = R.id.creator_title;
      TextView creatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (creatorTitle == null) {
        break missingId;
      }

      id = R.id.editStickerName;
      TextInputEditText editStickerName = ViewBindings.findChildViewById(rootView, id);
      if (editStickerName == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.placeholderText;
      TextView placeholderText = ViewBindings.findChildViewById(rootView, id);
      if (placeholderText == null) {
        break missingId;
      }

      id = R.id.preview_container;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.spinnerCategory;
      Spinner spinnerCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategory == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException, even after all twelve children were found.
      return new FragmentCreatorBinding((ConstraintLayout) rootView, btnPickImage,
          btnRemoveBackground, btnReset, btnSaveSticker, controlsContainer, creatorTitle,
          editStickerName, imagePreview, placeholderText, previewContainer, progressIndicator,
          spinnerCategory);
    }
    // getResourceName turns the integer id into its package-qualified name for the message. It
    // throws its own exception if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
