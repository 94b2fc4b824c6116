/*
 * Binds the item_daily_view layout: a LinearLayout root, the nested LinearLayout dailySuraName,
 * and the TextViews itemSuraTxtAye and itemSuraTxtTranslation. Inflation with or without a parent
 * ends in bind, which also accepts a view that is already inflated. bind resolves the three
 * children in that order and then casts the root to LinearLayout for the private constructor. A
 * missing child stops the lookups with a NullPointerException carrying its resource name.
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

public final class ItemDailyViewBinding implements ViewBinding {
  /**
   * The outer LinearLayout, distinct from the nested dailySuraName.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dailySuraName;

  @NonNull
  public final TextView itemSuraTxtAye;

  @NonNull
  public final TextView itemSuraTxtTranslation;

  private ItemDailyViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dailySuraName, @NonNull TextView itemSuraTxtAye,
      @NonNull TextView itemSuraTxtTranslation) {
    this.rootView = rootView;
    this.dailySuraName = dailySuraName;
    this.itemSuraTxtAye = itemSuraTxtAye;
    this.itemSuraTxtTranslation = itemSuraTxtTranslation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout's own root; attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_daily_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.daily_sura_name;
      // findChildViewById searches under rootView, so this finds the nested LinearLayout and not
      // the root; a null sends control to the error path.
      LinearLayout dailySuraName = ViewBindings.findChildViewById(rootView, id);
      if (dailySuraName == null) {
        break missingId;
      }

      id = R.id.item_sura_txt_aye;
      TextView itemSuraTxtAye = ViewBindings.findChildViewById(rootView, id);
      if (itemSuraTxtAye == null) {
        break missingId;
      }

      id = R.id.item_sura_txt_translation;
      TextView itemSuraTxtTranslation = ViewBindings.findChildViewById(rootView, id);
      if (itemSuraTxtTranslation == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child was found, so a wrong root type
      // throws ClassCastException here and not earlier.
      return new ItemDailyViewBinding((LinearLayout) rootView, dailySuraName, itemSuraTxtAye,
          itemSuraTxtTranslation);
    }
    // id names the first lookup that returned null; for example, if only item_sura_txt_translation
    // is absent, the message names it after the first two lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
