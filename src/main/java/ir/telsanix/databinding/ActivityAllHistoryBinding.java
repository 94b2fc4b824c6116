/*
 * Binds the history page layout to typed fields: a Toolbar, a ProgressBar named progress1, and a
 * WebView. inflate builds R.layout.activity_all_history and passes the root to bind. bind looks up
 * the three children by id and stores them, with the RelativeLayout root, in final fields. Callers
 * use getRoot as the content view and reach each child directly through its field.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.telsanix.R;

public final class ActivityAllHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar allHistoryToolbar;

  @NonNull
  public final ProgressBar progress1;

  @NonNull
  public final WebView webView;

  private ActivityAllHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar allHistoryToolbar, @NonNull ProgressBar progress1,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.allHistoryToolbar = allHistoryToolbar;
    this.progress1 = progress1;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's XML layout parameters are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here and attaching is done by addView, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_all_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in the order toolbar, progress1, webView. If progress1 is missing, the
    // toolbar has already been found, id is R.id.progress1 at the break, and webView is never
    // looked up.
    missingId: {
      id = R.id.all_history_toolbar;
      Toolbar allHistoryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (allHistoryToolbar == null) {
        break missingId;
      }

      id = R.id.progress1;
      ProgressBar progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only once all three children are present.
      return new ActivityAllHistoryBinding((RelativeLayout) rootView, allHistoryToolbar, progress1,
          webView);
    }
    // Turns the id of the first missing child into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
