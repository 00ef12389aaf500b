/*
 * Holds the views of one include_permission_item: a FrameLayout root, the group LinearLayout, the
 * name, content and btn TextViews and the btnNext ImageView. Every inflate ends in bind, which
 * finds the five children by id in a fixed order and fails on the first one missing, so an
 * instance always has every view.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartenor.febore.R;

/**
 * Binds include_permission_item, one row of the permission centre: the clickable group with the
 * permission's name, what it is for, its state button and arrow.
 */
public final class IncludePermissionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView btn;

  @NonNull
  public final ImageView btnNext;

  /**
   * Private, so only bind creates instances, after checking that each view is non-null.
   */
  private IncludePermissionItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout group,
      @NonNull TextView name,
      @NonNull TextView content,
      @NonNull TextView btn,
      @NonNull ImageView btnNext) {
    this.rootView = rootView;
    this.group = group;
    this.name = name;
    this.content = content;
    this.btn = btn;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; parent, which must be non-null when attachToParent is
    // true, supplies only layout params until the addView below.
    View root = inflater.inflate(R.layout.include_permission_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePermissionItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run group, name, content, btn, btnNext, and break leaves the block with id still
    // holding the id that failed.
    missingId: {
      id = R.id.group;
      LinearLayout group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a FrameLayout.
      return new IncludePermissionItemBinding((FrameLayout) rootView, group, name, content, btn, btnNext);
    }
    // Turns the failed id into its package:id/name form, so a missing arrow gives a message ending
    // in id/btnNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
