/*
 * Connects a book screen's views to a BookViewModel and keeps them in step with it. Four LiveData
 * values drive the heart icon, the bookmark icon, the next button's text and the progress bar:
 * liked, bookmarked, the start-reading loading flag and the start-reading button text. Three views
 * send their clicks to backPress, like and bookmark. Each pending change is a bit in mDirtyFlags.
 * setViewModel, invalidateAll and the four onChange handlers set bits under the object's lock.
 * executeBindings then takes and clears the bits, re-reads only the values whose bits are set, and
 * touches only the views that depend on them.
 */
package com.book.obmero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.book.obmero.R;

public class FragmentBookBindingImpl extends FragmentBookBinding implements com.book.obmero.generated.callback.OnClickListener.Listener {

    /**
     * sIncludes is null because the layout has no included layouts. sViewsWithIds lists views that
     * have ids but no bound expressions, each paired with its slot in the array that mapBindings
     * fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids listed here take slots 6 to 18. Slots 0 to 5 are the six views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.compose_view, 6);
        sViewsWithIds.put(R.id.book_helper_view, 7);
        sViewsWithIds.put(R.id.book_divider, 8);
        sViewsWithIds.put(R.id.app_bar_layout, 9);
        sViewsWithIds.put(R.id.guidelineLeft, 10);
        sViewsWithIds.put(R.id.guidelineRight, 11);
        sViewsWithIds.put(R.id.book_main_iv, 12);
        sViewsWithIds.put(R.id.book_blur_iv, 13);
        sViewsWithIds.put(R.id.book_rating_pill, 14);
        sViewsWithIds.put(R.id.book_nested, 15);
        sViewsWithIds.put(R.id.book_title, 16);
        sViewsWithIds.put(R.id.book_tags, 17);
        sViewsWithIds.put(R.id.book_text, 18);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Each listener wraps this binding with a source id: mCallback8 uses 1, mCallback9 uses 2 and
     * mCallback10 uses 3. _internalCallbackOnClick uses that id to tell which view was clicked.
     */
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;

    /**
     * mapBindings walks the root's view tree and fills 19 slots, indexes 0 to 18, which matches
     * the highest index used in sViewsWithIds and the private constructor.
     */
    public FragmentBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 4 is the number of LiveData observer slots, 0 to 3, used by
        // updateLiveDataRegistration and dispatched in onFieldChange. The casts hand each mapped
        // slot to the matching typed field in the superclass.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[7]
            , (androidx.compose.ui.platform.ComposeView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.compose.ui.platform.ComposeView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            );
        // The tags on the six bound views are cleared after mapping, and setRootTag then links
        // this binding to its root view.
        this.bookBackBtn.setTag(null);
        this.bookBookmarkIv.setTag(null);
        this.bookHeader.setTag(null);
        this.bookHeartIv.setTag(null);
        this.bookNextBtn.setTag(null);
        this.bookProgressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.book.obmero.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.book.obmero.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.book.obmero.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty, so the first binding pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone reaches every group. Each mask in
                // executeBindings includes it: for example 0x20 & 0x31 = 0x20, which is not zero,
                // so liked is re-read. Bit 0x20 is also the only bit that attaches the click
                // listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a single LiveData bit, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1, the view model, is accepted. Any other id returns false and leaves
        // the binding unchanged.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.book.obmero.presentation.book.BookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.book.obmero.presentation.book.BookViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all four LiveData masks: 0x31, 0x32, 0x34 and 0x38. So a new model
            // re-reads and re-observes every value, but it does not reattach the listeners, which
            // read mViewModel only when clicked.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that variable 1 has changed, before the rebind is
        // requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 liked, 1 bookmarked, 2
        // loading, 3 text. A true result asks for a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLiked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBookmarked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelStartReadingButtonLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelStartReadingButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLiked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLiked, int fieldId) {
        // A fieldId of 0 means the LiveData's value itself changed. Bit 0x1 matches only mask
        // 0x31, so just the heart icon is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBookmarked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBookmarked, int fieldId) {
        // Bit 0x2 matches only mask 0x32, so just the bookmark icon is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartReadingButtonLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelStartReadingButtonLoading, int fieldId) {
        // Bit 0x4 matches only mask 0x34, so just the progress bar's visibility is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartReadingButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStartReadingButtonText, int fieldId) {
        // Bit 0x8 matches only mask 0x38, so just the next button's text is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock. A change that arrives while
        // views are being updated therefore sets a fresh bit and leads to another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model or a LiveData is null: the Booleans stay null and
        // become false through safeUnbox, and the button text stays null.
        java.lang.Boolean viewModelLikedGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStartReadingButtonText = null;
        java.lang.String viewModelStartReadingButtonTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLiked = null;
        java.lang.Boolean viewModelStartReadingButtonLoadingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBookmarked = null;
        java.lang.Boolean viewModelBookmarkedGetValue = null;
        boolean viewModelStartReadingButtonLoadingGetValueInt = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelStartReadingButtonLoading = null;
        boolean viewModelLikedGetValueInt = false;
        com.book.obmero.presentation.book.BookViewModel viewModel = mViewModel;
        boolean viewModelBookmarkedGetValueInt = false;

