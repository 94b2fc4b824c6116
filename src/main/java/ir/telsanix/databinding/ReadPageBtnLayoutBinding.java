/*
 * Binds the page-reading button row layout: a LinearLayout root with three MaterialButtons.
 * inflate builds the tree and hands it to bind, which checks checkedDailyBtn, read_before_page_btn
 * and read_next_page_btn in that order. It calls the private constructor only when all three
 * exist.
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

public final class ReadPageBtnLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton checkedDailyBtn;

  @NonNull
  public final MaterialButton readBeforePageBtn;

  @NonNull
  public final MaterialButton readNextPageBtn;

  private ReadPageBtnLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton checkedDailyBtn, @NonNull MaterialButton readBeforePageBtn,
      @NonNull MaterialButton readNextPageBtn) {
    this.rootView = rootView;
    this.checkedDailyBtn = checkedDailyBtn;
    this.readBeforePageBtn = readBeforePageBtn;
    this.readNextPageBtn = readNextPageBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadPageBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is left unattached and without
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadPageBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the result is the layout root; when attachToParent is true, the parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.read_page_btn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadPageBtnLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.checkedDailyBtn;
      MaterialButton checkedDailyBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkedDailyBtn == null) {
        break missingId;
      }

      // Reached only if checkedDailyBtn was found; a layout missing both it and
      // read_before_page_btn reports checkedDailyBtn.
      id = R.id.read_before_page_btn;
      MaterialButton readBeforePageBtn = ViewBindings.findChildViewById(rootView, id);
      if (readBeforePageBtn == null) {
        break missingId;
      }

      id = R.id.read_next_page_btn;
      MaterialButton readNextPageBtn = ViewBindings.findChildViewById(rootView, id);
      if (readNextPageBtn == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so missing buttons are reported before a
      // wrong root type raises ClassCastException.
      return new ReadPageBtnLayoutBinding((LinearLayout) rootView, checkedDailyBtn,
          readBeforePageBtn, readNextPageBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
