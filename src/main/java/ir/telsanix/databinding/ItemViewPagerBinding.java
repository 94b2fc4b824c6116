/*
 * Binds the item_view_pager layout, whose only referenced view is its LinearLayout root. inflate
 * builds the tree and passes it to bind. bind does no child lookups, so the only ways it can fail
 * are a null view or a root of another type.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.telsanix.R;

public final class ItemViewPagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the root under another name: both fields refer to the one cast LinearLayout.
     */
    @NonNull
    public final LinearLayout cardView;

    private ItemViewPagerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardView) {
        this.rootView = rootView;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, the parent must be non-null, because the root is added through
     * parent.addView rather than by the inflater.
     */
    @NonNull
    public static ItemViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_view_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewPagerBinding bind(@NonNull View rootView) {
        // A null argument is rejected here with a NullPointerException whose message is rootView,
        // even though the parameter is marked @NonNull.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than LinearLayout throws ClassCastException here.
        LinearLayout cardView = (LinearLayout) rootView;
        return new ItemViewPagerBinding(cardView, cardView);
    }
}
