/*
 * Wraps the chele_data_empty layout, which has no child views the binding needs. Instances hold
 * only the LinearLayout root, which getRoot returns.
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

public final class CheleDataEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private CheleDataEmptyBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheleDataEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheleDataEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to the parent below, and only when attachToParent is true; a null
        // parent in that case throws NullPointerException.
        View root = inflater.inflate(R.layout.chele_data_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheleDataEmptyBinding bind(@NonNull View rootView) {
        // There are no children to look up, so this explicit null check is the only validation
        // bind performs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The only failure left after the null check is a ClassCastException when the root is not
        // a LinearLayout.
        return new CheleDataEmptyBinding((LinearLayout) rootView);
    }
}
