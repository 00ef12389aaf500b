/*
 * Gives typed access to the views of the app_user_item layout: a LinearLayout root holding an
 * ImageView, two TextViews and five ShapeTextView buttons. Both inflate overloads end in bind,
 * which looks up each required child by id in a fixed order and throws on the first one absent. As
 * a result, a returned binding always has every field set.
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

import com.selsavel.tools.weight.shape.ShapeTextView;
import com.gartenor.febore.R;

public final class AppUserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final ShapeTextView itemBtn1;

  @NonNull
  public final ShapeTextView itemBtn2;

  @NonNull
  public final ShapeTextView itemBtn3;

  @NonNull
  public final ShapeTextView itemBtn4;

  @NonNull
  public final ShapeTextView itemBtn5;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemTitle;

  /**
   * Private, so bind is the only way to build one, and every view passed in has already been
   * found.
   */
  private AppUserItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemAvatar,
      @NonNull ShapeTextView itemBtn1, @NonNull ShapeTextView itemBtn2,
      @NonNull ShapeTextView itemBtn3, @NonNull ShapeTextView itemBtn4,
      @NonNull ShapeTextView itemBtn5, @NonNull TextView itemContent, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemBtn1 = itemBtn1;
    this.itemBtn2 = itemBtn2;
    this.itemBtn3 = itemBtn3;
    this.itemBtn4 = itemBtn4;
    this.itemBtn5 = itemBtn5;
    this.itemContent = itemContent;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent is passed only for layout params, and addView
    // attaches when asked, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.app_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUserItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing id, skipping
    // the return.
    missingId: {
      id = R.id.item_avatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.itemBtn1;
      ShapeTextView itemBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn1 == null) {
        break missingId;
      }

      id = R.id.itemBtn2;
      ShapeTextView itemBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn2 == null) {
        break missingId;
      }

      id = R.id.itemBtn3;
      ShapeTextView itemBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn3 == null) {
        break missingId;
      }

      id = R.id.itemBtn4;
      ShapeTextView itemBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn4 == null) {
        break missingId;
      }

      id = R.id.itemBtn5;
      ShapeTextView itemBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn5 == null) {
        break missingId;
      }

      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a view of another type fails here with
      // ClassCastException.
      return new AppUserItemBinding((LinearLayout) rootView, itemAvatar, itemBtn1, itemBtn2,
          itemBtn3, itemBtn4, itemBtn5, itemContent, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name, so the message names the first
    // missing view, for example ending in id/itemBtn3 when that button is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
