/*
 * Wraps the fragment_theme layout, a FrameLayout root holding four TextViews, and keeps typed
 * references to them. The view ids pair an aya view with a translation view, twice: txt1 and txt2.
 * Both inflate overloads create the view tree and delegate to bind. bind is the only way to obtain
 * an instance, looks up each view once in field order, and throws on the first missing one, so no
 * field is ever null.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.telsanix.R;

public final class FragmentThemeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView changeThemeTxt1Aya;

  @NonNull
  public final TextView changeThemeTxt1Translation;

  @NonNull
  public final TextView changeThemeTxt2Aya;

  @NonNull
  public final TextView changeThemeTxt2Translation;

  private FragmentThemeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView changeThemeTxt1Aya, @NonNull TextView changeThemeTxt1Translation,
      @NonNull TextView changeThemeTxt2Aya, @NonNull TextView changeThemeTxt2Translation) {
    this.rootView = rootView;
    this.changeThemeTxt1Aya = changeThemeTxt1Aya;
    this.changeThemeTxt1Translation = changeThemeTxt1Translation;
    this.changeThemeTxt2Aya = changeThemeTxt2Aya;
    this.changeThemeTxt2Translation = changeThemeTxt2Translation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this step. The addView below attaches the root,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run txt1_aya, txt1_translation, txt2_aya, txt2_translation. If the first two are
    // found and change_theme_txt2_aya is absent, id holds R.id.change_theme_txt2_aya at the exit,
    // and the message names it. The fourth view is then never searched, so a second gap stays
    // unreported until the first is resolved.
    missingId: {
      id = R.id.change_theme_txt1_aya;
      // The found view is cast to TextView on assignment. A view of a different type under this id
      // throws ClassCastException instead of taking the missing-view path.
      TextView changeThemeTxt1Aya = ViewBindings.findChildViewById(rootView, id);
      if (changeThemeTxt1Aya == null) {
        break missingId;
      }

      id = R.id.change_theme_txt1_translation;
      TextView changeThemeTxt1Translation = ViewBindings.findChildViewById(rootView, id);
      if (changeThemeTxt1Translation == null) {
        break missingId;
      }

      id = R.id.change_theme_txt2_aya;
      TextView changeThemeTxt2Aya = ViewBindings.findChildViewById(rootView, id);
      if (changeThemeTxt2Aya == null) {
        break missingId;
      }

      id = R.id.change_theme_txt2_translation;
      TextView changeThemeTxt2Translation = ViewBindings.findChildViewById(rootView, id);
      if (changeThemeTxt2Translation == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; another root type throws ClassCastException.
      return new FragmentThemeBinding((FrameLayout) rootView, changeThemeTxt1Aya,
          changeThemeTxt1Translation, changeThemeTxt2Aya, changeThemeTxt2Translation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
