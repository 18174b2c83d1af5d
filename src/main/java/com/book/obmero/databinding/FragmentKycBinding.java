/*
 * Declares, as an abstract ViewDataBinding, the views of the fragment_kyc layout: a name EditText
 * and three text views. It also holds the bound KycViewModel. A subclass supplies setViewModel,
 * which writes mViewModel. The static inflate and bind methods take either the default binding
 * component from DataBindingUtil or one passed in explicitly, and route through ViewDataBinding's
 * inflate and bind helpers for this layout.
 */
package com.book.obmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.book.obmero.R;
import com.book.obmero.presentation.onboarding.kyc.KycViewModel;

public abstract class FragmentKycBinding extends ViewDataBinding {
  @NonNull
  public final EditText kycNameEdt;

  @NonNull
  public final AppCompatTextView kycNextBtn;

  @NonNull
  public final AppCompatTextView kycSubtitle;

  @NonNull
  public final AppCompatTextView kycTitle;

  /**
   * Stays null until a subclass's setViewModel stores a model. getViewModel returns whatever was
   * stored last.
   */
  @Bindable
  protected KycViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass uses. The four
   * view references are set once here.
   */
  protected FragmentKycBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText kycNameEdt, AppCompatTextView kycNextBtn, AppCompatTextView kycSubtitle,
      AppCompatTextView kycTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kycNameEdt = kycNameEdt;
    this.kycNextBtn = kycNextBtn;
    this.kycSubtitle = kycSubtitle;
    this.kycTitle = kycTitle;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable KycViewModel viewModel);

  @Nullable
  public KycViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever DataBindingUtil currently holds as the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_kyc under root, optionally attaches it, and
    // returns the binding created for that layout.
    return ViewDataBinding.<FragmentKycBinding>inflateInternal(inflater, R.layout.fragment_kyc, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is created detached.
    return ViewDataBinding.<FragmentKycBinding>inflateInternal(inflater, R.layout.fragment_kyc, null, false, component);
  }

  @NonNull
  public static FragmentKycBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKycBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given the fragment_kyc layout id, and its ViewDataBinding result is cast to
    // this type.
    return (FragmentKycBinding)bind(component, view, R.layout.fragment_kyc);
  }
}
