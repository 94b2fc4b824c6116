/*
 * Exposes the item_chele_data layout as a LinearLayout root with the ImageView checkedIv and the
 * TextViews date and idNum. The inflate overloads inflate the layout and pass the root to bind.
 * bind resolves checked_iv, date and id_num in order and casts the root to LinearLayout only after
 * all three are found. The first absent ID ends the lookups with a NullPointerException that names
 * it.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.telsanix.R;

public final class ItemCheleDataBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind; getRoot hands it back as is.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkedIv;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView idNum;

  private ItemCheleDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkedIv,
      @NonNull TextView date, @NonNull TextView idNum) {
    this.rootView = rootView;
    this.checkedIv = checkedIv;
    this.date = date;
    this.idNum = idNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheleDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheleDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed to false and attachment is done by addView below, which throws
    // if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_chele_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheleDataBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.checked_iv;
      // A null here means no view under rootView carries checked_iv; the result is assigned to
      // ImageView unchecked, so a view of another type under this ID throws ClassCastException.
      ImageView checkedIv = ViewBindings.findChildViewById(rootView, id);
      if (checkedIv == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.id_num;
      TextView idNum = ViewBindings.findChildViewById(rootView, id);
      if (idNum == null) {
        break missingId;
      }

      // The root cast comes last, so a non-LinearLayout root fails here with ClassCastException
      // only after all children resolved.
      return new ItemCheleDataBinding((LinearLayout) rootView, checkedIv, date, idNum);
    }
    // id holds the last ID tried; if date is missing, id is R.id.date, and id_num is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
