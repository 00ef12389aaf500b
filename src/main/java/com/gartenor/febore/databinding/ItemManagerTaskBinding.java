/*
 * Binds the item_manager_task layout, a RelativeLayout root with ten TextViews and two plain
 * Views, to typed fields. Both inflate overloads pass the inflated root to bind, which looks up
 * all twelve children by id in declaration order and builds the object only when every one is
 * found. The first lookup that fails ends bind with a NullPointerException whose message holds
 * that id's resource name.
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

public final class ItemManagerTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each TextView field holds the child with the matching R.id entry, assigned once by the
   * constructor and never null afterwards.
   */
  @NonNull
  public final TextView itemAdType;

  @NonNull
  public final TextView itemChannel;

  @NonNull
  public final TextView itemCid;

  @NonNull
  public final TextView itemEcpm;

  @NonNull
  public final TextView itemMoney;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final TextView itemPoint;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemVersion;

  /**
   * Typed only as View, so any view class with the line id is accepted without a cast failure;
   * line1 below works the same way.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ItemManagerTaskBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemAdType,
      @NonNull TextView itemChannel, @NonNull TextView itemCid, @NonNull TextView itemEcpm,
      @NonNull TextView itemMoney, @NonNull TextView itemName, @NonNull TextView itemNickname,
      @NonNull TextView itemPoint, @NonNull TextView itemTime, @NonNull TextView itemVersion,
      @NonNull View line, @NonNull View line1) {
    this.rootView = rootView;
    this.itemAdType = itemAdType;
    this.itemChannel = itemChannel;
    this.itemCid = itemCid;
    this.itemEcpm = itemEcpm;
    this.itemMoney = itemMoney;
    this.itemName = itemName;
    this.itemNickname = itemNickname;
    this.itemPoint = itemPoint;
    this.itemTime = itemTime;
    this.itemVersion = itemVersion;
    this.line = line;
    this.line1 = line1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent; the parent,
    // when given, still supplies layout params.
    View root = inflater.inflate(R.layout.item_manager_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerTaskBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error path can report it after a break.
    int id;
    // On failure, a break jumps past the return to the throw below; on success, the return inside
    // the block skips the throw.
    missingId: {
      id = R.id.item_ad_type;
      TextView itemAdType = ViewBindings.findChildViewById(rootView, id);
      if (itemAdType == null) {
        break missingId;
      }

      id = R.id.item_channel;
      TextView itemChannel = ViewBindings.findChildViewById(rootView, id);
      if (itemChannel == null) {
        break missingId;
      }

      id = R.id.item_cid;
      TextView itemCid = ViewBindings.findChildViewById(rootView, id);
      if (itemCid == null) {
        break missingId;
      }

      id = R.id.item_ecpm;
      TextView itemEcpm = ViewBindings.findChildViewById(rootView, id);
      if (itemEcpm == null) {
        break missingId;
      }

      id = R.id.item_money;
      TextView itemMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemMoney == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.item_point;
      TextView itemPoint = ViewBindings.findChildViewById(rootView, id);
      if (itemPoint == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.item_version;
      TextView itemVersion = ViewBindings.findChildViewById(rootView, id);
      if (itemVersion == null) {
        break missingId;
      }

      // Lookups run in declaration order, so if both line and line1 are missing, the error names
      // line.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the root must be a RelativeLayout
      // or the cast throws ClassCastException.
      return new ItemManagerTaskBinding((RelativeLayout) rootView, itemAdType, itemChannel, itemCid,
          itemEcpm, itemMoney, itemName, itemNickname, itemPoint, itemTime, itemVersion, line,
          line1);
    }
    // getResourceName gives the full form package:id/entry, e.g. com.gartenor.febore:id/line1,
    // which is clearer than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
