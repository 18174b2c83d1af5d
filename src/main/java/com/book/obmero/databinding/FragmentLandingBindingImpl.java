/*
 * Connects the landing layout's two buttons to LandingViewModel through a single click-dispatch
 * method keyed by listener id. The constructor fills a seven-slot view array, passes the slots to
 * the base class, builds two click listeners with ids 1 and 2, and calls invalidateAll.
 * mDirtyFlags records pending work under the object's lock, and executeBindings attaches the
 * listeners when bit 0x2 is set. A click reads the view model at that moment, so a later
 * setViewModel takes effect without attaching the listeners again.
 */
package com.book.obmero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.book.obmero.R;

/**
 * Binds the landing layout to LandingViewModel: the join button calls onJoin, the log-in button
 * onLogin.
 */
public class FragmentLandingBindingImpl extends FragmentLandingBinding implements com.book.obmero.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slot in the bindings array for the views located by id, for
        // example the guideline in slot 6; slots 0 to 2 (root, join button, log-in button) are not
        // in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.landing_app_name, 3);
        sViewsWithIds.put(R.id.landing_subtitle, 4);
        sViewsWithIds.put(R.id.landing_secondary_subtitle, 5);
        sViewsWithIds.put(R.id.landing_guideline, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    public FragmentLandingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 7 slots whose indices match the casts in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLandingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which is why
        // onFieldChange returns false; slot 1 is the join button and slot 2 the log-in button.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.landingJoinNowBtn.setTag(null);
        this.landingLoginBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links root to this binding, so a later bind on the same view can find this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new com.book.obmero.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.book.obmero.generated.callback.OnClickListener(this, 2);
        // Sets the initial dirty bit and schedules the first executeBindings, which attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the field's all-ones starting value with only
                // bit 0x2; a later setViewModel ORs in 0x1, giving 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending, for example 0x1 right after
            // setViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the view model; any other id returns false and changes nothing. An
        // object of another type passed for id 1 fails with ClassCastException at the cast.
        if (1 == variableId) {
            setViewModel((com.book.obmero.presentation.onboarding.land.LandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.book.obmero.presentation.onboarding.land.LandingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed, but executeBindings acts only on 0x2,
            // because the listeners read mViewModel at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Schedules executeBindings rather than running it now.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields tracked, no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a bit set while bindings run is kept for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so a view model change alone (0x1) does not attach the
        // listeners again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.landingJoinNowBtn.setOnClickListener(mCallback1);
            this.landingLoginBtn.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field once, so the null check and the call use the same instance; with no view
        // model set, the click is ignored.
        com.book.obmero.presentation.onboarding.land.LandingViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        // An id other than 1 or 2 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                viewModel.onJoin();
                break;
            }
            case 2: {
                viewModel.onLogin();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
