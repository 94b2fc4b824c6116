/*
 * Binds the item_view_pager_new_event layout: a LinearLayout root containing a TextView and a
 * Button. inflate creates the tree and hands it to bind. bind casts the root, then resolves
 * event_new_khatm_tv and notif_me_btn in that order and returns a binding only if both exist.
 * Otherwise it throws a NullPointerException naming the first missing ID.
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

public final class ItemViewPagerNewEventBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This holds the same object as rootView, since bind passes the cast root for both.
     */
    @NonNull
    public final LinearLayout cardView;

    @NonNull
    public final TextView eventNewKhatmTv;

    @NonNull
    public final Button notifMeBtn;

    /**
     * The constructor is private, so bind is the only source of instances, and it calls the
     * constructor only after both lookups succeed.
     */
    private ItemViewPagerNewEventBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardView,
            @NonNull TextView eventNewKhatmTv, @NonNull Button notifMeBtn) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.eventNewKhatmTv = eventNewKhatmTv;
        this.notifMeBtn = notifMeBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewPagerNewEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewPagerNewEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used just for layout params, since attach is false. A true attachToParent
        // then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_view_pager_new_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewPagerNewEventBinding bind(@NonNull View rootView) {
        // The root is cast before the lookups, so a non-LinearLayout root throws
        // ClassCastException before any child is checked.
        LinearLayout cardView = (LinearLayout) rootView;

        // A missing child view breaks out with its ID for the error below.
        int id;
        // Leaving this block without returning requires a break, and each break sets id. The throw
        // below therefore always has an ID to report.
        missingId: {
            TextView eventNewKhatmTv = ViewBindings.findChildViewById(rootView, R.id.event_new_khatm_tv);
            if (eventNewKhatmTv == null) {
                id = R.id.event_new_khatm_tv;
                break missingId;
            }

            // This is checked only after the TextView is found. If both are missing, the error
            // reports event_new_khatm_tv.
            Button notifMeBtn = ViewBindings.findChildViewById(rootView, R.id.notif_me_btn);
            if (notifMeBtn == null) {
                id = R.id.notif_me_btn;
                break missingId;
            }

            return new ItemViewPagerNewEventBinding(cardView, cardView, eventNewKhatmTv, notifMeBtn);
        }
        // A missing button gives Missing required view with ID: followed by a name of the form
        // package:id/notif_me_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
