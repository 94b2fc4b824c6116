/*
 * Wraps the add_chele_button layout, whose LinearLayout root must hold two MaterialButton
 * children, addCheleBtn and readThisDoa. inflate builds the tree and passes it to bind, which
 * looks up both ids in order and throws naming the first one missing.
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

public final class AddCheleButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addCheleBtn;

  @NonNull
  public final MaterialButton readThisDoa;

  private AddCheleButtonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addCheleBtn, @NonNull MaterialButton readThisDoa) {
    this.rootView = rootView;
    this.addCheleBtn = addCheleBtn;
    this.readThisDoa = readThisDoa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCheleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCheleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own view; attaching, if asked, is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.add_chele_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCheleButtonBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is assigned before each lookup, so if add_chele_btn is found but read_this_doa is not,
    // the message names read_this_doa.
    missingId: {
      id = R.id.add_chele_btn;
      MaterialButton addCheleBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCheleBtn == null) {
        break missingId;
      }

      id = R.id.read_this_doa;
      MaterialButton readThisDoa = ViewBindings.findChildViewById(rootView, id);
      if (readThisDoa == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException after both lookups
      // succeed.
      return new AddCheleButtonBinding((LinearLayout) rootView, addCheleBtn, readThisDoa);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
