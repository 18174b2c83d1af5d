/*
 * Declares the sixteen view references and the viewModel slot for the first registration layout,
 * plus the static inflate and bind entry points. Every view field is final and set once through
 * the constructor, in the order of its parameters. setViewModel is left to the subclass that
 * ViewDataBinding creates for R.layout.fragment_register_one. The one-argument and three-argument
 * inflate forms and the one-argument bind pass DataBindingUtil's default component on to the
 * deprecated forms that take a component explicitly.
 */
package com.book.obmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.book.obmero.R;
import com.book.obmero.presentation.onboarding.register.RegisterOneViewModel;

public abstract class FragmentRegisterOneBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar frequencyProgressBar;

    @NonNull
    public final LinearLayoutCompat linearLayoutCompat;

    @NonNull
    public final AppCompatTextView registerOneEmail;

    @NonNull
    public final EditText registerOneEmailEdt;

    @NonNull
    public final AppCompatImageView registerOneIconBack;

    @NonNull
    public final AppCompatTextView registerOneJoinNowBtn;

    @NonNull
    public final AppCompatTextView registerOnePassword;

    @NonNull
    public final ConstraintLayout registerOnePasswordDetails;

    @NonNull
    public final EditText registerOnePasswordEdt;

    @NonNull
    public final AppCompatTextView registerOneSubtitle;

    @NonNull
    public final TextView registerOneTerms;

    @NonNull
    public final AppCompatCheckBox registerOneTermsCheckbox;

    @NonNull
    public final AppCompatTextView registerOneTitle;

    @NonNull
    public final AppCompatTextView registerOneTxt1;

    @NonNull
    public final AppCompatTextView registerOneTxt2;

    @NonNull
    public final AppCompatTextView registerOneTxt3;

    @Bindable
    protected RegisterOneViewModel mViewModel;

    /**
     * Each view is stored exactly as passed, so the argument order must match this parameter list.
     * Many parameters share the type AppCompatTextView, and swapping two of them still type-checks
     * while binding the wrong views.
     */
    protected FragmentRegisterOneBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar frequencyProgressBar, LinearLayoutCompat linearLayoutCompat, AppCompatTextView registerOneEmail, EditText registerOneEmailEdt, AppCompatImageView registerOneIconBack, AppCompatTextView registerOneJoinNowBtn, AppCompatTextView registerOnePassword, ConstraintLayout registerOnePasswordDetails, EditText registerOnePasswordEdt, AppCompatTextView registerOneSubtitle, TextView registerOneTerms, AppCompatCheckBox registerOneTermsCheckbox, AppCompatTextView registerOneTitle, AppCompatTextView registerOneTxt1, AppCompatTextView registerOneTxt2, AppCompatTextView registerOneTxt3) {
        // _localFieldCount is the number of observable fields the subclass tracks, and the base
        // class uses it for its change registrations.
        super(_bindingComponent, _root, _localFieldCount);
        this.frequencyProgressBar = frequencyProgressBar;
        this.linearLayoutCompat = linearLayoutCompat;
        this.registerOneEmail = registerOneEmail;
        this.registerOneEmailEdt = registerOneEmailEdt;
        this.registerOneIconBack = registerOneIconBack;
        this.registerOneJoinNowBtn = registerOneJoinNowBtn;
        this.registerOnePassword = registerOnePassword;
        this.registerOnePasswordDetails = registerOnePasswordDetails;
        this.registerOnePasswordEdt = registerOnePasswordEdt;
        this.registerOneSubtitle = registerOneSubtitle;
        this.registerOneTerms = registerOneTerms;
        this.registerOneTermsCheckbox = registerOneTermsCheckbox;
        this.registerOneTitle = registerOneTitle;
        this.registerOneTxt1 = registerOneTxt1;
        this.registerOneTxt2 = registerOneTxt2;
        this.registerOneTxt3 = registerOneTxt3;
    }

    // Getters

    @Nullable
    public RegisterOneViewModel getViewModel() {
        return mViewModel;
    }


    // Accessors

    public abstract void setViewModel(@Nullable RegisterOneViewModel ViewModel);


    /**
     * Uses the default component. root supplies layout params and becomes the parent only when
     * attachToRoot is true.
     */
    @NonNull
    public static FragmentRegisterOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRegisterOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects the binding class, so the result is the concrete subclass for
        // fragment_register_one.
        return androidx.databinding.ViewDataBinding.<FragmentRegisterOneBinding>inflateInternal(inflater, R.layout.fragment_register_one, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRegisterOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRegisterOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attaching, the caller must add the returned root to a view
        // hierarchy itself.
        return androidx.databinding.ViewDataBinding.<FragmentRegisterOneBinding>inflateInternal(inflater, R.layout.fragment_register_one, null, false, component);
    }

    /**
     * The view must be the root of fragment_register_one, since that layout id decides which
     * binding class the cast receives.
     */
    public static FragmentRegisterOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRegisterOneBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRegisterOneBinding)bind(component, view, R.layout.fragment_register_one);
    }
}
