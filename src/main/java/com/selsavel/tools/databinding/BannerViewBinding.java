/*
 * Gives typed access to the views of the banner_view layout. The inflate overloads build the
 * layout, optionally add it to a parent, and always finish in bind. bind looks up the icon and
 * text children by ID and returns a binding only when both exist. A missing child ends in a
 * NullPointerException naming that ID's resource. The root RelativeLayout also serves as
 * bannerViewGroup, so those two fields refer to one view.
 */
package com.selsavel.tools.databinding;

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

import com.selsavel.tools.R;

public final class BannerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bannerViewGroup;

  @NonNull
  public final ImageView bannerViewIcon;

  @NonNull
  public final TextView bannerViewText;

  /**
   * Private, so instances come only from bind after every required view is found.
   */
  private BannerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerViewGroup, @NonNull ImageView bannerViewIcon,
      @NonNull TextView bannerViewText) {
    this.rootView = rootView;
    this.bannerViewGroup = bannerViewGroup;
    this.bannerViewIcon = bannerViewIcon;
    this.bannerViewText = bannerViewText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root afterwards keeps the parent's layout
    // params and sends every path through bind; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerViewBinding bind(@NonNull View rootView) {
    RelativeLayout bannerViewGroup = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.bannerViewIcon;
      ImageView bannerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewIcon == null) {
        break missingId;
      }

      id = R.id.bannerViewText;
      TextView bannerViewText = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewText == null) {
        break missingId;
      }

      return new BannerViewBinding((RelativeLayout) rootView, bannerViewGroup, bannerViewIcon,
          bannerViewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
