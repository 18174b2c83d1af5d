/*
 * Wraps the item_recycle_highlight layout: a ConstraintLayout root with four text views for
 * annotation, chapter, highlighted text and timestamp, plus an overflow image. inflate builds the
 * tree, and bind resolves each child in order, stopping at the first absent one with an error that
 * names it. The root doubles as the bookmarkItem field, so getRoot() and bookmarkItem return the
 * same view.
 */
package com.book.obmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.book.obmero.R;

public final class ItemRecycleHighlightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView annotation;

  /**
   * Holds the root itself rather than a child; bind assigns it from the root without any lookup.
   */
  @NonNull
  public final ConstraintLayout bookmarkItem;

  @NonNull
  public final TextView highlightChapter;

  @NonNull
  public final ImageView highlightOverflow;

  @NonNull
  public final TextView highlightText;

  @NonNull
  public final TextView highlightTimeStamp;

  private ItemRecycleHighlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView annotation, @NonNull ConstraintLayout bookmarkItem,
      @NonNull TextView highlightChapter, @NonNull ImageView highlightOverflow,
      @NonNull TextView highlightText, @NonNull TextView highlightTimeStamp) {
    this.rootView = rootView;
    this.annotation = annotation;
    this.bookmarkItem = bookmarkItem;
    this.highlightChapter = highlightChapter;
    this.highlightOverflow = highlightOverflow;
    this.highlightText = highlightText;
    this.highlightTimeStamp = highlightTimeStamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself. The parent then only gives
    // layout params unless attachToParent adds the view, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recycle_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleHighlightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.annotation;
      TextView annotation = ViewBindings.findChildViewById(rootView, id);
      if (annotation == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException after the
      // annotation lookup has succeeded but before any later child is checked; id is left
      // unchanged.
      ConstraintLayout bookmarkItem = (ConstraintLayout) rootView;

      id = R.id.highlight_chapter;
      TextView highlightChapter = ViewBindings.findChildViewById(rootView, id);
      if (highlightChapter == null) {
        break missingId;
      }

      id = R.id.highlight_overflow;
      ImageView highlightOverflow = ViewBindings.findChildViewById(rootView, id);
      if (highlightOverflow == null) {
        break missingId;
      }

      id = R.id.highlight_text;
      TextView highlightText = ViewBindings.findChildViewById(rootView, id);
      if (highlightText == null) {
        break missingId;
      }

      id = R.id.highlight_time_stamp;
      TextView highlightTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (highlightTimeStamp == null) {
        break missingId;
      }

      return new ItemRecycleHighlightBinding((ConstraintLayout) rootView, annotation, bookmarkItem,
          highlightChapter, highlightOverflow, highlightText, highlightTimeStamp);
    }
    // The message names the first id whose lookup failed; for example, highlight_overflow when the
    // chapter view was found but the overflow image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
