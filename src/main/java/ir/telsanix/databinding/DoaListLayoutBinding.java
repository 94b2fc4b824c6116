/*
 * Wraps the doa_list_layout resource, a LinearLayout root around one TextView, and exposes that
 * TextView as a public field. Both inflate overloads pass the inflated root to bind, which does
 * one lookup by id. bind throws when the view is missing.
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

public final class DoaListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSuraListSuraName;

  private DoaListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSuraListSuraName) {
    this.rootView = rootView;
    this.itemSuraListSuraName = itemSuraListSuraName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoaListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes do not become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoaListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.doa_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoaListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // findChildViewById searches only below the root. A TextView that is itself the root would not
    // be found, and the exception would name item_sura_list_sura_name.
    missingId: {
      id = R.id.item_sura_list_sura_name;
      // The result is cast to TextView on assignment. A view of another type under this id throws
      // ClassCastException rather than being reported as missing.
      TextView itemSuraListSuraName = ViewBindings.findChildViewById(rootView, id);
      if (itemSuraListSuraName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new DoaListLayoutBinding((LinearLayout) rootView, itemSuraListSuraName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
