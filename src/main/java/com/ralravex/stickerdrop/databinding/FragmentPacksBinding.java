/*
 * Binds the fragment_packs layout, a ConstraintLayout root holding an empty-state text, a
 * RecyclerView and a title text. The inflate overloads build the tree, attach it to a parent if
 * asked, and delegate to bind. bind looks up the three children in turn and either stores them in
 * final fields or throws an exception naming the first id it could not find.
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

import com.ralravex.stickerdrop.R;

public final class FragmentPacksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyState;

  @NonNull
  public final RecyclerView packsRecycler;

  @NonNull
  public final TextView packsTitle;

  /**
   * Private constructor. bind is the only caller and passes views it has already checked for null.
   */
  private FragmentPacksBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyState,
      @NonNull RecyclerView packsRecycler, @NonNull TextView packsTitle) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.packsRecycler = packsRecycler;
    this.packsTitle = packsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPacksBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, which leaves the root detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater apply the parent's
    // layout params without adding the root. The root is added below only on request.
    View root = inflater.inflate(R.layout.fragment_packs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPacksBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order emptyState, packsRecycler, packs_title. The first null stops the
    // search, so later views are not looked up at all.
    missingId: {
      id = R.id.emptyState;
      TextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.packsRecycler;
      RecyclerView packsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (packsRecycler == null) {
        break missingId;
      }

      id = R.id.packs_title;
      TextView packsTitle = ViewBindings.findChildViewById(rootView, id);
      if (packsTitle == null) {
        break missingId;
      }

      return new FragmentPacksBinding((ConstraintLayout) rootView, emptyState, packsRecycler,
          packsTitle);
    }
    // Uses the last id stored before the break to name the missing view in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
