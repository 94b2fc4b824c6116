/*
 * Wraps the alert_dialog layout, giving typed, non-null handles to its OK button and its text
 * view. Callers either use an inflate overload, which inflates the layout and hands the root to
 * bind, or call bind on a view they already inflated. The constructor is private and is only
 * called from bind, after both children have been found, so the public fields are never null.
 * getRoot returns the same LinearLayout that bind received.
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

public final class AlertDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button alertDialogOkBtn;

    @NonNull
    public final TextView alertTv;

    private AlertDialogBinding(@NonNull LinearLayout rootView, @NonNull Button alertDialogOkBtn,
            @NonNull TextView alertTv) {
        this.rootView = rootView;
        this.alertDialogOkBtn = alertDialogOkBtn;
        this.alertTv = alertTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is forced off and done below instead. If attachToParent is true, parent must
        // be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.alert_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before each lookup, so a break leaves it holding the view that was not
        // found. For example, if the button is found but alert_tv is not, the message ends with a
        // name such as package:id/alert_tv.
        missingId: {
            id = R.id.alert_dialog_ok_btn;
            Button alertDialogOkBtn = ViewBindings.findChildViewById(rootView, id);
            if (alertDialogOkBtn == null) {
                break missingId;
            }

            id = R.id.alert_tv;
            TextView alertTv = ViewBindings.findChildViewById(rootView, id);
            if (alertTv == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new AlertDialogBinding((LinearLayout) rootView, alertDialogOkBtn, alertTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
