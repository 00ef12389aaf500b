/*
 * View binding for fragment_watch_dynamic. bind requires only a TitleView with id titleView under
 * a LinearLayout root, and throws a NullPointerException naming that id if it is absent. inflate
 * loads the layout and delegates to bind, and no other views are held.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsavel.tools.weight.title.TitleView;
import com.gartenor.febore.R;

/**
 * Binds fragment_watch_dynamic (the hidden-posts list), whose only required child is titleView; the list comes from the included include_smart_recycler_view.
 */
public final class FragmentWatchDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleView;

  /**
   * Private, so bind is the only caller.
   */
  private FragmentWatchDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. attachToParent true then adds
    // the view, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_watch_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchDynamicBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view the block guards only titleView, and id stays set for the error
    // message.
    missingId: {
      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentWatchDynamicBinding((LinearLayout) rootView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
