/*
 * Binds the user settings layout by looking up its ten child views by id once and keeping them in
 * final fields, with a ConstraintLayout as the root. Both inflate overloads end in bind, and bind
 * is the only caller of the private constructor. A missing view makes bind throw, so callers get
 * every view or no binding at all. Callers then use the public fields and getRoot directly.
 */
package com.book.obmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.book.obmero.R;

public final class FragmentUserSettingsBinding implements ViewBinding {
  /**
   * The root is kept apart from the public view fields and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ComposeView, so this part of the screen is drawn with Compose content that callers set on
   * it.
   */
  @NonNull
  public final ComposeView settingsBackgroundColor;

  @NonNull
  public final AppCompatTextView settingsDecrement;

  @NonNull
  public final AppCompatTextView settingsFontMonospace;

  @NonNull
  public final AppCompatTextView settingsFontSerif;

  @NonNull
  public final ImageView settingsIconClose;

  @NonNull
  public final AppCompatTextView settingsIncrement;

  @NonNull
  public final AppCompatTextView settingsTextFont;

  @NonNull
  public final AppCompatTextView settingsTextSize;

  /**
   * The container that holds the text size controls; it is looked up like the other views, so it
   * must have its id in the layout.
   */
  @NonNull
  public final LinearLayoutCompat settingsTextSizeContainer;

  @NonNull
  public final AppCompatTextView settingsTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private FragmentUserSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView settingsBackgroundColor, @NonNull AppCompatTextView settingsDecrement,
      @NonNull AppCompatTextView settingsFontMonospace,
      @NonNull AppCompatTextView settingsFontSerif, @NonNull ImageView settingsIconClose,
      @NonNull AppCompatTextView settingsIncrement, @NonNull AppCompatTextView settingsTextFont,
      @NonNull AppCompatTextView settingsTextSize,
      @NonNull LinearLayoutCompat settingsTextSizeContainer,
      @NonNull AppCompatTextView settingsTitle) {
    this.rootView = rootView;
    this.settingsBackgroundColor = settingsBackgroundColor;
    this.settingsDecrement = settingsDecrement;
    this.settingsFontMonospace = settingsFontMonospace;
    this.settingsFontSerif = settingsFontSerif;
    this.settingsIconClose = settingsIconClose;
    this.settingsIncrement = settingsIncrement;
    this.settingsTextFont = settingsTextFont;
    this.settingsTextSize = settingsTextSize;
    this.settingsTextSizeContainer = settingsTextSizeContainer;
    this.settingsTitle = settingsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other view bindings, the layout is inflated unattached and added by hand; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserSettingsBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so the error can name the view that failed.
    int id;
    // Each lookup breaks out of this labeled block as soon as a view is missing; only reaching the
    // end returns a binding. For example, if settings_increment is absent, the four earlier
    // lookups succeed and id is left at R.id.settings_increment.
    missingId: {
      id = R.id.settings_background_color;
      ComposeView settingsBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (settingsBackgroundColor == null) {
        break missingId;
      }

      id = R.id.settings_decrement;
      AppCompatTextView settingsDecrement = ViewBindings.findChildViewById(rootView, id);
      if (settingsDecrement == null) {
        break missingId;
      }

      id = R.id.settings_font_monospace;
      AppCompatTextView settingsFontMonospace = ViewBindings.findChildViewById(rootView, id);
      if (settingsFontMonospace == null) {
        break missingId;
      }

      id = R.id.settings_font_serif;
      AppCompatTextView settingsFontSerif = ViewBindings.findChildViewById(rootView, id);
      if (settingsFontSerif == null) {
        break missingId;
      }

      id = R.id.settings_icon_close;
      ImageView settingsIconClose = ViewBindings.findChildViewById(rootView, id);
      if (settingsIconClose == null) {
        break missingId;
      }

      id = R.id.settings_increment;
      AppCompatTextView settingsIncrement = ViewBindings.findChildViewById(rootView, id);
      if (settingsIncrement == null) {
        break missingId;
      }

      id = R.id.settings_text_font;
      AppCompatTextView settingsTextFont = ViewBindings.findChildViewById(rootView, id);
      if (settingsTextFont == null) {
        break missingId;
      }

      id = R.id.settings_text_size;
      AppCompatTextView settingsTextSize = ViewBindings.findChildViewById(rootView, id);
      if (settingsTextSize == null) {
        break missingId;
      }

      id = R.id.settings_text_size_container;
      LinearLayoutCompat settingsTextSizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsTextSizeContainer == null) {
        break missingId;
      }

      id = R.id.settings_title;
      AppCompatTextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException.
      return new FragmentUserSettingsBinding((ConstraintLayout) rootView, settingsBackgroundColor,
          settingsDecrement, settingsFontMonospace, settingsFontSerif, settingsIconClose,
          settingsIncrement, settingsTextFont, settingsTextSize, settingsTextSizeContainer,
          settingsTitle);
    }
    // The numeric id is turned into its resource name so that the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
