/*
 * Holds the three TextViews of the channel_notice_popup_window layout under a RelativeLayout root.
 * inflate inflates the layout, optionally adds it to the given parent, and hands it to bind. bind
 * returns a binding only if all three ids resolve; otherwise it throws a NullPointerException
 * naming the missing id.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartenor.febore.R;

public final class ChannelNoticePopupWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView channelNoticeDelete;

  @NonNull
  public final TextView channelNoticeEdit;

  @NonNull
  public final TextView channelNoticeTop;

  /**
   * Private; instances come only from bind, with all three views found.
   */
  private ChannelNoticePopupWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView channelNoticeDelete, @NonNull TextView channelNoticeEdit,
      @NonNull TextView channelNoticeTop) {
    this.rootView = rootView;
    this.channelNoticeDelete = channelNoticeDelete;
    this.channelNoticeEdit = channelNoticeEdit;
    this.channelNoticeTop = channelNoticeTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelNoticePopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelNoticePopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so layout params come from parent without attaching it; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.channel_notice_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelNoticePopupWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: with channelNotice_edit absent, the second lookup breaks out, id equals
    // R.id.channelNotice_edit, and the third lookup never runs.
    missingId: {
      id = R.id.channelNotice_delete;
      TextView channelNoticeDelete = ViewBindings.findChildViewById(rootView, id);
      if (channelNoticeDelete == null) {
        break missingId;
      }

      id = R.id.channelNotice_edit;
      TextView channelNoticeEdit = ViewBindings.findChildViewById(rootView, id);
      if (channelNoticeEdit == null) {
        break missingId;
      }

      id = R.id.channelNotice_top;
      TextView channelNoticeTop = ViewBindings.findChildViewById(rootView, id);
      if (channelNoticeTop == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast.
      return new ChannelNoticePopupWindowBinding((RelativeLayout) rootView, channelNoticeDelete,
          channelNoticeEdit, channelNoticeTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though no null was dereferenced, so callers
    // catching it by type must expect that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
