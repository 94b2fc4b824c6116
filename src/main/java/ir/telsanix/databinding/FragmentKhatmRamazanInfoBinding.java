/*
 * Wraps the fragment_khatm_ramazan_info layout, a ScrollView root holding two TextViews, and keeps
 * typed references to both. The inflate overloads inflate the layout and pass its root to bind.
 * bind resolves both text views by id in a fixed order and throws on the first that is missing. A
 * returned binding therefore always has both fields set.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.telsanix.R;

public final class FragmentKhatmRamazanInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView khatmInfo1;

  @NonNull
  public final TextView khatmInfo2;

  private FragmentKhatmRamazanInfoBinding(@NonNull ScrollView rootView,
      @NonNull TextView khatmInfo1, @NonNull TextView khatmInfo2) {
    this.rootView = rootView;
    this.khatmInfo1 = khatmInfo1;
    this.khatmInfo2 = khatmInfo2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKhatmRamazanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not turned into layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKhatmRamazanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_khatm_ramazan_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKhatmRamazanInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // khatm_info1 is checked before khatm_info2. If both are missing, only khatm_info1 is
    // reported, and the second lookup never runs.
    missingId: {
      id = R.id.khatm_info1;
      TextView khatmInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (khatmInfo1 == null) {
        break missingId;
      }

      id = R.id.khatm_info2;
      TextView khatmInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (khatmInfo2 == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new FragmentKhatmRamazanInfoBinding((ScrollView) rootView, khatmInfo1, khatmInfo2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
