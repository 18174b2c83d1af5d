/*
 * Binds the search screen layout, exposing the no-result label, the result RecyclerView and the
 * root ConstraintLayout, which is also exposed as searchOverlay. inflate builds the tree, and bind
 * resolves the two children by id, throwing with the resource name of the first one not found.
 */
package com.book.obmero.databinding;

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

import com.book.obmero.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noResultLabel;

  @NonNull
  public final ConstraintLayout searchOverlay;

  @NonNull
  public final RecyclerView searchRecyclerView;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noResultLabel, @NonNull ConstraintLayout searchOverlay,
      @NonNull RecyclerView searchRecyclerView) {
    this.rootView = rootView;
    this.noResultLabel = noResultLabel;
    this.searchOverlay = searchOverlay;
    this.searchRecyclerView = searchRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent here rather than by the inflater, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.noResultLabel;
      TextView noResultLabel = ViewBindings.findChildViewById(rootView, id);
      if (noResultLabel == null) {
        break missingId;
      }

      // The overlay is the root, so no lookup can fail for it.
      ConstraintLayout searchOverlay = (ConstraintLayout) rootView;

      id = R.id.search_recyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      return new FragmentSearchBinding((ConstraintLayout) rootView, noResultLabel, searchOverlay,
          searchRecyclerView);
    }
    // Reached only by a break, with id still holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
