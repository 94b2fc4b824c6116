/*
 * Wraps the dialog_add_sura_readed layout, giving typed handles to nine child views on a
 * LinearLayout root: three nested LinearLayout sections, a cancel and an OK button, two text views
 * and two edit texts. The inflate overloads create the root and pass it to bind. bind resolves the
 * children in alphabetical field order and stops at the first one that is absent. An instance is
 * built only when all nine are found, so callers can use every field without null checks.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.telsanix.R;

public final class DialogAddSuraReadedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field and the two other LinearLayout fields below are container views, not the root;
     * getRoot returns rootView, which is a separate object from all three.
     */
    @NonNull
    public final LinearLayout allSuraReadedDialog;

    @NonNull
    public final Button btnCancelReadedDialog;

    @NonNull
    public final Button btnOkReadedDialog;

    @NonNull
    public final TextView endJuzNumber;

    @NonNull
    public final LinearLayout fromToReadedAyaDialog;

    @NonNull
    public final LinearLayout juzReadedDialog;

    /**
     * Despite its name, this field is typed EditText, not NumberPicker, so callers read its value
     * as text; the same holds for numberPickerTo.
     */
    @NonNull
    public final EditText numberPickerFrom;

    @NonNull
    public final EditText numberPickerTo;

    @NonNull
    public final TextView startJuzNumber;

    private DialogAddSuraReadedBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout allSuraReadedDialog, @NonNull Button btnCancelReadedDialog,
            @NonNull Button btnOkReadedDialog, @NonNull TextView endJuzNumber,
            @NonNull LinearLayout fromToReadedAyaDialog, @NonNull LinearLayout juzReadedDialog,
            @NonNull EditText numberPickerFrom, @NonNull EditText numberPickerTo,
            @NonNull TextView startJuzNumber) {
        this.rootView = rootView;
        this.allSuraReadedDialog = allSuraReadedDialog;
        this.btnCancelReadedDialog = btnCancelReadedDialog;
        this.btnOkReadedDialog = btnOkReadedDialog;
        this.endJuzNumber = endJuzNumber;
        this.fromToReadedAyaDialog = fromToReadedAyaDialog;
        this.juzReadedDialog = juzReadedDialog;
        this.numberPickerFrom = numberPickerFrom;
        this.numberPickerTo = numberPickerTo;
        this.startJuzNumber = startJuzNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddSuraReadedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddSuraReadedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced off during inflation and done by addView below only when requested; a
        // null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_add_sura_readed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddSuraReadedBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each of the nine steps assigns id before its lookup, so after a break id identifies the
        // first absent view in this order.
        missingId: {
            id = R.id.all_sura_readed_dialog;
            LinearLayout allSuraReadedDialog = ViewBindings.findChildViewById(rootView, id);
            if (allSuraReadedDialog == null) {
                break missingId;
            }

            id = R.id.btn_cancel_readed_dialog;
            Button btnCancelReadedDialog = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelReadedDialog == null) {
                break missingId;
            }

            id = R.id.btn_ok_readed_dialog;
            Button btnOkReadedDialog = ViewBindings.findChildViewById(rootView, id);
            if (btnOkReadedDialog == null) {
                break missingId;
            }

            // Example: if the three views above are found but end_juz_number is absent, the break
            // leaves id equal to R.id.end_juz_number. The error then names end_juz_number, and the
            // six later lookups never run.
            id = R.id.end_juz_number;
            TextView endJuzNumber = ViewBindings.findChildViewById(rootView, id);
            if (endJuzNumber == null) {
                break missingId;
            }

            id = R.id.from_to_readed_aya_dialog;
            LinearLayout fromToReadedAyaDialog = ViewBindings.findChildViewById(rootView, id);
            if (fromToReadedAyaDialog == null) {
                break missingId;
            }

            // The three LinearLayout lookups are typed by their target variables, so a view with
            // this id that is not a LinearLayout fails with ClassCastException rather than
            // returning null.
            id = R.id.juz_readed_dialog;
            LinearLayout juzReadedDialog = ViewBindings.findChildViewById(rootView, id);
            if (juzReadedDialog == null) {
                break missingId;
            }

            id = R.id.number_picker_from;
            EditText numberPickerFrom = ViewBindings.findChildViewById(rootView, id);
            if (numberPickerFrom == null) {
                break missingId;
            }

            id = R.id.number_picker_to;
            EditText numberPickerTo = ViewBindings.findChildViewById(rootView, id);
            if (numberPickerTo == null) {
                break missingId;
            }

            // start_juz_number is looked up last, so its absence is reported only when all eight
            // earlier views exist.
            id = R.id.start_juz_number;
            TextView startJuzNumber = ViewBindings.findChildViewById(rootView, id);
            if (startJuzNumber == null) {
                break missingId;
            }

            // This point is reached only after all nine lookups return non-null, so the
            // constructor receives no nulls. The cast of rootView still requires the layout root
            // to be a LinearLayout.
            return new DialogAddSuraReadedBinding((LinearLayout) rootView, allSuraReadedDialog,
                    btnCancelReadedDialog, btnOkReadedDialog, endJuzNumber, fromToReadedAyaDialog,
                    juzReadedDialog, numberPickerFrom, numberPickerTo, startJuzNumber);
        }
        // getResourceName converts the numeric id held at the time of the break into a name of the
        // form package:id/entry, so the exception names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
