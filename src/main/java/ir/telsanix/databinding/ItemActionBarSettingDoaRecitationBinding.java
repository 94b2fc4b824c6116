/*
 * Wraps the item_action_bar_setting_doa_recitation layout, a ScrollView root containing a
 * RadioGroup and one RadioButton, and keeps typed references to them. The root is exposed both
 * through getRoot and as the cardView field. Both inflate overloads delegate to bind. bind casts
 * the root, then looks up the group and the button by id in that order, throwing on the first
 * missing one. A returned binding never has a null field.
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

public final class ItemActionBarSettingDoaRecitationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This refers to the same ScrollView object as rootView, because bind passes the cast root for
   * both arguments.
   */
  @NonNull
  public final ScrollView cardView;

  @NonNull
  public final RadioGroup groupbtn;

  @NonNull
  public final RadioButton itemRadioBtnRecitationFarahmand;

  private ItemActionBarSettingDoaRecitationBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView cardView, @NonNull RadioGroup groupbtn,
      @NonNull RadioButton itemRadioBtnRecitationFarahmand) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.groupbtn = groupbtn;
    this.itemRadioBtnRecitationFarahmand = itemRadioBtnRecitationFarahmand;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionBarSettingDoaRecitationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionBarSettingDoaRecitationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or the addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_action_bar_setting_doa_recitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionBarSettingDoaRecitationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Taken by cast because findChildViewById does not match the root itself. A root of another
      // type throws ClassCastException here, before the id lookups.
      ScrollView cardView = (ScrollView) rootView;

      // groupbtn is checked first. If both views are missing, only groupbtn is named, and the
      // button lookup does not run.
      id = R.id.groupbtn;
      RadioGroup groupbtn = ViewBindings.findChildViewById(rootView, id);
      if (groupbtn == null) {
        break missingId;
      }

      id = R.id.item_radio_btn_recitation_farahmand;
      // The result is cast to RadioButton on assignment. A view of another type under this id
      // throws ClassCastException rather than being reported as missing.
      RadioButton itemRadioBtnRecitationFarahmand = ViewBindings.findChildViewById(rootView, id);
      if (itemRadioBtnRecitationFarahmand == null) {
        break missingId;
      }

      return new ItemActionBarSettingDoaRecitationBinding(cardView, cardView, groupbtn,
          itemRadioBtnRecitationFarahmand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
