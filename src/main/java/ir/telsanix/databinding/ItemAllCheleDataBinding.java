/*
 * Holds the three TextViews doaName, startdate and status from the item_all_chele_data layout,
 * together with its CardView root. Both inflate paths inflate that layout and call bind. bind
 * resolves the three children by ID in that order, then casts the root to CardView and calls the
 * private constructor. A missing child raises a NullPointerException naming it.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.telsanix.R;

public final class ItemAllCheleDataBinding implements ViewBinding {
  /**
   * The CardView given to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView doaName;

  @NonNull
  public final TextView startdate;

  @NonNull
  public final TextView status;

  private ItemAllCheleDataBinding(@NonNull CardView rootView, @NonNull TextView doaName,
      @NonNull TextView startdate, @NonNull TextView status) {
    this.rootView = rootView;
    this.doaName = doaName;
    this.startdate = startdate;
    this.status = status;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllCheleDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllCheleDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the optional addView below keeps the returned root the
    // CardView rather than the parent.
    View root = inflater.inflate(R.layout.item_all_chele_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllCheleDataBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      // Lookups run before the root cast, so a missing child is reported even when the root would
      // not be a CardView.
      id = R.id.doa_name;
      TextView doaName = ViewBindings.findChildViewById(rootView, id);
      if (doaName == null) {
        break missingId;
      }

      id = R.id.startdate;
      TextView startdate = ViewBindings.findChildViewById(rootView, id);
      if (startdate == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast to CardView happens only after all three children are found; a root of another
      // type throws ClassCastException here.
      return new ItemAllCheleDataBinding((CardView) rootView, doaName, startdate, status);
    }
    // For example, with doa_name and startdate present but status absent, id is R.id.status when
    // control leaves the block, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
