/*
 * Gives typed access to the fragment_fxllayout_double layout, whose R2FXLLayout root holds two
 * R2BasicWebView children, first and second. bind looks up both web views by id and fails with the
 * resource name of the first one it cannot find. The r2FXLLayout field holds the root itself.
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
 * View Binding class for layout/fragment_fxllayout_double.xml.
 */
public final class FragmentFxllayoutDoubleBinding implements ViewBinding {

    /** The root view of this binding, by contract, always the same instance as what {@link #getRoot()} returns. */
    @NonNull
    private final R2FXLLayout rootView;

    @NonNull
    public final R2BasicWebView firstWebView;

    @NonNull
    public final R2FXLLayout r2FXLLayout;

    @NonNull
    public final R2BasicWebView secondWebView;

    private FragmentFxllayoutDoubleBinding(@NonNull R2FXLLayout rootView,
            @NonNull R2BasicWebView firstWebView, @NonNull R2FXLLayout r2FXLLayout,
            @NonNull R2BasicWebView secondWebView) {
        this.rootView = rootView;
        this.firstWebView = firstWebView;
        this.r2FXLLayout = r2FXLLayout;
        this.secondWebView = secondWebView;
    }

    @Override
    @NonNull
    public R2FXLLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFxllayoutDoubleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFxllayoutDoubleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent must be non-null whenever attachToParent is true, since the view is added to
        // it by hand after inflating.
        View root = inflater.inflate(R.layout.fragment_fxllayout_double, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFxllayoutDoubleBinding bind(@NonNull View rootView) {
        // id holds the last id attempted, so the error after a break names the missing view.
        int id;
        missingId: {
            id = R.id.firstWebView;
            // A null result means the layout has no firstWebView, and the block is left before any
            // binding is built.
            R2BasicWebView firstWebView = ViewBindings.findChildViewById(rootView, id);
            if (firstWebView == null) {
                break missingId;
            }

            // The root is the layout, so it is cast rather than looked up. rootView and
            // r2FXLLayout therefore refer to the same object, and a root of another type throws
            // ClassCastException.
            R2FXLLayout r2FXLLayout = (R2FXLLayout) rootView;

            id = R.id.secondWebView;
            R2BasicWebView secondWebView = ViewBindings.findChildViewById(rootView, id);
            if (secondWebView == null) {
                break missingId;
            }

            return new FragmentFxllayoutDoubleBinding((R2FXLLayout) rootView, firstWebView, r2FXLLayout,
                    secondWebView);
        }
        // Reached only through a break, so id is always the one whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
