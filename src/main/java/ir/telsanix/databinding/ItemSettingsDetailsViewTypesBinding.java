/*
 * Binds the item_settings_details_view_types layout: a ScrollView root containing a RadioGroup and
 * three RadioButtons. inflate builds the tree and delegates to bind. bind looks up the group and
 * then the aya-translation, just-aya and just-translation buttons in that order, and constructs
 * the binding only when none is missing. The first absent child ends the lookups and is reported
 * by resource name in a NullPointerException.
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

public final class ItemSettingsDetailsViewTypesBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * This is an alias of rootView: both fields hold the same cast ScrollView.
     */
    @NonNull
    public final ScrollView cardView;

    /**
     * This is the radio_group_view_type ID again, which is also used by the farsi-fonts and theme
     * bindings. The lookup here only searches this layout's root.
     */
    @NonNull
    public final RadioGroup radioGroupViewType;

    @NonNull
    public final RadioButton settingsDetailsGbAyaTranslation;

    @NonNull
    public final RadioButton settingsDetailsGbJustAya;

    @NonNull
    public final RadioButton settingsDetailsGbJustTranslation;

    /**
     * The constructor is private, so a binding exists only after bind has found all four children.
     */
    private ItemSettingsDetailsViewTypesBinding(@NonNull ScrollView rootView, @NonNull ScrollView cardView,
            @NonNull RadioGroup radioGroupViewType, @NonNull RadioButton settingsDetailsGbAyaTranslation,
            @NonNull RadioButton settingsDetailsGbJustAya,
            @NonNull RadioButton settingsDetailsGbJustTranslation) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.radioGroupViewType = radioGroupViewType;
        this.settingsDetailsGbAyaTranslation = settingsDetailsGbAyaTranslation;
        this.settingsDetailsGbJustAya = settingsDetailsGbJustAya;
        this.settingsDetailsGbJustTranslation = settingsDetailsGbJustTranslation;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingsDetailsViewTypesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingsDetailsViewTypesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params, since attach is false. A true attachToParent
        // then relies on a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_settings_details_view_types, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingsDetailsViewTypesBinding bind(@NonNull View rootView) {
        // A root of any type other than ScrollView throws ClassCastException here, before any
        // lookup.
        ScrollView cardView = (ScrollView) rootView;

        // A missing child view breaks out with its ID for the error below.
        int id;
        // The block exits either through the return or through a break that has set id. The throw
        // after it therefore never sees an unassigned id.
        missingId: {
            RadioGroup radioGroupViewType = ViewBindings.findChildViewById(rootView, R.id.radio_group_view_type);
            if (radioGroupViewType == null) {
                id = R.id.radio_group_view_type;
                break missingId;
            }

            // The order of these checks decides which ID is reported. If the aya-translation and
            // just-translation buttons are both missing, only aya-translation appears in the
            // error.
            RadioButton settingsDetailsGbAyaTranslation = ViewBindings.findChildViewById(rootView, R.id.settings_details_gb_aya_translation);
            if (settingsDetailsGbAyaTranslation == null) {
                id = R.id.settings_details_gb_aya_translation;
                break missingId;
            }

            RadioButton settingsDetailsGbJustAya = ViewBindings.findChildViewById(rootView, R.id.settings_details_gb_just_aya);
            if (settingsDetailsGbJustAya == null) {
                id = R.id.settings_details_gb_just_aya;
                break missingId;
            }

            RadioButton settingsDetailsGbJustTranslation = ViewBindings.findChildViewById(rootView, R.id.settings_details_gb_just_translation);
            if (settingsDetailsGbJustTranslation == null) {
                id = R.id.settings_details_gb_just_translation;
                break missingId;
            }

            return new ItemSettingsDetailsViewTypesBinding(cardView, cardView, radioGroupViewType,
                    settingsDetailsGbAyaTranslation, settingsDetailsGbJustAya, settingsDetailsGbJustTranslation);
        }
        // For a missing settings_details_gb_just_aya, the text is Missing required view with ID:
        // followed by a name of the form package:id/settings_details_gb_just_aya.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
