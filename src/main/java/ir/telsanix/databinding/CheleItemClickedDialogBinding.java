/*
 * Wraps the chele_item_clicked_dialog layout, giving typed handles to two buttons and a text view
 * on a RelativeLayout root. It uses the same child ids as the add dialog binding (cancel_text,
 * okay_text, textview), but it inflates a different layout. The inflate overloads pass the
 * inflated root to bind. bind resolves the three children in order before it builds the instance,
 * so no public field is ever null.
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

public final class CheleItemClickedDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button cancelText;

    @NonNull
    public final Button okayText;

    @NonNull
    public final TextView textview;

    private CheleItemClickedDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull Button cancelText, @NonNull Button okayText, @NonNull TextView textview) {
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
    public static CheleItemClickedDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheleItemClickedDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added below only if requested; attachToParent true
        // with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.chele_item_clicked_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheleItemClickedDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup that returns null jumps past the return to the throw below. At that point id
        // holds the last id assigned, which is the id of the view that was not found.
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

            // textview is checked last, so if a button is also absent, the error names that button
            // instead and this lookup never runs.
            id = R.id.textview;
            TextView textview = ViewBindings.findChildViewById(rootView, id);
            if (textview == null) {
                break missingId;
            }

            // The RelativeLayout cast applies to the root passed in; a different root type fails
            // with ClassCastException.
            return new CheleItemClickedDialogBinding((RelativeLayout) rootView, cancelText,
                    okayText, textview);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry,
        // so the failure can be read without looking up the number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
