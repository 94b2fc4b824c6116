/*
 * Binds the daily zekr pager item layout: three text views under a LinearLayout root. A binding is
 * made through inflate, which calls bind, or through bind on an existing tree. The private
 * constructor runs only after all three children are found; otherwise bind throws, naming the
 * first missing id.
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

public final class ItemViewPagerZekrRoozBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final TextView titleZekrRoozTv;

  @NonNull
  public final TextView zekrRoozArabicTv;

  @NonNull
  public final TextView zekrRoozFarsiTv;

  private ItemViewPagerZekrRoozBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardView, @NonNull TextView titleZekrRoozTv,
      @NonNull TextView zekrRoozArabicTv, @NonNull TextView zekrRoozFarsiTv) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.titleZekrRoozTv = titleZekrRoozTv;
    this.zekrRoozArabicTv = zekrRoozArabicTv;
    this.zekrRoozFarsiTv = zekrRoozFarsiTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPagerZekrRoozBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPagerZekrRoozBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so the returned view is the layout root; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_view_pager_zekr_rooz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPagerZekrRoozBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if all children exist.
      LinearLayout cardView = (LinearLayout) rootView;

      id = R.id.title_zekr_rooz_tv;
      TextView titleZekrRoozTv = ViewBindings.findChildViewById(rootView, id);
      if (titleZekrRoozTv == null) {
        break missingId;
      }

      id = R.id.zekr_rooz_arabic_tv;
      TextView zekrRoozArabicTv = ViewBindings.findChildViewById(rootView, id);
      if (zekrRoozArabicTv == null) {
        break missingId;
      }

      id = R.id.zekr_rooz_farsi_tv;
      TextView zekrRoozFarsiTv = ViewBindings.findChildViewById(rootView, id);
      if (zekrRoozFarsiTv == null) {
        break missingId;
      }

      // The same root object fills both rootView and cardView, so changes made through either
      // field act on one view.
      return new ItemViewPagerZekrRoozBinding(cardView, cardView, titleZekrRoozTv,
          zekrRoozArabicTv, zekrRoozFarsiTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
