/*
 * Binds the activity_zekr_shomar_long layout to typed fields, requiring the same sixteen child ids
 * and view types as ActivityZekrShomarBinding, so both layouts must carry each of them. inflate
 * builds the tree with a LayoutInflater and hands the root to bind; bind can also be called on a
 * tree inflated elsewhere. bind checks the ids one at a time. It either returns a fully populated,
 * immutable binding or throws a NullPointerException naming the first missing id.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import ir.telsanix.R;

public final class ActivityZekrShomarLongBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind's cast requires the layout root to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field here, set once and never null, since construction happens only
   * after all lookups pass.
   */
  @NonNull
  public final ProgressBar Prog;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LottieAnimationView completeZekr;

  @NonNull
  public final MaterialButton resetBtn;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final MaterialButton suggestedZekrBtn;

  @NonNull
  public final TextView suggestedZekrsLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalNumberOfZekr;

  @NonNull
  public final MaterialButton tryAgainBtn;

  @NonNull
  public final TextView txtper;

  @NonNull
  public final TextView zekrNameTv;

  @NonNull
  public final MaterialButton zekrRoozBtn;

  @NonNull
  public final TextView zekrShomarTotalAllUser;

  @NonNull
  public final TextView zekrshomarToolbarTitle;

  /**
   * Only bind calls this, so no argument can be null; it performs no checks of its own.
   */
  private ActivityZekrShomarLongBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar Prog,
      @NonNull LottieAnimationView animationView, @NonNull CardView cardView,
      @NonNull LottieAnimationView completeZekr, @NonNull MaterialButton resetBtn,
      @NonNull RelativeLayout rl, @NonNull MaterialButton suggestedZekrBtn,
      @NonNull TextView suggestedZekrsLabel, @NonNull Toolbar toolbar,
      @NonNull TextView totalNumberOfZekr, @NonNull MaterialButton tryAgainBtn,
      @NonNull TextView txtper, @NonNull TextView zekrNameTv, @NonNull MaterialButton zekrRoozBtn,
      @NonNull TextView zekrShomarTotalAllUser, @NonNull TextView zekrshomarToolbarTitle) {
    this.rootView = rootView;
    this.Prog = Prog;
    this.animationView = animationView;
    this.cardView = cardView;
    this.completeZekr = completeZekr;
    this.resetBtn = resetBtn;
    this.rl = rl;
    this.suggestedZekrBtn = suggestedZekrBtn;
    this.suggestedZekrsLabel = suggestedZekrsLabel;
    this.toolbar = toolbar;
    this.totalNumberOfZekr = totalNumberOfZekr;
    this.tryAgainBtn = tryAgainBtn;
    this.txtper = txtper;
    this.zekrNameTv = zekrNameTv;
    this.zekrRoozBtn = zekrRoozBtn;
    this.zekrShomarTotalAllUser = zekrShomarTotalAllUser;
    this.zekrshomarToolbarTitle = zekrshomarToolbarTitle;
  }

  /**
   * Covariant override of ViewBinding.getRoot, returning the stored root with its concrete
   * RelativeLayout type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZekrShomarLongBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, for callers that place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZekrShomarLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters suited to parent
    // without adding it, and makes inflate return the root itself instead of parent.
    View root = inflater.inflate(R.layout.activity_zekr_shomar_long, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the root is added, so a missing id throws while the root stays in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityZekrShomarLongBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Each step stores the id before searching, so a break leaves id on the view that failed. With
    // reset_btn absent and all earlier views present, for instance, id is R.id.reset_btn when
    // control reaches the throw, and no later id is searched.
    missingId: {
      id = R.id.Prog;
      ProgressBar Prog = ViewBindings.findChildViewById(rootView, id);
      if (Prog == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.complete_zekr;
      LottieAnimationView completeZekr = ViewBindings.findChildViewById(rootView, id);
      if (completeZekr == null) {
        break missingId;
      }

      id = R.id.reset_btn;
      MaterialButton resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.suggested_zekr_btn;
      MaterialButton suggestedZekrBtn = ViewBindings.findChildViewById(rootView, id);
      if (suggestedZekrBtn == null) {
        break missingId;
      }

      id = R.id.suggested_zekrs_label;
      TextView suggestedZekrsLabel = ViewBindings.findChildViewById(rootView, id);
      if (suggestedZekrsLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_number_of_zekr;
      TextView totalNumberOfZekr = ViewBindings.findChildViewById(rootView, id);
      if (totalNumberOfZekr == null) {
        break missingId;
      }

      id = R.id.try_again_btn;
      MaterialButton tryAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainBtn == null) {
        break missingId;
      }

      id = R.id.txtper;
      TextView txtper = ViewBindings.findChildViewById(rootView, id);
      if (txtper == null) {
        break missingId;
      }

      id = R.id.zekr_name_tv;
      TextView zekrNameTv = ViewBindings.findChildViewById(rootView, id);
      if (zekrNameTv == null) {
        break missingId;
      }

      id = R.id.zekr_rooz_btn;
      MaterialButton zekrRoozBtn = ViewBindings.findChildViewById(rootView, id);
      if (zekrRoozBtn == null) {
        break missingId;
      }

      id = R.id.zekr_shomar_total_all_user;
      TextView zekrShomarTotalAllUser = ViewBindings.findChildViewById(rootView, id);
      if (zekrShomarTotalAllUser == null) {
        break missingId;
      }

      id = R.id.zekrshomar_toolbar_title;
      TextView zekrshomarToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (zekrshomarToolbarTitle == null) {
        break missingId;
      }

      // Only reached when none of the sixteen lookups broke out; the RelativeLayout cast applies
      // to rootView itself, not to any child.
      return new ActivityZekrShomarLongBinding((RelativeLayout) rootView, Prog, animationView,
          cardView, completeZekr, resetBtn, rl, suggestedZekrBtn, suggestedZekrsLabel, toolbar,
          totalNumberOfZekr, tryAgainBtn, txtper, zekrNameTv, zekrRoozBtn, zekrShomarTotalAllUser,
          zekrshomarToolbarTitle);
    }
    // Converts the failing id into its full resource name for a readable message; an id with no
    // name makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null result, keeping the @NonNull promise of bind and both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
