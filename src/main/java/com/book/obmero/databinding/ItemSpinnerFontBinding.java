/*
 * Wraps the item_spinner_font layout, whose root is itself a single TextView with no children to
 * resolve. bind only checks for null and casts, so it never reads resource ids or throws a
 * missing-view error.
 */
package com.book.obmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.book.obmero.R;

public final class ItemSpinnerFontBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSpinnerFontBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spinner_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerFontBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check is what keeps rootView non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException here.
    return new ItemSpinnerFontBinding((TextView) rootView);
  }
}
