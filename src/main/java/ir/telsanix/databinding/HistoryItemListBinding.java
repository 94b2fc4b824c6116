/*
 * Wraps the history_item_list layout, whose CardView root holds a RecyclerView and a TextView, and
 * keeps typed references to all three. The inflate overloads create the tree and pass its root to
 * bind. bind takes the root itself as the card and looks up the two children by id. It throws on
 * the first child missing, so a built binding has every field set.
 */
package ir.telsanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.telsanix.R;

public final class HistoryItemListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This holds the same CardView object as rootView; bind passes the one cast root for both.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView historyItemJuzGrid;

  @NonNull
  public final TextView itemTitle;

  private HistoryItemListBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull RecyclerView historyItemJuzGrid, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.historyItemJuzGrid = historyItemJuzGrid;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is unattached and its XML layout attributes do not become layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching needs a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.history_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast directly rather than looked up, because findChildViewById searches only
      // below the root and would not find it. This cast runs before any lookup, so a non-CardView
      // root throws ClassCastException before a missing child could be reported.
      CardView cardView = (CardView) rootView;

      // If the grid is present but item_title is absent, id is R.id.item_title at the exit, and
      // that is the name reported.
      id = R.id.history_item_juz_grid;
      RecyclerView historyItemJuzGrid = ViewBindings.findChildViewById(rootView, id);
      if (historyItemJuzGrid == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new HistoryItemListBinding(cardView, cardView, historyItemJuzGrid,
          itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
