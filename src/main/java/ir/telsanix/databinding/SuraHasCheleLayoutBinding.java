/*
 * Binds sura_has_chele_layout, a LinearLayout carrying four MaterialButtons: read_before_sura_btn
 * and read_next_sura_btn, whose ids also appear in read_sura_btn_layout, plus go_to_chele_detail
 * and go_to_first_of_chele. Both inflate overloads lead to bind, which must find all four before
 * any instance exists, so a caller never receives a partly filled binding.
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

public final class SuraHasCheleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton goToCheleDetail;

  @NonNull
  public final MaterialButton goToFirstOfChele;

  @NonNull
  public final MaterialButton readBeforeSuraBtn;

  @NonNull
  public final MaterialButton readNextSuraBtn;

  private SuraHasCheleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton goToCheleDetail, @NonNull MaterialButton goToFirstOfChele,
      @NonNull MaterialButton readBeforeSuraBtn, @NonNull MaterialButton readNextSuraBtn) {
    this.rootView = rootView;
    this.goToCheleDetail = goToCheleDetail;
    this.goToFirstOfChele = goToFirstOfChele;
    this.readBeforeSuraBtn = readBeforeSuraBtn;
    this.readNextSuraBtn = readNextSuraBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuraHasCheleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuraHasCheleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view joins it through addView below when
    // attachToParent is true, and that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.sura_has_chele_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuraHasCheleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.go_to_chele_detail;
      // Each check reassigns id before looking up its view, so at the break id names exactly the
      // view that failed; with go_to_first_of_chele missing, the two buttons after it are never
      // searched.
      MaterialButton goToCheleDetail = ViewBindings.findChildViewById(rootView, id);
      if (goToCheleDetail == null) {
        break missingId;
      }

      id = R.id.go_to_first_of_chele;
      MaterialButton goToFirstOfChele = ViewBindings.findChildViewById(rootView, id);
      if (goToFirstOfChele == null) {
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

      // Reached only once all four lookups returned non-null; the cast to LinearLayout fails with
      // ClassCastException for any other root type.
      return new SuraHasCheleLayoutBinding((LinearLayout) rootView, goToCheleDetail,
          goToFirstOfChele, readBeforeSuraBtn, readNextSuraBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
