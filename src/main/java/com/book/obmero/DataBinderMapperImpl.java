/*
 * Translates between the app's data-binding layouts and their binding classes for the data-binding
 * runtime. A layout resource id is first turned into a small internal number, which selects the
 * switch case that checks the root view's tag and builds the matching binding. getLayoutId goes
 * the other way, from a root tag string to the layout resource id. Both tables list the same nine
 * layouts, with tag strings equal to the ones the switch checks. Variable-name lookups and the tag
 * table sit in nested holder classes that fill their maps on first use.
 */
package com.book.obmero;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.book.obmero.databinding.FragmentBookBindingImpl;
import com.book.obmero.databinding.FragmentKycBindingImpl;
import com.book.obmero.databinding.FragmentLandingBindingImpl;
import com.book.obmero.databinding.FragmentOnboardingFrequencyBindingImpl;
import com.book.obmero.databinding.FragmentOnboardingGenresBindingImpl;
import com.book.obmero.databinding.FragmentRegisterOneBindingImpl;
import com.book.obmero.databinding.FragmentRegisterTwoBindingImpl;
import com.book.obmero.databinding.FragmentSearchGenreBindingImpl;
import com.book.obmero.databinding.FragmentUserTypeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's data-binding layouts to their binding classes; normally generated.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0
     * means the layout is not one of these nine.
     */
    private static final int LAYOUT_FRAGMENTBOOK = 1;
    private static final int LAYOUT_FRAGMENTKYC = 2;
    private static final int LAYOUT_FRAGMENTLANDING = 3;
    private static final int LAYOUT_FRAGMENTONBOARDINGFREQUENCY = 4;
    private static final int LAYOUT_FRAGMENTONBOARDINGGENRES = 5;
    private static final int LAYOUT_FRAGMENTREGISTERONE = 6;
    private static final int LAYOUT_FRAGMENTREGISTERTWO = 7;
    private static final int LAYOUT_FRAGMENTSEARCHGENRE = 8;
    private static final int LAYOUT_FRAGMENTUSERTYPE = 9;
    /**
     * Keyed by layout resource id, with one slot per layout. The static block below fills it once,
     * when the class loads.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book, LAYOUT_FRAGMENTBOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kyc, LAYOUT_FRAGMENTKYC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_landing, LAYOUT_FRAGMENTLANDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_frequency, LAYOUT_FRAGMENTONBOARDINGFREQUENCY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_genres, LAYOUT_FRAGMENTONBOARDINGGENRES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_one, LAYOUT_FRAGMENTREGISTERONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_two, LAYOUT_FRAGMENTREGISTERTWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_genre, LAYOUT_FRAGMENTSEARCHGENRE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_type, LAYOUT_FRAGMENTUSERTYPE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.fragment_kyc gives 2 (LAYOUT_FRAGMENTKYC). A layout missing from the
        // table gives 0, skips the whole block and falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root without a tag cannot be matched to its layout variant, so binding fails at
            // once instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_FRAGMENTBOOK: {
                    // Only the _0 tag is accepted for each layout, and any other tag on a known
                    // layout throws. Example: a fragment_kyc root tagged "layout/fragment_kyc_0"
                    // yields a FragmentKycBindingImpl built from the component and the view.
                    if ("layout/fragment_book_0".equals(tag)) {
                        return new FragmentBookBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_book is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTKYC: {
                    if ("layout/fragment_kyc_0".equals(tag)) {
                        return new FragmentKycBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_kyc is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTLANDING: {
                    if ("layout/fragment_landing_0".equals(tag)) {
                        return new FragmentLandingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_landing is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTONBOARDINGFREQUENCY: {
                    if ("layout/fragment_onboarding_frequency_0".equals(tag)) {
                        return new FragmentOnboardingFrequencyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_onboarding_frequency is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTONBOARDINGGENRES: {
                    if ("layout/fragment_onboarding_genres_0".equals(tag)) {
                        return new FragmentOnboardingGenresBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_onboarding_genres is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTREGISTERONE: {
                    if ("layout/fragment_register_one_0".equals(tag)) {
                        return new FragmentRegisterOneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_register_one is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTREGISTERTWO: {
                    if ("layout/fragment_register_two_0".equals(tag)) {
                        return new FragmentRegisterTwoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_register_two is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSEARCHGENRE: {
                    if ("layout/fragment_search_genre_0".equals(tag)) {
                        return new FragmentSearchGenreBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search_genre is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTUSERTYPE: {
                    if ("layout/fragment_user_type_0".equals(tag)) {
                        return new FragmentUserTypeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_type is invalid. Received: " + tag);
                }
            }
        }
        // null tells the caller that this mapper has no binding for the layout id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here is bound from several root views, so this overload returns null for every
        // layout id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Example: "layout/fragment_book_0" gives R.layout.fragment_book. A tag missing from the
        // map gives 0, the same result as a null tag.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 gives "_all" and 1 gives "viewModel". Any other id is absent from the SparseArray
        // and yields null.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // The single entry is the data-binding library's base-adapters mapper, listed as this
        // mapper's only dependency.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Java initializes a holder class on first access, so this table is built only when
     * convertBrIdToString first runs.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "viewModel");
        }
    }

    /**
     * Same lazy holder. Its keys must stay equal to the tag strings checked in getDataBinder, or
     * getLayoutId and getDataBinder will disagree about a layout.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(9);

        static {
            sKeys.put("layout/fragment_book_0", R.layout.fragment_book);
            sKeys.put("layout/fragment_kyc_0", R.layout.fragment_kyc);
            sKeys.put("layout/fragment_landing_0", R.layout.fragment_landing);
            sKeys.put("layout/fragment_onboarding_frequency_0", R.layout.fragment_onboarding_frequency);
            sKeys.put("layout/fragment_onboarding_genres_0", R.layout.fragment_onboarding_genres);
            sKeys.put("layout/fragment_register_one_0", R.layout.fragment_register_one);
            sKeys.put("layout/fragment_register_two_0", R.layout.fragment_register_two);
            sKeys.put("layout/fragment_search_genre_0", R.layout.fragment_search_genre);
            sKeys.put("layout/fragment_user_type_0", R.layout.fragment_user_type);
        }
    }
}
