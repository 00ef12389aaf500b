/*
 * Binds a bottom panel layout with a FrameLayout root: a LinearLayout group, close, delete and
 * replace text views, and a background view. bind finds the five children by id in declaration
 * order and throws a NullPointerException naming the first one missing. Every public field is
 * therefore non-null once a binding exists. The inflate overloads inflate detached, attach the
 * root to the parent if asked, and then call bind.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartenor.febore.R;

public final class FragmentCosChildBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomGroup;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final TextView cosDeleteBtn;

  @NonNull
  public final TextView cosReplaceBtn;

  /**
   * Typed as a plain View, so any view class may sit under dialogBackground in the layout.
   */
  @NonNull
  public final View dialogBackground;

  /**
   * The constructor is private, so instances come only from bind, after every child has been
   * found.
   */
  private FragmentCosChildBottomBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomGroup, @NonNull TextView closeBtn,
      @NonNull TextView cosDeleteBtn, @NonNull TextView cosReplaceBtn,
      @NonNull View dialogBackground) {
    this.rootView = rootView;
    this.bottomGroup = bottomGroup;
    this.closeBtn = closeBtn;
    this.cosDeleteBtn = cosDeleteBtn;
    this.cosReplaceBtn = cosReplaceBtn;
    this.dialogBackground = dialogBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCosChildBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCosChildBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cos_child_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCosChildBottomBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Views are checked in the order bottomGroup, closeBtn, cosDeleteBtn, cosReplaceBtn,
    // dialogBackground; for example, with both closeBtn and dialogBackground absent, the message
    // names closeBtn.
    missingId: {
      LinearLayout bottomGroup = ViewBindings.findChildViewById(rootView, R.id.bottomGroup);
      if (bottomGroup == null) {
        id = R.id.bottomGroup;
        break missingId;
      }

      TextView closeBtn = ViewBindings.findChildViewById(rootView, R.id.closeBtn);
      if (closeBtn == null) {
        id = R.id.closeBtn;
        break missingId;
      }

      TextView cosDeleteBtn = ViewBindings.findChildViewById(rootView, R.id.cosDeleteBtn);
      if (cosDeleteBtn == null) {
        id = R.id.cosDeleteBtn;
        break missingId;
      }

      TextView cosReplaceBtn = ViewBindings.findChildViewById(rootView, R.id.cosReplaceBtn);
      if (cosReplaceBtn == null) {
        id = R.id.cosReplaceBtn;
        break missingId;
      }

      View dialogBackground = ViewBindings.findChildViewById(rootView, R.id.dialogBackground);
      if (dialogBackground == null) {
        id = R.id.dialogBackground;
        break missingId;
      }

      // The root must be a FrameLayout or this cast fails.
      return new FragmentCosChildBottomBinding((FrameLayout) rootView, bottomGroup, closeBtn,
          cosDeleteBtn, cosReplaceBtn, dialogBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only through a break above, so id always holds the id of the missing
    // view here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
