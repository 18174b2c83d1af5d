/*
 * Implements the user type onboarding binding, in which three option buttons and a next button
 * send their clicks to UserTypeViewModel and the next button's text follows the model's buttonText
 * LiveData. Four listener objects, each carrying a source id, route clicks into
 * _internalCallbackOnClick, which switches on that id. A change to buttonText or to the view model
 * sets a bit in mDirtyFlags. executeBindings then reads and clears the flags, re-registers the
 * LiveData observer and updates the text, and the first pass after invalidateAll also installs the
 * listeners.
 */
package com.book.obmero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.book.obmero.R;

public class FragmentUserTypeBindingImpl extends FragmentUserTypeBinding implements com.book.obmero.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The three views without bindings get slots 5 to 7; slots 0 to 4 hold the root and the
        // four clickable views.
        sViewsWithIds.put(R.id.usertype_title, 5);
        sViewsWithIds.put(R.id.usertype_subtitle, 6);
        sViewsWithIds.put(R.id.usertype_guideline, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The field names and source ids differ: mCallback4 has id 1 (reader), mCallback5 has id 2
     * (author), mCallback6 has id 3 (both) and mCallback7 has id 4 (next).
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback7;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    public FragmentUserTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 covers slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentUserTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed LiveData, buttonText, which has local field id 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.usertypeAuthor.setTag(null);
        this.usertypeBoth.setTag(null);
        this.usertypeNextBtn.setTag(null);
        this.usertypeReader.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.book.obmero.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.book.obmero.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.book.obmero.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.book.obmero.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks the first pass; because the mask 0x7 includes it, this one bit
                // refreshes the text and also installs the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1: viewModel
        if (1 == variableId) {
            setViewModel((com.book.obmero.presentation.onboarding.usertype.UserTypeViewModel) variable);
        }
        else {
            // Any id other than 1 is not a variable of this layout, so false is returned.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.book.obmero.presentation.onboarding.usertype.UserTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x7, so a new view model makes buttonText be re-read and
            // re-registered.
            mDirtyFlags |= 0x2L;
        }
        // Informs observers of the bindable viewModel property, whose id is 1.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is buttonText, the same index that updateLiveDataRegistration uses; any other
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelButtonText, int fieldId) {
        // fieldId 0 means the LiveData's whole value changed. Returning true marks this binding
        // for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking the flags and clearing them under the lock means that a change arriving
            // mid-pass sets a bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.book.obmero.presentation.onboarding.usertype.UserTypeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.buttonText
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelButtonText = null;
        // viewModel.buttonText.getValue()
        java.lang.String viewModelButtonTextGetValue = null;



        // 0x7 covers all three flags, so any dirty state leads to buttonText being read; the inner
        // test at the next level uses the same mask and always passes.
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModelJavaLangObjectNull) {


                        viewModelButtonText = viewModel.getButtonText();
                    }
                // This also runs with null, so the observer on a previous view model's buttonText
                // is dropped.
                updateLiveDataRegistration(0, viewModelButtonText);


                    if (viewModelButtonText != null) {
                        // read viewModel.buttonText.getValue()
                        viewModelButtonTextGetValue = viewModelButtonText.getValue();
                    }
            }
        }
        // The four listeners are attached only on the pass that follows invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.usertypeAuthor.setOnClickListener(mCallback5);
            this.usertypeBoth.setOnClickListener(mCallback6);
            this.usertypeNextBtn.setOnClickListener(mCallback7);
            this.usertypeReader.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usertypeNextBtn, viewModelButtonTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 to 3 all call onClick with the clicked view, so the view model tells the
        // options apart by that view. Id 4 calls onNext without it. In every case a click is
        // ignored while no view model is set, and an unknown id does nothing.
        switch(sourceId) {
            // Reader button, wired through mCallback4.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.book.obmero.presentation.onboarding.usertype.UserTypeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Author button, wired through mCallback5.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.book.obmero.presentation.onboarding.usertype.UserTypeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // The "both" option, wired through mCallback6.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.book.obmero.presentation.onboarding.usertype.UserTypeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Next button, wired through mCallback7.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.book.obmero.presentation.onboarding.usertype.UserTypeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNext();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.buttonText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
