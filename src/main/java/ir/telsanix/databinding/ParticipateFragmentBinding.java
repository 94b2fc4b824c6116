/*
 * Binds the participate fragment layout: a ScrollView root holding four text views and a
 * RecyclerView. inflate builds the tree and hands it to bind, which looks up the five children in
 * a fixed order and calls the private constructor only when all are present. The RecyclerView is
 * returned as found; this binding sets no adapter or layout manager on it.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.telsanix.R;

public final class ParticipateFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView endPage;

  @NonNull
  public final RecyclerView khatmRamazanHistoryGv;

  @NonNull
  public final TextView startPage;

  @NonNull
  public final TextView todayPage;

  @NonNull
  public final TextView totalUserKhatmRamazan;

  private ParticipateFragmentBinding(@NonNull ScrollView rootView, @NonNull TextView endPage,
      @NonNull RecyclerView khatmRamazanHistoryGv, @NonNull TextView startPage,
      @NonNull TextView todayPage, @NonNull TextView totalUserKhatmRamazan) {
    this.rootView = rootView;
    this.endPage = endPage;
    this.khatmRamazanHistoryGv = khatmRamazanHistoryGv;
    this.startPage = startPage;
    this.todayPage = todayPage;
    this.totalUserKhatmRamazan = totalUserKhatmRamazan;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the ScrollView root itself; a true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.participate_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipateFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // With several children missing, only the first in lookup order is named. For example, if
    // khatm_ramazan_history_gv and today_page are both absent, the message names
    // khatm_ramazan_history_gv.
    missingId: {
      id = R.id.end_page;
      TextView endPage = ViewBindings.findChildViewById(rootView, id);
      if (endPage == null) {
        break missingId;
      }

      id = R.id.khatm_ramazan_history_gv;
      RecyclerView khatmRamazanHistoryGv = ViewBindings.findChildViewById(rootView, id);
      if (khatmRamazanHistoryGv == null) {
        break missingId;
      }

      id = R.id.start_page;
      TextView startPage = ViewBindings.findChildViewById(rootView, id);
      if (startPage == null) {
        break missingId;
      }

      id = R.id.today_page;
      TextView todayPage = ViewBindings.findChildViewById(rootView, id);
      if (todayPage == null) {
        break missingId;
      }

      id = R.id.total_user_khatm_ramazan;
      TextView totalUserKhatmRamazan = ViewBindings.findChildViewById(rootView, id);
      if (totalUserKhatmRamazan == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all five lookups succeed, so missing children are
      // reported ahead of a wrong root type.
      return new ParticipateFragmentBinding((ScrollView) rootView, endPage, khatmRamazanHistoryGv,
          startPage, todayPage, totalUserKhatmRamazan);
    }
    // id is the last value assigned before the break, the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
