/*
 * Wraps the doa_list_search_fragment_layout resource, a FrameLayout root with one RecyclerView,
 * and exposes that RecyclerView as a public field. The inflate overloads inflate the layout and
 * delegate to bind, the only path that builds an instance. bind looks up the list once and throws
 * if it is absent, so the field is never null.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.telsanix.R;

public final class DoaListSearchFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView searchListDoaRecycleview;

  private DoaListSearchFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView searchListDoaRecycleview) {
    this.rootView = rootView;
    this.searchListDoaRecycleview = searchListDoaRecycleview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoaListSearchFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoaListSearchFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens only through the explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.doa_list_search_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoaListSearchFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only R.id.search_list_doa_recycleview is looked up. That is the one name the exception can
    // report, also when rootView has no children to search.
    missingId: {
      id = R.id.search_list_doa_recycleview;
      // A view under this id that is not a RecyclerView throws ClassCastException on assignment.
      RecyclerView searchListDoaRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (searchListDoaRecycleview == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root.
      return new DoaListSearchFragmentLayoutBinding((FrameLayout) rootView,
          searchListDoaRecycleview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
