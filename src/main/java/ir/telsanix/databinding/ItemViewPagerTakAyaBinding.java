/*
 * Binds the aya pager item layout, giving typed access to two text views and the root
 * LinearLayout, which is stored as both rootView and cardView. inflate builds the tree and passes
 * it to bind, and bind calls the private constructor only after both children are found.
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

public final class ItemViewPagerTakAyaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ayaDetailTv;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final TextView takAyaTv;

  private ItemViewPagerTakAyaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ayaDetailTv, @NonNull LinearLayout cardView, @NonNull TextView takAyaTv) {
    this.rootView = rootView;
    this.ayaDetailTv = ayaDetailTv;
    this.cardView = cardView;
    this.takAyaTv = takAyaTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPagerTakAyaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPagerTakAyaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the result. Attaching, when requested, is done
    // by addView on the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_view_pager_tak_aya, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPagerTakAyaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.aya_detail_tv;
      TextView ayaDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (ayaDetailTv == null) {
        break missingId;
      }

      // This cast runs after the first lookup, so a missing aya_detail_tv is reported before a
      // root of the wrong type would raise ClassCastException.
      LinearLayout cardView = (LinearLayout) rootView;

      id = R.id.tak_aya_tv;
      TextView takAyaTv = ViewBindings.findChildViewById(rootView, id);
      if (takAyaTv == null) {
        break missingId;
      }

      return new ItemViewPagerTakAyaBinding(cardView, ayaDetailTv, cardView,
          takAyaTv);
    }
    // id still holds the id whose lookup failed, since each break directly follows that id's
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
