/*
 * Gives typed, non-null references to the ScrollView root of fragment_drm_management and its
 * fourteen named child views: two buttons, two LinearLayouts and ten TextViews. The inflate
 * methods build the view tree and pass it to bind. bind looks up each required id in field order
 * and either returns a fully filled binding or throws, naming the first id it could not find.
 * Every field is final, so a binding never changes after it is built.
 */
package com.book.obmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.book.obmero.R;

/**
 * View Binding class for layout/fragment_drm_management.xml.
 */
public final class FragmentDrmManagementBinding implements ViewBinding {

    /** The root view of this binding, by contract, always the same instance as what {@link #getRoot()} returns. */
    @NonNull
    private final ScrollView rootView;

    /**
     * These public fields are set once by the private constructor. Code holding the binding can
     * use them without its own view lookups, and they are never null because bind refuses to build
     * a binding when any id is missing.
     */
    @NonNull
    public final Button drmButtonRenew;

    @NonNull
    public final Button drmButtonReturn;

    @NonNull
    public final LinearLayout drmEnd;

    @NonNull
    public final TextView drmLabelActions;

    @NonNull
    public final LinearLayout drmStart;

    @NonNull
    public final TextView drmValueCopiesLeft;

    @NonNull
    public final TextView drmValueEnd;

    @NonNull
    public final TextView drmValueIssued;

    @NonNull
    public final TextView drmValueLicenseType;

    @NonNull
    public final TextView drmValuePrintsLeft;

    @NonNull
    public final TextView drmValueProvider;

    @NonNull
    public final TextView drmValueStart;

    @NonNull
    public final TextView drmValueState;

    @NonNull
    public final TextView drmValueUpdated;

    /**
     * The constructor is private, so bind is the only way to get an instance, and every argument
     * has already passed a null check.
     */
    private FragmentDrmManagementBinding(@NonNull ScrollView rootView, @NonNull Button drmButtonRenew,
            @NonNull Button drmButtonReturn, @NonNull LinearLayout drmEnd, @NonNull TextView drmLabelActions,
            @NonNull LinearLayout drmStart, @NonNull TextView drmValueCopiesLeft, @NonNull TextView drmValueEnd,
            @NonNull TextView drmValueIssued, @NonNull TextView drmValueLicenseType,
            @NonNull TextView drmValuePrintsLeft, @NonNull TextView drmValueProvider,
            @NonNull TextView drmValueStart, @NonNull TextView drmValueState, @NonNull TextView drmValueUpdated) {
        this.rootView = rootView;
        this.drmButtonRenew = drmButtonRenew;
        this.drmButtonReturn = drmButtonReturn;
        this.drmEnd = drmEnd;
        this.drmLabelActions = drmLabelActions;
        this.drmStart = drmStart;
        this.drmValueCopiesLeft = drmValueCopiesLeft;
        this.drmValueEnd = drmValueEnd;
        this.drmValueIssued = drmValueIssued;
        this.drmValueLicenseType = drmValueLicenseType;
        this.drmValuePrintsLeft = drmValuePrintsLeft;
        this.drmValueProvider = drmValueProvider;
        this.drmValueStart = drmValueStart;
        this.drmValueState = drmValueState;
        this.drmValueUpdated = drmValueUpdated;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the same ScrollView that bind received and cast.
        return rootView;
    }

    @NonNull
    public static FragmentDrmManagementBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is not attached to anything, and LayoutInflater does
        // not apply the root's layout parameters against a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDrmManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is still given to the inflater, so layout parameters come from it, but
        // attaching is done here by hand. parent must be non-null whenever attachToParent is true,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_drm_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDrmManagementBinding bind(@NonNull View rootView) {
        // id holds the last id tried, so after a break the error can name the view that was
        // missing.
        int id;
        // Any null lookup leaves this labeled block, skips the constructor and falls through to
        // the throw below. Because lookups run in field order, the first missing view is the one
        // reported.
        missingId: {
            id = R.id.drm_button_renew;
            // findChildViewById searches the descendants of rootView for the id and returns null
            // if it is not there.
            Button drmButtonRenew = ViewBindings.findChildViewById(rootView, id);
            if (drmButtonRenew == null) {
                break missingId;
            }

            id = R.id.drm_button_return;
            Button drmButtonReturn = ViewBindings.findChildViewById(rootView, id);
            if (drmButtonReturn == null) {
                break missingId;
            }

            id = R.id.drm_end;
            LinearLayout drmEnd = ViewBindings.findChildViewById(rootView, id);
            if (drmEnd == null) {
                break missingId;
            }

            id = R.id.drm_label_actions;
            TextView drmLabelActions = ViewBindings.findChildViewById(rootView, id);
            if (drmLabelActions == null) {
                break missingId;
            }

            id = R.id.drm_start;
            LinearLayout drmStart = ViewBindings.findChildViewById(rootView, id);
            if (drmStart == null) {
                break missingId;
            }

            id = R.id.drm_value_copies_left;
            TextView drmValueCopiesLeft = ViewBindings.findChildViewById(rootView, id);
            if (drmValueCopiesLeft == null) {
                break missingId;
            }

            id = R.id.drm_value_end;
            TextView drmValueEnd = ViewBindings.findChildViewById(rootView, id);
            if (drmValueEnd == null) {
                break missingId;
            }

            id = R.id.drm_value_issued;
            TextView drmValueIssued = ViewBindings.findChildViewById(rootView, id);
            if (drmValueIssued == null) {
                break missingId;
            }

            id = R.id.drm_value_license_type;
            TextView drmValueLicenseType = ViewBindings.findChildViewById(rootView, id);
            if (drmValueLicenseType == null) {
                break missingId;
            }

            id = R.id.drm_value_prints_left;
            TextView drmValuePrintsLeft = ViewBindings.findChildViewById(rootView, id);
            if (drmValuePrintsLeft == null) {
                break missingId;
            }

            id = R.id.drm_value_provider;
            TextView drmValueProvider = ViewBindings.findChildViewById(rootView, id);
            if (drmValueProvider == null) {
                break missingId;
            }

            id = R.id.drm_value_start;
            TextView drmValueStart = ViewBindings.findChildViewById(rootView, id);
            if (drmValueStart == null) {
                break missingId;
            }

            id = R.id.drm_value_state;
            TextView drmValueState = ViewBindings.findChildViewById(rootView, id);
            if (drmValueState == null) {
                break missingId;
            }

            id = R.id.drm_value_updated;
            TextView drmValueUpdated = ViewBindings.findChildViewById(rootView, id);
            if (drmValueUpdated == null) {
                break missingId;
            }

            // The root is cast to ScrollView. A root of any other type throws ClassCastException
            // instead of the missing-id error.
            return new FragmentDrmManagementBinding((ScrollView) rootView, drmButtonRenew, drmButtonReturn,
                    drmEnd, drmLabelActions, drmStart, drmValueCopiesLeft, drmValueEnd, drmValueIssued,
                    drmValueLicenseType, drmValuePrintsLeft, drmValueProvider, drmValueStart, drmValueState,
                    drmValueUpdated);
        }
        // getResourceName turns the numeric id into its package:type/name form, which makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException that carries the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
