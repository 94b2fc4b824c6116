/*
 * Binds the add_chele_sura_btn layout to three MaterialButton fields under a LinearLayout root.
 * inflate creates the views and delegates to bind, which looks up add_sura_to_chele_btn,
 * read_before_sura_btn and read_next_sura_btn in that order. A binding is built only if all three
 * exist. Otherwise bind throws naming the first absent id, so no field is ever null.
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

public final class AddCheleSuraBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addSuraToCheleBtn;

  @NonNull
  public final MaterialButton readBeforeSuraBtn;

  @NonNull
  public final MaterialButton readNextSuraBtn;

  private AddCheleSuraBtnBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addSuraToCheleBtn, @NonNull MaterialButton readBeforeSuraBtn,
      @NonNull MaterialButton readNextSuraBtn) {
    this.rootView = rootView;
    this.addSuraToCheleBtn = addSuraToCheleBtn;
    this.readBeforeSuraBtn = readBeforeSuraBtn;
    this.readNextSuraBtn = readNextSuraBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCheleSuraBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCheleSuraBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root itself; parent only supplies
    // layout parameters until addView runs, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.add_chele_sura_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCheleSuraBtnBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Setting id ahead of each search means a break leaves it on the failing view: if only
    // read_next_sura_btn is missing, id is R.id.read_next_sura_btn.
    missingId: {
      id = R.id.add_sura_to_chele_btn;
      MaterialButton addSuraToCheleBtn = ViewBindings.findChildViewById(rootView, id);
      if (addSuraToCheleBtn == null) {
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

      return new AddCheleSuraBtnBinding((LinearLayout) rootView, addSuraToCheleBtn,
          readBeforeSuraBtn, readNextSuraBtn);
    }
    // getResourceName gives the package-qualified name of that id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
