/*
 * Wraps the item_genre layout, a ConstraintLayout root holding one text view, genreType. inflate
 * builds the tree and passes it to bind, which looks up that single child and fails with a named
 * error when it is absent.
 */
package com.book.obmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.book.obmero.R;

public final class ItemGenreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView genreType;

  private ItemGenreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView genreType) {
    this.rootView = rootView;
    this.genreType = genreType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned view is its own root; attaching, when
    // requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.genre_type;
      AppCompatTextView genreType = ViewBindings.findChildViewById(rootView, id);
      if (genreType == null) {
        break missingId;
      }

      // Reached only when genreType was found; the root must be a ConstraintLayout for this cast
      // to succeed.
      return new ItemGenreBinding((ConstraintLayout) rootView, genreType);
    }
    // With only one lookup, id here can only be R.id.genre_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
