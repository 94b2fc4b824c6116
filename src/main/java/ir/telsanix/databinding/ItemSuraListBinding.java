/*
 * Binds the item_sura_list layout: a RelativeLayout root with two required TextViews. inflate
 * creates the tree and passes it to bind, which finds the name and number1 TextViews in that
 * order. Unlike bindings that keep a cardView alias, this one casts the root only when
 * constructing, after both lookups. A missing view produces a NullPointerException naming the
 * first absent ID.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.telsanix.R;

public final class ItemSuraListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView itemSuraListSuraName;

    @NonNull
    public final TextView itemSuraListSuraNumber1;

    /**
     * The constructor is private, so instances come from bind alone, after both TextViews have
     * been found.
     */
    private ItemSuraListBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemSuraListSuraName,
            @NonNull TextView itemSuraListSuraNumber1) {
        this.rootView = rootView;
        this.itemSuraListSuraName = itemSuraListSuraName;
        this.itemSuraListSuraNumber1 = itemSuraListSuraNumber1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSuraListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSuraListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params, because attach is false. The manual addView
        // below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_sura_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSuraListBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its ID for the error below.
        int id;
        // The block leaves either by returning or by a break that sets id, so the code after it
        // runs only on a failed lookup.
        missingId: {
            TextView itemSuraListSuraName = ViewBindings.findChildViewById(rootView, R.id.item_sura_list_sura_name);
            if (itemSuraListSuraName == null) {
                id = R.id.item_sura_list_sura_name;
                break missingId;
            }

            // This lookup runs only if the sura name was found. When both TextViews are missing,
            // the error names item_sura_list_sura_name.
            TextView itemSuraListSuraNumber1 = ViewBindings.findChildViewById(rootView, R.id.item_sura_list_sura_number1);
            if (itemSuraListSuraNumber1 == null) {
                id = R.id.item_sura_list_sura_number1;
                break missingId;
            }

            // The root is cast only here, so a root of the wrong type passes both lookups and then
            // fails with ClassCastException.
            return new ItemSuraListBinding((RelativeLayout) rootView, itemSuraListSuraName, itemSuraListSuraNumber1);
        }
        // A missing number1 view gives Missing required view with ID: followed by
        // package:id/item_sura_list_sura_number1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
