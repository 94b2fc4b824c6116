/*
 * Holds the LinearLayout root of read_sura_btn_layout together with its three MaterialButton
 * children, so callers reach the buttons through final fields instead of repeated id lookups. Both
 * inflate overloads end in bind, which resolves every child by id and either builds the instance
 * or throws naming the first id it could not find.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.telsanix.R;

public final class ReadSuraBtnLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton checkedSuraBtn;

  @NonNull
  public final MaterialButton readBeforeSuraBtn;

  @NonNull
  public final MaterialButton readNextSuraBtn;

  private ReadSuraBtnLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton checkedSuraBtn, @NonNull MaterialButton readBeforeSuraBtn,
      @NonNull MaterialButton readNextSuraBtn) {
    this.rootView = rootView;
    this.checkedSuraBtn = checkedSuraBtn;
    this.readBeforeSuraBtn = readBeforeSuraBtn;
    this.readNextSuraBtn = readNextSuraBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadSuraBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadSuraBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but passing false lets the inflater take layout params from the parent
    // without adding the view; attaching happens below, so a true flag with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.read_sura_btn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadSuraBtnLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkedSuraBtn;
      // Lookups run in field order: if both checkedSuraBtn and read_next_sura_btn are absent, id
      // still holds checkedSuraBtn when the block is left, and that name is the one reported.
      MaterialButton checkedSuraBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkedSuraBtn == null) {
        break missingId;
      }

      id = R.id.read_before_sura_btn;
      MaterialButton readBeforeSuraBtn = ViewBindings.findChildViewById(rootView, id);
      if (readBeforeSuraBtn == null) {
        break missingId;
      }

      id = R.id.read_next_sura_btn;
      MaterialButton readNextSuraBtn = ViewBindings.findChildViewById(rootView, id);
      if (readNextSuraBtn == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ReadSuraBtnLayoutBinding((LinearLayout) rootView, checkedSuraBtn,
          readBeforeSuraBtn, readNextSuraBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
