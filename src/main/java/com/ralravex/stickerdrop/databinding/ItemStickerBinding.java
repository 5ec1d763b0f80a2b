/*
 * Binds the item_sticker layout, a FrameLayout root with one ImageView child. bind finds that
 * child and returns an instance holding both views, or throws if the child is absent.
 */
package com.ralravex.stickerdrop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralravex.stickerdrop.R;

public final class ItemStickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView stickerThumbnail;

  /**
   * Only bind creates instances, after confirming the thumbnail view exists.
   */
  private ItemStickerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView stickerThumbnail) {
    this.rootView = rootView;
    this.stickerThumbnail = stickerThumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attach set to false, the root takes the parent's layout params but stays
    // detached until the optional addView below.
    View root = inflater.inflate(R.layout.item_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerBinding bind(@NonNull View rootView) {
    int id;
    // The root itself is not matched by the lookup. The thumbnail must be a child of the
    // FrameLayout, not the root.
    missingId: {
      id = R.id.sticker_thumbnail;
      ImageView stickerThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (stickerThumbnail == null) {
        break missingId;
      }

      // ClassCastException here if the layout root is anything other than a FrameLayout.
      return new ItemStickerBinding((FrameLayout) rootView, stickerThumbnail);
    }
    // Reached only by the break above, so id still holds sticker_thumbnail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
