/*
 * Binds the keyboard_view layout, a LinearLayout root holding a ChipGroup and a RecyclerView. The
 * inflate overloads create the tree and call bind. bind looks up both children under the root and
 * returns an instance with them and the root, or throws an exception naming the first id it could
 * not find.
 */
package com.ralravex.stickerdrop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.ralravex.stickerdrop.R;

public final class KeyboardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup categoryChipGroup;

  @NonNull
  public final RecyclerView keyboardStickerGrid;

  /**
   * Private, so every instance comes from bind with both children already verified.
   */
  private KeyboardViewBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup categoryChipGroup, @NonNull RecyclerView keyboardStickerGrid) {
    this.rootView = rootView;
    this.categoryChipGroup = categoryChipGroup;
    this.keyboardStickerGrid = keyboardStickerGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating against a null parent without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false applies the parent's layout params to the root only.
    // The explicit addView below attaches it, and that call fails if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.keyboard_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardViewBinding bind(@NonNull View rootView) {
    int id;
    // category_chip_group is checked before keyboard_sticker_grid. If both are absent, only the
    // chip group's id appears in the message.
    missingId: {
      id = R.id.category_chip_group;
      ChipGroup categoryChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (categoryChipGroup == null) {
        break missingId;
      }

      id = R.id.keyboard_sticker_grid;
      RecyclerView keyboardStickerGrid = ViewBindings.findChildViewById(rootView, id);
      if (keyboardStickerGrid == null) {
        break missingId;
      }

      // Casting here means a layout whose root is not a LinearLayout throws ClassCastException
      // once both children are found.
      return new KeyboardViewBinding((LinearLayout) rootView, categoryChipGroup,
          keyboardStickerGrid);
    }
    // The id left by the last assignment before the break is resolved to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
