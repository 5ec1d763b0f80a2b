/*
 * Binds the item_sticker_pack layout, whose root is a MaterialCardView holding a name text, a
 * count text and a thumbnail image. The inflate overloads create the card from that layout and
 * hand it to bind. bind can also be used alone on a card already inflated elsewhere. bind searches
 * under the card for the three children in turn and returns an instance with all of them, or
 * throws an exception naming the first id it did not find.
 */
package com.ralravex.stickerdrop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralravex.stickerdrop.R;

public final class ItemStickerPackBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView packName;

  @NonNull
  public final TextView packStickerCount;

  @NonNull
  public final ImageView packThumbnail;

  /**
   * Private, so a caller cannot pass a null view. bind supplies only views it has already found.
   */
  private ItemStickerPackBinding(@NonNull MaterialCardView rootView, @NonNull TextView packName,
      @NonNull TextView packStickerCount, @NonNull ImageView packThumbnail) {
    this.rootView = rootView;
    this.packName = packName;
    this.packStickerCount = packStickerCount;
    this.packThumbnail = packThumbnail;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerPackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params for the card at inflate time. The card
    // is added to the parent below only if attachToParent is true, and that path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_sticker_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerPackBinding bind(@NonNull View rootView) {
    int id;
    // The search order is pack_name, pack_sticker_count, pack_thumbnail. If the count text and
    // thumbnail are both missing, the error reports pack_sticker_count, and the thumbnail is not
    // searched for.
    missingId: {
      id = R.id.pack_name;
      TextView packName = ViewBindings.findChildViewById(rootView, id);
      if (packName == null) {
        break missingId;
      }

      id = R.id.pack_sticker_count;
      TextView packStickerCount = ViewBindings.findChildViewById(rootView, id);
      if (packStickerCount == null) {
        break missingId;
      }

      id = R.id.pack_thumbnail;
      ImageView packThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (packThumbnail == null) {
        break missingId;
      }

      // The cast ties this binding to a MaterialCardView root. A different root type throws
      // ClassCastException after all three children were found.
      return new ItemStickerPackBinding((MaterialCardView) rootView, packName, packStickerCount,
          packThumbnail);
    }
    // Builds the error message from the resource name of the id recorded just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
