/*
 * Binds update_dialog: a LinearLayout root with an ImageButton, a Button and a RecyclerView, held
 * in getUpdateFromBazaar, getUpdateFromSite and updateChangelogList. bind checks them in that
 * order and builds the binding only when all three are found; it sets no adapter or layout manager
 * on the RecyclerView.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.telsanix.R;

public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout must use an ImageButton for this id; a different widget type causes a
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final ImageButton getUpdateFromBazaar;

  @NonNull
  public final Button getUpdateFromSite;

  @NonNull
  public final RecyclerView updateChangelogList;

  private UpdateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton getUpdateFromBazaar, @NonNull Button getUpdateFromSite,
      @NonNull RecyclerView updateChangelogList) {
    this.rootView = rootView;
    this.getUpdateFromBazaar = getUpdateFromBazaar;
    this.getUpdateFromSite = getUpdateFromSite;
    this.updateChangelogList = updateChangelogList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView below.
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.get_update_from_bazaar;
      ImageButton getUpdateFromBazaar = ViewBindings.findChildViewById(rootView, id);
      if (getUpdateFromBazaar == null) {
        break missingId;
      }

      id = R.id.get_update_from_site;
      Button getUpdateFromSite = ViewBindings.findChildViewById(rootView, id);
      if (getUpdateFromSite == null) {
        break missingId;
      }

      id = R.id.update_changelog_list;
      // If only the list is missing, id still holds update_changelog_list at the break, even
      // though both buttons were found.
      RecyclerView updateChangelogList = ViewBindings.findChildViewById(rootView, id);
      if (updateChangelogList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new UpdateDialogBinding((LinearLayout) rootView, getUpdateFromBazaar,
          getUpdateFromSite, updateChangelogList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
