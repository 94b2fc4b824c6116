/*
 * Gives typed access to the add_zekr_dialog_layout views: two Buttons, two TextInputEditText
 * fields and a TextView, all under a LinearLayout root. inflate builds the tree and then calls
 * bind, or bind can be handed a tree inflated elsewhere. bind checks the five ids one after
 * another and returns a binding only when every one is found, throwing with the first missing id
 * otherwise. Fields are final and assigned once, so a binding always refers to the same views.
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

import com.google.android.material.textfield.TextInputEditText;

import ir.telsanix.R;

public final class AddZekrDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addNewZekrCancelBtn;

  @NonNull
  public final Button addNewZekrOkBtn;

  @NonNull
  public final TextInputEditText addNewZekrTextEt;

  @NonNull
  public final TextInputEditText addNewZekrTotalEt;

  @NonNull
  public final TextView confirmationTv;

  /**
   * Private, so every instance passes through bind's null checks before its fields are assigned.
   */
  private AddZekrDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button addNewZekrCancelBtn, @NonNull Button addNewZekrOkBtn,
      @NonNull TextInputEditText addNewZekrTextEt, @NonNull TextInputEditText addNewZekrTotalEt,
      @NonNull TextView confirmationTv) {
    this.rootView = rootView;
    this.addNewZekrCancelBtn = addNewZekrCancelBtn;
    this.addNewZekrOkBtn = addNewZekrOkBtn;
    this.addNewZekrTextEt = addNewZekrTextEt;
    this.addNewZekrTotalEt = addNewZekrTotalEt;
    this.confirmationTv = confirmationTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddZekrDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddZekrDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated for parent but not attached by the inflater, so root is the new view;
    // when attachToParent is true, the addView call that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.add_zekr_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddZekrDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is updated before each search; if both buttons and add_new_zekr_text_et are found but
    // add_new_zekr_total_et is not, the message names add_new_zekr_total_et and confirmation_tv is
    // never searched.
    missingId: {
      id = R.id.add_new_zekr_cancel_btn;
      Button addNewZekrCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (addNewZekrCancelBtn == null) {
        break missingId;
      }

      id = R.id.add_new_zekr_ok_btn;
      Button addNewZekrOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (addNewZekrOkBtn == null) {
        break missingId;
      }

      id = R.id.add_new_zekr_text_et;
      TextInputEditText addNewZekrTextEt = ViewBindings.findChildViewById(rootView, id);
      if (addNewZekrTextEt == null) {
        break missingId;
      }

      id = R.id.add_new_zekr_total_et;
      TextInputEditText addNewZekrTotalEt = ViewBindings.findChildViewById(rootView, id);
      if (addNewZekrTotalEt == null) {
        break missingId;
      }

      id = R.id.confirmation_tv;
      TextView confirmationTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmationTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new AddZekrDialogLayoutBinding((LinearLayout) rootView, addNewZekrCancelBtn,
          addNewZekrOkBtn, addNewZekrTextEt, addNewZekrTotalEt, confirmationTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
