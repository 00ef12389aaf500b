/*
 * Wraps a menu-style layout with a RelativeLayout root and four LinearLayout entries, exposing
 * each entry as a final field. The inflate overloads end in bind, which finds the four entries by
 * id in a fixed order. It casts the root only after all of them are present, and otherwise throws
 * naming the first id not found.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartenor.febore.R;

public final class MainMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each of the four entries must be a LinearLayout; the typed assignments in bind cast whatever
   * view carries the id.
   */
  @NonNull
  public final LinearLayout mainMoreAddFriend;

  @NonNull
  public final LinearLayout mainMoreCreateChannel;

  @NonNull
  public final LinearLayout mainMoreScan;

  @NonNull
  public final LinearLayout mainMoreTakeChannel;

  /**
   * The constructor is private and only bind calls it, so every field is set from a successful
   * lookup.
   */
  private MainMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout mainMoreAddFriend, @NonNull LinearLayout mainMoreCreateChannel,
      @NonNull LinearLayout mainMoreScan, @NonNull LinearLayout mainMoreTakeChannel) {
    this.rootView = rootView;
    this.mainMoreAddFriend = mainMoreAddFriend;
    this.mainMoreCreateChannel = mainMoreCreateChannel;
    this.mainMoreScan = mainMoreScan;
    this.mainMoreTakeChannel = mainMoreTakeChannel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached to, and addView runs only when
    // attachToParent is true. A null parent with true therefore fails at addView.
    View root = inflater.inflate(R.layout.main_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is add-friend, create-channel, scan, take-channel, and only the first
    // missing one is reported.
    missingId: {
      id = R.id.mainMoreAddFriend;
      LinearLayout mainMoreAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (mainMoreAddFriend == null) {
        break missingId;
      }

      // Example: mainMoreAddFriend is found but mainMoreCreateChannel is not, so the break leaves
      // id at R.id.mainMoreCreateChannel. The later two are never searched.
      id = R.id.mainMoreCreateChannel;
      LinearLayout mainMoreCreateChannel = ViewBindings.findChildViewById(rootView, id);
      if (mainMoreCreateChannel == null) {
        break missingId;
      }

      id = R.id.mainMoreScan;
      LinearLayout mainMoreScan = ViewBindings.findChildViewById(rootView, id);
      if (mainMoreScan == null) {
        break missingId;
      }

      id = R.id.mainMoreTakeChannel;
      LinearLayout mainMoreTakeChannel = ViewBindings.findChildViewById(rootView, id);
      if (mainMoreTakeChannel == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, so a missing entry is reported ahead of a
      // wrong root type.
      return new MainMoreBinding((RelativeLayout) rootView, mainMoreAddFriend, mainMoreCreateChannel,
          mainMoreScan, mainMoreTakeChannel);
    }
    // The resource name is read from the root view's Resources so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
