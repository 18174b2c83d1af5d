/*
 * Wraps the item_recycle_navigation layout, a LinearLayout root holding an indentation image and a
 * navigation text view. inflate builds the tree unattached, optionally adds it to the parent, and
 * passes it to bind. bind resolves both children or throws, naming the first absent one.
 */
package com.book.obmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.book.obmero.R;

public final class ItemRecycleNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView indentation;

  @NonNull
  public final TextView navigationTextView;

  private ItemRecycleNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView indentation, @NonNull TextView navigationTextView) {
    this.rootView = rootView;
    this.indentation = indentation;
    this.navigationTextView = navigationTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind cast and stored, typed as LinearLayout rather than View.
    return rootView;
  }

  @NonNull
  public static ItemRecycleNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; with attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_recycle_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleNavigationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The indentation lookup runs first, so if both children are absent the error names
    // indentation.
    missingId: {
      id = R.id.indentation;
      ImageView indentation = ViewBindings.findChildViewById(rootView, id);
      if (indentation == null) {
        break missingId;
      }

      id = R.id.navigation_textView;
      TextView navigationTextView = ViewBindings.findChildViewById(rootView, id);
      if (navigationTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; another root type throws
      // ClassCastException.
      return new ItemRecycleNavigationBinding((LinearLayout) rootView, indentation,
          navigationTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
