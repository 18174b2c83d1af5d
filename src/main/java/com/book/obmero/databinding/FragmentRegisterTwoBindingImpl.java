/*
 * Keeps the second registration screen's views in step with a RegisterTwoViewModel: five LiveData
 * values (loading, shakeIt, buttonText, usertag, error) drive the progress bar, the date error
 * label, the next button text, and the user tag field and its shake effect. Typing in the user tag
 * field writes back into usertag, and clicking next calls onNext. Changes are recorded as bits in
 * mDirtyFlags, under a lock on this object, by setViewModel, invalidateAll and the per-LiveData
 * change handlers. executeBindings then takes and clears those bits and touches only the views
 * whose inputs changed.
 */
package com.book.obmero.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.book.obmero.R;

/**
 * Implements the click-callback listener interface so the shared click wrapper created in the
 * constructor can route clicks back into _internalCallbackOnClick with a source id.
 */
public class FragmentRegisterTwoBindingImpl extends FragmentRegisterTwoBinding implements com.book.obmero.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no bound expression to fixed slots 5 to 9 in the bindings
     * array. Slots 0 to 4 hold the root and the four bound views, which mapBindings finds by their
     * tags instead, so the array size passed to it is 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.register_two_title, 5);
        sViewsWithIds.put(R.id.register_two_subtitle, 6);
        sViewsWithIds.put(R.id.register_two_username, 7);
        sViewsWithIds.put(R.id.register_two_dob, 8);
        sViewsWithIds.put(R.id.register_two_date_picker, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click listener for the next button, made with source id 1 in the constructor and attached in
     * executeBindings only when bit 0x40 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
private androidx.databinding.InverseBindingListener registerTwoUserTagEdtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the user tag text changes on screen and copies the field's current text into
        // viewModel.usertag, doing nothing if either the view model or its usertag LiveData is
        // null. Writing the LiveData makes its registered observer set bit 0x8, so the next pass
        // sets that same text back into the field.
        @Override
        public void onChange() {
            // Inverse of viewModel.usertag.getValue()
            //         is viewModel.usertag.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(registerTwoUserTagEdt);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.usertag
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUsertag = null;
            // viewModel
            com.book.obmero.presentation.onboarding.register.RegisterTwoViewModel viewModel = mViewModel;
            // viewModel.usertag != null
            boolean viewModelUsertagJavaLangObjectNull = false;
            // viewModel.usertag.setValue((java.lang.String) callbackArg_0)



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUsertag = viewModel.getUsertag();

                viewModelUsertagJavaLangObjectNull = (viewModelUsertag) != (null);
                if (viewModelUsertagJavaLangObjectNull) {




                    viewModelUsertag.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree once and fills a 10-slot array, which the private
     * constructor then unpacks.
     */
    public FragmentRegisterTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the number of LiveData slots this binding can observe, matching ids 0 to 4
        // in updateLiveDataRegistration and onFieldChange. The array indexes here must stay in
        // step with sViewsWithIds and the layout's tags.
        super(bindingComponent, root, 5
            , (ProgressBar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Resets the tags of the bound views to null once mapBindings has located them through
        // those tags.
        this.frequencyProgressBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.registerTwoDateError.setTag(null);
        this.registerTwoNextBtn.setTag(null);
        this.registerTwoUserTagEdt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.book.obmero.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x40, but every update branch in executeBindings tests a mask containing
        // 0x40, so the first pass reads and binds every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs: any pending bits are covered because 0x40 alone already
        // triggers every branch.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted and routed to setViewModel. For any other id the binding
        // is left unchanged, and false tells the caller the id was not handled.
        if (1 == variableId) {
            setViewModel((com.book.obmero.presentation.onboarding.register.RegisterTwoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.book.obmero.presentation.onboarding.register.RegisterTwoViewModel ViewModel) {
        // Bit 0x20 is part of all five update masks (0x61, 0x62, 0x64, 0x68, 0x70), so a new view
        // model makes every LiveData be fetched and registered again. It does not reapply the
        // click listener and text watcher, which depend on 0x40.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // notifyPropertyChanged(1) informs observers of the bindable viewModel property, and
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings:
        // 0 loading, 1 shakeIt, 2 buttonText, 3 usertag, 4 error. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShakeIt((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUsertag((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // fieldId 0 is the only change id handled. It sets this slot's bit and returns true to ask
        // for a rebind; any other id leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShakeIt(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShakeIt, int fieldId) {
        // Same pattern as the loading handler. Each handler owns exactly one bit, so two LiveData
        // changes arriving before a pass simply combine.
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
    private boolean onChangeViewModelUsertag(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUsertag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change arriving while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The Boolean defaults are false, so the visibility and shake adapters receive false when
        // the view model or its LiveData is missing; safeUnbox below also turns a null LiveData
        // value into false.
        java.lang.Boolean viewModelLoadingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelError = null;
        java.lang.Boolean viewModelShakeItGetValue = false;
        com.book.obmero.presentation.onboarding.register.RegisterTwoViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelButtonText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUsertag = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShakeIt = null;
        java.lang.Boolean viewModelErrorGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.String viewModelButtonTextGetValue = null;
        java.lang.String viewModelUsertagGetValue = null;

        // 0x7f covers all seven flags.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each block's mask is its own bit plus 0x20 (new view model) and 0x40 (full rebind).
            // For example, if only usertag changed, dirtyFlags is 0x8: 0x8 & 0x68 is non-zero, so
            // usertag is re-read and set, while 0x8 & 0x61, 0x62, 0x64 and 0x70 are all 0, so
            // those views are skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Registration runs even when the LiveData is null, so slot 0 follows the
                    // loading LiveData of the current view model, or nothing when there is none.
                    updateLiveDataRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shakeIt
                        viewModelShakeIt = viewModel.getShakeIt();
                    }
                    updateLiveDataRegistration(1, viewModelShakeIt);


                    if (viewModelShakeIt != null) {
                        // read viewModel.shakeIt.getValue()
                        viewModelShakeItGetValue = viewModelShakeIt.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.getButtonText();
                    }
                    updateLiveDataRegistration(2, viewModelButtonText);


                    if (viewModelButtonText != null) {
                        // read viewModel.buttonText.getValue()
                        viewModelButtonTextGetValue = viewModelButtonText.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.usertag
                        viewModelUsertag = viewModel.getUsertag();
                    }
                    updateLiveDataRegistration(3, viewModelUsertag);


                    if (viewModelUsertag != null) {
                        // read viewModel.usertag.getValue()
                        viewModelUsertagGetValue = viewModelUsertag.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.getError();
                    }
                    updateLiveDataRegistration(4, viewModelError);


                    if (viewModelError != null) {
                        // read viewModel.error.getValue()
                        viewModelErrorGetValue = viewModelError.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // goneUnless receives the unboxed loading value; its visibility rule lives in
            // BindingAdaptersKt.
            com.book.obmero.util.BindingAdaptersKt.goneUnless(this.frequencyProgressBar, androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue));
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.book.obmero.util.BindingAdaptersKt.goneUnless(this.registerTwoDateError, androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorGetValue));
        }
        // Listeners are attached only on a full rebind (bit 0x40), never on data changes. The text
        // watcher carries only the inverse listener, leaving the three other callbacks null.
        if ((dirtyFlags & 0x40L) != 0) {

            this.registerTwoNextBtn.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registerTwoUserTagEdt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, registerTwoUserTagEdtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registerTwoNextBtn, viewModelButtonTextGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Together with the inverse listener this forms the two-way link, so the field text
            // and usertag settle on the same value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registerTwoUserTagEdt, viewModelUsertagGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The shake is applied to the user tag field, not the date views, and reruns whenever
            // bit 0x2, 0x20 or 0x40 is set.
            com.book.obmero.util.BindingAdaptersKt.setShake(this.registerTwoUserTagEdt, androidx.databinding.ViewDataBinding.safeUnbox(viewModelShakeItGetValue));
        }
    }
    /**
     * sourceId is ignored because the only click wrapper uses id 1. A click with no view model set
     * does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.book.obmero.presentation.onboarding.register.RegisterTwoViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onNext();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.shakeIt
        flag 2 (0x4L): viewModel.buttonText
        flag 3 (0x8L): viewModel.usertag
        flag 4 (0x10L): viewModel.error
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
