/*
 * Wraps the chele_add_dialog layout, giving typed handles to its two buttons and one text view.
 * The inflate overloads inflate the layout, optionally add it to a parent, and then pass the root
 * to bind. bind looks up cancel_text, okay_text and textview in that order and stops at the first
 * one it cannot find. An instance exists only after all three are found, so its fields are never
 * null.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.telsanix.R;

public final class CheleAddDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button cancelText;

    @NonNull
    public final Button okayText;

    @NonNull
    public final TextView textview;

    private CheleAddDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelText,
            @NonNull Button okayText, @NonNull TextView textview) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.okayText = okayText;
        this.textview = textview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheleAddDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheleAddDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced off during inflation so that addView below is the only attach step. A
        // null parent with attachToParent true fails there with NullPointerException.
        View root = inflater.inflate(R.layout.chele_add_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheleAddDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The label and the later String share the name missingId, which is legal because labels
        // have their own namespace. Breaking out skips the return and falls through to the throw.
        missingId: {
            id = R.id.cancel_text;
            Button cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.okay_text;
            Button okayText = ViewBindings.findChildViewById(rootView, id);
            if (okayText == null) {
                break missingId;
            }

            // If both buttons are found but textview is absent, id still holds R.id.textview when
            // the break happens, so the error names textview and not a button.
            id = R.id.textview;
            TextView textview = ViewBindings.findChildViewById(rootView, id);
            if (textview == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so bind only accepts views whose own type is
            // RelativeLayout.
            return new CheleAddDialogBinding((RelativeLayout) rootView, cancelText, okayText,
                    textview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
