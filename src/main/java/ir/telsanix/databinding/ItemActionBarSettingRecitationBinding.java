/*
 * Wraps the item_action_bar_setting_recitation layout, a ScrollView root holding a RadioGroup and
 * four RadioButtons, and keeps typed references to all of them. The root appears both through
 * getRoot and as the cardView field. Both inflate overloads inflate the layout and delegate to
 * bind. bind casts the root and then resolves the group and each button by id in a fixed order. It
 * throws on the first view it cannot find, so every field of a built binding is non-null.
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

public final class ItemActionBarSettingRecitationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This refers to the same object as rootView, since bind passes the single cast root for both.
   */
  @NonNull
  public final ScrollView cardView;

  @NonNull
  public final RadioGroup groupbtn;

  @NonNull
  public final RadioButton itemRadioBtnRecitationAbdolbaset;

  @NonNull
  public final RadioButton itemRadioBtnRecitationAbdolbasetTajvid;

  @NonNull
  public final RadioButton itemRadioBtnRecitationMenshavi;

  @NonNull
  public final RadioButton itemRadioBtnRecitationParhizgar;

  private ItemActionBarSettingRecitationBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView cardView, @NonNull RadioGroup groupbtn,
      @NonNull RadioButton itemRadioBtnRecitationAbdolbaset,
      @NonNull RadioButton itemRadioBtnRecitationAbdolbasetTajvid,
      @NonNull RadioButton itemRadioBtnRecitationMenshavi,
      @NonNull RadioButton itemRadioBtnRecitationParhizgar) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.groupbtn = groupbtn;
    this.itemRadioBtnRecitationAbdolbaset = itemRadioBtnRecitationAbdolbaset;
    this.itemRadioBtnRecitationAbdolbasetTajvid = itemRadioBtnRecitationAbdolbasetTajvid;
    this.itemRadioBtnRecitationMenshavi = itemRadioBtnRecitationMenshavi;
    this.itemRadioBtnRecitationParhizgar = itemRadioBtnRecitationParhizgar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionBarSettingRecitationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root keeps no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionBarSettingRecitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_action_bar_setting_recitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionBarSettingRecitationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The root cannot come from findChildViewById, which searches only below it, so it is cast
    // directly. A non-ScrollView root throws ClassCastException here, before any missing view is
    // reported.
    missingId: {
      ScrollView cardView = (ScrollView) rootView;

      // Order is groupbtn, abdolbaset, abdolbaset_tajvid, menshavi, parhizgar. If the first three
      // are found and item_radio_btn_recitation_menshavi is absent, id holds that id at the exit,
      // and parhizgar is never searched. A second gap after it stays unreported until the first is
      // resolved.
      id = R.id.groupbtn;
      RadioGroup groupbtn = ViewBindings.findChildViewById(rootView, id);
      if (groupbtn == null) {
        break missingId;
      }

      id = R.id.item_radio_btn_recitation_abdolbaset;
      // Each result is cast to the declared type on assignment. A view of another type under one
      // of these ids throws ClassCastException instead of reaching the missing-view message.
      RadioButton itemRadioBtnRecitationAbdolbaset = ViewBindings.findChildViewById(rootView, id);
      if (itemRadioBtnRecitationAbdolbaset == null) {
        break missingId;
      }

      id = R.id.item_radio_btn_recitation_abdolbaset_tajvid;
      RadioButton itemRadioBtnRecitationAbdolbasetTajvid = ViewBindings.findChildViewById(rootView, id);
      if (itemRadioBtnRecitationAbdolbasetTajvid == null) {
        break missingId;
      }

      id = R.id.item_radio_btn_recitation_menshavi;
      RadioButton itemRadioBtnRecitationMenshavi = ViewBindings.findChildViewById(rootView, id);
      if (itemRadioBtnRecitationMenshavi == null) {
        break missingId;
      }

      id = R.id.item_radio_btn_recitation_parhizgar;
      RadioButton itemRadioBtnRecitationParhizgar = ViewBindings.findChildViewById(rootView, id);
      if (itemRadioBtnRecitationParhizgar == null) {
        break missingId;
      }

      // The cast root fills both the root and the cardView parameters, followed by the group and
      // the four buttons in field order.
      return new ItemActionBarSettingRecitationBinding(cardView, cardView, groupbtn,
          itemRadioBtnRecitationAbdolbaset, itemRadioBtnRecitationAbdolbasetTajvid,
          itemRadioBtnRecitationMenshavi, itemRadioBtnRecitationParhizgar);
    }
    // getResourceName gives the full name of the id reached, of the form package:id/entry, and the
    // exception appends it to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
