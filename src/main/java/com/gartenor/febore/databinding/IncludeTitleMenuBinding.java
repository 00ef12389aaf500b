/*
 * Connects the title bar layout's two views to typed fields. inflate adds the layout's views
 * straight into the given parent and then binds on that parent. bind looks each view up by id
 * under any root and throws if one is absent. getRoot returns the view the lookup ran on.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartenor.febore.R;
import com.selsavel.tools.weight.title.TitleView;

/**
 * Binding for the include_title_menu layout (a merge layout: the title bar with a text menu button on its
 * right). Screens bind it on their own root, where the include put its views.
 */
public final class IncludeTitleMenuBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView titleMenu;

  @NonNull
  public final TitleView titleView;

  private IncludeTitleMenuBinding(@NonNull View rootView, @NonNull TextView titleMenu,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.titleMenu = titleMenu;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views attach to it with no root of their own.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.include_title_menu, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeTitleMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so leaving the labelled block keeps the id of
    // the first missing view; a root lacking only titleView reports titleView's resource name.
    missingId: {
      id = R.id.titleMenu;
      TextView titleMenu = ViewBindings.findChildViewById(rootView, id);
      if (titleMenu == null) {
        break missingId;
      }
      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      return new IncludeTitleMenuBinding(rootView, titleMenu, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
