/*
 * Gives typed access to the fragment_fxllayout_single layout, whose R2FXLLayout root holds one
 * R2BasicWebView. bind casts the root and finds the web view by id, throwing with the id's
 * resource name if it is absent. The r2FXLLayout field and getRoot return the same object.
 */
package com.book.obmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.book.obmero.R;

import org.readium.r2.navigator.R2BasicWebView;
import org.readium.r2.navigator.epub.fxl.R2FXLLayout;

/**
 * View Binding class for layout/fragment_fxllayout_single.xml.
 */
public final class FragmentFxllayoutSingleBinding implements ViewBinding {

    /** The root view of this binding, by contract, always the same instance as what {@link #getRoot()} returns. */
    @NonNull
    private final R2FXLLayout rootView;

    @NonNull
    public final R2FXLLayout r2FXLLayout;

    @NonNull
    public final R2BasicWebView webViewSingle;

    private FragmentFxllayoutSingleBinding(@NonNull R2FXLLayout rootView,
            @NonNull R2FXLLayout r2FXLLayout, @NonNull R2BasicWebView webViewSingle) {
        this.rootView = rootView;
        this.r2FXLLayout = r2FXLLayout;
        this.webViewSingle = webViewSingle;
    }

    @Override
    @NonNull
    public R2FXLLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFxllayoutSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFxllayoutSingleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent must be non-null whenever attachToParent is true, because addView is called
        // on it directly.
        View root = inflater.inflate(R.layout.fragment_fxllayout_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFxllayoutSingleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before id is set, but the only break comes after id is assigned, so
            // the error message always names a real id. A root that is not an R2FXLLayout throws
            // ClassCastException here.
            R2FXLLayout r2FXLLayout = (R2FXLLayout) rootView;

            id = R.id.webViewSingle;
            // A null result means the layout lacks webViewSingle, which leads to the throw below.
            R2BasicWebView webViewSingle = ViewBindings.findChildViewById(rootView, id);
            if (webViewSingle == null) {
                break missingId;
            }

            return new FragmentFxllayoutSingleBinding((R2FXLLayout) rootView, r2FXLLayout, webViewSingle);
        }
        // getResourceName gives the package:type/name form of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
