/*
 * Exposes the four child views of the add_chele_dialog layout as final, non-null fields: two plain
 * Buttons and two MaterialButtons. inflate creates the tree and hands the root to bind; bind can
 * also take a tree inflated elsewhere. bind searches the ids in declaration order and builds the
 * binding only when all four are found. Otherwise it throws with the first missing id's resource
 * name.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.telsanix.R;

public final class AddCheleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelAction;

  @NonNull
  public final Button cancelText;

  @NonNull
  public final MaterialButton doaChooseBtn;

  @NonNull
  public final MaterialButton quranChooseBtn;

  /**
   * Private; instances come only from bind, after every lookup has returned a view.
   */
  private AddCheleDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancelAction,
      @NonNull Button cancelText, @NonNull MaterialButton doaChooseBtn,
      @NonNull MaterialButton quranChooseBtn) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.cancelText = cancelText;
    this.doaChooseBtn = doaChooseBtn;
    this.quranChooseBtn = quranChooseBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCheleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCheleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the return value on the new root; when
    // attachToParent is true the root is added next, so parent must then be non-null.
    View root = inflater.inflate(R.layout.add_chele_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCheleDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Lookups run cancel_action, cancel_text, doa_choose_btn, quran_choose_btn; with the first two
    // present and doa_choose_btn missing, id still holds R.id.doa_choose_btn when the block is
    // left.
    missingId: {
      id = R.id.cancel_action;
      Button cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      Button cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.doa_choose_btn;
      MaterialButton doaChooseBtn = ViewBindings.findChildViewById(rootView, id);
      if (doaChooseBtn == null) {
        break missingId;
      }

      id = R.id.quran_choose_btn;
      MaterialButton quranChooseBtn = ViewBindings.findChildViewById(rootView, id);
      if (quranChooseBtn == null) {
        break missingId;
      }

      return new AddCheleDialogBinding((LinearLayout) rootView, cancelAction, cancelText,
          doaChooseBtn, quranChooseBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
