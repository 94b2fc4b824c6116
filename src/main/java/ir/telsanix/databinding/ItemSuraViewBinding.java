/*
 * Binds the item_sura_view layout: a LinearLayout root holding an ImageButton, two TextViews and a
 * nested LinearLayout. inflate builds the tree and hands it to bind. bind finds the four children
 * in field order and, once all are present, casts the root and builds the binding. The first child
 * that cannot be found stops the lookups, and its resource name is thrown in a
 * NullPointerException.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.telsanix.R;

public final class ItemSuraViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton actionIb;

    @NonNull
    public final TextView itemSuraTxtAye;

    @NonNull
    public final TextView itemSuraTxtTranslation;

    /**
     * This is a LinearLayout found by the prayer_layout ID under the root. It is a separate view
     * from the root, which is also a LinearLayout.
     */
    @NonNull
    public final LinearLayout prayerLayout;

    /**
     * The constructor is private, so every binding comes out of bind with all four child
     * references non-null.
     */
    private ItemSuraViewBinding(@NonNull LinearLayout rootView, @NonNull ImageButton actionIb,
            @NonNull TextView itemSuraTxtAye, @NonNull TextView itemSuraTxtTranslation,
            @NonNull LinearLayout prayerLayout) {
        this.rootView = rootView;
        this.actionIb = actionIb;
        this.itemSuraTxtAye = itemSuraTxtAye;
        this.itemSuraTxtTranslation = itemSuraTxtTranslation;
        this.prayerLayout = prayerLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSuraViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSuraViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach false gives the root layout params from the parent
        // without attaching it. attachToParent true then adds it through addView, which requires
        // the parent to be non-null.
        View root = inflater.inflate(R.layout.item_sura_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSuraViewBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its ID for the error below.
        int id;
        // The only ways out of this block are the return and a break that has set id. That is why
        // id is definitely assigned at the throw.
        missingId: {
            ImageButton actionIb = ViewBindings.findChildViewById(rootView, R.id.action_ib);
            if (actionIb == null) {
                id = R.id.action_ib;
                break missingId;
            }

            // Because the checks are sequential, a missing action_ib hides any later gap. Only
            // when action_ib exists is item_sura_txt_aye checked, and so on down to prayer_layout.
            TextView itemSuraTxtAye = ViewBindings.findChildViewById(rootView, R.id.item_sura_txt_aye);
            if (itemSuraTxtAye == null) {
                id = R.id.item_sura_txt_aye;
                break missingId;
            }

            TextView itemSuraTxtTranslation = ViewBindings.findChildViewById(rootView, R.id.item_sura_txt_translation);
            if (itemSuraTxtTranslation == null) {
                id = R.id.item_sura_txt_translation;
                break missingId;
            }

            LinearLayout prayerLayout = ViewBindings.findChildViewById(rootView, R.id.prayer_layout);
            if (prayerLayout == null) {
                id = R.id.prayer_layout;
                break missingId;
            }

            // The root cast comes after the lookups, so a non-LinearLayout root still passes them
            // and then throws ClassCastException here.
            return new ItemSuraViewBinding((LinearLayout) rootView, actionIb, itemSuraTxtAye, itemSuraTxtTranslation,
                    prayerLayout);
        }
        // If prayer_layout is the first missing view, the message is Missing required view with
        // ID: plus package:id/prayer_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
