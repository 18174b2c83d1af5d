/*
 * Wraps the reader screen's layout so that callers reach its FrameLayout root through getRoot.
 * Both inflate overloads end in bind, and bind does nothing more than a null check and a cast.
 */
package com.book.obmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.book.obmero.R;

/**
 * View binding for fragment_obmero_reader. It holds only the root FrameLayout, since no child views
 * are looked up.
 */
public final class FragmentObmeroReaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentObmeroReaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObmeroReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObmeroReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and then added by hand, so the view returned
    // is always the inflated layout and never the parent. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_obmero_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObmeroReaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's root is not a FrameLayout, this cast throws ClassCastException.
    return new FragmentObmeroReaderBinding((FrameLayout) rootView);
  }
}
