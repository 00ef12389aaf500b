/*
 * Binds the views of one collection plaza row: an avatar image, a line, a nickname and a time.
 * These are exposed as final fields beside the RelativeLayout root. Both inflate methods inflate
 * the layout and delegate to bind. bind checks the four ids in a fixed order and constructs the
 * binding only when every one resolves, so no returned field is null.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartenor.febore.R;

public final class ItemCollectionPlazaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  /**
   * Typed as a plain View, so callers get only generic View methods on it without a cast.
   */
  @NonNull
  public final View itemLine;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final TextView itemTime;

  /**
   * Private, so instances exist only after bind has confirmed all four views.
   */
  private ItemCollectionPlazaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemAvatar, @NonNull View itemLine, @NonNull TextView itemNickname,
      @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemLine = itemLine;
    this.itemNickname = itemNickname;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionPlazaBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row whose layout parameters were not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionPlazaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false keeps the parent's layout parameters but leaves
    // adding the view to the check below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_collection_plaza, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionPlazaBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      // Because id is updated before each lookup, a miss on, for example, item_nickname leaves id
      // set to R.id.item_nickname. The later item_time check never runs.
      id = R.id.item_avatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_line;
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      // Reached only if all four lookups succeed. A root that is not a RelativeLayout makes this
      // cast throw ClassCastException.
      return new ItemCollectionPlazaBinding((RelativeLayout) rootView, itemAvatar, itemLine,
          itemNickname, itemTime);
    }
    // Converts the failing int id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
