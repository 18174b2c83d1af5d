/*
 * Declares the data-bound base for the search-by-genre screen: public fields for its text labels,
 * back button, ComposeView, edit text, empty-state Lottie animation, guidelines and image, plus a
 * bindable SearchGenreViewModel. Instances are created through ViewDataBinding, which supplies the
 * concrete subclass for the fragment_search_genre layout; that subclass implements setViewModel
 * and fills mViewModel. The overloads without a component use DataBindingUtil's default component,
 * and the ones that take a component are marked deprecated.
 */
package com.book.obmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.book.obmero.R;
import com.book.obmero.presentation.searchgenre.SearchGenreViewModel;

/**
 * Abstract, so callers receive an instance from inflate or bind and never construct it directly.
 */
public abstract class FragmentSearchGenreBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView genreAddedTv;

  @NonNull
  public final AppCompatTextView genreLengthTv;

  @NonNull
  public final AppCompatTextView genreReadsTv;

  @NonNull
  public final AppCompatImageView searchGenreBackBtn;

  @NonNull
  public final ComposeView searchGenreCompose;

  @NonNull
  public final ConstraintLayout searchGenreContainer;

  @NonNull
  public final EditText searchGenreEdt;

  @NonNull
  public final LottieAnimationView searchGenreEmptyIv;

  @NonNull
  public final Guideline searchGenreGuideline;

  @NonNull
  public final Guideline searchGenreGuideline2;

  @NonNull
  public final Guideline searchGenreGuideline3;

  @NonNull
  public final Guideline searchGenreGuideline4;

  @NonNull
  public final AppCompatImageView searchGenreIv;

  @NonNull
  public final AppCompatTextView searchGenreTitle;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  protected SearchGenreViewModel mViewModel;

  protected FragmentSearchGenreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView genreAddedTv, AppCompatTextView genreLengthTv,
      AppCompatTextView genreReadsTv, AppCompatImageView searchGenreBackBtn,
      ComposeView searchGenreCompose, ConstraintLayout searchGenreContainer, EditText searchGenreEdt,
      LottieAnimationView searchGenreEmptyIv, Guideline searchGenreGuideline,
      Guideline searchGenreGuideline2, Guideline searchGenreGuideline3,
      Guideline searchGenreGuideline4, AppCompatImageView searchGenreIv,
      AppCompatTextView searchGenreTitle) {
    // _localFieldCount is passed on to ViewDataBinding as the number of observable slots the
    // concrete binding may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.genreAddedTv = genreAddedTv;
    this.genreLengthTv = genreLengthTv;
    this.genreReadsTv = genreReadsTv;
    this.searchGenreBackBtn = searchGenreBackBtn;
    this.searchGenreCompose = searchGenreCompose;
    this.searchGenreContainer = searchGenreContainer;
    this.searchGenreEdt = searchGenreEdt;
    this.searchGenreEmptyIv = searchGenreEmptyIv;
    this.searchGenreGuideline = searchGenreGuideline;
    this.searchGenreGuideline2 = searchGenreGuideline2;
    this.searchGenreGuideline3 = searchGenreGuideline3;
    this.searchGenreGuideline4 = searchGenreGuideline4;
    this.searchGenreIv = searchGenreIv;
    this.searchGenreTitle = searchGenreTitle;
  }

  public abstract void setViewModel(@Nullable SearchGenreViewModel viewModel);

  @Nullable
  public SearchGenreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_search_genre and returns its binding, attaching the view
    // to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentSearchGenreBinding>inflateInternal(inflater, R.layout.fragment_search_genre, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout params from a parent and is left
    // unattached.
    return ViewDataBinding.<FragmentSearchGenreBinding>inflateInternal(inflater, R.layout.fragment_search_genre, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating a new one.
   */
  public static FragmentSearchGenreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchGenreBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns a binding for the given layout id, which is cast
    // here to this type.
    return (FragmentSearchGenreBinding)bind(component, view, R.layout.fragment_search_genre);
  }
}
