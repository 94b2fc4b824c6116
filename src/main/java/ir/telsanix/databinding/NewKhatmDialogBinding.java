/*
 * Binds the new_khatm_dialog layout: a LinearLayout root with one MaterialButton, ok_dialog_btn.
 * inflate creates the tree and hands it to bind, which returns a binding when the button is found
 * and throws naming its id otherwise.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.telsanix.R;

public final class NewKhatmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton okDialogBtn;

  private NewKhatmDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton okDialogBtn) {
    this.rootView = rootView;
    this.okDialogBtn = okDialogBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewKhatmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root is not added to any view by this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewKhatmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the returned view is the layout root. Attaching happens
    // afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.new_khatm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewKhatmDialogBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing, break out and report its id.
    int id;
    missingId: {
      id = R.id.ok_dialog_btn;
      MaterialButton okDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (okDialogBtn == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing button is reported before a wrong root type
      // raises ClassCastException.
      return new NewKhatmDialogBinding((LinearLayout) rootView, okDialogBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
