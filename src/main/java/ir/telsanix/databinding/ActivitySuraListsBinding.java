/*
 * Binds the activity_sura_lists layout, a LinearLayout root with a RecyclerView and a SearchView,
 * to typed fields. inflate builds the view tree and delegates to bind, which requires both
 * children and throws a NullPointerException naming the first ID not found.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.telsanix.R;

public final class ActivitySuraListsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listSuraRecycleview;

  /**
   * The AppCompat SearchView type; assigning the lookup result throws ClassCastException if the
   * view at simpleSearchView is another class.
   */
  @NonNull
  public final SearchView simpleSearchView;

  private ActivitySuraListsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listSuraRecycleview, @NonNull SearchView simpleSearchView) {
    this.rootView = rootView;
    this.listSuraRecycleview = listSuraRecycleview;
    this.simpleSearchView = simpleSearchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuraListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuraListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sura_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuraListsBinding bind(@NonNull View rootView) {
    int id;
    // The RecyclerView is looked up first, so if both children are missing only
    // list_sura_recycleview is reported.
    missingId: {
      id = R.id.list_sura_recycleview;
      RecyclerView listSuraRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (listSuraRecycleview == null) {
        break missingId;
      }

      id = R.id.simpleSearchView;
      SearchView simpleSearchView = ViewBindings.findChildViewById(rootView, id);
      if (simpleSearchView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivitySuraListsBinding((LinearLayout) rootView, listSuraRecycleview,
          simpleSearchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
