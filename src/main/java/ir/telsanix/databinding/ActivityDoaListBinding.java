/*
 * Gives typed access to the three children of the activity_doa_list layout, a bottom navigation
 * view, a frame used as a container and a search view, under a RelativeLayout root. inflate builds
 * the tree and passes it to bind. bind looks each child up by id and throws if one is absent, so a
 * returned binding always holds all three.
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

public final class ActivityDoaListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomnav;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final SearchView simpleSearchView;

  private ActivityDoaListBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityDoaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always declined here; parent only supplies layout params, and the addView below
    // attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_doa_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoaListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run bottomnav, fragment_container, simpleSearchView; when several are missing, the
      // first in that order is the one named in the error.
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

      // The root is cast, not looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here, after all three children were found.
      return new ActivityDoaListBinding((RelativeLayout) rootView, bottomnav, fragmentContainer,
          simpleSearchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
