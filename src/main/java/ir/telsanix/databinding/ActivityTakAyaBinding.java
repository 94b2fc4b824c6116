/*
 * Wraps the tak aya screen layout, whose root is a ConstraintLayout, without binding any child
 * views; inflate inflates the layout and passes the root to bind, which only checks and casts it.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.telsanix.R;

public final class ActivityTakAyaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityTakAyaBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakAyaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakAyaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tak_aya, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakAyaBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard on rootView; a null gives a
    // NullPointerException whose message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other layout type.
    return new ActivityTakAyaBinding((ConstraintLayout) rootView);
  }
}
