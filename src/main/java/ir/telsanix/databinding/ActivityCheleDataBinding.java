/*
 * Binds the chele detail layout to typed fields. The layout holds a RecyclerView of days, a
 * notification switch and time button, a MaterialButton, a title text view and an inner
 * RelativeLayout. inflate builds R.layout.activity_chele_data and passes the root to bind. bind
 * finds all six children by id before constructing the holder, so a returned instance always has
 * every field set. The RelativeLayout root is kept apart from the inner relativelayout field.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.telsanix.R;

public final class ActivityCheleDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView cheleDaysRv;

  @NonNull
  public final SwitchCompat cheleNotifSwitch;

  @NonNull
  public final Button cheleNotifTimeBtn;

  @NonNull
  public final MaterialButton gotodoabtn;

  @NonNull
  public final TextView nameOfActivity;

  @NonNull
  public final RelativeLayout relativelayout;

  private ActivityCheleDataBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView cheleDaysRv, @NonNull SwitchCompat cheleNotifSwitch,
      @NonNull Button cheleNotifTimeBtn, @NonNull MaterialButton gotodoabtn,
      @NonNull TextView nameOfActivity, @NonNull RelativeLayout relativelayout) {
    this.rootView = rootView;
    this.cheleDaysRv = cheleDaysRv;
    this.cheleNotifSwitch = cheleNotifSwitch;
    this.cheleNotifTimeBtn = cheleNotifTimeBtn;
    this.gotodoabtn = gotodoabtn;
    this.nameOfActivity = nameOfActivity;
    this.relativelayout = relativelayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheleDataBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach mean the root's XML layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheleDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. addView does it when attachToParent is true, which makes a
    // non-null parent a precondition in that case.
    View root = inflater.inflate(R.layout.activity_chele_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheleDataBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in field order and stop at the first miss. For example, if gotodoabtn is
    // absent, three views are already found, id is R.id.gotodoabtn at the break, and
    // name_of_activity and relativelayout are skipped.
    missingId: {
      id = R.id.chele_days_rv;
      RecyclerView cheleDaysRv = ViewBindings.findChildViewById(rootView, id);
      if (cheleDaysRv == null) {
        break missingId;
      }

      id = R.id.chele_notif_switch;
      SwitchCompat cheleNotifSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cheleNotifSwitch == null) {
        break missingId;
      }

      id = R.id.chele_notif_time_btn;
      Button cheleNotifTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (cheleNotifTimeBtn == null) {
        break missingId;
      }

      id = R.id.gotodoabtn;
      MaterialButton gotodoabtn = ViewBindings.findChildViewById(rootView, id);
      if (gotodoabtn == null) {
        break missingId;
      }

      id = R.id.name_of_activity;
      // The same id name is typed as MaterialTextView in the all-chele-data binding; here the
      // field type is TextView.
      TextView nameOfActivity = ViewBindings.findChildViewById(rootView, id);
      if (nameOfActivity == null) {
        break missingId;
      }

      // This child is a separate RelativeLayout found by id, distinct from the root cast below.
      id = R.id.relativelayout;
      RelativeLayout relativelayout = ViewBindings.findChildViewById(rootView, id);
      if (relativelayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six lookups succeed.
      return new ActivityCheleDataBinding((RelativeLayout) rootView, cheleDaysRv, cheleNotifSwitch,
          cheleNotifTimeBtn, gotodoabtn, nameOfActivity, relativelayout);
    }
    // Only the first missing id is reported, even if later views would also be absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