        // 0x3f covers bits 0 to 5, every bit that needs the view model read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines this value's own bit 0x1, the model bit 0x10 and the full-rebind bit
            // 0x20. For example, a bookmarked change sets only 0x2, and 0x2 & 0x31 = 0, so liked
            // is neither re-read nor re-observed.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.liked
                    viewModelLiked = (viewModel != null) ? viewModel.getLiked() : null;
                    // Slot 0 is tied to the LiveData just read, so its later changes reach
                    // onChangeViewModelLiked. Registering before getValue keeps the observed
                    // instance the same as the one whose value is shown.
                    updateLiveDataRegistration(0, viewModelLiked);


                    if((dirtyFlags & 0x31L) != 0) {
                        if(viewModelLiked != null) {
                            // read viewModel.liked.getValue()
                            viewModelLikedGetValue = viewModelLiked.getValue();
                        }
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.liked.getValue())
                    viewModelLikedGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLikedGetValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.bookmarked
                    viewModelBookmarked = (viewModel != null) ? viewModel.getBookmarked() : null;
                    // Slot 1 links bookmarked changes to onChangeViewModelBookmarked.
                    updateLiveDataRegistration(1, viewModelBookmarked);


                    if((dirtyFlags & 0x32L) != 0) {
                        if(viewModelBookmarked != null) {
                            // read viewModel.bookmarked.getValue()
                            viewModelBookmarkedGetValue = viewModelBookmarked.getValue();
                        }
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bookmarked.getValue())
                    viewModelBookmarkedGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBookmarkedGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel.startReadingButtonLoading
                    viewModelStartReadingButtonLoading = (viewModel != null) ? viewModel.getStartReadingButtonLoading() : null;
                    // Slot 2 links loading-flag changes to
                    // onChangeViewModelStartReadingButtonLoading.
                    updateLiveDataRegistration(2, viewModelStartReadingButtonLoading);


                    if((dirtyFlags & 0x34L) != 0) {
                        if(viewModelStartReadingButtonLoading != null) {
                            // read viewModel.startReadingButtonLoading.getValue()
                            viewModelStartReadingButtonLoadingGetValue = viewModelStartReadingButtonLoading.getValue();
                        }
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.startReadingButtonLoading.getValue())
                    viewModelStartReadingButtonLoadingGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStartReadingButtonLoadingGetValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    // read viewModel.startReadingButtonText
                    viewModelStartReadingButtonText = (viewModel != null) ? viewModel.getStartReadingButtonText() : null;
                    // Slot 3 links text changes to onChangeViewModelStartReadingButtonText. The
                    // text is not unboxed, so it may stay null.
                    updateLiveDataRegistration(3, viewModelStartReadingButtonText);


                    if((dirtyFlags & 0x38L) != 0) {
                        if(viewModelStartReadingButtonText != null) {
                            // read viewModel.startReadingButtonText.getValue()
                            viewModelStartReadingButtonTextGetValue = viewModelStartReadingButtonText.getValue();
                        }
                    }
            }
        }
        // Listeners are attached only on a full rebind. Each one reads mViewModel when clicked, so
        // replacing the model needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {
            this.bookBackBtn.setOnClickListener(mCallback8);
            this.bookBookmarkIv.setOnClickListener(mCallback10);
            this.bookHeartIv.setOnClickListener(mCallback9);
        }
        // Each view update uses the same mask as its read. Without that guard, the default false
        // or null would overwrite the view whenever some other value changed.
        if ((dirtyFlags & 0x32L) != 0) {
            com.book.obmero.util.BindingAdaptersKt.setBookmarked(this.bookBookmarkIv, viewModelBookmarkedGetValueInt);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            com.book.obmero.util.BindingAdaptersKt.setLiked(this.bookHeartIv, viewModelLikedGetValueInt);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The text passed may be null when the model or its LiveData is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookNextBtn, viewModelStartReadingButtonTextGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The unboxed loading flag, false when absent, decides the progress bar's visibility
            // through goneUnless.
            com.book.obmero.util.BindingAdaptersKt.goneUnless(this.bookProgressBar, viewModelStartReadingButtonLoadingGetValueInt);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given when the listener was built: 1 is the back button, 2 the heart,
        // 3 the bookmark. Each case copies mViewModel into a local first, so a concurrent
        // setViewModel cannot change it between the null check and the call.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.book.obmero.presentation.book.BookViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Back clicks are ignored while no view model is set.
                    viewModel.backPress();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.book.obmero.presentation.book.BookViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Heart clicks call like only when a model is present.
                    viewModel.like();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.book.obmero.presentation.book.BookViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Bookmark clicks call bookmark only when a model is present.
                    viewModel.bookmark();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.liked
        flag 1 (0x2L): viewModel.bookmarked
        flag 2 (0x4L): viewModel.startReadingButtonLoading
        flag 3 (0x8L): viewModel.startReadingButtonText
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
