/*
 * Holds a typed reference to the R2WebView inside the viewpager_fragment_epub layout, whose root
 * is a CoordinatorLayout. Both inflate methods end in bind, which finds the web view by ID and
 * throws NullPointerException naming that ID when it is absent.
 */
package com.book.obmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.book.obmero.R;

import org.readium.r2.navigator.R2WebView;

public final class ViewpagerFragmentEpubBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final R2WebView webView;

    private ViewpagerFragmentEpubBinding(@NonNull CoordinatorLayout rootView, @NonNull R2WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewpagerFragmentEpubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewpagerFragmentEpubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the layout root itself is returned; when
        // attachToParent is true the root is added to parent by hand, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.viewpager_fragment_epub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewpagerFragmentEpubBinding bind(@NonNull View rootView) {
        int id;
        // With one required view, this block either returns the binding or falls through to the
        // error with id set to the web view ID.
        missingId: {
            id = R.id.webView;
            R2WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a CoordinatorLayout.
            return new ViewpagerFragmentEpubBinding((CoordinatorLayout) rootView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
