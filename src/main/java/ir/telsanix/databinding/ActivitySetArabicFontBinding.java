/*
 * Builds a typed holder for the activity_set_arabic_font layout with direct fields for its eight
 * required child views. Either inflate overload creates the view tree from the layout resource and
 * hands it to bind, which looks up each child by ID and calls the private constructor only when
 * all of them are found. A missing child ends binding with a NullPointerException naming that ID,
 * so callers get a fully populated binding or none at all.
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

public final class ActivitySetArabicFontBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to RelativeLayout, so a layout whose root
   * is another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button arabicFontChangeBtnArabic;

  @NonNull
  public final Button cancelBtnSetArabicFont;

  @NonNull
  public final Button farsiFontChangeBtnArabic;

  @NonNull
  public final ImageButton leftNav;

  @NonNull
  public final Button okBtnSetArabicFont;

  @NonNull
  public final ImageButton rightNav;

  @NonNull
  public final Button themeChangeBtnArabic;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivitySetArabicFontBinding(@NonNull RelativeLayout rootView,
      @NonNull Button arabicFontChangeBtnArabic, @NonNull Button cancelBtnSetArabicFont,
      @NonNull Button farsiFontChangeBtnArabic, @NonNull ImageButton leftNav,
      @NonNull Button okBtnSetArabicFont, @NonNull ImageButton rightNav,
      @NonNull Button themeChangeBtnArabic, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.arabicFontChangeBtnArabic = arabicFontChangeBtnArabic;
    this.cancelBtnSetArabicFont = cancelBtnSetArabicFont;
    this.farsiFontChangeBtnArabic = farsiFontChangeBtnArabic;
    this.leftNav = leftNav;
    this.okBtnSetArabicFont = okBtnSetArabicFont;
    this.rightNav = rightNav;
    this.themeChangeBtnArabic = themeChangeBtnArabic;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivitySetArabicFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetArabicFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the parent only supplies layout params; attaching is done by the explicit
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_arabic_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetArabicFontBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Lookups run in the listed order and the first null leaves this block; if right_nav is
    // absent, id stays R.id.right_nav and the theme_change_btn_arabic and viewPager lookups never
    // run.
    missingId: {
      id = R.id.arabic_font_change_btn_arabic;
      Button arabicFontChangeBtnArabic = ViewBindings.findChildViewById(rootView, id);
      if (arabicFontChangeBtnArabic == null) {
        break missingId;
      }

      id = R.id.cancel_btn_set_arabic_font;
      Button cancelBtnSetArabicFont = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtnSetArabicFont == null) {
        break missingId;
      }

      id = R.id.farsi_font_change_btn_arabic;
      Button farsiFontChangeBtnArabic = ViewBindings.findChildViewById(rootView, id);
      if (farsiFontChangeBtnArabic == null) {
        break missingId;
      }

      id = R.id.left_nav;
      ImageButton leftNav = ViewBindings.findChildViewById(rootView, id);
      if (leftNav == null) {
        break missingId;
      }

      id = R.id.ok_btn_set_arabic_font;
      Button okBtnSetArabicFont = ViewBindings.findChildViewById(rootView, id);
      if (okBtnSetArabicFont == null) {
        break missingId;
      }

      id = R.id.right_nav;
      ImageButton rightNav = ViewBindings.findChildViewById(rootView, id);
      if (rightNav == null) {
        break missingId;
      }

      id = R.id.theme_change_btn_arabic;
      Button themeChangeBtnArabic = ViewBindings.findChildViewById(rootView, id);
      if (themeChangeBtnArabic == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivitySetArabicFontBinding((RelativeLayout) rootView, arabicFontChangeBtnArabic,
          cancelBtnSetArabicFont, farsiFontChangeBtnArabic, leftNav, okBtnSetArabicFont, rightNav,
          themeChangeBtnArabic, viewPager);
    }
    // getResourceName turns the numeric ID into a package:type/entry string, so that case reports
    // a name ending in id/right_nav.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
