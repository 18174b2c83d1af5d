/*
 * Holds typed references to the views of the obmero_alert_dialog layout: a LinearLayoutCompat root
 * with a title, a subtitle and positive and negative button text views. Callers either inflate the
 * layout through an inflate method or pass an already inflated root to bind. Both paths end in
 * bind, which looks up each child by ID and builds the binding only when all four are found. Apart
 * from those final references the binding keeps no state.
 */
package com.book.obmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.book.obmero.R;

public final class ObmeroAlertDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView alertDialogNegativeButton;

    @NonNull
    public final AppCompatTextView alertDialogPositiveButton;

    @NonNull
    public final AppCompatTextView alertDialogSubTitle;

    @NonNull
    public final AppCompatTextView alertDialogTitle;

    /**
     * Private so that instances come only from bind, which has already checked that every view is
     * non-null.
     */
    private ObmeroAlertDialogBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView alertDialogNegativeButton,
            @NonNull AppCompatTextView alertDialogPositiveButton,
            @NonNull AppCompatTextView alertDialogSubTitle,
            @NonNull AppCompatTextView alertDialogTitle) {
        this.rootView = rootView;
        this.alertDialogNegativeButton = alertDialogNegativeButton;
        this.alertDialogPositiveButton = alertDialogPositiveButton;
        this.alertDialogSubTitle = alertDialogSubTitle;
        this.alertDialogTitle = alertDialogTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ObmeroAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container, so its layout_
        // attributes have no container to apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ObmeroAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the layout's own root is returned, not the parent.
        // The parent is still used to build layout params, and attaching is done by hand below, so
        // a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.obmero_alert_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ObmeroAlertDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID that
        // was not found. The error below therefore names the first absent view in the order
        // negative button, positive button, subtitle, title.
        missingId: {
            id = R.id.alert_dialog_negative_button;
            AppCompatTextView alertDialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
            if (alertDialogNegativeButton == null) {
                break missingId;
            }

            id = R.id.alert_dialog_positive_button;
            AppCompatTextView alertDialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
            if (alertDialogPositiveButton == null) {
                break missingId;
            }

            id = R.id.alert_dialog_sub_title;
            AppCompatTextView alertDialogSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (alertDialogSubTitle == null) {
                break missingId;
            }

            id = R.id.alert_dialog_title;
            AppCompatTextView alertDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (alertDialogTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayoutCompat; any other root type
            // fails here with ClassCastException.
            return new ObmeroAlertDialogBinding((LinearLayoutCompat) rootView,
                    alertDialogNegativeButton, alertDialogPositiveButton, alertDialogSubTitle,
                    alertDialogTitle);
        }
        // Reached only through a break; getResourceName turns the integer ID into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
