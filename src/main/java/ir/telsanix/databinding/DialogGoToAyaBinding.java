/*
 * Wraps the dialog_go_to_aya layout, giving typed handles to two plain buttons, a text view, a
 * MaterialButton and a NumberPicker on a LinearLayout root. The inflate overloads inflate the
 * layout, optionally attach it, and then call bind. bind resolves the five children in order
 * before it constructs the instance, so each public field refers to a view that was found under
 * the root.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.telsanix.R;

public final class DialogGoToAyaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancelGotoaya;

    @NonNull
    public final Button btnOkGotoaya;

    @NonNull
    public final TextView goToAyaDialogTxt;

    /**
     * This button is typed MaterialButton, unlike the two Button fields, so callers can use
     * Material-specific methods on it directly.
     */
    @NonNull
    public final MaterialButton gotolatestaya;

    /**
     * This is an android.widget.NumberPicker, so callers read its selection through its value
     * range rather than by parsing text.
     */
    @NonNull
    public final NumberPicker numberPickerPages;

    private DialogGoToAyaBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancelGotoaya,
            @NonNull Button btnOkGotoaya, @NonNull TextView goToAyaDialogTxt,
            @NonNull MaterialButton gotolatestaya, @NonNull NumberPicker numberPickerPages) {
        this.rootView = rootView;
        this.btnCancelGotoaya = btnCancelGotoaya;
        this.btnOkGotoaya = btnOkGotoaya;
        this.goToAyaDialogTxt = goToAyaDialogTxt;
        this.gotolatestaya = gotolatestaya;
        this.numberPickerPages = numberPickerPages;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGoToAyaBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument overload with no parent and no attach, which leaves the root
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGoToAyaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to parent below only when attachToParent is true, and parent must then
        // be non-null.
        View root = inflater.inflate(R.layout.dialog_go_to_aya, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGoToAyaBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each of the five lookups, so a break carries the id of the view
        // that was not found.
        missingId: {
            id = R.id.btn_cancel_gotoaya;
            Button btnCancelGotoaya = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelGotoaya == null) {
                break missingId;
            }

            id = R.id.btn_ok_gotoaya;
            Button btnOkGotoaya = ViewBindings.findChildViewById(rootView, id);
            if (btnOkGotoaya == null) {
                break missingId;
            }

            id = R.id.go_to_aya_dialog_txt;
            TextView goToAyaDialogTxt = ViewBindings.findChildViewById(rootView, id);
            if (goToAyaDialogTxt == null) {
                break missingId;
            }

            // Example: if the two buttons and the text view are found but gotolatestaya is absent,
            // id holds R.id.gotolatestaya when the block exits. The thrown message then names
            // gotolatestaya, and number_picker_pages is never looked up.
            id = R.id.gotolatestaya;
            // The lookup is typed by the target variable, so a view with this id whose class is
            // not MaterialButton fails with ClassCastException rather than returning null.
            MaterialButton gotolatestaya = ViewBindings.findChildViewById(rootView, id);
            if (gotolatestaya == null) {
                break missingId;
            }

            id = R.id.number_picker_pages;
            NumberPicker numberPickerPages = ViewBindings.findChildViewById(rootView, id);
            if (numberPickerPages == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the root must also be a LinearLayout
            // for the cast.
            return new DialogGoToAyaBinding((LinearLayout) rootView, btnCancelGotoaya,
                    btnOkGotoaya, goToAyaDialogTxt, gotolatestaya, numberPickerPages);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
