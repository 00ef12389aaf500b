/*
 * Binds the blindbox_detail_header layout, whose LinearLayout root holds a FrameLayout, a
 * ShapeTextView, a TextView, a ViewPager2 with its ViewPagerIndicator, and an ImageView. The
 * inflate overloads build the tree and delegate to bind. bind finds the six children by id in a
 * set order and either returns a fully populated binding or throws, naming the first id it could
 * not find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.selsavel.tools.weight.shape.ShapeTextView;
import com.selsavel.tools.weight.viewpager.ViewPagerIndicator;
import com.gartenor.febore.R;

public final class BlindboxDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout blindAdContainer;

  @NonNull
  public final ShapeTextView boxContent;

  @NonNull
  public final TextView boxTitle;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ViewPagerIndicator viewPagerIndicator;

  @NonNull
  public final ImageView viewPagerPlayer;

  /**
   * Reached only from bind, so all six child fields are non-null.
   */
  private BlindboxDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout blindAdContainer, @NonNull ShapeTextView boxContent,
      @NonNull TextView boxTitle, @NonNull ViewPager2 viewPager,
      @NonNull ViewPagerIndicator viewPagerIndicator, @NonNull ImageView viewPagerPlayer) {
    this.rootView = rootView;
    this.blindAdContainer = blindAdContainer;
    this.boxContent = boxContent;
    this.boxTitle = boxTitle;
    this.viewPager = viewPager;
    this.viewPagerIndicator = viewPagerIndicator;
    this.viewPagerPlayer = viewPagerPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlindboxDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlindboxDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, and addView attaches
    // when attachToParent is set, which requires a non-null parent.
    View root = inflater.inflate(R.layout.blindbox_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlindboxDetailHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below; the first null result leaves the block by break, keeping id
    // for the error message.
    missingId: {
      id = R.id.blind_ad_container;
      FrameLayout blindAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (blindAdContainer == null) {
        break missingId;
      }

      id = R.id.box_content;
      ShapeTextView boxContent = ViewBindings.findChildViewById(rootView, id);
      if (boxContent == null) {
        break missingId;
      }

      id = R.id.box_title;
      TextView boxTitle = ViewBindings.findChildViewById(rootView, id);
      if (boxTitle == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, so these views may sit at any depth of the
      // layout, not only as direct children.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPagerIndicator;
      ViewPagerIndicator viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      id = R.id.viewPagerPlayer;
      ImageView viewPagerPlayer = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPlayer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BlindboxDetailHeaderBinding((LinearLayout) rootView, blindAdContainer, boxContent,
          boxTitle, viewPager, viewPagerIndicator, viewPagerPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break; the message carries the resource name of the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
