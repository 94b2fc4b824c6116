/*
 * Wraps the root LinearLayout of the item_khatm_quran layout, which has no child views bound by
 * ID. Both inflate overloads call bind, and bind checks the root for null, casts it, and stores it
 * as both rootView and cardView.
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

public final class ItemKhatmQuranBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardView;

  /**
   * Both parameters receive the same view from bind.
   */
  private ItemKhatmQuranBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardView) {
    this.rootView = rootView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKhatmQuranBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKhatmQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and then attaches through addView, so the inflated root is what
    // reaches bind.
    View root = inflater.inflate(R.layout.item_khatm_quran, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKhatmQuranBinding bind(@NonNull View rootView) {
    // The only check bind makes is this one, because no child lookup follows; a null root throws
    // here with the message rootView, before either cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ItemKhatmQuranBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}
