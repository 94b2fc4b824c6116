/*
 * Gives typed access to the item_ramazan_day_doa layout: a LinearLayout root, also exposed as
 * cardView, with the TextViews ramazanDayDoaTv and titleRamazanDayDoaTv. Inflation through either
 * overload ends in bind. bind first casts the root, then resolves ramazan_day_doa_tv and then
 * title_ramazan_day_doa_tv before calling the private constructor. The first child it cannot find
 * raises a NullPointerException with that ID's resource name.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.telsanix.R;

public final class ItemRamazanDayDoaBinding implements ViewBinding {
  /**
   * Shares its object with cardView; bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final TextView ramazanDayDoaTv;

  @NonNull
  public final TextView titleRamazanDayDoaTv;

  private ItemRamazanDayDoaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardView,
      @NonNull TextView ramazanDayDoaTv, @NonNull TextView titleRamazanDayDoaTv) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ramazanDayDoaTv = ramazanDayDoaTv;
    this.titleRamazanDayDoaTv = titleRamazanDayDoaTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRamazanDayDoaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRamazanDayDoaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then attached by addView if requested, which keeps the layout's own
    // root as bind's input.
    View root = inflater.inflate(R.layout.item_ramazan_day_doa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRamazanDayDoaBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error message.
    LinearLayout cardView = (LinearLayout) rootView;

    // The root is already cast at this point, so a wrong root type fails before the lookups that
    // follow.
    int id;
    missingId: {
      id = R.id.ramazan_day_doa_tv;
      // Null here skips the title lookup and goes straight to the error path.
      TextView ramazanDayDoaTv = ViewBindings.findChildViewById(rootView, id);
      if (ramazanDayDoaTv == null) {
        break missingId;
      }

      id = R.id.title_ramazan_day_doa_tv;
      TextView titleRamazanDayDoaTv = ViewBindings.findChildViewById(rootView, id);
      if (titleRamazanDayDoaTv == null) {
        break missingId;
      }

      // cardView is passed as both the root and the public field.
      return new ItemRamazanDayDoaBinding(cardView, cardView, ramazanDayDoaTv,
          titleRamazanDayDoaTv);
    }
    // id holds the last ID set before the break; if only title_ramazan_day_doa_tv is missing, the
    // first lookup succeeds and that title ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
