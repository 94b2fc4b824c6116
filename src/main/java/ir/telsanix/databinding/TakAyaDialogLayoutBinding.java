/*
 * Binds tak_aya_dialog_layout, whose RelativeLayout root holds three TextViews (arabic_tv,
 * aya_number, farsi_tv) and an ImageView imv. inflate builds the tree and passes it to bind, which
 * resolves the four children in that order and returns a binding only if every one is present.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.telsanix.R;

public final class TakAyaDialogLayoutBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the LinearLayout roots of most other bindings here, so getRoot
   * returns that type and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView arabicTv;

  @NonNull
  public final TextView ayaNumber;

  @NonNull
  public final TextView farsiTv;

  @NonNull
  public final ImageView imv;

  private TakAyaDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView arabicTv,
      @NonNull TextView ayaNumber, @NonNull TextView farsiTv, @NonNull ImageView imv) {
    this.rootView = rootView;
    this.arabicTv = arabicTv;
    this.ayaNumber = ayaNumber;
    this.farsiTv = farsiTv;
    this.imv = imv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TakAyaDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TakAyaDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the RelativeLayout
    // itself; a true attachToParent with a null parent then fails at addView.
    View root = inflater.inflate(R.layout.tak_aya_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TakAyaDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.arabic_tv;
      TextView arabicTv = ViewBindings.findChildViewById(rootView, id);
      if (arabicTv == null) {
        break missingId;
      }

      id = R.id.aya_number;
      TextView ayaNumber = ViewBindings.findChildViewById(rootView, id);
      if (ayaNumber == null) {
        break missingId;
      }

      id = R.id.farsi_tv;
      TextView farsiTv = ViewBindings.findChildViewById(rootView, id);
      if (farsiTv == null) {
        break missingId;
      }

      id = R.id.imv;
      ImageView imv = ViewBindings.findChildViewById(rootView, id);
      if (imv == null) {
        break missingId;
      }

      return new TakAyaDialogLayoutBinding((RelativeLayout) rootView, arabicTv, ayaNumber, farsiTv,
          imv);
    }
    // Resolved from the id left by the failed lookup; if farsi_tv is absent, id holds farsi_tv and
    // imv was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
