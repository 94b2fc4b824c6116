/*
 * Binds the contact page layout, a LinearLayout root with one LinearLayout child named
 * linearInstagram. inflate builds R.layout.activity_contact_us and passes the root to bind. bind
 * checks that the child exists and wraps both views in an immutable holder.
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

import ir.telsanix.R;

public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearInstagram;

  private ActivityContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearInstagram) {
    this.rootView = rootView;
    this.linearInstagram = linearInstagram;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root's XML layout parameters unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // With a single required view, the lookup and its failure check are inline, with no labeled
    // block or shared id variable.
    LinearLayout linearInstagram = ViewBindings.findChildViewById(rootView, R.id.linear_instagram);
    if (linearInstagram == null) {
      // The id is named directly, since it is the only one that can be missing.
      String missingId = rootView.getResources().getResourceName(R.id.linear_instagram);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast happens only after the child is found, so a missing child is reported before
    // any type mismatch on the root.
    return new ActivityContactUsBinding((LinearLayout) rootView, linearInstagram);
  }
}
