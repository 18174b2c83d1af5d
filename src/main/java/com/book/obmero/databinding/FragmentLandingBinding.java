/*
 * Gives typed access to the landing layout's views and to a bindable landing view model, and
 * offers static ways to inflate that layout or bind an already inflated view. The overloads
 * without a component pass DataBindingUtil's default component to the overloads that take one.
 * Those hand R.layout.fragment_landing to ViewDataBinding's internal inflate or bind. A subclass
 * supplies the views through the constructor and implements setViewModel, which writes the field
 * that getViewModel reads.
 */
package com.book.obmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.book.obmero.R;
import com.book.obmero.presentation.onboarding.land.LandingViewModel;

/**
 * Base for the fragment_landing data binding: the join and log-in buttons and their view model.
 */
public abstract class FragmentLandingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView landingAppName;

  @NonNull
  public final Guideline landingGuideline;

  @NonNull
  public final AppCompatTextView landingJoinNowBtn;

  @NonNull
  public final AppCompatTextView landingLoginBtn;

  @NonNull
  public final AppCompatTextView landingSecondarySubtitle;

  @NonNull
  public final AppCompatTextView landingSubtitle;

  @Bindable
  protected LandingViewModel mViewModel;

  /**
   * Each view field is final and set once here, so a binding keeps the same views for its whole
   * life; _localFieldCount tells ViewDataBinding how many observable fields it must track.
   */
  protected FragmentLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView landingAppName, Guideline landingGuideline, AppCompatTextView landingJoinNowBtn, AppCompatTextView landingLoginBtn, AppCompatTextView landingSecondarySubtitle, AppCompatTextView landingSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.landingAppName = landingAppName;
    this.landingGuideline = landingGuideline;
    this.landingJoinNowBtn = landingJoinNowBtn;
    this.landingLoginBtn = landingLoginBtn;
    this.landingSecondarySubtitle = landingSecondarySubtitle;
    this.landingSubtitle = landingSubtitle;
  }

  public abstract void setViewModel(@Nullable LandingViewModel viewModel);

  @Nullable
  public LandingViewModel getViewModel() {
    // Returns whatever setViewModel last stored, which may be null.
    return mViewModel;
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_landing into root, attaching only when attachToRoot is true, and returns
    // the binding made for that layout, typed by the explicit type argument.
    return ViewDataBinding.<FragmentLandingBinding>inflateInternal(inflater, R.layout.fragment_landing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLandingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLandingBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_landing; the result is cast to
    // this type.
    return (FragmentLandingBinding)bind(component, view, R.layout.fragment_landing);
  }
}
