/*
 * Holds direct references to the views of the screen reader layout: the chapter and seek buttons,
 * play/pause, the timeline, the title and the text-to-speech text view. inflate builds the view
 * tree and hands its root to bind, which looks up each child by id. If any child is absent, bind
 * fails at once with that id's resource name. The root ConstraintLayout also serves as ttsOverlay,
 * so getRoot and ttsOverlay return the same view.
 */
package com.book.obmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.book.obmero.R;

public final class FragmentScreenReaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout controls;

  @NonNull
  public final ImageButton fastBack;

  @NonNull
  public final ImageButton fastForward;

  @NonNull
  public final ImageButton nextChapter;

  @NonNull
  public final ImageButton playPause;

  @NonNull
  public final ImageButton prevChapter;

  @NonNull
  public final ConstraintLayout timeline;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout ttsOverlay;

  @NonNull
  public final TextView ttsTextView;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentScreenReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout controls, @NonNull ImageButton fastBack,
      @NonNull ImageButton fastForward, @NonNull ImageButton nextChapter,
      @NonNull ImageButton playPause, @NonNull ImageButton prevChapter,
      @NonNull ConstraintLayout timeline, @NonNull TextView titleView,
      @NonNull ConstraintLayout ttsOverlay, @NonNull TextView ttsTextView) {
    this.rootView = rootView;
    this.controls = controls;
    this.fastBack = fastBack;
    this.fastForward = fastForward;
    this.nextChapter = nextChapter;
    this.playPause = playPause;
    this.prevChapter = prevChapter;
    this.timeline = timeline;
    this.titleView = titleView;
    this.ttsOverlay = ttsOverlay;
    this.ttsTextView = ttsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent still supplies the root's layout params while the
   * add is done here. When attachToParent is true, parent must be non-null or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentScreenReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_screen_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenReaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so after a break the id left in place names the first
    // missing view. A successful walk returns from inside the block and never reaches the throw
    // below.
    missingId: {
      id = R.id.controls;
      LinearLayout controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.fast_back;
      ImageButton fastBack = ViewBindings.findChildViewById(rootView, id);
      if (fastBack == null) {
        break missingId;
      }

      id = R.id.fast_forward;
      ImageButton fastForward = ViewBindings.findChildViewById(rootView, id);
      if (fastForward == null) {
        break missingId;
      }

      id = R.id.next_chapter;
      ImageButton nextChapter = ViewBindings.findChildViewById(rootView, id);
      if (nextChapter == null) {
        break missingId;
      }

      id = R.id.play_pause;
      ImageButton playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.prev_chapter;
      ImageButton prevChapter = ViewBindings.findChildViewById(rootView, id);
      if (prevChapter == null) {
        break missingId;
      }

      id = R.id.timeline;
      ConstraintLayout timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // ttsOverlay is the root itself, not a child, so it needs no lookup and cannot be missing.
      // The cast throws if rootView is not a ConstraintLayout.
      ConstraintLayout ttsOverlay = (ConstraintLayout) rootView;

      id = R.id.tts_textView;
      TextView ttsTextView = ViewBindings.findChildViewById(rootView, id);
      if (ttsTextView == null) {
        break missingId;
      }

      return new FragmentScreenReaderBinding((ConstraintLayout) rootView, controls, fastBack,
          fastForward, nextChapter, playPause, prevChapter, timeline, titleView, ttsOverlay,
          ttsTextView);
    }
    // getResourceName turns the id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
