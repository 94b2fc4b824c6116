/*
 * Wraps the activity_doa_view layout so callers reach its widgets through typed fields instead of
 * repeated id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by id and only then calls the private constructor, so any instance
 * it returns holds a non-null view in every field. A missing id or a root that is not a
 * DrawerLayout stops bind with an exception, and no binding is produced.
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

public final class ActivityDoaViewBinding implements ViewBinding {
  /**
   * The same object as the public drawerLayout field; bind casts the root once and passes it for
   * both, so getRoot() and drawerLayout never differ.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final CoordinatorLayout cordinate;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageButton goToAyaSuraView;

  @NonNull
  public final Button nameOfDoa;

  @NonNull
  public final TextView recitationTv;

  @NonNull
  public final TextView repeatTv;

  @NonNull
  public final ImageButton settingSuraView;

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
  public final RecyclerView suraViewRecycleview;

  @NonNull
  public final MaterialButtonToggleGroup toggleButtonGroup;

  /**
   * Private, so bind is the only caller; it stores what it is given and performs no checks,
   * depending on bind to have confirmed every view exists.
   */
  private ActivityDoaViewBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomAppBar bottomAppBar, @NonNull CoordinatorLayout cordinate,
      @NonNull DrawerLayout drawerLayout, @NonNull FloatingActionButton fab,
      @NonNull ImageButton goToAyaSuraView, @NonNull Button nameOfDoa,
      @NonNull TextView recitationTv, @NonNull TextView repeatTv,
      @NonNull ImageButton settingSuraView, @NonNull RecyclerView settingsDetailsRecycleview,
      @NonNull MaterialButton settingsDetailsToggleBtnArabicFont,
      @NonNull MaterialButton settingsDetailsToggleBtnFarsiFont,
      @NonNull MaterialButton settingsDetailsToggleBtnTheme,
      @NonNull MaterialButton settingsDetailsToggleBtnViewType,
      @NonNull LinearLayout settingsDetailsView, @NonNull RecyclerView settingsRecycleview,
      @NonNull TextView settingsTv, @NonNull TextView speedTv,
      @NonNull RecyclerView suraViewRecycleview,
      @NonNull MaterialButtonToggleGroup toggleButtonGroup) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.cordinate = cordinate;
    this.drawerLayout = drawerLayout;
    this.fab = fab;
    this.goToAyaSuraView = goToAyaSuraView;
    this.nameOfDoa = nameOfDoa;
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
    this.suraViewRecycleview = suraViewRecycleview;
    this.toggleButtonGroup = toggleButtonGroup;
  }

  /**
   * Returns the root that bind received, the view to hand to an activity or keep in a parent, not
   * any of the child fields.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoaViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, since parent.addView is called on it
   * without a check.
   */
  @NonNull
  public static ActivityDoaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always declined here so that parent only shapes the root's layout params; the
    // addView below attaches when asked, and bind gets the same root in both cases.
    View root = inflater.inflate(R.layout.activity_doa_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id in a fixed order and stops at the first absent one; with both fab and
   * speed_tv missing, fab is the one reported because it comes first.
   */
  @NonNull
  public static ActivityDoaViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step sets id before its lookup; without that, a failure would report the previous id
      // instead of the missing one.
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

      // The root is the drawer, so it is cast instead of looked up. If bottomAppBar is missing,
      // the error is still the missing-view one, because that lookup comes first. If both
      // bottomAppBar and cordinate are present but the root is another type, this cast throws
      // ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.go_to_aya_sura_view;
      ImageButton goToAyaSuraView = ViewBindings.findChildViewById(rootView, id);
      if (goToAyaSuraView == null) {
        break missingId;
      }

      id = R.id.name_of_doa;
      Button nameOfDoa = ViewBindings.findChildViewById(rootView, id);
      if (nameOfDoa == null) {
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
      ImageButton settingSuraView = ViewBindings.findChildViewById(rootView, id);
      if (settingSuraView == null) {
        break missingId;
      }

      id = R.id.settings_details_recycleview;
      RecyclerView settingsDetailsRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (settingsDetailsRecycleview == null) {
        break missingId;
      }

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

      id = R.id.sura_view_recycleview;
      RecyclerView suraViewRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (suraViewRecycleview == null) {
        break missingId;
      }

      id = R.id.toggle_button_group;
      MaterialButtonToggleGroup toggleButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonGroup == null) {
        // The final check; reaching the return means all lookups succeeded, which is what allows
        // every field to be declared non-null.
        break missingId;
      }

      // drawerLayout is passed twice, as the root and as the drawerLayout field.
      return new ActivityDoaViewBinding(drawerLayout, bottomAppBar, cordinate,
          drawerLayout, fab, goToAyaSuraView, nameOfDoa, recitationTv, repeatTv, settingSuraView,
          settingsDetailsRecycleview, settingsDetailsToggleBtnArabicFont,
          settingsDetailsToggleBtnFarsiFont, settingsDetailsToggleBtnTheme,
          settingsDetailsToggleBtnViewType, settingsDetailsView, settingsRecycleview, settingsTv,
          speedTv, suraViewRecycleview, toggleButtonGroup);
    }
    // Reached only by a break, for example "ir.telsanix:id/name_of_doa" when name_of_doa is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is raised as a NullPointerException carrying the resource name, so a mismatch
    // between layout and binding shows up when bind runs rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
