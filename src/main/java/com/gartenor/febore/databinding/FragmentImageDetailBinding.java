/*
 * Inflates fragment_image_detail or binds a view already inflated from it, giving typed access to
 * a FrameLayout root and four children: a background view, a download image view, a
 * ViewPagerIndicator and a ViewPager2. Both inflate overloads route through bind, which looks the
 * children up by ID in a set order. bind fails on the first absent child with a
 * NullPointerException naming it.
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
import androidx.viewpager2.widget.ViewPager2;

import com.selsavel.tools.weight.viewpager.ViewPagerIndicator;
import com.gartenor.febore.R;

public final class FragmentImageDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView imageDownloadBtn;

  @NonNull
  public final ViewPagerIndicator viewPagerIndicator;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentImageDetailBinding(@NonNull FrameLayout rootView, @NonNull View backgroundView,
      @NonNull ImageView imageDownloadBtn, @NonNull ViewPagerIndicator viewPagerIndicator,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.imageDownloadBtn = imageDownloadBtn;
    this.viewPagerIndicator = viewPagerIndicator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gets no layout params for the root and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated FrameLayout, not the parent, is returned and handed
    // to bind; attaching happens afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed, so the code after the block reports exactly
    // that view.
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.imageDownloadBtn;
      ImageView imageDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (imageDownloadBtn == null) {
        break missingId;
      }

      id = R.id.viewPagerIndicator;
      ViewPagerIndicator viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout; a view of another type fails here with
      // ClassCastException.
      return new FragmentImageDetailBinding((FrameLayout) rootView, backgroundView,
          imageDownloadBtn, viewPagerIndicator, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by resource name rather than by number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
