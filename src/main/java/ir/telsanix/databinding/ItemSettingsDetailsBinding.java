/*
 * Wraps the item_settings_details layout, a LinearLayout root that holds one required RadioGroup,
 * in an object with typed fields. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up the RadioGroup, fails if it is absent, and stores it together with the root. bind
 * can also be used on a view that was inflated some other way.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.telsanix.R;

public final class ItemSettingsDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the root view under a second name: bind passes the same cast LinearLayout as both
     * rootView and cardView.
     */
    @NonNull
    public final LinearLayout cardView;

    @NonNull
    public final RadioGroup settingsDetailsGroupbtn;

    private ItemSettingsDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardView,
            @NonNull RadioGroup settingsDetailsGroupbtn) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.settingsDetailsGroupbtn = settingsDetailsGroupbtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root. Attach
        // is always false here and the add happens below, so attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.item_settings_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingsDetailsBinding bind(@NonNull View rootView) {
        // If the layout's root is not a LinearLayout, this cast throws ClassCastException.
        LinearLayout cardView = (LinearLayout) rootView;

        RadioGroup settingsDetailsGroupbtn = ViewBindings.findChildViewById(rootView, R.id.settings_details_groupbtn);
        if (settingsDetailsGroupbtn == null) {
            String missingId = rootView.getResources().getResourceName(R.id.settings_details_groupbtn);
            // With a single required child, the error is thrown in place. getResourceName gives a
            // name such as package:id/settings_details_groupbtn, so the message names the missing
            // view.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemSettingsDetailsBinding(cardView, cardView, settingsDetailsGroupbtn);
    }
}
