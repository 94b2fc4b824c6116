/*
 * Binds zekr_list_fragment_layout, whose FrameLayout root holds one RecyclerView,
 * list_zekr_recycleview. inflate produces the tree and hands it to bind, which confirms the
 * RecyclerView exists and wraps both views; no adapter or layout manager is set here.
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

public final class ZekrListFragmentLayoutBinding implements ViewBinding {
  /**
   * Typed FrameLayout, so getRoot returns that type and bind casts to it; changing the layout root
   * to another container needs this type changed too.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listZekrRecycleview;

  private ZekrListFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listZekrRecycleview) {
    this.rootView = rootView;
    this.listZekrRecycleview = listZekrRecycleview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZekrListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZekrListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root rather than the parent,
    // which the FrameLayout cast in bind relies on.
    View root = inflater.inflate(R.layout.zekr_list_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZekrListFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.list_zekr_recycleview;
      RecyclerView listZekrRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (listZekrRecycleview == null) {
        break missingId;
      }

      return new ZekrListFragmentLayoutBinding((FrameLayout) rootView, listZekrRecycleview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
