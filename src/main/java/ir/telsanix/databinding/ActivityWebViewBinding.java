/*
 * Binds the web view screen layout: a RelativeLayout root holding a progress bar, an AppCompat
 * toolbar, a WebView and a toolbar title text. inflate inflates the layout and passes the root to
 * bind, which looks up the four children in order, throws on the first missing one, and only then
 * casts the root. All public fields are non-null on any returned binding.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.telsanix.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progress1;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView webviewToolbarTitle;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progress1, @NonNull Toolbar toolbar, @NonNull WebView webView,
      @NonNull TextView webviewToolbarTitle) {
    this.rootView = rootView;
    this.progress1 = progress1;
    this.toolbar = toolbar;
    this.webView = webView;
    this.webviewToolbarTitle = webviewToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters to the inflater; attaching is done by addView
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookup order is progress1, toolbar, webView, webview_toolbar_title; when several are absent,
    // the earliest in that order is named.
    missingId: {
      id = R.id.progress1;
      ProgressBar progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      // Typed as android.webkit.WebView; a view with this id of another class fails with
      // ClassCastException at this assignment rather than being reported missing.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webview_toolbar_title;
      TextView webviewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (webviewToolbarTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all four lookups succeed.
      return new ActivityWebViewBinding((RelativeLayout) rootView, progress1, toolbar, webView,
          webviewToolbarTitle);
    }
    // The message carries the full resource name of the first missing view, for example
    // ir.telsanix:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
