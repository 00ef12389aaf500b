/*
 * Gives typed access to the ten named children of the titleview layout: back and menu groups with
 * their icons and texts, a content text, a background image, a line and a status bar view. The
 * inflate overloads build the layout, optionally add it to a parent, and pass the root to bind.
 * bind looks the children up in a fixed order and returns a binding only when all ten are present.
 * Otherwise the first absent ID is reported by resource name in a NullPointerException. The root
 * is reachable only through getRoot, not through a public field.
 */
package com.selsavel.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsavel.tools.R;

public final class TitleviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout titleViewBackGroup;

  @NonNull
  public final ImageView titleViewBackIcon;

  @NonNull
  public final TextView titleViewBackText;

  @NonNull
  public final ImageView titleViewBackgroundView;

  @NonNull
  public final TextView titleViewContentView;

  /**
   * Typed as plain View, so any view class with this ID is accepted.
   */
  @NonNull
  public final View titleViewLine;

  @NonNull
  public final LinearLayout titleViewMenuGroup;

  @NonNull
  public final ImageView titleViewMenuIcon;

  @NonNull
  public final TextView titleViewMenuText;

  /**
   * Typed as TextView, so the view with this ID must be a TextView or a subclass, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final TextView titleViewStatusBarView;

  /**
   * Private, so instances exist only after bind has found all ten children.
   */
  private TitleviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout titleViewBackGroup, @NonNull ImageView titleViewBackIcon,
      @NonNull TextView titleViewBackText, @NonNull ImageView titleViewBackgroundView,
      @NonNull TextView titleViewContentView, @NonNull View titleViewLine,
      @NonNull LinearLayout titleViewMenuGroup, @NonNull ImageView titleViewMenuIcon,
      @NonNull TextView titleViewMenuText, @NonNull TextView titleViewStatusBarView) {
    this.rootView = rootView;
    this.titleViewBackGroup = titleViewBackGroup;
    this.titleViewBackIcon = titleViewBackIcon;
    this.titleViewBackText = titleViewBackText;
    this.titleViewBackgroundView = titleViewBackgroundView;
    this.titleViewContentView = titleViewContentView;
    this.titleViewLine = titleViewLine;
    this.titleViewMenuGroup = titleViewMenuGroup;
    this.titleViewMenuIcon = titleViewMenuIcon;
    this.titleViewMenuText = titleViewMenuText;
    this.titleViewStatusBarView = titleViewStatusBarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then adding the root by hand, lets one path through bind serve
    // both flag values; a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.titleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleviewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that after a break it names the missing view. If only
    // titleView_menuGroup is absent, the six lookups before it succeed and the message names
    // titleView_menuGroup.
    missingId: {
      id = R.id.titleView_backGroup;
      LinearLayout titleViewBackGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleViewBackGroup == null) {
        break missingId;
      }

      id = R.id.titleView_backIcon;
      ImageView titleViewBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleViewBackIcon == null) {
        break missingId;
      }

      id = R.id.titleView_backText;
      TextView titleViewBackText = ViewBindings.findChildViewById(rootView, id);
      if (titleViewBackText == null) {
        break missingId;
      }

      id = R.id.titleViewBackgroundView;
      ImageView titleViewBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (titleViewBackgroundView == null) {
        break missingId;
      }

      id = R.id.titleView_contentView;
      TextView titleViewContentView = ViewBindings.findChildViewById(rootView, id);
      if (titleViewContentView == null) {
        break missingId;
      }

      id = R.id.titleView_line;
      View titleViewLine = ViewBindings.findChildViewById(rootView, id);
      if (titleViewLine == null) {
        break missingId;
      }

      id = R.id.titleView_menuGroup;
      LinearLayout titleViewMenuGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleViewMenuGroup == null) {
        break missingId;
      }

      id = R.id.titleView_menuIcon;
      ImageView titleViewMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleViewMenuIcon == null) {
        break missingId;
      }

      id = R.id.titleView_menuText;
      TextView titleViewMenuText = ViewBindings.findChildViewById(rootView, id);
      if (titleViewMenuText == null) {
        break missingId;
      }

      id = R.id.titleView_statusBarView;
      TextView titleViewStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleViewStatusBarView == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a RelativeLayout fails after all
      // lookups succeed.
      return new TitleviewBinding((RelativeLayout) rootView, titleViewBackGroup, titleViewBackIcon,
          titleViewBackText, titleViewBackgroundView, titleViewContentView, titleViewLine,
          titleViewMenuGroup, titleViewMenuIcon, titleViewMenuText, titleViewStatusBarView);
    }
    // getResourceName throws Resources.NotFoundException if the ID has no resource entry, and that
    // exception would replace the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
