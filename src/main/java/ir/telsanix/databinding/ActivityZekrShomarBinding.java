/*
 * Gives typed, non-null references to the views of the activity_zekr_shomar layout. An instance
 * comes either from inflate, which builds the view tree and passes its root to bind, or from bind
 * on a tree inflated elsewhere. bind looks up sixteen child ids in a fixed order. It either
 * returns a binding with every field set or throws naming the first id it could not find. All
 * fields are final and set once in the private constructor, so a binding never changes after
 * creation.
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

public final class ActivityZekrShomarBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot; bind casts the given view to RelativeLayout,
   * so the layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and every public view field are non-null once constructed, because bind throws before
   * construction if any lookup returns null.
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
   * Private so that bind is the only caller, which means each argument has already passed its null
   * check.
   */
  private ActivityZekrShomarBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar Prog,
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
   * Narrows ViewBinding's View return type so callers get the RelativeLayout root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZekrShomarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the returned root detached from any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZekrShomarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the new root rather than
    // parent, while parent still shapes the root's layout parameters; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_zekr_shomar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if an id is missing the exception comes with the root already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityZekrShomarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id lives outside the labeled block and is set before each lookup, so after a break it holds
    // the failing id. Example: if Prog is found but animationView is not, id equals
    // R.id.animationView and only that name reaches the message, even if later views are missing
    // too.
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

      // Reached only after all sixteen lookups succeed; arguments follow the constructor's
      // parameter order, and the cast is the last point that can fail.
      return new ActivityZekrShomarBinding((RelativeLayout) rootView, Prog, animationView,
          cardView, completeZekr, resetBtn, rl, suggestedZekrBtn, suggestedZekrsLabel, toolbar,
          totalNumberOfZekr, tryAgainBtn, txtper, zekrNameTv, zekrRoozBtn, zekrShomarTotalAllUser,
          zekrshomarToolbarTitle);
    }
    // getResourceName maps the numeric id back to its package-qualified name, one ending in
    // id/cardView for example, and throws Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result: no caller ever sees a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
