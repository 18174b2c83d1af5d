/*
 * Declares the abstract data-binding type for the user type onboarding layout. It holds the seven
 * views and the bindable UserTypeViewModel, and leaves setViewModel to the concrete subclass.
 * Every inflate and bind overload goes through the data binding library with
 * R.layout.fragment_user_type, and the library supplies the concrete binding for that layout. The
 * overloads without a component pass DataBindingUtil's default component.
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
import com.book.obmero.presentation.onboarding.usertype.UserTypeViewModel;

public abstract class FragmentUserTypeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView usertypeAuthor;

  @NonNull
  public final AppCompatTextView usertypeBoth;

  @NonNull
  public final Guideline usertypeGuideline;

  @NonNull
  public final AppCompatTextView usertypeNextBtn;

  @NonNull
  public final AppCompatTextView usertypeReader;

  @NonNull
  public final AppCompatTextView usertypeSubtitle;

  @NonNull
  public final AppCompatTextView usertypeTitle;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it may be null until a
   * view model is set.
   */
  @Bindable
  protected UserTypeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields that the subclass tracks with local ids.
   */
  protected FragmentUserTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView usertypeAuthor, AppCompatTextView usertypeBoth,
      Guideline usertypeGuideline, AppCompatTextView usertypeNextBtn,
      AppCompatTextView usertypeReader, AppCompatTextView usertypeSubtitle,
      AppCompatTextView usertypeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.usertypeAuthor = usertypeAuthor;
    this.usertypeBoth = usertypeBoth;
    this.usertypeGuideline = usertypeGuideline;
    this.usertypeNextBtn = usertypeNextBtn;
    this.usertypeReader = usertypeReader;
    this.usertypeSubtitle = usertypeSubtitle;
    this.usertypeTitle = usertypeTitle;
  }

  /**
   * An implementation stores the model in mViewModel and schedules a rebind so that the views pick
   * it up.
   */
  public abstract void setViewModel(@Nullable UserTypeViewModel viewModel);

  @Nullable
  public UserTypeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that the library maps to this
    // layout id.
    return ViewDataBinding.<FragmentUserTypeBinding>inflateInternal(inflater, R.layout.fragment_user_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserTypeBinding>inflateInternal(inflater, R.layout.fragment_user_type, null, false, component);
  }

  public static FragmentUserTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind looks up the binding for this layout id; the result is cast to this
    // type.
    return (FragmentUserTypeBinding)bind(component, view, R.layout.fragment_user_type);
  }
}
