/*
 * Binds dynamic_user_home_head, a LinearLayout header with a title, avatar, nickname, sex icon,
 * signature and a fans row. inflate creates the tree, and bind resolves seven children by id in a
 * fixed order. It returns a binding that holds them, or throws with the name of the first missing
 * id. Callers then fill the public fields directly.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsavel.base.widget.image.SquareImageView;
import com.gartenor.febore.R;

public final class DynamicUserHomeHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView tvFans;

  /**
   * If the view with this id has another type, the generic lookup's result throws
   * ClassCastException when it is assigned in bind.
   */
  @NonNull
  public final SquareImageView userAvatar;

  /**
   * Container for the fans row; tvFans is looked up separately across the whole root, not inside
   * this group.
   */
  @NonNull
  public final LinearLayout userFansGroup;

  @NonNull
  public final TextView userNickName;

  @NonNull
  public final ImageView userSex;

  @NonNull
  public final TextView userSign;

  private DynamicUserHomeHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerTitle, @NonNull TextView tvFans, @NonNull SquareImageView userAvatar,
      @NonNull LinearLayout userFansGroup, @NonNull TextView userNickName,
      @NonNull ImageView userSex, @NonNull TextView userSign) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.tvFans = tvFans;
    this.userAvatar = userAvatar;
    this.userFansGroup = userFansGroup;
    this.userNickName = userNickName;
    this.userSex = userSex;
    this.userSign = userSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicUserHomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicUserHomeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the header itself; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dynamic_user_home_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicUserHomeHeadBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id behind so a missing view can be named in the exception.
    int id;
    // Order decides the error: with both userAvatar and userSign absent, the exception names
    // userAvatar because the block is left at the first failure.
    missingId: {
      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      SquareImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userFansGroup;
      LinearLayout userFansGroup = ViewBindings.findChildViewById(rootView, id);
      if (userFansGroup == null) {
        break missingId;
      }

      id = R.id.userNickName;
      TextView userNickName = ViewBindings.findChildViewById(rootView, id);
      if (userNickName == null) {
        break missingId;
      }

      id = R.id.userSex;
      ImageView userSex = ViewBindings.findChildViewById(rootView, id);
      if (userSex == null) {
        break missingId;
      }

      id = R.id.userSign;
      TextView userSign = ViewBindings.findChildViewById(rootView, id);
      if (userSign == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new DynamicUserHomeHeadBinding((LinearLayout) rootView, headerTitle, tvFans,
          userAvatar, userFansGroup, userNickName, userSex, userSign);
    }
    // Converts the id left behind by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
