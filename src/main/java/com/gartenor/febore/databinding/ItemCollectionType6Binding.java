/*
 * Binds the children of the item_collection_type6 layout to typed final fields, so a caller looks
 * each one up only once. Both inflate methods end in bind, and bind can also take a root that was
 * inflated elsewhere. bind fetches the five required children in a fixed order and builds the
 * holder only when all are present; otherwise it throws, naming the first one that is missing.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartenor.febore.R;

public final class ItemCollectionType6Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView itemCollectionGroup;

  @NonNull
  public final ImageView itemImageLabel;

  @NonNull
  public final TextView itemUser;

  @NonNull
  public final TextView voiceDuration;

  @NonNull
  public final LinearLayout voiceGroup;

  private ItemCollectionType6Binding(@NonNull RelativeLayout rootView,
      @NonNull CardView itemCollectionGroup, @NonNull ImageView itemImageLabel,
      @NonNull TextView itemUser, @NonNull TextView voiceDuration,
      @NonNull LinearLayout voiceGroup) {
    this.rootView = rootView;
    this.itemCollectionGroup = itemCollectionGroup;
    this.itemImageLabel = itemImageLabel;
    this.itemUser = itemUser;
    this.voiceDuration = voiceDuration;
    this.voiceGroup = voiceGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionType6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionType6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned root as the layout's own
    // RelativeLayout instead of the parent, while parent still supplies layout params. The addView
    // below then attaches it, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_collection_type6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionType6Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to one shared error path, and id is reassigned before every
    // lookup, so it names the lookup that failed. If item_user is absent, id equals R.id.item_user
    // at the break and the message reports that resource name.
    missingId: {
      id = R.id.itemCollectionGroup;
      CardView itemCollectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectionGroup == null) {
        break missingId;
      }

      id = R.id.item_image_label;
      ImageView itemImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemImageLabel == null) {
        break missingId;
      }

      id = R.id.item_user;
      TextView itemUser = ViewBindings.findChildViewById(rootView, id);
      if (itemUser == null) {
        break missingId;
      }

      id = R.id.voice_duration;
      TextView voiceDuration = ViewBindings.findChildViewById(rootView, id);
      if (voiceDuration == null) {
        break missingId;
      }

      id = R.id.voice_group;
      LinearLayout voiceGroup = ViewBindings.findChildViewById(rootView, id);
      if (voiceGroup == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemCollectionType6Binding((RelativeLayout) rootView, itemCollectionGroup,
          itemImageLabel, itemUser, voiceDuration, voiceGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
