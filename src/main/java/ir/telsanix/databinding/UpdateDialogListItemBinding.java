/*
 * Binds update_dialog_list_item, a LinearLayout row holding one TextView, changelog_text_item,
 * exposed as changelogTextItem. The three-argument inflate with a parent and false gives the row
 * layout params from that parent without attaching it, and bind confirms the TextView exists
 * before the binding is returned.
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

public final class UpdateDialogListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changelogTextItem;

  private UpdateDialogListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changelogTextItem) {
    this.rootView = rootView;
    this.changelogTextItem = changelogTextItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent adds the row immediately, which needs a non-null parent; passing false
    // leaves attaching to the caller.
    View root = inflater.inflate(R.layout.update_dialog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.changelog_text_item;
      // Searches below the root only; a null result leaves id at changelog_text_item.
      TextView changelogTextItem = ViewBindings.findChildViewById(rootView, id);
      if (changelogTextItem == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the root of update_dialog_list_item is a
      // LinearLayout.
      return new UpdateDialogListItemBinding((LinearLayout) rootView, changelogTextItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
