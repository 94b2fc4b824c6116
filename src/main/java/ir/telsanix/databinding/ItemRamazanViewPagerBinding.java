/*
 * Holds the root LinearLayout of the item_ramazan_view_pager layout, with no child lookups. The
 * inflate overloads pass the inflated root to bind, which rejects null, casts the root, and stores
 * it as both rootView and cardView.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.telsanix.R;

public final class ItemRamazanViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardView;

  /**
   * Receives the same view twice from bind.
   */
  private ItemRamazanViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardView) {
    this.rootView = rootView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRamazanViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRamazanViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView below does so only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_ramazan_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRamazanViewPagerBinding bind(@NonNull View rootView) {
    // No child lookup follows, so this explicit test is the only null guard; it fires before the
    // casts, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemRamazanViewPagerBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}
