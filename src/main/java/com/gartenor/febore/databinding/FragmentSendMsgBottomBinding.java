/*
 * View binding for the send-message bottom sheet layout. bind checks that the bottom group, the
 * edit text and both buttons exist, then wraps them together with the FrameLayout root. inflate
 * loads fragment_send_msg_bottom and then calls bind, so a layout missing any of those ids fails
 * during inflation with a NullPointerException naming the id. No listeners or text are set here;
 * callers read the public fields.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartenor.febore.R;

/**
 * View binding for fragment_send_msg_bottom, whose root must be a FrameLayout.
 */
public final class FragmentSendMsgBottomBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.LinearLayout bottomGroup;

  @NonNull
  public final android.widget.EditText editText;

  @NonNull
  public final android.widget.TextView btnCancel;

  @NonNull
  public final android.widget.TextView btnSend;

  /**
   * Private, so only bind builds instances, after confirming all four views.
   */
  private FragmentSendMsgBottomBinding(@NonNull android.widget.FrameLayout rootView,
      @NonNull android.widget.LinearLayout bottomGroup,
      @NonNull android.widget.EditText editText,
      @NonNull android.widget.TextView btnCancel,
      @NonNull android.widget.TextView btnSend) {
    this.rootView = rootView;
    this.bottomGroup = bottomGroup;
    this.editText = editText;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendMsgBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendMsgBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root for bind. When attachToParent
    // is true the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_send_msg_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendMsgBottomBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if btnCancel and btnSend
    // are both absent, the error names only btnCancel.
    missingId: {
      id = R.id.bottomGroup;
      android.widget.LinearLayout bottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup == null) {
        break missingId;
      }

      id = R.id.editText;
      android.widget.EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      android.widget.TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSend;
      android.widget.TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentSendMsgBottomBinding((android.widget.FrameLayout) rootView, bottomGroup, editText, btnCancel, btnSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
