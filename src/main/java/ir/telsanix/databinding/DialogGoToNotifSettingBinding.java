/*
 * Wraps the dialog_go_to_notif_setting layout, giving typed handles to two buttons, a text view, a
 * Switch and a TimePicker on a LinearLayout root. The button and text ids are the same ones used
 * by the go-to-aya dialog binding, but here they are looked up in a different layout. The inflate
 * overloads pass the inflated root to bind. bind checks the five children in order, so an instance
 * never holds a null field.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.telsanix.R;

public final class DialogGoToNotifSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Because this binding reuses the ids btn_cancel_gotoaya, btn_ok_gotoaya and
     * go_to_aya_dialog_txt, lookups are scoped to this root and cannot reach views of the other
     * dialog.
     */
    @NonNull
    public final Button btnCancelGotoaya;

    @NonNull
    public final Button btnOkGotoaya;

    @NonNull
    public final TextView goToAyaDialogTxt;

    /**
     * This is a platform android.widget.Switch; its checked state is read through the
     * CompoundButton methods it inherits.
     */
    @NonNull
    public final Switch notifIsOn;

    /**
     * The TimePicker exposes the hour and minute chosen in the dialog through the platform
     * TimePicker API.
     */
    @NonNull
    public final TimePicker timePickerDaily;

    private DialogGoToNotifSettingBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnCancelGotoaya, @NonNull Button btnOkGotoaya,
            @NonNull TextView goToAyaDialogTxt, @NonNull Switch notifIsOn,
            @NonNull TimePicker timePickerDaily) {
        this.rootView = rootView;
        this.btnCancelGotoaya = btnCancelGotoaya;
        this.btnOkGotoaya = btnOkGotoaya;
        this.goToAyaDialogTxt = goToAyaDialogTxt;
        this.notifIsOn = notifIsOn;
        this.timePickerDaily = timePickerDaily;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGoToNotifSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGoToNotifSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation passes parent only for layout params; attaching happens at addView below when
        // requested, and a null parent there throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_go_to_notif_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGoToNotifSettingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step assigns id first, so the exception below always names the first of the five
        // views that is absent.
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

            // Example: if the two buttons and the text view are found but notif_is_on is absent,
            // id equals R.id.notif_is_on at the break. The message ends with id/notif_is_on, and
            // time_picker_daily is not looked up.
            id = R.id.notif_is_on;
            Switch notifIsOn = ViewBindings.findChildViewById(rootView, id);
            if (notifIsOn == null) {
                break missingId;
            }

            id = R.id.time_picker_daily;
            TimePicker timePickerDaily = ViewBindings.findChildViewById(rootView, id);
            if (timePickerDaily == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the cast still requires the root to be a
            // LinearLayout.
            return new DialogGoToNotifSettingBinding((LinearLayout) rootView, btnCancelGotoaya,
                    btnOkGotoaya, goToAyaDialogTxt, notifIsOn, timePickerDaily);
        }
        // The resource name is built from whichever id was last assigned in the block, which is
        // always the id of the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
