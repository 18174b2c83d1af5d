/*
 * Connects the onboarding reading-frequency screen's views to an OnBoardingFrequencyViewModel. The
 * constructor maps the inflated layout into a ten-slot array and hands the views to the base
 * class. It also creates five click listeners, and each one routes back into
 * _internalCallbackOnClick with a source id from 1 to 5. The four-bit mDirtyFlags records what has
 * changed: setViewModel, the two LiveData change hooks and invalidateAll set bits, and
 * executeBindings takes and clears them under the object lock. executeBindings then rereads only
 * the affected view model values and pushes them into the next button's text and the progress bar.
 * Clicks read mViewModel at the moment they happen, not when the listeners were attached.
 */
package com.book.obmero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.book.obmero.R;

public class FragmentOnboardingFrequencyBindingImpl extends FragmentOnboardingFrequencyBinding implements com.book.obmero.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so mapBindings receives null for included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an ID but no binding expression get fixed slots 7 to 9 here. Slot 0
        // holds the root, and slots 1 to 6 hold the views that mapBindings finds through their
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frequency_title, 7);
        sViewsWithIds.put(R.id.frequency_subtitle, 8);
        sViewsWithIds.put(R.id.frequency_guideline, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback13;

    /**
     * mapBindings walks the root and fills an array of 10 slots, using sViewsWithIds for untagged
     * views, before the private constructor runs.
     */
    public FragmentOnboardingFrequencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingFrequencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields, matching LiveData slots 0 (loading) and 1
        // (readAction) used by updateLiveDataRegistration and onFieldChange. Array slots are
        // passed in the base class's parameter order, not slot order, so bindings[8] and
        // bindings[7] (subtitle and title, per sViewsWithIds) come last.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // These views were located through their tags, which are cleared here, and setRootTag then
        // ties the root view to this binding.
        this.frequencyDaily.setTag(null);
        this.frequencyFewMonth.setTag(null);
        this.frequencyFewWeek.setTag(null);
        this.frequencyHateReading.setTag(null);
        this.frequencyNextBtn.setTag(null);
        this.frequencyProgressBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.book.obmero.generated.callback.OnClickListener(this, 4);
        // Each listener carries the source id that _internalCallbackOnClick switches on:
        // mCallback13 is id 1, mCallback14 id 2, mCallback15 id 3, mCallback16 id 4 and
        // mCallback17 id 5.
        mCallback17 = new com.book.obmero.generated.callback.OnClickListener(this, 5);
        mCallback14 = new com.book.obmero.generated.callback.OnClickListener(this, 2);
        mCallback15 = new com.book.obmero.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.book.obmero.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial mDirtyFlags with bit 3 alone, which still selects every
        // block in executeBindings and requests the first pass.
        invalidateAll();
    }

    /**
     * Bit 3 (0x8) lies in both read masks 0xd and 0xe and in the listener mask 0x8. A full
     * invalidation therefore rereads loading and readAction and reattaches all five listeners, for
     * example 0x8 & 0xd = 0x8 and 0x8 & 0xe = 0x8.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including one set by a LiveData emission that executeBindings
     * has not yet processed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 1 is the only one handled; any other id is ignored and reported as false. A
     * non-matching object passed with id 1 fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.book.obmero.presentation.onboarding.frequency.OnBoardingFrequencyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 2 (0x4), which lies in both 0xd and 0xe. The next pass therefore rereads both
     * LiveData from the new view model and moves the observers onto them. It does not reattach
     * listeners, because they look up mViewModel on each click.
     */
    @Override
    public void setViewModel(@Nullable com.book.obmero.presentation.onboarding.frequency.OnBoardingFrequencyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged(1) tells observers of this binding that the viewModel property
        // changed, and requestRebind then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Runs when an observed LiveData emits; localFieldId is the slot that was given to
     * updateLiveDataRegistration. Returning true marks the binding for a rebind, while unknown
     * slots return false and change nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelReadAction((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A field id of 0 means the whole value changed, which is what a LiveData emission reports.
     * Only then is bit 0 set, and only mask 0xd selects 0x1, so the progress bar is updated but
     * not the button text.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the loading hook but for bit 1 (0x2), which only mask 0xe selects, so only the next
     * button's text is refreshed.
     */
    private boolean onChangeViewModelReadAction(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelReadAction, int fieldId) {
        // 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step. A change arriving while views are
        // being updated therefore sets fresh bits for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
        com.book.obmero.presentation.onboarding.frequency.OnBoardingFrequencyViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelReadAction = null;
        java.lang.String viewModelReadActionGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xd covers loading (bit 0), viewModel (bit 2) and full invalidation (bit 3).
            // For example, after only a readAction change the flags are 0x2, and 0x2 & 0xd = 0, so
            // this block is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        ViewModelLoading = viewModel.getLoading();
                    }
                    // Called even with null, so that a previously observed LiveData is dropped
                    // when the view model is removed or returns no LiveData.
                    updateLiveDataRegistration(0, ViewModelLoading);

                    // With no view model or no LiveData the value stays null, and safeUnbox turns
                    // it into false.
                    if (ViewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = ViewModelLoading.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            }
            // Mask 0xe covers readAction (bit 1), viewModel and full invalidation. With flags 0x1
            // from a loading change, this block is skipped.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.readAction
                        ViewModelReadAction = viewModel.getReadAction();
                    }
                    // Slot 1 is the slot onFieldChange routes to onChangeViewModelReadAction, and
                    // passing null drops any earlier observer.
                    updateLiveDataRegistration(1, ViewModelReadAction);

                    if (ViewModelReadAction != null) {
                        // read viewModel.readAction.getValue()
                        viewModelReadActionGetValue = ViewModelReadAction.getValue();
                    }
            }
        }
        // Listeners are attached only on full invalidation. They stay valid across view model
        // changes because each callback looks up mViewModel when clicked.
        if ((dirtyFlags & 0x8L) != 0) {

            // Source ids as wired here: frequencyDaily 1, frequencyFewWeek 2, frequencyFewMonth 3,
            // frequencyHateReading 4, frequencyNextBtn 5.
            this.frequencyDaily.setOnClickListener(mCallback13);
            this.frequencyFewMonth.setOnClickListener(mCallback15);
            this.frequencyFewWeek.setOnClickListener(mCallback14);
            this.frequencyHateReading.setOnClickListener(mCallback16);
            this.frequencyNextBtn.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The next button's label is whatever the view model's readAction currently holds, so
            // it changes whenever that LiveData emits.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frequencyNextBtn, viewModelReadActionGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // goneUnless receives false whenever loading is null or has no value, because of the
            // safeUnbox above.
            com.book.obmero.util.BindingAdaptersKt.goneUnless(this.frequencyProgressBar, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 4 all call the same onClick with the clicked view, so the only thing that
        // differs between the four options is that view argument. Id 5 calls onNext instead.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.book.obmero.presentation.onboarding.frequency.OnBoardingFrequencyViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click while no view model is set does nothing.
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.book.obmero.presentation.onboarding.frequency.OnBoardingFrequencyViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.book.obmero.presentation.onboarding.frequency.OnBoardingFrequencyViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.book.obmero.presentation.onboarding.frequency.OnBoardingFrequencyViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // viewModel
                com.book.obmero.presentation.onboarding.frequency.OnBoardingFrequencyViewModel viewModel = mViewModel;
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
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.readAction
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
