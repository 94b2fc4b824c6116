/*
 * Binds the profile layout to typed fields. The layout has four MaterialCardView entries used as
 * buttons, a MaterialToolbar, and two text views for the user's name and mobile number. inflate
 * builds R.layout.activity_complete_profile and passes the root to bind. bind finds all seven
 * children by id and stores them, with the ScrollView root, in final fields. A returned instance
 * therefore always carries non-null references to every view. Callers set the root as content and
 * then fill the text views or attach listeners to the cards through the fields.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import ir.telsanix.R;

public final class ActivityCompleteProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialCardView allCheleBtn;

  @NonNull
  public final MaterialCardView allHistoryProfileBtn;

  @NonNull
  public final MaterialCardView pageHistoryProfileBtn;

  @NonNull
  public final MaterialCardView profileEditBtn;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView userMobileTv;

  @NonNull
  public final TextView userNameTv;

  private ActivityCompleteProfileBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView allCheleBtn, @NonNull MaterialCardView allHistoryProfileBtn,
      @NonNull MaterialCardView pageHistoryProfileBtn, @NonNull MaterialCardView profileEditBtn,
      @NonNull MaterialToolbar topAppBar, @NonNull TextView userMobileTv,
      @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.allCheleBtn = allCheleBtn;
    this.allHistoryProfileBtn = allHistoryProfileBtn;
    this.pageHistoryProfileBtn = pageHistoryProfileBtn;
    this.profileEditBtn = profileEditBtn;
    this.topAppBar = topAppBar;
    this.userMobileTv = userMobileTv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the parent only informs layout parameters.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_complete_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteProfileBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in field order and the first failure ends the block. For example, if
    // user_mobile_tv is missing, six views have been searched, id holds R.id.user_mobile_tv, and
    // user_name_tv is never looked up. The label and the later local variable share the name
    // missingId, which Java allows because labels have their own namespace.
    missingId: {
      id = R.id.all_chele_btn;
      MaterialCardView allCheleBtn = ViewBindings.findChildViewById(rootView, id);
      if (allCheleBtn == null) {
        break missingId;
      }

      id = R.id.all_history_profile_btn;
      MaterialCardView allHistoryProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (allHistoryProfileBtn == null) {
        break missingId;
      }

      id = R.id.page_history_profile_btn;
      MaterialCardView pageHistoryProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (pageHistoryProfileBtn == null) {
        break missingId;
      }

      id = R.id.profile_edit_btn;
      MaterialCardView profileEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBtn == null) {
        break missingId;
      }

      // Unlike the other ids in this layout, this one is camelCase, so R.id.topAppBar must keep
      // that exact spelling.
      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.user_mobile_tv;
      TextView userMobileTv = ViewBindings.findChildViewById(rootView, id);
      if (userMobileTv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The ScrollView cast on the root runs only after all seven children are found.
      return new ActivityCompleteProfileBinding((ScrollView) rootView, allCheleBtn,
          allHistoryProfileBtn, pageHistoryProfileBtn, profileEditBtn, topAppBar, userMobileTv,
          userNameTv);
    }
    // getResourceName returns the full package:type/entry form, for example
    // ir.telsanix:id/user_name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
