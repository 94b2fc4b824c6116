/*
 * Binds the activity_set_farsi_font layout into a holder exposing eight required child views.
 * Callers use inflate to create and bind a new view tree, or bind to wrap a tree that already
 * exists. bind verifies every child before it constructs the object and throws instead of
 * returning a partial binding.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ir.telsanix.R;

public final class ActivitySetFarsiFontBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button arabicFontChangeBtnFarsi;

  @NonNull
  public final Button cancelBtnSetFarsiFont;

  @NonNull
  public final Button farsiFontChangeBtnFarsi;

  @NonNull
  public final ImageButton leftNav;

  @NonNull
  public final Button okBtnSetFarsiFont;

  @NonNull
  public final ImageButton rightNav;

  @NonNull
  public final Button themeChangeBtnFarsi;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySetFarsiFontBinding(@NonNull RelativeLayout rootView,
      @NonNull Button arabicFontChangeBtnFarsi, @NonNull Button cancelBtnSetFarsiFont,
      @NonNull Button farsiFontChangeBtnFarsi, @NonNull ImageButton leftNav,
      @NonNull Button okBtnSetFarsiFont, @NonNull ImageButton rightNav,
      @NonNull Button themeChangeBtnFarsi, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.arabicFontChangeBtnFarsi = arabicFontChangeBtnFarsi;
    this.cancelBtnSetFarsiFont = cancelBtnSetFarsiFont;
    this.farsiFontChangeBtnFarsi = farsiFontChangeBtnFarsi;
    this.leftNav = leftNav;
    this.okBtnSetFarsiFont = okBtnSetFarsiFont;
    this.rightNav = rightNav;
    this.themeChangeBtnFarsi = themeChangeBtnFarsi;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent layout params and no attachment.
   */
  @NonNull
  public static ActivitySetFarsiFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetFarsiFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute the root's layout params, while false leaves
    // attachment to the addView call that follows.
    View root = inflater.inflate(R.layout.activity_set_farsi_font, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetFarsiFontBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces eight nested null checks: any missing view jumps straight to the
    // error path below, with id left on the failed lookup.
    missingId: {
      id = R.id.arabic_font_change_btn_farsi;
      Button arabicFontChangeBtnFarsi = ViewBindings.findChildViewById(rootView, id);
      if (arabicFontChangeBtnFarsi == null) {
        break missingId;
      }

      id = R.id.cancel_btn_set_farsi_font;
      Button cancelBtnSetFarsiFont = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtnSetFarsiFont == null) {
        break missingId;
      }

      id = R.id.farsi_font_change_btn_farsi;
      Button farsiFontChangeBtnFarsi = ViewBindings.findChildViewById(rootView, id);
      if (farsiFontChangeBtnFarsi == null) {
        break missingId;
      }

      // left_nav, right_nav and viewPager use IDs without the Farsi suffix; the Arabic font and
      // theme layouts look up the same three IDs.
      id = R.id.left_nav;
      ImageButton leftNav = ViewBindings.findChildViewById(rootView, id);
      if (leftNav == null) {
        break missingId;
      }

      id = R.id.ok_btn_set_farsi_font;
      Button okBtnSetFarsiFont = ViewBindings.findChildViewById(rootView, id);
      if (okBtnSetFarsiFont == null) {
        break missingId;
      }

      id = R.id.right_nav;
      ImageButton rightNav = ViewBindings.findChildViewById(rootView, id);
      if (rightNav == null) {
        break missingId;
      }

      id = R.id.theme_change_btn_farsi;
      Button themeChangeBtnFarsi = ViewBindings.findChildViewById(rootView, id);
      if (themeChangeBtnFarsi == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All eight children are non-null here; the cast still requires the layout's root to be a
      // RelativeLayout.
      return new ActivitySetFarsiFontBinding((RelativeLayout) rootView, arabicFontChangeBtnFarsi,
          cancelBtnSetFarsiFont, farsiFontChangeBtnFarsi, leftNav, okBtnSetFarsiFont, rightNav,
          themeChangeBtnFarsi, viewPager);
    }
    // A missing ok_btn_set_farsi_font, for example, gives a message whose name ends in
    // id/ok_btn_set_farsi_font.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
