/*
 * Wraps the history_grid_layout resource, whose root is a SquareRelativeLayout holding one Button,
 * and exposes that Button as a public field. Both inflate overloads inflate the layout and
 * delegate to bind. bind finds the Button by id and throws if it is absent, so a built binding
 * always holds it.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.telsanix.R;
import ir.telsanix.ui.SquareRelativeLayout;

public final class HistoryGridLayoutBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final Button number;

  private HistoryGridLayoutBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull Button number) {
    this.rootView = rootView;
    this.number = number;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.history_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryGridLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only R.id.number is searched, so it is the one name the exception can report. That is also
    // the result when the root has no children, because findChildViewById then returns null.
    missingId: {
      id = R.id.number;
      Button number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // The root must be a SquareRelativeLayout, or this cast throws ClassCastException.
      return new HistoryGridLayoutBinding((SquareRelativeLayout) rootView, number);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
