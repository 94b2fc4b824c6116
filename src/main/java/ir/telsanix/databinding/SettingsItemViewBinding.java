/*
 * Binds settings_item_view, a LinearLayout whose single required child is the TextView
 * item_settings_tv, exposed as itemSettingsTv. inflate builds the tree and delegates to bind, and
 * bind can also be used on a view that already exists.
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

public final class SettingsItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSettingsTv;

  private SettingsItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSettingsTv) {
    this.rootView = rootView;
    this.itemSettingsTv = itemSettingsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root itself rather than the
    // parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.settings_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_settings_tv;
      TextView itemSettingsTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsTv == null) {
        break missingId;
      }

      return new SettingsItemViewBinding((LinearLayout) rootView, itemSettingsTv);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message, for
    // example one ending in id/item_settings_tv when that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
