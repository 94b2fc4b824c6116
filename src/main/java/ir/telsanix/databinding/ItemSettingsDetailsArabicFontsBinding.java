/*
 * Binds the item_settings_details_arabic_fonts layout: a ScrollView root, the RadioGroup
 * radioGroupViewType, and five RadioButtons named settingsDetailsGbFont1 to
 * settingsDetailsGbFont5. Both inflate overloads inflate the layout and call bind, which can also
 * take a view that is already inflated. bind casts the root to ScrollView, then resolves the group
 * and then the buttons from font1 to font5. If all six are found, it calls the private constructor
 * with the root passed twice. The first ID that cannot be found ends the lookups with a
 * NullPointerException naming it.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.telsanix.R;

public final class ItemSettingsDetailsArabicFontsBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the same ScrollView as cardView, because bind passes one object
   * for both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView cardView;

  @NonNull
  public final RadioGroup radioGroupViewType;

  @NonNull
  public final RadioButton settingsDetailsGbFont1;

  @NonNull
  public final RadioButton settingsDetailsGbFont2;

  @NonNull
  public final RadioButton settingsDetailsGbFont3;

  @NonNull
  public final RadioButton settingsDetailsGbFont4;

  @NonNull
  public final RadioButton settingsDetailsGbFont5;

  private ItemSettingsDetailsArabicFontsBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView cardView, @NonNull RadioGroup radioGroupViewType,
      @NonNull RadioButton settingsDetailsGbFont1, @NonNull RadioButton settingsDetailsGbFont2,
      @NonNull RadioButton settingsDetailsGbFont3, @NonNull RadioButton settingsDetailsGbFont4,
      @NonNull RadioButton settingsDetailsGbFont5) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.radioGroupViewType = radioGroupViewType;
    this.settingsDetailsGbFont1 = settingsDetailsGbFont1;
    this.settingsDetailsGbFont2 = settingsDetailsGbFont2;
    this.settingsDetailsGbFont3 = settingsDetailsGbFont3;
    this.settingsDetailsGbFont4 = settingsDetailsGbFont4;
    this.settingsDetailsGbFont5 = settingsDetailsGbFont5;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsDetailsArabicFontsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsDetailsArabicFontsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflated ScrollView as the return value, and attachment is done
    // below; a true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_settings_details_arabic_fonts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsDetailsArabicFontsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      // This cast comes before the six lookups, so a root that is not a ScrollView throws
      // ClassCastException before any missing child could be reported.
      ScrollView cardView = (ScrollView) rootView;

      id = R.id.radio_group_view_type;
      // Null means no view under rootView has radio_group_view_type; the unchecked assignment
      // throws ClassCastException if the view found is not a RadioGroup.
      RadioGroup radioGroupViewType = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupViewType == null) {
        break missingId;
      }

      id = R.id.settings_details_gb_font1;
      // The buttons are searched from rootView and not from inside the group, so each one only
      // needs to exist somewhere under the root.
      RadioButton settingsDetailsGbFont1 = ViewBindings.findChildViewById(rootView, id);
      if (settingsDetailsGbFont1 == null) {
        break missingId;
      }

      id = R.id.settings_details_gb_font2;
      RadioButton settingsDetailsGbFont2 = ViewBindings.findChildViewById(rootView, id);
      if (settingsDetailsGbFont2 == null) {
        break missingId;
      }

      id = R.id.settings_details_gb_font3;
      RadioButton settingsDetailsGbFont3 = ViewBindings.findChildViewById(rootView, id);
      if (settingsDetailsGbFont3 == null) {
        break missingId;
      }

      id = R.id.settings_details_gb_font4;
      RadioButton settingsDetailsGbFont4 = ViewBindings.findChildViewById(rootView, id);
      if (settingsDetailsGbFont4 == null) {
        break missingId;
      }

      id = R.id.settings_details_gb_font5;
      RadioButton settingsDetailsGbFont5 = ViewBindings.findChildViewById(rootView, id);
      if (settingsDetailsGbFont5 == null) {
        break missingId;
      }

      // cardView appears twice, once as the private root and once as the public cardView field.
      return new ItemSettingsDetailsArabicFontsBinding(cardView, cardView,
          radioGroupViewType, settingsDetailsGbFont1, settingsDetailsGbFont2,
          settingsDetailsGbFont3, settingsDetailsGbFont4, settingsDetailsGbFont5);
    }
    // id is set just before each lookup, so it names the first child that failed. For example, if
    // settings_details_gb_font4 is absent, the group and font1 to font3 resolve, control breaks
    // with id set to R.id.settings_details_gb_font4, font5 is never looked up, and the message
    // carries font4's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
