/*
 * Declares the view references and the viewModel slot for the genres onboarding layout, together
 * with static ways to obtain a binding. The inflate overloads build the view tree from
 * R.layout.fragment_onboarding_genres, and the bind overloads wrap a view that is already
 * inflated. The forms without a component pass DataBindingUtil's default component to the
 * deprecated forms that take one. The class is abstract, so the instance that ViewDataBinding
 * returns is a subclass that implements setViewModel and supplies the four views through the
 * constructor.
 */
package com.book.obmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.book.obmero.R;
import com.book.obmero.presentation.onboarding.genres.OnBoardingGenresViewModel;

public abstract class FragmentOnboardingGenresBinding extends ViewDataBinding {

    /**
     * Only subclasses write this field, through setViewModel, and getViewModel returns null until
     * one is set.
     */
    @Bindable
    protected OnBoardingGenresViewModel mViewModel;

    @NonNull
    public final AppCompatTextView genresNextBtn;

    @NonNull
    public final RecyclerView genresRv;

    @NonNull
    public final AppCompatTextView genresTitle;

    @NonNull
    public final AppCompatImageView paymentBottomGradient;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks. The
     * views are stored exactly as passed.
     */
    protected FragmentOnboardingGenresBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView genresNextBtn, RecyclerView genresRv, AppCompatTextView genresTitle, AppCompatImageView paymentBottomGradient) {
        super(_bindingComponent, _root, _localFieldCount);
        this.genresNextBtn = genresNextBtn;
        this.genresRv = genresRv;
        this.genresTitle = genresTitle;
        this.paymentBottomGradient = paymentBottomGradient;
    }

    // Getters

    @Nullable
    public OnBoardingGenresViewModel getViewModel() {
        return mViewModel;
    }


    // Accessors

    public abstract void setViewModel(@Nullable OnBoardingGenresViewModel ViewModel);


    @NonNull
    public static FragmentOnboardingGenresBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOnboardingGenresBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // ViewDataBinding looks up the binding class for this layout id, so the result is the
        // concrete subclass for fragment_onboarding_genres.
        return androidx.databinding.ViewDataBinding.<FragmentOnboardingGenresBinding>inflateInternal(inflater, R.layout.fragment_onboarding_genres, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOnboardingGenresBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOnboardingGenresBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the root is not attached, and any layout params it
        // declares for a parent are not applied.
        return androidx.databinding.ViewDataBinding.<FragmentOnboardingGenresBinding>inflateInternal(inflater, R.layout.fragment_onboarding_genres, null, false, component);
    }

    public static FragmentOnboardingGenresBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOnboardingGenresBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_onboarding_genres, since that layout id decides
        // which binding class the cast receives.
        return (FragmentOnboardingGenresBinding)bind(component, view, R.layout.fragment_onboarding_genres);
    }
}
