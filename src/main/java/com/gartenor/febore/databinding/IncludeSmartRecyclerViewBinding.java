/*
 * Gives typed access to a RecyclerView and its SmartRefreshLayout. inflate adds the layout's views
 * into parent and binds parent, so the binding's root is the caller's view. bind on its own
 * accepts any root that already contains both ids.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartenor.febore.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the include_smart_recycler_view layout (a merge layout: a refresh layout around a list). Screens
 * bind it on their own root, where the include put its views.
 */
public final class IncludeSmartRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Private, so bind creates an instance only after both views are found.
   */
  private IncludeSmartRecyclerViewBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSmartRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must exist because inflate puts the views into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate attaches the views to parent, and the returned view is
    // not used.
    inflater.inflate(R.layout.include_smart_recycler_view, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeSmartRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    // recyclerView is looked up first, then smartRefreshLayout, and a null result breaks out with
    // id naming the missing view.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }
      // rootView is not cast, so any View type is accepted.
      return new IncludeSmartRecyclerViewBinding(rootView, recyclerView, smartRefreshLayout);
    }
    // getResourceName gives the package:id/name form, so a missing refresh layout gives a message
    // ending in id/smartRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
