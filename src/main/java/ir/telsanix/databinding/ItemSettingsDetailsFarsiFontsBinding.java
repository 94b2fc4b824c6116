/*
 * Binds the item_settings_details_farsi_fonts layout: a ScrollView root, one RadioGroup and five
 * RadioButtons, all of them required. The inflate overloads create the tree and delegate to bind.
 * bind looks up the six children one at a time in a fixed order and builds the binding only once
 * every one is found. At the first missing child it stops, turns that child's ID into its resource
 * name, and throws a NullPointerException carrying that name. A renamed or removed ID in the
 * layout therefore shows up here at bind time.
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

public final class ItemSettingsDetailsFarsiFontsBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * This is the same object as rootView, because bind hands the cast root to both constructor
     * parameters.
     */
    @NonNull
    public final ScrollView cardView;

    /**
     * Looked up by radio_group_view_type. The theme and view-type bindings use the same ID, but
     * each searches only inside its own root view.
     */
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

    private ItemSettingsDetailsFarsiFontsBinding(@NonNull ScrollView rootView, @NonNull ScrollView cardView,
            @NonNull RadioGroup radioGroupViewType, @NonNull RadioButton settingsDetailsGbFont1,
            @NonNull RadioButton settingsDetailsGbFont2, @NonNull RadioButton settingsDetailsGbFont3,
            @NonNull RadioButton settingsDetailsGbFont4, @NonNull RadioButton settingsDetailsGbFont5) {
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
    public static ItemSettingsDetailsFarsiFontsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingsDetailsFarsiFontsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only to build layout params for the root and never attaches
        // it itself. The explicit addView below therefore needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_settings_details_farsi_fonts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingsDetailsFarsiFontsBinding bind(@NonNull View rootView) {
        // A root of any type other than ScrollView makes this cast throw ClassCastException before
        // any child lookup runs.
        ScrollView cardView = (ScrollView) rootView;

        // A missing child view breaks out with its ID for the error below.
        int id;
        // The block can end only by the return inside it or by a break. The code after it
        // therefore runs only when a lookup failed, and id is always assigned by then.
        missingId: {
            RadioGroup radioGroupViewType = ViewBindings.findChildViewById(rootView, R.id.radio_group_view_type);
            if (radioGroupViewType == null) {
                id = R.id.radio_group_view_type;
                break missingId;
            }

            // Lookups run in field order and the first miss breaks out of the block. If font1 and
            // font3 were both absent, only font1 would be reported.
            RadioButton settingsDetailsGbFont1 = ViewBindings.findChildViewById(rootView, R.id.settings_details_gb_font1);
            if (settingsDetailsGbFont1 == null) {
                id = R.id.settings_details_gb_font1;
                break missingId;
            }

            RadioButton settingsDetailsGbFont2 = ViewBindings.findChildViewById(rootView, R.id.settings_details_gb_font2);
            if (settingsDetailsGbFont2 == null) {
                id = R.id.settings_details_gb_font2;
                break missingId;
            }

            RadioButton settingsDetailsGbFont3 = ViewBindings.findChildViewById(rootView, R.id.settings_details_gb_font3);
            if (settingsDetailsGbFont3 == null) {
                id = R.id.settings_details_gb_font3;
                break missingId;
            }

            RadioButton settingsDetailsGbFont4 = ViewBindings.findChildViewById(rootView, R.id.settings_details_gb_font4);
            if (settingsDetailsGbFont4 == null) {
                id = R.id.settings_details_gb_font4;
                break missingId;
            }

            RadioButton settingsDetailsGbFont5 = ViewBindings.findChildViewById(rootView, R.id.settings_details_gb_font5);
            if (settingsDetailsGbFont5 == null) {
                id = R.id.settings_details_gb_font5;
                break missingId;
            }

            return new ItemSettingsDetailsFarsiFontsBinding(cardView, cardView, radioGroupViewType,
                    settingsDetailsGbFont1, settingsDetailsGbFont2, settingsDetailsGbFont3, settingsDetailsGbFont4,
                    settingsDetailsGbFont5);
        }
        // Reached only through a break. For a missing settings_details_gb_font4, the message reads
        // Missing required view with ID: followed by a name of the form
        // package:id/settings_details_gb_font4.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
