/*
 * Records what changed in a four-bit dirty mask guarded by this object's lock. LiveData changes
 * and setViewModel set bits, and executeBindings takes and clears the mask under the lock, then
 * refreshes only the views whose bits are set. The first full pass, bit 0x8, also installs the
 * text watcher and the click listener.
 */
package com.book.obmero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.book.obmero.R;

/**
 * Binds the name step to KycViewModel: the name field is two-way bound to firstName, an error
 * shakes it, and the next button calls onNext.
 */
public class FragmentKycBindingImpl extends FragmentKycBinding implements com.book.obmero.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so sIncludes stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions, placed at slots 3 and 4 of the five-slot
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.kyc_title, 3);
        sViewsWithIds.put(R.id.kyc_subtitle, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A single listener that forwards each click to _internalCallbackOnClick with source id 1.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    // Two-way binding from the name field back into viewModel.firstName.
    private androidx.databinding.InverseBindingListener kycNameEdtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text after each edit.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(kycNameEdt);
            com.book.obmero.presentation.onboarding.kyc.KycViewModel viewModel = mViewModel;
            // With no view model or no firstName LiveData, the typed text is dropped and nothing
            // is stored.
            if (viewModel != null && viewModel.getFirstName() != null) {
                viewModel.getFirstName().setValue(callbackArg_0);
            }
        }
    };

    public FragmentKycBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: 0 the root, 1 the name field, 2 the next button, and 3 and
        // 4 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentKycBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: firstName at local id 0, error at local id 1.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views. setRootTag then marks the
        // root with this binding.
        this.kycNameEdt.setTag(null);
        this.kycNextBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.book.obmero.generated.callback.OnClickListener(this, 1);
        // Schedules the first full binding pass, so views and listeners are set up before they are
        // drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it, which is enough because 0xd and
                // 0xe both contain 0x8, so the pass refreshes everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set. There are no included bindings to check as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the one the mapper's name table calls "viewModel". Any other id is
        // ignored, and the method returns false.
        if (1 == variableId) {
            setViewModel((com.book.obmero.presentation.onboarding.kyc.KycViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.book.obmero.presentation.onboarding.kyc.KycViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of both 0xd and 0xe, so a new view model re-reads and re-registers
            // both LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is firstName and 1 is error, and field id 0 is the "_all" change. Example:
        // error emits, so local id 1 sets bit 0x2. The next pass sees 0x2 & 0xe ≠ 0 and updates
        // the shake, while 0x2 & 0xd = 0 leaves the name text alone.
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under the lock, so a change that arrives during the pass
        // sets new bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.book.obmero.presentation.onboarding.kyc.KycViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstName = null;
        java.lang.String viewModelFirstNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelError = null;
        java.lang.Boolean viewModelErrorGetValue = null;

        // 0xd is 0x1 | 0x4 | 0x8: firstName changed, a new view model, or a full pass.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                viewModelFirstName = viewModel.getFirstName();
            }
            // Swaps the LiveData observed at local id 0 for the current one. With no view model it
            // passes null, and no firstName is observed.
            updateLiveDataRegistration(0, viewModelFirstName);
            if (viewModelFirstName != null) {
                viewModelFirstNameGetValue = viewModelFirstName.getValue();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                viewModelError = viewModel.getError();
            }
            updateLiveDataRegistration(1, viewModelError);
            if (viewModelError != null) {
                viewModelErrorGetValue = viewModelError.getValue();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kycNameEdt, viewModelFirstNameGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // safeUnbox turns a null error into false.
            com.book.obmero.util.BindingAdaptersKt.setShake(this.kycNameEdt, androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorGetValue));
        }
        // Only the full pass (0x8) installs the watcher and the click listener, so later changes
        // do not reattach them.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.kycNameEdt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, kycNameEdtandroidTextAttrChanged);
            this.kycNextBtn.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because this binding has only one callback. With no view model,
        // the click does nothing.
        com.book.obmero.presentation.onboarding.kyc.KycViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onNext();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.firstName
        flag 1 (0x2L): viewModel.error
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
