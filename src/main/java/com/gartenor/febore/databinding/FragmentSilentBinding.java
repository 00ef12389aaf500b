/*
 * Holds the four required child views of the silent-settings layout and its LinearLayout root.
 * Both inflate overloads end in bind, which looks each child up by id and throws if any is absent.
 * A constructed instance therefore has every field set.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsavel.tools.weight.itemview.ItemLayout;
import com.selsavel.tools.weight.title.TitleView;
import com.gartenor.febore.R;

public final class FragmentSilentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemLayout channelSilentAll;

  @NonNull
  public final ItemLayout itemLayoutAddSilent;

  @NonNull
  public final EditText searchAtEt;

  @NonNull
  public final TitleView titleView;

  private FragmentSilentBinding(@NonNull LinearLayout rootView,
      @NonNull ItemLayout channelSilentAll, @NonNull ItemLayout itemLayoutAddSilent,
      @NonNull EditText searchAtEt, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.channelSilentAll = channelSilentAll;
    this.itemLayoutAddSilent = itemLayoutAddSilent;
    this.searchAtEt = searchAtEt;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSilentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSilentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params; the view is added
    // below when requested, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_silent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSilentBinding bind(@NonNull View rootView) {
    // id always holds the most recently tried lookup, so after a break it names exactly the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.channel_silent_all;
      ItemLayout channelSilentAll = ViewBindings.findChildViewById(rootView, id);
      if (channelSilentAll == null) {
        break missingId;
      }

      id = R.id.itemLayout_add_silent;
      ItemLayout itemLayoutAddSilent = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutAddSilent == null) {
        break missingId;
      }

      id = R.id.searchAtEt;
      EditText searchAtEt = ViewBindings.findChildViewById(rootView, id);
      if (searchAtEt == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root throws
      // ClassCastException here.
      return new FragmentSilentBinding((LinearLayout) rootView, channelSilentAll,
          itemLayoutAddSilent, searchAtEt, titleView);
    }
    // Reached only by a break; the resource name of the failing id becomes part of the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
