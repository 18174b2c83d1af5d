/*
 * Wraps the item_book layout so callers reach its root ConstraintLayout and five child views
 * through typed final fields. Either inflate overload creates the view tree and hands it to bind.
 * bind resolves every child and builds the instance through the private constructor, and it can
 * also wrap a tree inflated elsewhere. Every field is non-null once an instance exists, because
 * bind refuses to construct one if any child is absent.
 */
package com.book.obmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.book.obmero.R;

public final class ItemBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemGenreDescription;

  @NonNull
  public final View itemGenreDivider;

  @NonNull
  public final AppCompatImageView itemGenreIv;

  @NonNull
  public final AppCompatTextView itemGenreSubTitle;

  @NonNull
  public final AppCompatTextView itemGenreTitle;

  private ItemBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemGenreDescription, @NonNull View itemGenreDivider,
      @NonNull AppCompatImageView itemGenreIv, @NonNull AppCompatTextView itemGenreSubTitle,
      @NonNull AppCompatTextView itemGenreTitle) {
    this.rootView = rootView;
    this.itemGenreDescription = itemGenreDescription;
    this.itemGenreDivider = itemGenreDivider;
    this.itemGenreIv = itemGenreIv;
    this.itemGenreSubTitle = itemGenreSubTitle;
    this.itemGenreTitle = itemGenreTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, so
    // bind receives the expected view; a parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_book, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below; only
    // reaching the return inside it produces a binding.
    missingId: {
      id = R.id.item_genre_description;
      AppCompatTextView itemGenreDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemGenreDescription == null) {
        break missingId;
      }

      id = R.id.item_genre_divider;
      View itemGenreDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemGenreDivider == null) {
        break missingId;
      }

      id = R.id.item_genre_iv;
      AppCompatImageView itemGenreIv = ViewBindings.findChildViewById(rootView, id);
      if (itemGenreIv == null) {
        break missingId;
      }

      id = R.id.item_genre_sub_title;
      AppCompatTextView itemGenreSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemGenreSubTitle == null) {
        break missingId;
      }

      id = R.id.item_genre_title;
      AppCompatTextView itemGenreTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemGenreTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; another root type throws
      // ClassCastException instead of the missing-view error.
      return new ItemBookBinding((ConstraintLayout) rootView, itemGenreDescription, itemGenreDivider,
          itemGenreIv, itemGenreSubTitle, itemGenreTitle);
    }
    // id still holds the first id whose lookup returned null; if only the title is absent, the
    // message names item_genre_title, because the four earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
