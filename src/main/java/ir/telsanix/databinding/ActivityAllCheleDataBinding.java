/*
 * Binds the layout that lists all chele data to typed fields. The layout holds an add button, a
 * RecyclerView, an empty-state LinearLayout and a title text view. inflate builds
 * R.layout.activity_all_chele_data and passes the root to bind. bind finds the four children by id
 * and hands them, with the RelativeLayout root, to the private constructor. The fields are final
 * and set once, so the object is a fixed snapshot of one inflated tree.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import ir.telsanix.R;

public final class ActivityAllCheleDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addCheleListBtn;

  @NonNull
  public final RecyclerView allDataCheleRv;

  @NonNull
  public final LinearLayout emptyCheleListView;

  @NonNull
  public final MaterialTextView nameOfActivity;

  private ActivityAllCheleDataBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addCheleListBtn, @NonNull RecyclerView allDataCheleRv,
      @NonNull LinearLayout emptyCheleListView, @NonNull MaterialTextView nameOfActivity) {
    this.rootView = rootView;
    this.addCheleListBtn = addCheleListBtn;
    this.allDataCheleRv = allDataCheleRv;
    this.emptyCheleListView = emptyCheleListView;
    this.nameOfActivity = nameOfActivity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllCheleDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllCheleDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to addView below, so the parent here only shapes layout parameters.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_all_chele_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllCheleDataBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order. For example, if empty_chele_list_view is absent, the
    // first two succeed. id then holds R.id.empty_chele_list_view at the break, name_of_activity
    // is never searched, and the message names empty_chele_list_view.
    missingId: {
      id = R.id.add_chele_list_btn;
      FloatingActionButton addCheleListBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCheleListBtn == null) {
        break missingId;
      }

      id = R.id.all_data_chele_rv;
      RecyclerView allDataCheleRv = ViewBindings.findChildViewById(rootView, id);
      if (allDataCheleRv == null) {
        break missingId;
      }

      id = R.id.empty_chele_list_view;
      LinearLayout emptyCheleListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyCheleListView == null) {
        break missingId;
      }

      id = R.id.name_of_activity;
      MaterialTextView nameOfActivity = ViewBindings.findChildViewById(rootView, id);
      if (nameOfActivity == null) {
        break missingId;
      }

      // The RelativeLayout cast on the root happens only after every child is found.
      return new ActivityAllCheleDataBinding((RelativeLayout) rootView, addCheleListBtn,
          allDataCheleRv, emptyCheleListView, nameOfActivity);
    }
    // The int id left by the break is turned into its resource name, so the thrown
    // NullPointerException message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
