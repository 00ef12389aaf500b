/*
 * View binding for the channel notice detail layout; it looks up seven child views under a
 * LinearLayout root without any data binding. The inflate methods inflate the layout and hand the
 * root to bind. bind resolves each child by id and builds the binding only when all seven are
 * present; otherwise it throws with the resource name of the first missing id. The binding keeps
 * no state beyond these final view references.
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

import com.gartenor.febore.R;

/**
 * View binding for the channel notice detail screen; bind fails fast if a required child view is absent.
 */
public final class FragmentChannelNoticeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView noticeDetailAvatar;

  @NonNull
  public final TextView noticeDetailName;

  @NonNull
  public final TextView noticeDetailTime;

  @NonNull
  public final TextView noticeDetailContent;

  @NonNull
  public final ImageView noticeDetailImage;

  @NonNull
  public final TextView noticeDetailGroup;

  @NonNull
  public final TextView noticeDetailReadNumber;

  /**
   * The constructor is private, so instances come only from bind, which ensures every argument is
   * non-null.
   */
  private FragmentChannelNoticeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView noticeDetailAvatar,
      @NonNull TextView noticeDetailName,
      @NonNull TextView noticeDetailTime,
      @NonNull TextView noticeDetailContent,
      @NonNull ImageView noticeDetailImage,
      @NonNull TextView noticeDetailGroup,
      @NonNull TextView noticeDetailReadNumber) {
    this.rootView = rootView;
    this.noticeDetailAvatar = noticeDetailAvatar;
    this.noticeDetailName = noticeDetailName;
    this.noticeDetailTime = noticeDetailTime;
    this.noticeDetailContent = noticeDetailContent;
    this.noticeDetailImage = noticeDetailImage;
    this.noticeDetailGroup = noticeDetailGroup;
    this.noticeDetailReadNumber = noticeDetailReadNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, which is also the inflated layout root.
    return rootView;
  }

  @NonNull
  public static FragmentChannelNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching forced off so parent only supplies layout params; the root is added
    // afterwards when requested. When attachToParent is true, parent is dereferenced and must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_channel_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelNoticeDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the id being
    // searched, so the error below names exactly that view. Lookups run in a fixed order, so the
    // first absent id is the one reported.
    missingId: {
      id = R.id.noticeDetailAvatar;
      ImageView noticeDetailAvatar = ViewBindings.findChildViewById(rootView, id);
      if (noticeDetailAvatar == null) {
        break missingId;
      }

      id = R.id.noticeDetailName;
      TextView noticeDetailName = ViewBindings.findChildViewById(rootView, id);
      if (noticeDetailName == null) {
        break missingId;
      }

      id = R.id.noticeDetailTime;
      TextView noticeDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (noticeDetailTime == null) {
        break missingId;
      }

      id = R.id.noticeDetailContent;
      TextView noticeDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeDetailContent == null) {
        break missingId;
      }

      id = R.id.noticeDetailImage;
      ImageView noticeDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (noticeDetailImage == null) {
        break missingId;
      }

      id = R.id.noticeDetailGroup;
      TextView noticeDetailGroup = ViewBindings.findChildViewById(rootView, id);
      if (noticeDetailGroup == null) {
        break missingId;
      }

      id = R.id.noticeDetailReadNumber;
      TextView noticeDetailReadNumber = ViewBindings.findChildViewById(rootView, id);
      if (noticeDetailReadNumber == null) {
        break missingId;
      }

      // The cast assumes the root is the layout's LinearLayout, which holds when rootView came
      // from inflate.
      return new FragmentChannelNoticeDetailBinding((LinearLayout) rootView, noticeDetailAvatar, noticeDetailName, noticeDetailTime, noticeDetailContent, noticeDetailImage, noticeDetailGroup, noticeDetailReadNumber);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
