/*
 * Wraps the inflated video player layout, giving typed access to its download image, background
 * view, title view and VideoPlayer. Either inflate overload creates the view tree and then calls
 * bind, which looks up the four children. A binding is built only when every one of them is found,
 * otherwise bind throws with the missing view's resource name.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsavel.tools.weight.title.TitleView;
import com.gartenor.febore.R;
import com.yc.video.player.VideoPlayer;

/**
 * A view binding class for the layout "fragment_video_player.xml".
 */
public final class FragmentVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageDownloadBtn;

  @NonNull
  public final View videoBackground;

  @NonNull
  public final TitleView videoTitleView;

  @NonNull
  public final VideoPlayer videoView;

  private FragmentVideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageDownloadBtn, @NonNull View videoBackground,
      @NonNull TitleView videoTitleView, @NonNull VideoPlayer videoView) {
    this.rootView = rootView;
    this.imageDownloadBtn = imageDownloadBtn;
    this.videoBackground = videoBackground;
    this.videoTitleView = videoTitleView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then calls addView when asked, so a null parent with
   * attachToParent true throws NullPointerException.
   */
  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.fragment_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and id is updated before each one. The first failed lookup breaks
   * out of missingId with id still naming that view, so the error reports only that view. Example:
   * if videoTitleView is absent, id is R.id.videoTitleView and videoView is never searched for.
   */
  @NonNull
  public static FragmentVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageDownloadBtn;
      ImageView imageDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (imageDownloadBtn == null) {
        break missingId;
      }

      id = R.id.video_background;
      View videoBackground = ViewBindings.findChildViewById(rootView, id);
      if (videoBackground == null) {
        break missingId;
      }

      id = R.id.videoTitleView;
      TitleView videoTitleView = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleView == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoPlayer videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type throws
      // ClassCastException here.
      return new FragmentVideoPlayerBinding((FrameLayout) rootView, imageDownloadBtn,
          videoBackground, videoTitleView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
