/*
 * Binds the about-page layout to typed fields. The two-argument inflate builds the view tree from
 * R.layout.activity_about_page and passes its root to bind. bind looks up the button and the text
 * view by id and wraps them with the root in one immutable holder. Callers reach the root through
 * getRoot and the two children through the final public fields.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.telsanix.R;

public final class ActivityAboutPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button openInstaPageBtn;

  @NonNull
  public final TextView txtAboutPage;

  private ActivityAboutPageBinding(@NonNull LinearLayout rootView,
      @NonNull Button openInstaPageBtn, @NonNull TextView txtAboutPage) {
    this.rootView = rootView;
    this.openInstaPageBtn = openInstaPageBtn;
    this.txtAboutPage = txtAboutPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's XML layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters.
    // addView below does the attaching, which means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutPageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break therefore leaves id naming the first
    // view not found, and the later lookups never run.
    missingId: {
      id = R.id.open_insta_page_btn;
      Button openInstaPageBtn = ViewBindings.findChildViewById(rootView, id);
      if (openInstaPageBtn == null) {
        break missingId;
      }

      id = R.id.txt_about_page;
      TextView txtAboutPage = ViewBindings.findChildViewById(rootView, id);
      if (txtAboutPage == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ActivityAboutPageBinding((LinearLayout) rootView, openInstaPageBtn, txtAboutPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
