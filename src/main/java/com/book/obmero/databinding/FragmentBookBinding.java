/*
 * Holds typed references to the book screen's views and its bindable view model. Instances come
 * either from inflating fragment_book or from wrapping an already inflated root. Setting the view
 * model and running the bindings are left to a subclass. Both factory paths go through the
 * data-binding runtime, whose layout mapper picks that subclass by the root's tag.
 */
package com.book.obmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;

import com.book.obmero.R;
import com.book.obmero.presentation.book.BookViewModel;

/**
 * Base for the fragment_book data binding: the book screen's views and its view model.
 */
public abstract class FragmentBookBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView bookBackBtn;

  /**
   * bookBlurIv, bookMainIv, bookTags and composeView are ComposeView hosts, so their content is
   * set with composables, not with drawables or text.
   */
  @NonNull
  public final ComposeView bookBlurIv;

  @NonNull
  public final AppCompatImageView bookBookmarkIv;

  @NonNull
  public final View bookDivider;

  @NonNull
  public final CoordinatorLayout bookHeader;

  @NonNull
  public final AppCompatImageView bookHeartIv;

  @NonNull
  public final View bookHelperView;

  @NonNull
  public final ComposeView bookMainIv;

  @NonNull
  public final NestedScrollView bookNested;

  @NonNull
  public final AppCompatTextView bookNextBtn;

  @NonNull
  public final ProgressBar bookProgressBar;

  @NonNull
  public final AppCompatTextView bookRatingPill;

  @NonNull
  public final ComposeView bookTags;

  @NonNull
  public final AppCompatTextView bookText;

  @NonNull
  public final AppCompatTextView bookTitle;

  @NonNull
  public final ComposeView composeView;

  /**
   * The two guidelines only position other views inside the constraint layout and draw nothing
   * themselves.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Stored here but written only by the subclass's setViewModel. It stays null until set, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  protected BookViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The view
   * arguments arrive already found in the root by the subclass.
   */
  protected FragmentBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, AppCompatImageView bookBackBtn, ComposeView bookBlurIv, AppCompatImageView bookBookmarkIv, View bookDivider, CoordinatorLayout bookHeader, AppCompatImageView bookHeartIv, View bookHelperView, ComposeView bookMainIv, NestedScrollView bookNested, AppCompatTextView bookNextBtn, ProgressBar bookProgressBar, AppCompatTextView bookRatingPill, ComposeView bookTags, AppCompatTextView bookText, AppCompatTextView bookTitle, ComposeView composeView, Guideline guidelineLeft, Guideline guidelineRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bookBackBtn = bookBackBtn;
    this.bookBlurIv = bookBlurIv;
    this.bookBookmarkIv = bookBookmarkIv;
    this.bookDivider = bookDivider;
    this.bookHeader = bookHeader;
    this.bookHeartIv = bookHeartIv;
    this.bookHelperView = bookHelperView;
    this.bookMainIv = bookMainIv;
    this.bookNested = bookNested;
    this.bookNextBtn = bookNextBtn;
    this.bookProgressBar = bookProgressBar;
    this.bookRatingPill = bookRatingPill;
    this.bookTags = bookTags;
    this.bookText = bookText;
    this.bookTitle = bookTitle;
    this.composeView = composeView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
  }

  public abstract void setViewModel(@Nullable BookViewModel viewModel);

  @Nullable
  public BookViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_book and then binds it through the layout mapper, which
    // returns a FragmentBookBindingImpl for this layout.
    return ViewDataBinding.<FragmentBookBinding>inflateInternal(inflater, R.layout.fragment_book, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds a FragmentBookBindingImpl for
    // R.layout.fragment_book. A root tagged with anything but "layout/fragment_book_0" makes the
    // mapper throw IllegalArgumentException, and an untagged root throws RuntimeException.
    return (FragmentBookBinding)bind(component, view, R.layout.fragment_book);
  }
}
