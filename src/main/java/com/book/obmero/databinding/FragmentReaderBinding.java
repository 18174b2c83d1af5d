/*
 * Holds the reader screen's back button, its two ComposeView containers and its ConstraintLayout
 * root. The holder is built by inflating fragment_reader or by finding those children in an
 * existing view. Both inflate overloads go through bind, which checks the three child IDs in order
 * and throws naming the first one missing.
 */
package com.book.obmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.book.obmero.R;

public final class FragmentReaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView epubReaderBackBtn;

  @NonNull
  public final ComposeView epubReaderBottomContainer;

  @NonNull
  public final ComposeView epubReaderContainer;

  /**
   * This is the same object as rootView, because bind fills both from a single cast of the root.
   */
  @NonNull
  public final ConstraintLayout fragmentReaderContainer;

  private FragmentReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView epubReaderBackBtn,
      @NonNull ComposeView epubReaderBottomContainer, @NonNull ComposeView epubReaderContainer,
      @NonNull ConstraintLayout fragmentReaderContainer) {
    this.rootView = rootView;
    this.epubReaderBackBtn = epubReaderBackBtn;
    this.epubReaderBottomContainer = epubReaderBottomContainer;
    this.epubReaderContainer = epubReaderContainer;
    this.fragmentReaderContainer = fragmentReaderContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root by hand when asked, so parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReaderBinding bind(@NonNull View rootView) {
    int id;
    // The ID is stored before each check, so leaving the block reports the first absent view. For
    // example, if the back button and bottom container exist but epub_reader_container does not,
    // id holds R.id.epub_reader_container.
    missingId: {
      id = R.id.epub_reader_back_btn;
      AppCompatImageView epubReaderBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (epubReaderBackBtn == null) {
        break missingId;
      }

      id = R.id.epub_reader_bottom_container;
      ComposeView epubReaderBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (epubReaderBottomContainer == null) {
        break missingId;
      }

      id = R.id.epub_reader_container;
      ComposeView epubReaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (epubReaderContainer == null) {
        break missingId;
      }

      // The root itself is the container, so it needs no lookup and cannot be missing. It must be
      // a ConstraintLayout, or the cast throws.
      ConstraintLayout fragmentReaderContainer = (ConstraintLayout) rootView;

      return new FragmentReaderBinding((ConstraintLayout) rootView, epubReaderBackBtn,
          epubReaderBottomContainer, epubReaderContainer, fragmentReaderContainer);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
