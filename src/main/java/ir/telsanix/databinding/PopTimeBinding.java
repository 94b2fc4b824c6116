/*
 * Binds the pop_time layout: a LinearLayout root with a Button and a TimePicker. inflate builds
 * the tree and calls bind, which checks buDone then tp1 and builds the binding only if both exist;
 * otherwise it throws naming the first missing id.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.telsanix.R;

public final class PopTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buDone;

  @NonNull
  public final TimePicker tp1;

  private PopTimeBinding(@NonNull LinearLayout rootView, @NonNull Button buDone,
      @NonNull TimePicker tp1) {
    this.rootView = rootView;
    this.buDone = buDone;
    this.tp1 = tp1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached so bind gets the layout root; with attachToParent true the
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.pop_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.buDone;
      Button buDone = ViewBindings.findChildViewById(rootView, id);
      if (buDone == null) {
        break missingId;
      }

      id = R.id.tp1;
      TimePicker tp1 = ViewBindings.findChildViewById(rootView, id);
      if (tp1 == null) {
        break missingId;
      }

      // The cast to LinearLayout follows both lookups, so a root of another type raises
      // ClassCastException only once both children are found.
      return new PopTimeBinding((LinearLayout) rootView, buDone, tp1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
