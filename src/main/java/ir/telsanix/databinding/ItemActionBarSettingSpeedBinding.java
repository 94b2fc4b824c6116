/*
 * Binds the item_action_bar_setting_speed layout, a ScrollView root containing the RadioGroup
 * groupbtn and four RadioButtons, to final fields. The inflate overloads both end in bind, and
 * bind does the work. It casts the root to ScrollView, resolves the group and then the buttons in
 * the order 0_75, 1, 1_5, 2, and builds the instance through the private constructor. A child that
 * cannot be found aborts the rest with a NullPointerException carrying its resource name.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.telsanix.R;

public final class ItemActionBarSettingSpeedBinding implements ViewBinding {
  /**
   * Same object as cardView; getRoot exposes it under the ViewBinding contract.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView cardView;

  @NonNull
  public final RadioGroup groupbtn;

  @NonNull
  public final RadioButton radioBtnSpeed075;

  @NonNull
  public final RadioButton radioBtnSpeed1;

  @NonNull
  public final RadioButton radioBtnSpeed15;

  @NonNull
  public final RadioButton radioBtnSpeed2;

  private ItemActionBarSettingSpeedBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView cardView, @NonNull RadioGroup groupbtn,
      @NonNull RadioButton radioBtnSpeed075, @NonNull RadioButton radioBtnSpeed1,
      @NonNull RadioButton radioBtnSpeed15, @NonNull RadioButton radioBtnSpeed2) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.groupbtn = groupbtn;
    this.radioBtnSpeed075 = radioBtnSpeed075;
    this.radioBtnSpeed1 = radioBtnSpeed1;
    this.radioBtnSpeed15 = radioBtnSpeed15;
    this.radioBtnSpeed2 = radioBtnSpeed2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionBarSettingSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionBarSettingSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so bind always receives the
    // layout's own root view; a true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_action_bar_setting_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionBarSettingSpeedBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      // This cast can throw ClassCastException, and it happens before the child lookups, so a
      // wrong root type is reported ahead of any missing ID.
      ScrollView cardView = (ScrollView) rootView;

      id = R.id.groupbtn;
      // A null result means no view under rootView has this ID and sends control to the error
      // path; the unchecked assignment to RadioGroup throws ClassCastException if the view has a
      // different type.
      RadioGroup groupbtn = ViewBindings.findChildViewById(rootView, id);
      if (groupbtn == null) {
        break missingId;
      }

      id = R.id.radio_btn_speed_0_75;
      RadioButton radioBtnSpeed075 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnSpeed075 == null) {
        break missingId;
      }

      id = R.id.radio_btn_speed_1;
      RadioButton radioBtnSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnSpeed1 == null) {
        break missingId;
      }

      id = R.id.radio_btn_speed_1_5;
      RadioButton radioBtnSpeed15 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnSpeed15 == null) {
        break missingId;
      }

      id = R.id.radio_btn_speed_2;
      RadioButton radioBtnSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnSpeed2 == null) {
        break missingId;
      }

      // The root is supplied both as the private rootView and as the public cardView.
      return new ItemActionBarSettingSpeedBinding(cardView, cardView, groupbtn,
          radioBtnSpeed075, radioBtnSpeed1, radioBtnSpeed15, radioBtnSpeed2);
    }
    // Because id is updated before each lookup, it names the failing child; with only
    // radio_btn_speed_2 missing, all lookups before it succeed and the exception text names
    // radio_btn_speed_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
