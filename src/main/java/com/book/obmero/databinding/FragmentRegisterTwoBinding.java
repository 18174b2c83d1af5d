/*
 * Declares the abstract binding for the register-two layout. It holds nine views from that layout
 * and a bindable RegisterTwoViewModel. Its static factories either inflate
 * R.layout.fragment_register_two or bind an existing view, and they return the concrete subtype
 * that implements setViewModel. The non-deprecated overloads fill in DataBindingUtil's default
 * component and delegate to the deprecated ones.
 */
package com.book.obmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.book.obmero.R;
import com.book.obmero.presentation.onboarding.register.RegisterTwoViewModel;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

public abstract class FragmentRegisterTwoBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar frequencyProgressBar;

    @NonNull
    public final AppCompatTextView registerTwoDateError;

    @NonNull
    public final SingleDateAndTimePicker registerTwoDatePicker;

    @NonNull
    public final AppCompatTextView registerTwoDob;

    @NonNull
    public final AppCompatTextView registerTwoNextBtn;

    @NonNull
    public final AppCompatTextView registerTwoSubtitle;

    @NonNull
    public final AppCompatTextView registerTwoTitle;

    @NonNull
    public final EditText registerTwoUserTagEdt;

    @NonNull
    public final AppCompatTextView registerTwoUsername;

    /**
     * Written by the subclass's setViewModel and read back through getViewModel. It stays null
     * until a view model is set.
     */
    @Bindable
    protected RegisterTwoViewModel mViewModel;

    /**
     * _localFieldCount is handed to ViewDataBinding and fixes how many observable slots the
     * subclass may register. The views arrive already found and cast.
     */
    protected FragmentRegisterTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar frequencyProgressBar, AppCompatTextView registerTwoDateError,
            SingleDateAndTimePicker registerTwoDatePicker, AppCompatTextView registerTwoDob,
            AppCompatTextView registerTwoNextBtn, AppCompatTextView registerTwoSubtitle,
            AppCompatTextView registerTwoTitle, EditText registerTwoUserTagEdt,
            AppCompatTextView registerTwoUsername) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frequencyProgressBar = frequencyProgressBar;
        this.registerTwoDateError = registerTwoDateError;
        this.registerTwoDatePicker = registerTwoDatePicker;
        this.registerTwoDob = registerTwoDob;
        this.registerTwoNextBtn = registerTwoNextBtn;
        this.registerTwoSubtitle = registerTwoSubtitle;
        this.registerTwoTitle = registerTwoTitle;
        this.registerTwoUserTagEdt = registerTwoUserTagEdt;
        this.registerTwoUsername = registerTwoUsername;
    }

    /**
     * Implementations store the view model and schedule a rebind of the views.
     */
    public abstract void setViewModel(@Nullable RegisterTwoViewModel viewModel);

    @Nullable
    public RegisterTwoViewModel getViewModel() {
        // Returns null until setViewModel has been called.
        return mViewModel;
    }

    @NonNull
    public static FragmentRegisterTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root. Otherwise root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRegisterTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its id and returns its binding, cast to this
        // type.
        return ViewDataBinding.<FragmentRegisterTwoBinding>inflateInternal(inflater, R.layout.fragment_register_two, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRegisterTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRegisterTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // There is no parent, so the view is not attached and gets no layout parameters from a
        // parent.
        return ViewDataBinding.<FragmentRegisterTwoBinding>inflateInternal(inflater, R.layout.fragment_register_two, null, false, component);
    }

    /**
     * Binds a view that already exists, for example one inflated without data binding.
     */
    @NonNull
    public static FragmentRegisterTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRegisterTwoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_register_two.
        return (FragmentRegisterTwoBinding) bind(component, view, R.layout.fragment_register_two);
    }
}
