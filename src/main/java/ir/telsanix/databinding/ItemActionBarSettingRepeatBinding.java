/*
 * Gives typed access to the views of the item_action_bar_setting_repeat layout: a ScrollView root
 * holding the RadioGroup groupbtn and four RadioButtons. Both inflate overloads inflate that
 * layout and hand the result to bind, and bind can also be called directly on a view that is
 * already inflated. bind casts the root to ScrollView, then finds each child by ID in a fixed
 * order. If every child is found it builds the instance through the private constructor, and the
 * first missing child stops the lookups with a NullPointerException naming that ID.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.telsanix.R;

public final class ItemActionBarSettingRepeatBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root object here and to cardView, so both fields
   * always point to one ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView cardView;

  @NonNull
  public final RadioGroup groupbtn;

  @NonNull
  public final RadioButton radioBtnRepeat1;

  @NonNull
  public final RadioButton radioBtnRepeat2;

  @NonNull
  public final RadioButton radioBtnRepeat3;

  @NonNull
  public final RadioButton radioBtnRepeat4;

  private ItemActionBarSettingRepeatBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView cardView, @NonNull RadioGroup groupbtn,
      @NonNull RadioButton radioBtnRepeat1, @NonNull RadioButton radioBtnRepeat2,
      @NonNull RadioButton radioBtnRepeat3, @NonNull RadioButton radioBtnRepeat4) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.groupbtn = groupbtn;
    this.radioBtnRepeat1 = radioBtnRepeat1;
    this.radioBtnRepeat2 = radioBtnRepeat2;
    this.radioBtnRepeat3 = radioBtnRepeat3;
    this.radioBtnRepeat4 = radioBtnRepeat4;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionBarSettingRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionBarSettingRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches afterwards, so root is the inflated
    // ScrollView and not the parent that LayoutInflater returns when it attaches; when
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_action_bar_setting_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionBarSettingRepeatBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ScrollView fails with
      // ClassCastException before any missing child can be reported.
      ScrollView cardView = (ScrollView) rootView;

      id = R.id.groupbtn;
      // findChildViewById returns null when no view under rootView has this ID, and that null is
      // what triggers the break; the result is assigned to RadioGroup unchecked, so a view of
      // another type under this ID fails with a ClassCastException.
      RadioGroup groupbtn = ViewBindings.findChildViewById(rootView, id);
      if (groupbtn == null) {
        break missingId;
      }

      id = R.id.radio_btn_repeat_1;
      RadioButton radioBtnRepeat1 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnRepeat1 == null) {
        break missingId;
      }

      id = R.id.radio_btn_repeat_2;
      RadioButton radioBtnRepeat2 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnRepeat2 == null) {
        break missingId;
      }

      id = R.id.radio_btn_repeat_3;
      RadioButton radioBtnRepeat3 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnRepeat3 == null) {
        break missingId;
      }

      id = R.id.radio_btn_repeat_4;
      RadioButton radioBtnRepeat4 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnRepeat4 == null) {
        break missingId;
      }

      // cardView is passed twice on purpose, once as the private root and once as the public
      // cardView field.
      return new ItemActionBarSettingRepeatBinding(cardView, cardView, groupbtn,
          radioBtnRepeat1, radioBtnRepeat2, radioBtnRepeat3, radioBtnRepeat4);
    }
    // id still holds the ID of the first failed lookup; for example, if radio_btn_repeat_3 is
    // absent, groupbtn and the first two buttons resolve and the message carries the resource name
    // of radio_btn_repeat_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
