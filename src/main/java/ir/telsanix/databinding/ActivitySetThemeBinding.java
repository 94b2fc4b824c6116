/*
 * Binds the activity_set_theme layout to a holder with typed fields for its eight required child
 * views. The inflate overloads turn the layout resource into views and pass the root to bind. bind
 * resolves each child ID in turn and builds the binding only after every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first ID it could not find.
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

public final class ActivitySetThemeBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button arabicFontChangeBtnTheme;

  @NonNull
  public final Button cancelBtnSetTheme;

  @NonNull
  public final Button farsiFontChangeBtnTheme;

  @NonNull
  public final ImageButton leftNav;

  @NonNull
  public final Button okBtnSetTheme;

  @NonNull
  public final ImageButton rightNav;

  @NonNull
  public final Button themeChangeBtnTheme;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the views that bind has already resolved; it does no lookups of its own.
   */
  private ActivitySetThemeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button arabicFontChangeBtnTheme, @NonNull Button cancelBtnSetTheme,
      @NonNull Button farsiFontChangeBtnTheme, @NonNull ImageButton leftNav,
      @NonNull Button okBtnSetTheme, @NonNull ImageButton rightNav,
      @NonNull Button themeChangeBtnTheme, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.arabicFontChangeBtnTheme = arabicFontChangeBtnTheme;
    this.cancelBtnSetTheme = cancelBtnSetTheme;
    this.farsiFontChangeBtnTheme = farsiFontChangeBtnTheme;
    this.leftNav = leftNav;
    this.okBtnSetTheme = okBtnSetTheme;
    this.rightNav = rightNav;
    this.themeChangeBtnTheme = themeChangeBtnTheme;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form; the root keeps default layout params and stays detached.
   */
  @NonNull
  public static ActivitySetThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView separately means bind receives
    // the layout's own root view in both cases.
    View root = inflater.inflate(R.layout.activity_set_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetThemeBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the error path can report the exact ID that failed.
    int id;
    // Order matters only for reporting: if cancel_btn_set_theme and viewPager are both absent,
    // only cancel_btn_set_theme is named, since the first null ends the block.
    missingId: {
      id = R.id.arabic_font_change_btn_theme;
      Button arabicFontChangeBtnTheme = ViewBindings.findChildViewById(rootView, id);
      if (arabicFontChangeBtnTheme == null) {
        break missingId;
      }

      id = R.id.cancel_btn_set_theme;
      Button cancelBtnSetTheme = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtnSetTheme == null) {
        break missingId;
      }

      id = R.id.farsi_font_change_btn_theme;
      Button farsiFontChangeBtnTheme = ViewBindings.findChildViewById(rootView, id);
      if (farsiFontChangeBtnTheme == null) {
        break missingId;
      }

      id = R.id.left_nav;
      ImageButton leftNav = ViewBindings.findChildViewById(rootView, id);
      if (leftNav == null) {
        break missingId;
      }

      id = R.id.ok_btn_set_theme;
      Button okBtnSetTheme = ViewBindings.findChildViewById(rootView, id);
      if (okBtnSetTheme == null) {
        break missingId;
      }

      id = R.id.right_nav;
      ImageButton rightNav = ViewBindings.findChildViewById(rootView, id);
      if (rightNav == null) {
        break missingId;
      }

      id = R.id.theme_change_btn_theme;
      Button themeChangeBtnTheme = ViewBindings.findChildViewById(rootView, id);
      if (themeChangeBtnTheme == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views.
      return new ActivitySetThemeBinding((RelativeLayout) rootView, arabicFontChangeBtnTheme,
          cancelBtnSetTheme, farsiFontChangeBtnTheme, leftNav, okBtnSetTheme, rightNav,
          themeChangeBtnTheme, viewPager);
    }
    // Resolves the stored ID to its resource name so the exception message shows a readable name,
    // not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
