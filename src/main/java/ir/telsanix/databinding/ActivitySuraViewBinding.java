/*
 * Gives direct, typed references to the views of the sura view screen layout. Instances come from
 * inflate, which inflates the layout and hands its root to bind, or from bind alone on a tree that
 * is already inflated. bind looks up thirty child ids in a fixed order and builds the binding only
 * when every one is found; otherwise it throws a NullPointerException naming the first missing id.
 * The root is a DrawerLayout, which getRoot returns and the drawerLayout field also holds, and
 * every field is final and set once in the private constructor.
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

import ir.telsanix.R;

/**
 * Implementing ViewBinding lets code that holds only the interface reach the root through getRoot;
 * the other views are reachable only through the public fields.
 */
public final class ActivitySuraViewBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, after its cast to DrawerLayout; getRoot hands it out
   * unchanged.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Each public field is non-null on any instance that exists, because bind throws before calling
   * the constructor if a single lookup returns null.
   */
  @NonNull
  public final LinearLayout arrowLayout;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final CoordinatorLayout cordinate;

  @NonNull
  public final MaterialButton dailySuraName;

  /**
   * Same object as rootView, not a child: bind fills it from the cast root instead of a lookup, so
   * it can never be the view reported missing.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final Button goToAyaSuraView;

  @NonNull
  public final ImageButton iconBtn;

  @NonNull
  public final Button notificationBtn;

  @NonNull
  public final MaterialButton numberOfJuz;

  @NonNull
  public final TextView numberOfPage;

  @NonNull
  public final TextView recitationTv;

  @NonNull
  public final TextView repeatTv;

  @NonNull
  public final Button settingSuraView;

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
  public final Button suraViewMenuBtn;

  @NonNull
  public final LinearLayout suraViewMenuButtons;

  @NonNull
  public final Button suraViewPlay;

  @NonNull
  public final RecyclerView suraViewRecycleview;

  @NonNull
  public final Button suraViewTranslationBtn;

  @NonNull
  public final Button suraViewTypeBtn;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final MaterialButtonToggleGroup toggleButtonGroup;

  /**
   * Private, so instances come only through bind, which has already checked every argument for
   * null; the parameter order must match the one call at the end of bind, where positions one and
   * six both receive the root.
   */
  private ActivitySuraViewBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout arrowLayout, @NonNull BottomAppBar bottomAppBar,
      @NonNull CoordinatorLayout cordinate, @NonNull MaterialButton dailySuraName,
      @NonNull DrawerLayout drawerLayout, @NonNull FloatingActionButton fab,
      @NonNull Button goToAyaSuraView, @NonNull ImageButton iconBtn,
      @NonNull Button notificationBtn, @NonNull MaterialButton numberOfJuz,
      @NonNull TextView numberOfPage, @NonNull TextView recitationTv, @NonNull TextView repeatTv,
      @NonNull Button settingSuraView, @NonNull RecyclerView settingsDetailsRecycleview,
      @NonNull MaterialButton settingsDetailsToggleBtnArabicFont,
      @NonNull MaterialButton settingsDetailsToggleBtnFarsiFont,
      @NonNull MaterialButton settingsDetailsToggleBtnTheme,
      @NonNull MaterialButton settingsDetailsToggleBtnViewType,
      @NonNull LinearLayout settingsDetailsView, @NonNull RecyclerView settingsRecycleview,
      @NonNull TextView settingsTv, @NonNull TextView speedTv, @NonNull Button suraViewMenuBtn,
      @NonNull LinearLayout suraViewMenuButtons, @NonNull Button suraViewPlay,
      @NonNull RecyclerView suraViewRecycleview, @NonNull Button suraViewTranslationBtn,
      @NonNull Button suraViewTypeBtn, @NonNull LinearLayout titleLl,
      @NonNull MaterialButtonToggleGroup toggleButtonGroup) {
    // Plain assignments with no checks of their own; the non-null guarantees come entirely from
    // bind.
    this.rootView = rootView;
    this.arrowLayout = arrowLayout;
    this.bottomAppBar = bottomAppBar;
    this.cordinate = cordinate;
    this.dailySuraName = dailySuraName;
    this.drawerLayout = drawerLayout;
    this.fab = fab;
    this.goToAyaSuraView = goToAyaSuraView;
    this.iconBtn = iconBtn;
    this.notificationBtn = notificationBtn;
    this.numberOfJuz = numberOfJuz;
    this.numberOfPage = numberOfPage;
    this.recitationTv = recitationTv;
    this.repeatTv = repeatTv;
    this.settingSuraView = settingSuraView;
    this.settingsDetailsRecycleview = settingsDetailsRecycleview;
    this.settingsDetailsToggleBtnArabicFont = settingsDetailsToggleBtnArabicFont;
    this.settingsDetailsToggleBtnFarsiFont = settingsDetailsToggleBtnFarsiFont;
    this.settingsDetailsToggleBtnTheme = settingsDetailsToggleBtnTheme;
    this.settingsDetailsToggleBtnViewType = settingsDetailsToggleBtnViewType;
    this.settingsDetailsView = settingsDetailsView;
    this.settingsRecycleview = settingsRecycleview;
    this.settingsTv = settingsTv;
    this.speedTv = speedTv;
    this.suraViewMenuBtn = suraViewMenuBtn;
    this.suraViewMenuButtons = suraViewMenuButtons;
    this.suraViewPlay = suraViewPlay;
    this.suraViewRecycleview = suraViewRecycleview;
    this.suraViewTranslationBtn = suraViewTranslationBtn;
    this.suraViewTypeBtn = suraViewTypeBtn;
    this.titleLl = titleLl;
    this.toggleButtonGroup = toggleButtonGroup;
  }

  /**
   * Narrows ViewBinding's View return type to DrawerLayout, so callers can use drawer methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching; with a null parent the
   * inflater creates no layout parameters for the root from its XML attributes.
   */
  @NonNull
  public static ActivitySuraViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here and attaching is done by hand below; the parent still goes to
    // the inflater so the root gets layout parameters made for that parent type.
    View root = inflater.inflate(R.layout.activity_sura_view, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding starts at the new root, not the parent, so the lookups see only this layout's views
    // even when parent already has other children.
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a DrawerLayout containing all thirty ids; lookups
   * stop at the first absent id, so a tree missing several views names only the earliest one in
   * the order below.
   */
  @NonNull
  public static ActivitySuraViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Success returns from inside the labeled block, so the statements after it run only on the
    // failure path; setting id before each lookup is what lets them name the view that failed.
    missingId: {
      id = R.id.arrow_layout;
      // findChildViewById returns null instead of throwing when no view with this id is found
      // under the root; the match is by id only, so a view of another class with this id fails at
      // this assignment with ClassCastException.
      LinearLayout arrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrowLayout == null) {
        break missingId;
      }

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

      id = R.id.daily_sura_name;
      MaterialButton dailySuraName = ViewBindings.findChildViewById(rootView, id);
      if (dailySuraName == null) {
        break missingId;
      }

      // The root is cast, not looked up, so id keeps its last value here; a root that is not a
      // DrawerLayout throws ClassCastException, but only after the four lookups above pass,
      // because a missing one breaks out first.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.go_to_aya_sura_view;
      Button goToAyaSuraView = ViewBindings.findChildViewById(rootView, id);
      if (goToAyaSuraView == null) {
        break missingId;
      }

      id = R.id.icon_btn;
      ImageButton iconBtn = ViewBindings.findChildViewById(rootView, id);
      if (iconBtn == null) {
        break missingId;
      }

      id = R.id.notification_btn;
      Button notificationBtn = ViewBindings.findChildViewById(rootView, id);
      if (notificationBtn == null) {
        break missingId;
      }

      id = R.id.number_of_juz;
      MaterialButton numberOfJuz = ViewBindings.findChildViewById(rootView, id);
      if (numberOfJuz == null) {
        break missingId;
      }

      id = R.id.number_of_page;
      TextView numberOfPage = ViewBindings.findChildViewById(rootView, id);
      if (numberOfPage == null) {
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

      id = R.id.setting_sura_view;
      Button settingSuraView = ViewBindings.findChildViewById(rootView, id);
      if (settingSuraView == null) {
        break missingId;
      }

      id = R.id.settings_details_recycleview;
      RecyclerView settingsDetailsRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (settingsDetailsRecycleview == null) {
        break missingId;
      }

      // Order decides the message when several views are absent: if both font toggle buttons were
      // missing, the arabic one is checked first and its id is the one reported.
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

      id = R.id.sura_view_menu_btn;
      Button suraViewMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (suraViewMenuBtn == null) {
        break missingId;
      }

      id = R.id.sura_view_menu_buttons;
      LinearLayout suraViewMenuButtons = ViewBindings.findChildViewById(rootView, id);
      if (suraViewMenuButtons == null) {
        break missingId;
      }

      id = R.id.sura_view_play;
      Button suraViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (suraViewPlay == null) {
        break missingId;
      }

      id = R.id.sura_view_recycleview;
      RecyclerView suraViewRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (suraViewRecycleview == null) {
        break missingId;
      }

      id = R.id.sura_view_translation_btn;
      Button suraViewTranslationBtn = ViewBindings.findChildViewById(rootView, id);
      if (suraViewTranslationBtn == null) {
        break missingId;
      }

      id = R.id.sura_view_type_btn;
      Button suraViewTypeBtn = ViewBindings.findChildViewById(rootView, id);
      if (suraViewTypeBtn == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      // Last lookup; once it passes, all thirty locals are non-null and the return below is
      // reached.
      id = R.id.toggle_button_group;
      MaterialButtonToggleGroup toggleButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonGroup == null) {
        break missingId;
      }

      // drawerLayout is passed twice, as the root and as the drawerLayout field.
      return new ActivitySuraViewBinding(drawerLayout, arrowLayout, bottomAppBar,
          cordinate, dailySuraName, drawerLayout, fab, goToAyaSuraView, iconBtn, notificationBtn,
          numberOfJuz, numberOfPage, recitationTv, repeatTv, settingSuraView,
          settingsDetailsRecycleview, settingsDetailsToggleBtnArabicFont,
          settingsDetailsToggleBtnFarsiFont, settingsDetailsToggleBtnTheme,
          settingsDetailsToggleBtnViewType, settingsDetailsView, settingsRecycleview, settingsTv,
          speedTv, suraViewMenuBtn, suraViewMenuButtons, suraViewPlay, suraViewRecycleview,
          suraViewTranslationBtn, suraViewTypeBtn, titleLl, toggleButtonGroup);
    }
    // Turns the numeric id into its full resource name, such as ir.telsanix:id/fab, so the message
    // names the layout entry. Resources.getResourceName throws NotFoundException for an id with no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly filled binding; if number_of_page were
    // the first missing id, the message would read Missing required view with ID:
    // ir.telsanix:id/number_of_page.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
