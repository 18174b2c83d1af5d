/*
 * Connects the register-one layout to a RegisterOneViewModel. Seven LiveData values flow into the
 * views, the two edit texts write their text back, and clicks and checkbox changes go to view
 * model methods. Every change becomes a bit in mDirtyFlags, set under the object lock. A rebind
 * then runs executeBindings, which takes and clears the bits, re-reads and re-registers only the
 * LiveData whose bits are set, and pushes those values to the views. Listeners are attached only
 * in a pass that carries the 0x100 bit, and invalidateAll sets that bit once from the constructor.
 */
package com.book.obmero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.book.obmero.R;
import com.book.obmero.presentation.onboarding.register.RegisterOneViewModel;

public class FragmentRegisterOneBindingImpl extends FragmentRegisterOneBinding implements com.book.obmero.generated.callback.OnClickListener.Listener, com.book.obmero.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * Always null, because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 8 to 16 of the bindings array, for views that are only referenced and
     * never bound to data.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 7 are taken by bound views, so the id-only views begin at slot 8, and the
        // array passed to mapBindings has 17 slots in total.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.register_one_title, 8);
        sViewsWithIds.put(R.id.register_one_subtitle, 9);
        sViewsWithIds.put(R.id.register_one_email, 10);
        sViewsWithIds.put(R.id.register_one_password, 11);
        sViewsWithIds.put(R.id.register_one_password_details, 12);
        sViewsWithIds.put(R.id.register_one_txt1, 13);
        sViewsWithIds.put(R.id.register_one_txt2, 14);
        sViewsWithIds.put(R.id.register_one_txt3, 15);
        sViewsWithIds.put(R.id.register_one_terms, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // dirty flag bits 0x1..0x40 track the view model's live data, 0x80 the view model itself, 0x100 the listeners
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRegisterOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 17-slot array, which the private
        // constructor then unpacks into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of LiveData observer slots (0 to 6) used by
        // updateLiveDataRegistration and onFieldChange. Each cast relies on the slot index
        // matching the view type in the layout.
        super(bindingComponent, root, 7
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.EditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        // Clears the binding tags that mapBindings used to find these views, now that each view is
        // held in a field.
        this.frequencyProgressBar.setTag(null);
        this.linearLayoutCompat.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.registerOneEmailEdt.setTag(null);
        this.registerOneIconBack.setTag(null);
        this.registerOneJoinNowBtn.setTag(null);
        this.registerOnePasswordEdt.setTag(null);
        this.registerOneTermsCheckbox.setTag(null);
        // Marks the root view with this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback21 = new com.book.obmero.generated.callback.OnClickListener(this, 3);
        // The int is the source id handed back to the _internalCallback methods. From the wiring
        // in executeBindings, 1 is the back icon, 2 the terms checkbox and 3 the join button.
        mCallback19 = new com.book.obmero.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.book.obmero.generated.callback.OnCheckedChangeListener(this, 2);
        // Must run after the callbacks are built, because the first bind pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask in executeBindings, so this single bit makes the
                // next pass refresh all views and attach all listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because invalidateAll has
            // already set 0x100.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the view model, is accepted. Any other id leaves the binding
        // unchanged and returns false.
        if (1 == variableId) {
            setViewModel((RegisterOneViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RegisterOneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of all seven LiveData masks, so a new view model makes every LiveData
            // be re-read and re-registered. 0x100 is not set, so listeners are not re-attached.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding's bindable viewModel property about the change. It uses
        // the same id 1 that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateLiveDataRegistration. For example, slot 3
        // is email, and its handler sets bit 0x8. An unknown slot returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEmailShake((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTermsBox((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelPasswordShake((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // A LiveData change arrives with fieldId 0. Returning true asks the base class to schedule
        // a rebind for the bit just set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailShake(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmailShake, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTermsBox(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTermsBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordShake(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPasswordShake, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means any change that arrives during this
        // pass sets fresh bits for a later pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelButtonTextGetValue = null;
        RegisterOneViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTermsBox = null;
        boolean viewModelPasswordShakeGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEmailShake = null;
        java.lang.String viewModelPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelButtonText = null;
        boolean viewModelEmailShakeGetValue = false;
        boolean viewModelTermsBoxGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPasswordShake = null;
        boolean viewModelLoadingGetValue = false;
        java.lang.String viewModelEmailGetValue = null;

        // 0x1ff covers all nine bits, so an empty flag set skips every lookup.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is 0x100, 0x80 and 0x1 combined. So loading is re-read on a full invalidate,
            // on a new view model, or when the loading LiveData changes. A change that sets only
            // the email bit 0x8 skips this block.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Re-registering slot 0 moves the observer to the current view model's
                    // LiveData. When the view model is null, null is passed and slot 0 observes
                    // nothing.
                    updateLiveDataRegistration(0, viewModelLoading);

                        // read ViewModel.loading.getValue()
                        viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelLoading != null) ? viewModelLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModel != null) {
                        viewModelEmailShake = viewModel.getEmailShake();
                    }
                    updateLiveDataRegistration(1, viewModelEmailShake);

                        // read ViewModel.emailShake.getValue()
                        viewModelEmailShakeGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelEmailShake != null) ? viewModelEmailShake.getValue() : null);
            }
            // The button text is a String and is not unboxed, so a null view model, LiveData or
            // value reaches setText as null.
            if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModel != null) {
                        viewModelButtonText = viewModel.getButtonText();
                    }
                    updateLiveDataRegistration(2, viewModelButtonText);

                        // read ViewModel.buttonText.getValue()
                        viewModelButtonTextGetValue = (viewModelButtonText != null) ? viewModelButtonText.getValue() : null;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModel != null) {
                        viewModelEmail = viewModel.getEmail();
                    }
                    updateLiveDataRegistration(3, viewModelEmail);

                        // read ViewModel.email.getValue()
                        viewModelEmailGetValue = (viewModelEmail != null) ? viewModelEmail.getValue() : null;
            }
            // termsBox drives a shake on the container around the checkbox, not the checkbox's
            // checked state.
            if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModel != null) {
                        viewModelTermsBox = viewModel.getTermsBox();
                    }
                    updateLiveDataRegistration(4, viewModelTermsBox);

                        // read ViewModel.termsBox.getValue()
                        viewModelTermsBoxGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelTermsBox != null) ? viewModelTermsBox.getValue() : null);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModel != null) {
                        viewModelPasswordShake = viewModel.getPasswordShake();
                    }
                    updateLiveDataRegistration(5, viewModelPasswordShake);

                        // read ViewModel.passwordShake.getValue()
                        viewModelPasswordShakeGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelPasswordShake != null) ? viewModelPasswordShake.getValue() : null);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModel != null) {
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(6, viewModelPassword);

                        // read ViewModel.password.getValue()
                        viewModelPasswordGetValue = (viewModelPassword != null) ? viewModelPassword.getValue() : null;
            }
        }
        // safeUnbox turned a missing or null loading value into false, so goneUnless receives
        // false in that case.
        if ((dirtyFlags & 0x181L) != 0) {

            com.book.obmero.util.BindingAdaptersKt.goneUnless(this.frequencyProgressBar, viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            com.book.obmero.util.BindingAdaptersKt.setShake(this.linearLayoutCompat, viewModelTermsBoxGetValue);
        }
        // Email text is set before the email shake at the 0x182 check, and both use the values
        // read above in this same pass.
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registerOneEmailEdt, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            com.book.obmero.util.BindingAdaptersKt.setShake(this.registerOneEmailEdt, viewModelEmailShakeGetValue);
        }
        // Runs only in a pass that has the 0x100 bit, that is, after invalidateAll. setViewModel
        // does not reach this block, and the listeners read mViewModel when they fire, so they
        // need no re-wiring.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registerOneEmailEdt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, registerOneEmailEdtandroidTextAttrChanged);
            this.registerOneIconBack.setOnClickListener(mCallback19);
            this.registerOneJoinNowBtn.setOnClickListener(mCallback21);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registerOnePasswordEdt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, registerOnePasswordEdtandroidTextAttrChanged);
            // The checkbox has no inverse listener, so its checked state is not written into any
            // LiveData here. It reaches the view model only through mCallback20.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.registerOneTermsCheckbox, mCallback20, (androidx.databinding.InverseBindingListener)null);
        }
        // The join button's label comes from the view model's buttonText.
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registerOneJoinNowBtn, viewModelButtonTextGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registerOnePasswordEdt, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            com.book.obmero.util.BindingAdaptersKt.setShake(this.registerOnePasswordEdt, viewModelPasswordShakeGetValue);
        }
    }

    /**
     * Called by the email edit text's text watcher. It copies the typed text into viewModel.email.
     * That sets bit 0x8 through onChangeViewModelEmail, and the following pass sets the text back
     * on the same edit text.
     */
    private InverseBindingListener registerOneEmailEdtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email.getValue()
            //         is viewModel.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(registerOneEmailEdt);
            // localize variables for thread safety
            // viewModel
            RegisterOneViewModel viewModel = mViewModel;
            // viewModel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // If the view model is null, or its email LiveData is null, the edit is dropped
            // without error.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    viewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip as the email listener, but for the password edit text and
     * viewModel.password, which sets bit 0x40.
     */
    private InverseBindingListener registerOnePasswordEdtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(registerOnePasswordEdt);
            // localize variables for thread safety
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            RegisterOneViewModel viewModel = mViewModel;
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                // A null password LiveData drops the typed text.
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // callback impls
    private final android.view.View.OnClickListener mCallback21;
    /**
     * Reacts to clicks on the back icon, source id 1.
     */
    private final android.view.View.OnClickListener mCallback19;
    /**
     * Reacts to checked changes on the terms checkbox, source id 2.
     */
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback20;

    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        RegisterOneViewModel viewModel = mViewModel;


        // Only the ids of the two click callbacks, 1 and 3, appear here. Id 2 belongs to the
        // checkbox and is handled in _internalCallbackOnCheckedChanged.
        switch(sourceId) {
            // Join button, source id 3. With no view model set, the click is ignored.
            case 3: {
                if (viewModel != null) {
                    // viewModel.onJoinNow()
                    viewModel.onJoinNow();
                }
                break;
            }
            // Back icon, source id 1.
            case 1: {
                if (viewModel != null) {
                    // viewModel.onBackPress()
                    viewModel.onBackPress();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton buttonView, boolean isChecked) {
        // localize variables for thread safety
        // viewModel
        RegisterOneViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // sourceId is not checked, because the checkbox is the only checked-change source in this
        // binding.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Passes both the checkbox view and its new state through. With no view model set, the
            // change is ignored.
            viewModel.onCheckedChanged(buttonView, isChecked);
        }
    }
}
