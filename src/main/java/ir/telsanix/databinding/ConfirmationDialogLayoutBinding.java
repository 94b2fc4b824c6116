/*
 * Wraps the confirmation_dialog_layout layout, giving typed handles to its cancel button, OK
 * button and message text view on a LinearLayout root. Callers get an instance from an inflate
 * overload or from bind on an existing view. Both paths end in bind, which resolves the three
 * children in a fixed order and throws at the first one it cannot find. Because the constructor is
 * private and only reached after every lookup succeeds, the public fields never hold null.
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

public final class ConfirmationDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button confirmationDialogCancelBtn;

    @NonNull
    public final Button confirmationDialogOkBtn;

    @NonNull
    public final TextView confirmationTv;

    private ConfirmationDialogLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull Button confirmationDialogCancelBtn, @NonNull Button confirmationDialogOkBtn,
            @NonNull TextView confirmationTv) {
        this.rootView = rootView;
        this.confirmationDialogCancelBtn = confirmationDialogCancelBtn;
        this.confirmationDialogOkBtn = confirmationDialogOkBtn;
        this.confirmationTv = confirmationTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload passes a null parent with no attach, so the root is created without
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false passed here keeps inflation from attaching, which means addView below is the
        // only place the root joins parent.
        View root = inflater.inflate(R.layout.confirmation_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmationDialogLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The lookup order is the cancel button, then the OK button, then the text view. For
        // example, if both buttons exist but confirmation_tv is absent, id ends at
        // R.id.confirmation_tv and the thrown message names it.
        missingId: {
            id = R.id.confirmation_dialog_cancel_btn;
            Button confirmationDialogCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmationDialogCancelBtn == null) {
                break missingId;
            }

            id = R.id.confirmation_dialog_ok_btn;
            Button confirmationDialogOkBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmationDialogOkBtn == null) {
                break missingId;
            }

            id = R.id.confirmation_tv;
            TextView confirmationTv = ViewBindings.findChildViewById(rootView, id);
            if (confirmationTv == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the cast also requires the root itself
            // to be a LinearLayout.
            return new ConfirmationDialogLayoutBinding((LinearLayout) rootView,
                    confirmationDialogCancelBtn, confirmationDialogOkBtn, confirmationTv);
        }
        // The label missingId and this local String share a name without clashing, because Java
        // keeps labels in a separate namespace from variables.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
