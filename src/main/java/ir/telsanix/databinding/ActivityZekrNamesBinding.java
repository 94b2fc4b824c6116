/*
 * Binds the zekr names screen, a RelativeLayout root with a bottom navigation bar, a FrameLayout
 * for fragments and an AppCompat SearchView. Callers reach it through inflate, which inflates and
 * then binds, or through bind on an existing tree. bind finds the three children in order and
 * throws a NullPointerException naming the first one absent.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ir.telsanix.R;

public final class ActivityZekrNamesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomnav;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * This is the androidx.appcompat SearchView, not android.widget.SearchView; the lookup below
   * assigns into this type, so a framework SearchView with this id would throw ClassCastException.
   */
  @NonNull
  public final SearchView simpleSearchView;

  private ActivityZekrNamesBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomnav, @NonNull FrameLayout fragmentContainer,
      @NonNull SearchView simpleSearchView) {
    this.rootView = rootView;
    this.bottomnav = bottomnav;
    this.fragmentContainer = fragmentContainer;
    this.simpleSearchView = simpleSearchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZekrNamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZekrNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_zekr_names, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the new root, so views with the same ids elsewhere in parent are never
    // matched.
    return bind(root);
  }

  @NonNull
  public static ActivityZekrNamesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bottomnav;
      BottomNavigationView bottomnav = ViewBindings.findChildViewById(rootView, id);
      if (bottomnav == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.simpleSearchView;
      SearchView simpleSearchView = ViewBindings.findChildViewById(rootView, id);
      if (simpleSearchView == null) {
        break missingId;
      }

      // Cast after the lookups; a root that is not a RelativeLayout throws ClassCastException.
      return new ActivityZekrNamesBinding((RelativeLayout) rootView, bottomnav, fragmentContainer,
          simpleSearchView);
    }
    // getResourceName gives the package-qualified name, such as ir.telsanix:id/bottomnav.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
