/*
 * Wraps the item_recycle_bookmark layout, whose ConstraintLayout root holds chapter, progression
 * and timestamp text views plus an overflow image. inflate creates the tree, and bind resolves the
 * children in a fixed order, throws on the first one missing, and otherwise builds the instance.
 * The root is exposed twice, through getRoot() and through bookmarkItem.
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

public final class ItemRecycleBookmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookmarkChapter;

  /**
   * The same object as the root; bind never looks it up among the children.
   */
  @NonNull
  public final ConstraintLayout bookmarkItem;

  @NonNull
  public final TextView bookmarkProgression;

  @NonNull
  public final TextView bookmarkTimestamp;

  @NonNull
  public final ImageView overflow;

  private ItemRecycleBookmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookmarkChapter, @NonNull ConstraintLayout bookmarkItem,
      @NonNull TextView bookmarkProgression, @NonNull TextView bookmarkTimestamp,
      @NonNull ImageView overflow) {
    this.rootView = rootView;
    this.bookmarkChapter = bookmarkChapter;
    this.bookmarkItem = bookmarkItem;
    this.bookmarkProgression = bookmarkProgression;
    this.bookmarkTimestamp = bookmarkTimestamp;
    this.overflow = overflow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back; a true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_recycle_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleBookmarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bookmark_chapter;
      TextView bookmarkChapter = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkChapter == null) {
        break missingId;
      }

      // bookmarkItem is the root cast directly, so it has no lookup, cannot be missing and never
      // sets id. A root that is not a ConstraintLayout throws ClassCastException here, before the
      // later lookups run.
      ConstraintLayout bookmarkItem = (ConstraintLayout) rootView;

      id = R.id.bookmark_progression;
      TextView bookmarkProgression = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkProgression == null) {
        break missingId;
      }

      id = R.id.bookmark_timestamp;
      TextView bookmarkTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkTimestamp == null) {
        break missingId;
      }

      id = R.id.overflow;
      ImageView overflow = ViewBindings.findChildViewById(rootView, id);
      if (overflow == null) {
        break missingId;
      }

      // The first and third arguments are the same root object.
      return new ItemRecycleBookmarkBinding((ConstraintLayout) rootView, bookmarkChapter,
          bookmarkItem, bookmarkProgression, bookmarkTimestamp, overflow);
    }
    // Reports the first missing id in lookup order. If the progression and overflow views are both
    // absent, the message names bookmark_progression, because the block was left at that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
