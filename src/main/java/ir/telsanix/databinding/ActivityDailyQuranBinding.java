/*
 * Wraps the activity_daily_quran layout so callers reach each widget through a typed field instead
 * of repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind fetches every required child by id and only then calls the private constructor, so a
 * returned binding holds a non-null reference in every field. A layout whose root is not a
 * DrawerLayout, or that lacks any listed id, fails inside bind, and no binding is returned.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import ir.telsanix.R;

public final class ActivityDailyQuranBinding implements ViewBinding {
  /**
   * Same object as the public drawerLayout field, because bind casts the inflated root once and
   * passes it in both places; getRoot() and drawerLayout therefore always name one view.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final CoordinatorLayout cordinate;

  @NonNull
  public final MaterialButton dailyActivitySuraName;

  @NonNull
  public final MaterialButton dailyNumberOfJuz;

  @NonNull
  public final MaterialTextView dailyPageNumber;

  @NonNull
  public final RecyclerView dailyRecycleview;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageButton iconBtn;

  @NonNull
  public final Button infoBtn;

  @NonNull
  public final Button notificationBtn;

  @NonNull
  public final TextView recitationTv;

  @NonNull
  public final TextView repeatTv;

  @NonNull
  public final Button settingDailyQuran;

  @NonNull
  public final RecyclerView settingsDetailsRecycleview;

  @NonNull
  public final MaterialButton settingsDetailsToggleBtnArabicFont;

  @NonNull
  public final MaterialButton settingsDetailsToggleBtnFarsiFont;

  @NonNull
  public final MaterialButton settingsDetailsToggleBtnTheme;

  @NonNull
  public final MaterialButton settingsDetailsToggleBtnViewType;

  @NonNull
  public final LinearLayout settingsDetailsView;

  @NonNull
  public final RecyclerView settingsRecycleview;

  @NonNull
  public final TextView settingsTv;

  @NonNull
  public final TextView speedTv;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final MaterialButtonToggleGroup toggleButtonGroup;

  /**
   * Private, so bind is the only way to get an instance; it stores the references as given and
   * checks nothing itself, relying on bind to have rejected every null before calling it.
   */
  private ActivityDailyQuranBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomAppBar bottomAppBar, @NonNull CoordinatorLayout cordinate,
      @NonNull MaterialButton dailyActivitySuraName, @NonNull MaterialButton dailyNumberOfJuz,
      @NonNull MaterialTextView dailyPageNumber, @NonNull RecyclerView dailyRecycleview,
      @NonNull DrawerLayout drawerLayout, @NonNull FloatingActionButton fab,
      @NonNull ImageButton iconBtn, @NonNull Button infoBtn, @NonNull Button notificationBtn,
      @NonNull TextView recitationTv, @NonNull TextView repeatTv, @NonNull Button settingDailyQuran,
      @NonNull RecyclerView settingsDetailsRecycleview,
      @NonNull MaterialButton settingsDetailsToggleBtnArabicFont,
      @NonNull MaterialButton settingsDetailsToggleBtnFarsiFont,
      @NonNull MaterialButton settingsDetailsToggleBtnTheme,
      @NonNull MaterialButton settingsDetailsToggleBtnViewType,
      @NonNull LinearLayout settingsDetailsView, @NonNull RecyclerView settingsRecycleview,
      @NonNull TextView settingsTv, @NonNull TextView speedTv, @NonNull LinearLayout titleLl,
      @NonNull MaterialButtonToggleGroup toggleButtonGroup) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.cordinate = cordinate;
    this.dailyActivitySuraName = dailyActivitySuraName;
    this.dailyNumberOfJuz = dailyNumberOfJuz;
    this.dailyPageNumber = dailyPageNumber;
    this.dailyRecycleview = dailyRecycleview;
    this.drawerLayout = drawerLayout;
    this.fab = fab;
    this.iconBtn = iconBtn;
    this.infoBtn = infoBtn;
    this.notificationBtn = notificationBtn;
    this.recitationTv = recitationTv;
    this.repeatTv = repeatTv;
    this.settingDailyQuran = settingDailyQuran;
    this.settingsDetailsRecycleview = settingsDetailsRecycleview;
    this.settingsDetailsToggleBtnArabicFont = settingsDetailsToggleBtnArabicFont;
    this.settingsDetailsToggleBtnFarsiFont = settingsDetailsToggleBtnFarsiFont;
    this.settingsDetailsToggleBtnTheme = settingsDetailsToggleBtnTheme;
    this.settingsDetailsToggleBtnViewType = settingsDetailsToggleBtnViewType;
    this.settingsDetailsView = settingsDetailsView;
    this.settingsRecycleview = settingsRecycleview;
    this.settingsTv = settingsTv;
    this.speedTv = speedTv;
    this.titleLl = titleLl;
    this.toggleButtonGroup = toggleButtonGroup;
  }

  /**
   * Returns the outermost view that bind received, the one an activity shows or a parent holds,
   * rather than any of the child fields.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent there is nothing to build the root's layout params from, so the root's own
   * layout attributes are not turned into params; use the three-argument form when the container
   * is known.
   */
  @NonNull
  public static ActivityDailyQuranBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static ActivityDailyQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it create layout params
    // suited to that container, and the addView below does any attaching, so bind receives the
    // same root either way.
    View root = inflater.inflate(R.layout.activity_daily_quran, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required id in a fixed order and stops at the first one that is absent; if both
   * fab and speed_tv were missing, only fab would be reported because it is looked up earlier.
   */
  @NonNull
  public static ActivityDailyQuranBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Every step assigns id before its lookup; leaving out an assignment would make a failure
      // report the previous id instead of the one actually missing.
      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.cordinate;
      CoordinatorLayout cordinate = ViewBindings.findChildViewById(rootView, id);
      if (cordinate == null) {
        break missingId;
      }

      id = R.id.daily_activity_sura_name;
      MaterialButton dailyActivitySuraName = ViewBindings.findChildViewById(rootView, id);
      if (dailyActivitySuraName == null) {
        break missingId;
      }

      id = R.id.daily_number_of_juz;
      MaterialButton dailyNumberOfJuz = ViewBindings.findChildViewById(rootView, id);
      if (dailyNumberOfJuz == null) {
        break missingId;
      }

      id = R.id.daily_page_number;
      MaterialTextView dailyPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (dailyPageNumber == null) {
        break missingId;
      }

      id = R.id.daily_recycleview;
      RecyclerView dailyRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (dailyRecycleview == null) {
        break missingId;
      }

      // The drawer is the root itself, so it is cast rather than looked up; a root of another type
      // throws ClassCastException here instead of the missing-view error, but only after the six
      // lookups above have succeeded.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.icon_btn;
      ImageButton iconBtn = ViewBindings.findChildViewById(rootView, id);
      if (iconBtn == null) {
        break missingId;
      }

      id = R.id.info_btn;
      Button infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.notification_btn;
      Button notificationBtn = ViewBindings.findChildViewById(rootView, id);
      if (notificationBtn == null) {
        break missingId;
      }

      id = R.id.recitation_tv;
      TextView recitationTv = ViewBindings.findChildViewById(rootView, id);
      if (recitationTv == null) {
        break missingId;
      }

      id = R.id.repeat_tv;
      TextView repeatTv = ViewBindings.findChildViewById(rootView, id);
      if (repeatTv == null) {
        break missingId;
      }

      id = R.id.setting_daily_quran;
      Button settingDailyQuran = ViewBindings.findChildViewById(rootView, id);
      if (settingDailyQuran == null) {
        break missingId;
      }

      id = R.id.settings_details_recycleview;
      RecyclerView settingsDetailsRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (settingsDetailsRecycleview == null) {
        break missingId;
      }

      // Each of the four toggle buttons is found by its own id under the root, independently of
      // toggleButtonGroup, so each id must be present on its own for bind to succeed.
      id = R.id.settings_details_toggle_btn_arabic_font;
      MaterialButton settingsDetailsToggleBtnArabicFont = ViewBindings.findChildViewById(rootView, id);
      if (settingsDetailsToggleBtnArabicFont == null) {
        break missingId;
      }

      id = R.id.settings_details_toggle_btn_farsi_font;
      MaterialButton settingsDetailsToggleBtnFarsiFont = ViewBindings.findChildViewById(rootView, id);
      if (settingsDetailsToggleBtnFarsiFont == null) {
        break missingId;
      }

      id = R.id.settings_details_toggle_btn_theme;
      MaterialButton settingsDetailsToggleBtnTheme = ViewBindings.findChildViewById(rootView, id);
      if (settingsDetailsToggleBtnTheme == null) {
        break missingId;
      }

      id = R.id.settings_details_toggle_btn_view_type;
      MaterialButton settingsDetailsToggleBtnViewType = ViewBindings.findChildViewById(rootView, id);
      if (settingsDetailsToggleBtnViewType == null) {
        break missingId;
      }

      id = R.id.settings_details_view;
      LinearLayout settingsDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (settingsDetailsView == null) {
        break missingId;
      }

      id = R.id.settings_recycleview;
      RecyclerView settingsRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (settingsRecycleview == null) {
        break missingId;
      }

      id = R.id.settings_tv;
      TextView settingsTv = ViewBindings.findChildViewById(rootView, id);
      if (settingsTv == null) {
        break missingId;
      }

      id = R.id.speed_tv;
      TextView speedTv = ViewBindings.findChildViewById(rootView, id);
      if (speedTv == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.toggle_button_group;
      MaterialButtonToggleGroup toggleButtonGroup = ViewBindings.findChildViewById(rootView, id);
      // The last check; reaching the return below means every lookup found a view, which is what
      // lets every field be declared non-null.
      if (toggleButtonGroup == null) {
        break missingId;
      }

      // drawerLayout is passed twice, as the root and as the drawerLayout field.
      return new ActivityDailyQuranBinding(drawerLayout, bottomAppBar, cordinate,
          dailyActivitySuraName, dailyNumberOfJuz, dailyPageNumber, dailyRecycleview, drawerLayout,
          fab, iconBtn, infoBtn, notificationBtn, recitationTv, repeatTv, settingDailyQuran,
          settingsDetailsRecycleview, settingsDetailsToggleBtnArabicFont,
          settingsDetailsToggleBtnFarsiFont, settingsDetailsToggleBtnTheme,
          settingsDetailsToggleBtnViewType, settingsDetailsView, settingsRecycleview, settingsTv,
          speedTv, titleLl, toggleButtonGroup);
    }
    // Reached only through a break. getResourceName gives the full "package:type/entry" form, for
    // example "ir.telsanix:id/fab" when fab is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException carrying the resource name, so a
    // mismatch between layout and binding fails when bind runs rather than later, when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
