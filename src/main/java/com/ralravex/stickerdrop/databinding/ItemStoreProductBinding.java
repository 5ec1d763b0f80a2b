/*
 * Binds the item_store_product layout, a MaterialCardView root containing a buy button, a
 * description text and a title text. inflate builds the card and optionally attaches it, then
 * passes it to bind. bind checks each required child in turn and stores them in final fields. The
 * first absent child ends the search with an exception naming its id, so no instance exists with a
 * null view.
 */
package com.ralravex.stickerdrop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ralravex.stickerdrop.R;

public final class ItemStoreProductBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnBuy;

  @NonNull
  public final TextView storeItemDescription;

  @NonNull
  public final TextView storeItemTitle;

  /**
   * Called only from bind, whose earlier checks guarantee all four arguments are non-null.
   */
  private ItemStoreProductBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnBuy, @NonNull TextView storeItemDescription,
      @NonNull TextView storeItemTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.storeItemDescription = storeItemDescription;
    this.storeItemTitle = storeItemTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving the card's layout params to the layout file
    // alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the card, even with a parent. The conditional addView below does
    // that, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_store_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreProductBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run button, description, title. Each records its id first, so a break carries the
    // exact missing id to the exception. With only the title absent, the first two lookups succeed
    // and the message names store_item_title.
    missingId: {
      id = R.id.btn_buy;
      MaterialButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.store_item_description;
      TextView storeItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (storeItemDescription == null) {
        break missingId;
      }

      id = R.id.store_item_title;
      TextView storeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeItemTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView, and it throws
      // ClassCastException otherwise.
      return new ItemStoreProductBinding((MaterialCardView) rootView, btnBuy, storeItemDescription,
          storeItemTitle);
    }
    // Translates the integer id into its resource name so the failure points at a named view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
