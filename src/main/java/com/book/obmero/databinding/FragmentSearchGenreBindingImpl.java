/*
 * Connects the genre search screen's views to a SearchGenreViewModel through Android data binding.
 * The view model's background, searchBar and title LiveData are observed, and each change sets one
 * bit in mDirtyFlags. requestRebind then schedules executeBindings, which takes a snapshot of the
 * flags, clears them and refreshes only the views those bits cover. The search EditText is
 * two-way: what the user types flows back into searchBar through an inverse listener. The back
 * button forwards its clicks to backPress. mDirtyFlags is only touched inside synchronized(this),
 * so bits set from other threads are not lost.
 */
package com.book.obmero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.book.obmero.R;

public class FragmentSearchGenreBindingImpl extends FragmentSearchGenreBinding implements com.book.obmero.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions get fixed slots 5 to 14 in the bindings
     * array. Slots 0 to 4 hold the root and the four views that carry bindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry pairs a view id with its slot; for example, the guideline lands in
        // bindings[5] and is passed on as the guideline argument of the superclass constructor.
        sViewsWithIds.put(R.id.search_genre_guideline, 5);
        sViewsWithIds.put(R.id.search_genre_container, 6);
        sViewsWithIds.put(R.id.search_genre_guideline_2, 7);
        sViewsWithIds.put(R.id.search_genre_guideline_3, 8);
        sViewsWithIds.put(R.id.search_genre_guideline_4, 9);
        sViewsWithIds.put(R.id.genre_length_tv, 10);
        sViewsWithIds.put(R.id.genre_reads_tv, 11);
        sViewsWithIds.put(R.id.genre_added_tv, 12);
        sViewsWithIds.put(R.id.search_genre_compose, 13);
        sViewsWithIds.put(R.id.search_genre_empty_iv, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The back button's listener. Its source id is 1, which is the only id that
     * _internalCallbackOnClick handles.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchGenreEdtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchBar.getValue()
            //         is viewModel.searchBar.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchGenreEdt);
            // localize variables for thread safety
            // viewModel.searchBar
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchBar = null;
            // viewModel
            com.book.obmero.presentation.searchgenre.SearchGenreViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.searchBar != null
            boolean viewModelSearchBarJavaLangObjectNull = false;



            // The field is read once into a local, so a view model swapped out mid-call cannot
            // split the null check from its use.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSearchBar = viewModel.getSearchBar();

                viewModelSearchBarJavaLangObjectNull = (viewModelSearchBar) != (null);
                if (viewModelSearchBarJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread; the text watcher that
                    // calls this already runs there.
                    viewModelSearchBar.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public FragmentSearchGenreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 15 covers slots 0 through 14, that is, the root, the four bound views
        // and the ten id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSearchGenreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData fields; local field ids 0 to 2 are shared by
        // updateLiveDataRegistration and onFieldChange. The casts follow the slot numbers, for
        // example bindings[4] is the EditText and bindings[14] is the Lottie view.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The binding tags on these views have served their purpose once the views are located, so
        // they are cleared. setRootTag then links the root back to this binding.
        this.mboundView0.setTag(null);
        this.searchGenreBackBtn.setTag(null);
        this.searchGenreEdt.setTag(null);
        this.searchGenreIv.setTag(null);
        this.searchGenreTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.book.obmero.generated.callback.OnClickListener(this, 1);
        // Queues the first full pass, which also installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, yet every mask in executeBindings includes 0x10. For
                // example, 0x10 & 0x19 is nonzero, so all three LiveData and all views are
                // refreshed on this pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This layout includes no other bindings, so pending work means only that its own
            // flags are nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 1, which tells the caller that this layout has no
        // such variable.
        boolean variableSet = true;
        // variable id 1: viewModel
        if (1 == variableId) {
            setViewModel((com.book.obmero.presentation.searchgenre.SearchGenreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.book.obmero.presentation.searchgenre.SearchGenreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 appears in masks 0x19, 0x1a and 0x1c, so a new view model makes all three
            // LiveData be re-read and re-registered.
            mDirtyFlags |= 0x8L;
        }
        // Informs observers of the bindable viewModel property, whose id is 1.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration: 0 for background, 1 for
        // searchBar and 2 for title. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBackground((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchBar((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBackground(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBackground, int fieldId) {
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
    private boolean onChangeViewModelSearchBar(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Taking the flags and clearing them under the lock means that changes arriving during
            // this pass set fresh bits for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.book.obmero.presentation.searchgenre.SearchGenreViewModel viewModel = mViewModel;
        // viewModel.title.getValue()
        java.lang.String viewModelTitleGetValue = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.searchBar
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchBar = null;
        // viewModel.searchBar.getValue()
        java.lang.String viewModelSearchBarGetValue = null;
        // viewModel.background
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelBackground = null;
        // viewModel.title
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        // viewModel.background.getValue()
        java.lang.Integer viewModelBackgroundGetValue = null;

        // 0x1f is the union of all five flags; when nothing is dirty, the view model is never
        // read.
        if ((dirtyFlags & 0x1fL) != 0) {



                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);


            // 0x19 means a background change (0x1), a new view model (0x8) or the first pass
            // (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModelJavaLangObjectNull) {


                        viewModelBackground = viewModel.getBackground();
                    }
                // This also runs when viewModelBackground is null, so the observer on a previous
                // view model's LiveData is dropped.
                updateLiveDataRegistration(0, viewModelBackground);


                    if (viewModelBackground != null) {
                        // read viewModel.background.getValue()
                        viewModelBackgroundGetValue = viewModelBackground.getValue();
                    }
            }
            // 0x1a means a searchBar change (0x2), a new view model or the first pass.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModelJavaLangObjectNull) {


                        viewModelSearchBar = viewModel.getSearchBar();
                    }
                updateLiveDataRegistration(1, viewModelSearchBar);


                    if (viewModelSearchBar != null) {
                        // read viewModel.searchBar.getValue()
                        viewModelSearchBarGetValue = viewModelSearchBar.getValue();
                    }
            }
            // 0x1c means a title change (0x4), a new view model or the first pass.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModelJavaLangObjectNull) {


                        viewModelTitle = viewModel.getTitle();
                    }
                updateLiveDataRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
        }
        // The listener and the text watcher are installed only on the pass that follows
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.searchGenreBackBtn.setOnClickListener(mCallback1);
            // Only the inverse listener is supplied, so the watcher does nothing but push edits
            // into searchBar.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchGenreEdt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchGenreEdtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The adapter compares the new text with the text already shown, so text that was just
            // typed and echoed back through searchBar does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchGenreEdt, viewModelSearchBarGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // safeUnbox turns a null Integer into 0, so with no view model or no background value,
            // setImageResource receives 0.
            com.book.obmero.util.BindingAdaptersKt.setImageResource(this.searchGenreIv, safeUnbox(viewModelBackgroundGetValue));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchGenreTitle, viewModelTitleGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.book.obmero.presentation.searchgenre.SearchGenreViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Only source id 1 is ever wired up, so sourceId is not checked. A click made while no
        // view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.backPress();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.background
        flag 1 (0x2L): viewModel.searchBar
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
