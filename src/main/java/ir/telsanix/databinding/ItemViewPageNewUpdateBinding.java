/*
 * Binds the item_view_page_new_update layout: a LinearLayout root holding a TextView and a Button.
 * inflate builds the tree and passes it to bind, which casts the root and then looks up
 * update_banner_tv and update_now_btn in that order. The binding is created only when both are
 * present. Otherwise a NullPointerException names the first missing ID.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.telsanix.R;

public final class ItemViewPageNewUpdateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same LinearLayout as rootView, passed twice by bind.
     */
    @NonNull
    public final LinearLayout cardView;

    @NonNull
    public final TextView updateBannerTv;

    @NonNull
    public final Button updateNowBtn;

    /**
     * The constructor is private, so the only instances are those bind builds after both child
     * lookups succeed.
     */
    private ItemViewPageNewUpdateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardView,
            @NonNull TextView updateBannerTv, @NonNull Button updateNowBtn) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.updateBannerTv = updateBannerTv;
        this.updateNowBtn = updateNowBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewPageNewUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewPageNewUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only, since attach is false. With attachToParent true,
        // the addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.item_view_page_new_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewPageNewUpdateBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException first.
        LinearLayout cardView = (LinearLayout) rootView;

        // A missing child view breaks out with its ID for the error below.
        int id;
        // Control reaches the code after this block only through a break, and every break sets id
        // first.
        missingId: {
            TextView updateBannerTv = ViewBindings.findChildViewById(rootView, R.id.update_banner_tv);
            if (updateBannerTv == null) {
                id = R.id.update_banner_tv;
                break missingId;
            }

            // This is checked only after the banner TextView is found. If both views are missing,
            // the error names update_banner_tv.
            Button updateNowBtn = ViewBindings.findChildViewById(rootView, R.id.update_now_btn);
            if (updateNowBtn == null) {
                id = R.id.update_now_btn;
                break missingId;
            }

            return new ItemViewPageNewUpdateBinding(cardView, cardView, updateBannerTv, updateNowBtn);
        }
        // For a missing button, the message reads Missing required view with ID: followed by
        // package:id/update_now_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
