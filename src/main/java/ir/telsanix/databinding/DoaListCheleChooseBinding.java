/*
 * Wraps the doa_list_chele_choose layout, a RelativeLayout root holding a RecyclerView and a
 * SearchView, and keeps typed references to both. Both inflate overloads hand the new root to
 * bind. bind finds each child once by id, searching the root's children and their subtrees. It
 * throws if either child is missing, so every field of a built instance is set.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.telsanix.R;

public final class DoaListCheleChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView doaListChooseCheleRv;

  @NonNull
  public final SearchView simpleSearchView;

  private DoaListCheleChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView doaListChooseCheleRv, @NonNull SearchView simpleSearchView) {
    this.rootView = rootView;
    this.doaListChooseCheleRv = doaListChooseCheleRv;
    this.simpleSearchView = simpleSearchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoaListCheleChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoaListCheleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.doa_list_chele_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoaListCheleChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The RecyclerView is looked up before the SearchView. If the list is present but
    // simpleSearchView is absent, id is R.id.simpleSearchView when the block is left, and the
    // exception names that view.
    missingId: {
      id = R.id.doa_list_choose_chele_rv;
      RecyclerView doaListChooseCheleRv = ViewBindings.findChildViewById(rootView, id);
      if (doaListChooseCheleRv == null) {
        break missingId;
      }

      id = R.id.simpleSearchView;
      SearchView simpleSearchView = ViewBindings.findChildViewById(rootView, id);
      if (simpleSearchView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException, even though
      // both lookups succeeded.
      return new DoaListCheleChooseBinding((RelativeLayout) rootView, doaListChooseCheleRv,
          simpleSearchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
