/*
 * Wraps the view tree of the doa_has_chele_layout resource, a LinearLayout root holding three
 * MaterialButtons, and keeps typed references to them. Both inflate overloads end in bind, which
 * looks up each button once by id. Callers then reach the buttons through the public fields
 * instead of searching again. bind throws as soon as one button is absent, so a finished instance
 * never has a null field.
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

public final class DoaHasCheleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton goToCheleDetail;

  @NonNull
  public final MaterialButton goToFirstOfChele;

  @NonNull
  public final MaterialButton readDoaBtnForChele;

  private DoaHasCheleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton goToCheleDetail, @NonNull MaterialButton goToFirstOfChele,
      @NonNull MaterialButton readDoaBtnForChele) {
    this.rootView = rootView;
    this.goToCheleDetail = goToCheleDetail;
    this.goToFirstOfChele = goToFirstOfChele;
    this.readDoaBtnForChele = readDoaBtnForChele;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoaHasCheleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoaHasCheleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root layout params from that parent
    // without adding it. The addView below attaches it only on request, and it throws
    // NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.doa_has_chele_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoaHasCheleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order. If go_to_chele_detail is found and go_to_first_of_chele is not,
    // id still holds R.id.go_to_first_of_chele, and the message carries that resource name.
    missingId: {
      id = R.id.go_to_chele_detail;
      MaterialButton goToCheleDetail = ViewBindings.findChildViewById(rootView, id);
      if (goToCheleDetail == null) {
        break missingId;
      }

      id = R.id.go_to_first_of_chele;
      MaterialButton goToFirstOfChele = ViewBindings.findChildViewById(rootView, id);
      if (goToFirstOfChele == null) {
        break missingId;
      }

      id = R.id.read_doa_btn_for_chele;
      MaterialButton readDoaBtnForChele = ViewBindings.findChildViewById(rootView, id);
      if (readDoaBtnForChele == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new DoaHasCheleLayoutBinding((LinearLayout) rootView, goToCheleDetail,
          goToFirstOfChele, readDoaBtnForChele);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
