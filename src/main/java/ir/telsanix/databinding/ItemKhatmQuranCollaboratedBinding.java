/*
 * Binds the item_khatm_quran_collaborated layout: a LinearLayout root, which is also exposed as
 * cardView, and the TextView collaborateRamazanNotStart. Both inflate paths inflate the layout and
 * pass its root to bind. bind casts the root first, then resolves the one child by ID and builds
 * the instance. If the child is missing, a NullPointerException names its ID.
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

public final class ItemKhatmQuranCollaboratedBinding implements ViewBinding {
  /**
   * Same object as cardView; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final TextView collaborateRamazanNotStart;

  private ItemKhatmQuranCollaboratedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardView, @NonNull TextView collaborateRamazanNotStart) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.collaborateRamazanNotStart = collaborateRamazanNotStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKhatmQuranCollaboratedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKhatmQuranCollaboratedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied afterwards through addView, so bind gets the inflated
    // LinearLayout; true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_khatm_quran_collaborated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKhatmQuranCollaboratedBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error message.
    LinearLayout cardView = (LinearLayout) rootView;

    // The root cast above runs before this block, so a non-LinearLayout root throws
    // ClassCastException before the child lookup is tried.
    int id;
    missingId: {
      id = R.id.collaborate_ramazan_not_start;
      // A null result means no view under the root has this ID; a view of another type under the
      // ID throws ClassCastException on the unchecked assignment.
      TextView collaborateRamazanNotStart = ViewBindings.findChildViewById(rootView, id);
      if (collaborateRamazanNotStart == null) {
        break missingId;
      }

      // One cast root fills both rootView and cardView.
      return new ItemKhatmQuranCollaboratedBinding(cardView, cardView,
          collaborateRamazanNotStart);
    }
    // With a single lookup, any failure here always names collaborate_ramazan_not_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
