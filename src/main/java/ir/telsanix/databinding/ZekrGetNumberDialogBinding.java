/*
 * Binds zekr_get_number_dialog, a LinearLayout with cancel and ok MaterialButtons and the EditText
 * total_number_et. bind looks up the cancel button, then the ok button, then the EditText, and
 * returns a binding only when all three are there; otherwise it throws naming the first one
 * absent. The binding holds views only and reads no text from the EditText.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.telsanix.R;

public final class ZekrGetNumberDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelTotalZekrDilogBtn;

  @NonNull
  public final MaterialButton okTotalZekrDilogBtn;

  @NonNull
  public final EditText totalNumberEt;

  private ZekrGetNumberDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelTotalZekrDilogBtn, @NonNull MaterialButton okTotalZekrDilogBtn,
      @NonNull EditText totalNumberEt) {
    this.rootView = rootView;
    this.cancelTotalZekrDilogBtn = cancelTotalZekrDilogBtn;
    this.okTotalZekrDilogBtn = okTotalZekrDilogBtn;
    this.totalNumberEt = totalNumberEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZekrGetNumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZekrGetNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; when attachToParent is true the view is added below,
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.zekr_get_number_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZekrGetNumberDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel_total_zekr_dilog_btn;
      // If only ok_total_zekr_dilog_btn is missing, this lookup succeeds, id is reassigned before
      // the next one, and the exception reports ok_total_zekr_dilog_btn.
      MaterialButton cancelTotalZekrDilogBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelTotalZekrDilogBtn == null) {
        break missingId;
      }

      id = R.id.ok_total_zekr_dilog_btn;
      MaterialButton okTotalZekrDilogBtn = ViewBindings.findChildViewById(rootView, id);
      if (okTotalZekrDilogBtn == null) {
        break missingId;
      }

      id = R.id.total_number_et;
      EditText totalNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (totalNumberEt == null) {
        break missingId;
      }

      // Reached only with all three views non-null; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ZekrGetNumberDialogBinding((LinearLayout) rootView, cancelTotalZekrDilogBtn,
          okTotalZekrDilogBtn, totalNumberEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
