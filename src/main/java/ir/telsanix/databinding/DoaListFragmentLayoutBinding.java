/*
 * Wraps the doa_list_fragment_layout resource, whose FrameLayout root holds one RecyclerView, and
 * exposes that RecyclerView as a public field. Both inflate overloads build the view tree and pass
 * its root to bind. bind fails fast if the list is absent, so a returned binding always holds it.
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

public final class DoaListFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listDoaRecycleview;

  private DoaListFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listDoaRecycleview) {
    this.rootView = rootView;
    this.listDoaRecycleview = listDoaRecycleview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoaListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoaListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.doa_list_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoaListFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, the only id this block can leave with is R.id.list_doa_recycleview.
    // That is also the result when rootView is not a ViewGroup, because findChildViewById then
    // returns null.
    missingId: {
      id = R.id.list_doa_recycleview;
      RecyclerView listDoaRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (listDoaRecycleview == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new DoaListFragmentLayoutBinding((FrameLayout) rootView, listDoaRecycleview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
