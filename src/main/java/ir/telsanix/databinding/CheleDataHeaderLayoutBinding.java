/*
 * Wraps the chele_data_header_layout layout, giving typed handles to its two text views. Inflation
 * and bind follow one path: the inflate overloads create the root, optionally attach it, and pass
 * it to bind. bind looks up header_doa_name_tv and then header_start_time_tv. A failure at either
 * lookup raises an error that names the id that was not found.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.telsanix.R;

public final class CheleDataHeaderLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView headerDoaNameTv;

    @NonNull
    public final TextView headerStartTimeTv;

    private CheleDataHeaderLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView headerDoaNameTv, @NonNull TextView headerStartTimeTv) {
        this.rootView = rootView;
        this.headerDoaNameTv = headerDoaNameTv;
        this.headerStartTimeTv = headerStartTimeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheleDataHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheleDataHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is split from inflation, so the layout params come from parent while addView
        // does the attach. A null parent is only safe when attachToParent is false.
        View root = inflater.inflate(R.layout.chele_data_header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheleDataHeaderLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in field order, and id is updated before each one, so the resource name in
        // the error always matches the lookup that failed.
        missingId: {
            id = R.id.header_doa_name_tv;
            TextView headerDoaNameTv = ViewBindings.findChildViewById(rootView, id);
            if (headerDoaNameTv == null) {
                break missingId;
            }

            // Example: if header_doa_name_tv is found but this lookup returns null, control leaves
            // the block with id equal to R.id.header_start_time_tv. The message then ends with
            // id/header_start_time_tv.
            id = R.id.header_start_time_tv;
            TextView headerStartTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (headerStartTimeTv == null) {
                break missingId;
            }

            // This is reached only when both lookups succeed, which is why the constructor can
            // treat its arguments as non-null.
            return new CheleDataHeaderLayoutBinding((LinearLayout) rootView, headerDoaNameTv,
                    headerStartTimeTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
