/*
 * Gives typed access to the views of the onboarding-frequency layout (answer choices, a next
 * button, a progress bar, texts and a guideline) and to a bindable frequency view model. Static
 * methods inflate that layout or bind an already inflated view. The overloads without a component
 * pass DataBindingUtil's default component to the overloads that take one. Those hand
 * R.layout.fragment_onboarding_frequency to ViewDataBinding's internal inflate or bind. A subclass
 * passes in the views and implements setViewModel, which writes the field that getViewModel
 * returns.
 */
package com.book.obmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.book.obmero.R;
import com.book.obmero.presentation.onboarding.frequency.OnBoardingFrequencyViewModel;

/**
 * Base for the fragment_onboarding_frequency data binding: the reading-frequency choices and its view model.
 */
public abstract class FragmentOnboardingFrequencyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView frequencyDaily;

  @NonNull
  public final AppCompatTextView frequencyFewMonth;

  @NonNull
  public final AppCompatTextView frequencyFewWeek;

  @NonNull
  public final Guideline frequencyGuideline;

  @NonNull
  public final AppCompatTextView frequencyHateReading;

  @NonNull
  public final AppCompatTextView frequencyNextBtn;

  @NonNull
  public final ProgressBar frequencyProgressBar;

  @NonNull
  public final AppCompatTextView frequencySubtitle;

  @NonNull
  public final AppCompatTextView frequencyTitle;

  @Bindable
  protected OnBoardingFrequencyViewModel mViewModel;

  /**
   * Seven of the nine view parameters share the type AppCompatTextView, so two swapped arguments
   * would still compile and silently bind the wrong view to a field.
   */
  protected FragmentOnboardingFrequencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView frequencyDaily, AppCompatTextView frequencyFewMonth, AppCompatTextView frequencyFewWeek, Guideline frequencyGuideline, AppCompatTextView frequencyHateReading, AppCompatTextView frequencyNextBtn, ProgressBar frequencyProgressBar, AppCompatTextView frequencySubtitle, AppCompatTextView frequencyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frequencyDaily = frequencyDaily;
    this.frequencyFewMonth = frequencyFewMonth;
    this.frequencyFewWeek = frequencyFewWeek;
    this.frequencyGuideline = frequencyGuideline;
    this.frequencyHateReading = frequencyHateReading;
    this.frequencyNextBtn = frequencyNextBtn;
    this.frequencyProgressBar = frequencyProgressBar;
    this.frequencySubtitle = frequencySubtitle;
    this.frequencyTitle = frequencyTitle;
  }

  /**
   * Each subclass decides how storing the view model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable OnBoardingFrequencyViewModel viewModel);

  @Nullable
  public OnBoardingFrequencyViewModel getViewModel() {
    // May return null if no view model has been set yet.
    return mViewModel;
  }

  @NonNull
  public static FragmentOnboardingFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the frequency layout into root, attaching only when attachToRoot is true, and
    // returns the binding typed by the explicit type argument.
    return ViewDataBinding.<FragmentOnboardingFrequencyBinding>inflateInternal(inflater, R.layout.fragment_onboarding_frequency, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingFrequencyBinding bind(@NonNull View view) {
    // Binds a view already inflated from the frequency layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingFrequencyBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for fragment_onboarding_frequency on the given view and casts it to
    // this type.
    return (FragmentOnboardingFrequencyBinding)bind(component, view, R.layout.fragment_onboarding_frequency);
  }
}
