/*
 * Binds the item_settings_details_theme layout, whose root is a HorizontalScrollView holding a
 * RadioGroup and five RadioButtons. inflate builds the tree and passes it to bind, which resolves
 * the group and then theme1_rb through theme5_rb in that order. A binding is returned only when
 * all six are found. Otherwise the first missing ID is turned into its resource name and thrown as
 * a NullPointerException.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.telsanix.R;

public final class ItemSettingsDetailsThemeBinding implements ViewBinding {
    @NonNull
    private final HorizontalScrollView rootView;

    /**
     * This is the root itself: bind passes the cast HorizontalScrollView for both this field and
     * rootView.
     */
    @NonNull
    public final HorizontalScrollView cardView;

    /**
     * This uses the radio_group_view_type ID, which the farsi-fonts and view-type layouts share.
     * Each lookup is confined to the root it is given.
     */
    @NonNull
    public final RadioGroup radioGroupViewType;

    @NonNull
    public final RadioButton theme1Rb;

    @NonNull
    public final RadioButton theme2Rb;

    @NonNull
    public final RadioButton theme3Rb;

    @NonNull
    public final RadioButton theme4Rb;

    @NonNull
    public final RadioButton theme5Rb;

    /**
     * The constructor is private, so the only way in is through bind, which calls it only after
     * all six lookups return non-null.
     */
    private ItemSettingsDetailsThemeBinding(@NonNull HorizontalScrollView rootView,
            @NonNull HorizontalScrollView cardView, @NonNull RadioGroup radioGroupViewType,
            @NonNull RadioButton theme1Rb, @NonNull RadioButton theme2Rb, @NonNull RadioButton theme3Rb,
            @NonNull RadioButton theme4Rb, @NonNull RadioButton theme5Rb) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.radioGroupViewType = radioGroupViewType;
        this.theme1Rb = theme1Rb;
        this.theme2Rb = theme2Rb;
        this.theme3Rb = theme3Rb;
        this.theme4Rb = theme4Rb;
        this.theme5Rb = theme5Rb;
    }

    @Override
    @NonNull
    public HorizontalScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingsDetailsThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingsDetailsThemeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the parent here only supplies layout params. Attaching
        // is done by addView below, which throws if attachToParent is true and the parent is null.
        View root = inflater.inflate(R.layout.item_settings_details_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingsDetailsThemeBinding bind(@NonNull View rootView) {
        // The layout root must be a HorizontalScrollView, or this cast fails with
        // ClassCastException.
        HorizontalScrollView cardView = (HorizontalScrollView) rootView;

        // A missing child view breaks out with its ID for the error below.
        int id;
        // There is no path out of this block except the return or a break. That ensures id holds a
        // value whenever the throw below is reached.
        missingId: {
            RadioGroup radioGroupViewType = ViewBindings.findChildViewById(rootView, R.id.radio_group_view_type);
            if (radioGroupViewType == null) {
                id = R.id.radio_group_view_type;
                break missingId;
            }

            // The checks stop at the first gap. With theme1_rb present and both theme2_rb and
            // theme4_rb missing, the error names theme2_rb.
            RadioButton theme1Rb = ViewBindings.findChildViewById(rootView, R.id.theme1_rb);
            if (theme1Rb == null) {
                id = R.id.theme1_rb;
                break missingId;
            }

            RadioButton theme2Rb = ViewBindings.findChildViewById(rootView, R.id.theme2_rb);
            if (theme2Rb == null) {
                id = R.id.theme2_rb;
                break missingId;
            }

            RadioButton theme3Rb = ViewBindings.findChildViewById(rootView, R.id.theme3_rb);
            if (theme3Rb == null) {
                id = R.id.theme3_rb;
                break missingId;
            }

            RadioButton theme4Rb = ViewBindings.findChildViewById(rootView, R.id.theme4_rb);
            if (theme4Rb == null) {
                id = R.id.theme4_rb;
                break missingId;
            }

            RadioButton theme5Rb = ViewBindings.findChildViewById(rootView, R.id.theme5_rb);
            if (theme5Rb == null) {
                id = R.id.theme5_rb;
                break missingId;
            }

            return new ItemSettingsDetailsThemeBinding(cardView, cardView, radioGroupViewType,
                    theme1Rb, theme2Rb, theme3Rb, theme4Rb, theme5Rb);
        }
        // For a missing theme5_rb, the message is Missing required view with ID: plus
        // package:id/theme5_rb. If the ID itself were unknown to the resources, getResourceName
        // would throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
