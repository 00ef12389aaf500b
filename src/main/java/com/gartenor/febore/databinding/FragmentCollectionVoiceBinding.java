/*
 * View binding for fragment_collection_voice: bind resolves seven required child views by id, in a
 * fixed order, and wraps them with the root LinearLayout, throwing a NullPointerException that
 * names the first one absent. inflate inflates without attaching, optionally adds the root to the
 * parent itself, and hands off to bind, so a layout missing any of these views fails on either
 * path.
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

import com.selsavel.tools.weight.title.TitleView;
import com.gartenor.febore.R;

public final class FragmentCollectionVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView collectionLabel;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userTime;

  @NonNull
  public final TextView voiceDuration;

  @NonNull
  public final TextView voiceFrom;

  /**
   * Private, so a binding exists only once bind has found all seven views.
   */
  private FragmentCollectionVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView collectionLabel, @NonNull TitleView titleView,
      @NonNull ImageView userAvatar, @NonNull TextView userName, @NonNull TextView userTime,
      @NonNull TextView voiceDuration, @NonNull TextView voiceFrom) {
    this.rootView = rootView;
    this.collectionLabel = collectionLabel;
    this.titleView = titleView;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.userTime = userTime;
    this.voiceDuration = voiceDuration;
    this.voiceFrom = voiceFrom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so layout parameters from a container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, which keeps the return value as the new root; attaching happens
    // next via addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_collection_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionVoiceBinding bind(@NonNull View rootView) {
    // Updated before each lookup so it always names the view being searched for when the block is
    // left.
    int id;
    // Lookups run in declaration order and stop at the first null; if both userName and voice_from
    // were missing, only userName would be reported.
    missingId: {
      id = R.id.collection_label;
      TextView collectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (collectionLabel == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userTime;
      TextView userTime = ViewBindings.findChildViewById(rootView, id);
      if (userTime == null) {
        break missingId;
      }

      id = R.id.voice_duration;
      TextView voiceDuration = ViewBindings.findChildViewById(rootView, id);
      if (voiceDuration == null) {
        break missingId;
      }

      id = R.id.voice_from;
      TextView voiceFrom = ViewBindings.findChildViewById(rootView, id);
      if (voiceFrom == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another top-level type fails here with
      // ClassCastException.
      return new FragmentCollectionVoiceBinding((LinearLayout) rootView, collectionLabel, titleView,
          userAvatar, userName, userTime, voiceDuration, voiceFrom);
    }
    // getResourceName turns the id into a name for the message; the exception is thrown rather
    // than returning a binding with null views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
