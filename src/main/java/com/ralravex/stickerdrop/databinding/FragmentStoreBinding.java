/*
 * Binds the fragment_store layout, a ConstraintLayout root with a button, a RecyclerView and a
 * title text. inflate creates the view tree from that layout, attaches it to a parent only on
 * request, and then calls bind. bind finds each child under the root and returns an instance
 * holding all three together with the root. If any child is absent, bind throws an exception
 * naming the id it was searching for at that point.
 */
package com.ralravex.stickerdrop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralravex.stickerdrop.R;

public final class FragmentStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRestore;

  @NonNull
  public final RecyclerView storeRecycler;

  @NonNull
  public final TextView storeTitle;

  /**
   * Reachable only through bind, so all four arguments are known to be non-null when it runs.
   */
  private FragmentStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRestore, @NonNull RecyclerView storeRecycler,
      @NonNull TextView storeTitle) {
    this.rootView = rootView;
    this.btnRestore = btnRestore;
    this.storeRecycler = storeRecycler;
    this.storeTitle = storeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates without a container and without attaching the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is given. The parent contributes only
    // layout params, and the explicit addView below does the attaching. A null parent combined
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search. After a break, it therefore identifies the view that
    // was not found. With btnRestore present but storeRecycler missing, the message names
    // storeRecycler and store_title is never searched for.
    missingId: {
      id = R.id.btnRestore;
      MaterialButton btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.storeRecycler;
      RecyclerView storeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (storeRecycler == null) {
        break missingId;
      }

      id = R.id.store_title;
      TextView storeTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after the children are found. A layout with a
      // different root type fails with ClassCastException at this point.
      return new FragmentStoreBinding((ConstraintLayout) rootView, btnRestore, storeRecycler,
          storeTitle);
    }
    // Resolves the failing integer id to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
