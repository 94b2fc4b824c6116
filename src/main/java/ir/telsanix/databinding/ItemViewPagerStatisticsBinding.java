/*
 * Wraps the statistics pager item layout so callers get typed references to its child views.
 * Callers either inflate, which builds the view tree from R.layout.item_view_pager_statistics and
 * hands it to bind, or call bind on a tree they already have. bind is the only caller of the
 * private constructor, so a binding exists only when all six looked-up children were found. The
 * root LinearLayout is exposed through getRoot and also as cardView, and both hold the same
 * object.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ir.telsanix.R;

public final class ItemViewPagerStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final RelativeLayout rlTodayPage;

  @NonNull
  public final TextView todayPageTv;

  @NonNull
  public final TextView vpStatisticsReaded;

  @NonNull
  public final TextView vpStatisticsTodayHamraah;

  @NonNull
  public final MaterialTextView vpStatisticsTodayPage;

  @NonNull
  public final TextView vpStatisticsYourHamraahi;

  private ItemViewPagerStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardView, @NonNull RelativeLayout rlTodayPage,
      @NonNull TextView todayPageTv, @NonNull TextView vpStatisticsReaded,
      @NonNull TextView vpStatisticsTodayHamraah, @NonNull MaterialTextView vpStatisticsTodayPage,
      @NonNull TextView vpStatisticsYourHamraahi) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.rlTodayPage = rlTodayPage;
    this.todayPageTv = todayPageTv;
    this.vpStatisticsReaded = vpStatisticsReaded;
    this.vpStatisticsTodayHamraah = vpStatisticsTodayHamraah;
    this.vpStatisticsTodayPage = vpStatisticsTodayPage;
    this.vpStatisticsYourHamraahi = vpStatisticsYourHamraahi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPagerStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPagerStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so a given parent only supplies layout
    // parameters and the returned view is the layout's own root, not the parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.item_view_pager_statistics, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly. Attaching happens before bind, so a missing child still throws after the view is
    // already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPagerStatisticsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // The cast is unchecked: a root that is not a LinearLayout throws ClassCastException before
      // any child lookup.
      LinearLayout cardView = (LinearLayout) rootView;

      id = R.id.rl_today_page;
      RelativeLayout rlTodayPage = ViewBindings.findChildViewById(rootView, id);
      if (rlTodayPage == null) {
        break missingId;
      }

      id = R.id.today_page_tv;
      TextView todayPageTv = ViewBindings.findChildViewById(rootView, id);
      if (todayPageTv == null) {
        break missingId;
      }

      id = R.id.vp_statistics_readed;
      TextView vpStatisticsReaded = ViewBindings.findChildViewById(rootView, id);
      if (vpStatisticsReaded == null) {
        break missingId;
      }

      id = R.id.vp_statistics_today_hamraah;
      TextView vpStatisticsTodayHamraah = ViewBindings.findChildViewById(rootView, id);
      if (vpStatisticsTodayHamraah == null) {
        break missingId;
      }

      id = R.id.vp_statistics_today_page;
      MaterialTextView vpStatisticsTodayPage = ViewBindings.findChildViewById(rootView, id);
      if (vpStatisticsTodayPage == null) {
        break missingId;
      }

      id = R.id.vp_statistics_your_hamraahi;
      TextView vpStatisticsYourHamraahi = ViewBindings.findChildViewById(rootView, id);
      if (vpStatisticsYourHamraahi == null) {
        break missingId;
      }

      return new ItemViewPagerStatisticsBinding(cardView, cardView, rlTodayPage,
          todayPageTv, vpStatisticsReaded, vpStatisticsTodayHamraah, vpStatisticsTodayPage,
          vpStatisticsYourHamraahi);
    }
    // Reached only by a break, so id holds the value assigned just before the failed lookup. For
    // example, if today_page_tv is absent after rl_today_page was found, id is R.id.today_page_tv
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
