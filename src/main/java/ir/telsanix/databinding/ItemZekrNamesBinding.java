/*
 * Binds a zekr name item: a CardView root holding one text view. inflate creates the tree and
 * hands it to bind, which returns a binding only when name_of_zekr is found and otherwise throws
 * with that id's resource name.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.telsanix.R;

public final class ItemZekrNamesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView nameOfZekr;

  private ItemZekrNamesBinding(@NonNull CardView rootView, @NonNull TextView nameOfZekr) {
    this.rootView = rootView;
    this.nameOfZekr = nameOfZekr;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZekrNamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZekrNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets its CardView root; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_zekr_names, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZekrNamesBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing, break out and report its id.
    int id;
    missingId: {
      id = R.id.name_of_zekr;
      TextView nameOfZekr = ViewBindings.findChildViewById(rootView, id);
      if (nameOfZekr == null) {
        break missingId;
      }

      // The root is cast only after the child was found, so a missing child is reported first and
      // a non-CardView root then raises ClassCastException.
      return new ItemZekrNamesBinding((CardView) rootView, nameOfZekr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
