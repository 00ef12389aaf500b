/*
 * Gives typed access to the one text view of the tab_textview layout. The inflate overloads build
 * the layout, optionally add it to a parent, and pass the root to bind. bind needs the
 * itemTabTextView child and throws a NullPointerException with its resource name when it is
 * absent.
 */
package com.selsavel.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsavel.tools.R;

public final class TabTextviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemTabTextView;

  /**
   * Private; bind is the only place that creates an instance.
   */
  private TabTextviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemTabTextView) {
    this.rootView = rootView;
    this.itemTabTextView = itemTabTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; attaching happens below, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.tab_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTextviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemTabTextView;
      TextView itemTabTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTabTextView == null) {
        break missingId;
      }

      // The root is cast after the child is found, so a root that is not a RelativeLayout throws
      // ClassCastException at this point.
      return new TabTextviewBinding((RelativeLayout) rootView, itemTabTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
