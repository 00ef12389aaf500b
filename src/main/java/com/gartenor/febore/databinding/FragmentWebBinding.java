/*
 * Holds typed references to the fragment_web views: the LinearLayout root, a TitleView, a
 * ProgressBar and a WebView. Both inflate overloads end in bind, which finds the three child views
 * by id before it builds an instance, so a binding never exists with a missing view. The root
 * reference is private and is reached only through getRoot.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartenor.febore.R;

/**
 * View binding for fragment_web: its root and the views the screen reaches by id.
 */
public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.selsavel.tools.weight.title.TitleView titleView;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * The WebView type comes from com.tencent.smtt.sdk, not android.webkit, so callers get that
   * library's API through this field.
   */
  @NonNull
  public final com.tencent.smtt.sdk.WebView webView;

  /**
   * Private, so instances come only from bind, after each of the three views has been found
   * non-null.
   */
  private FragmentWebBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.selsavel.tools.weight.title.TitleView titleView, @NonNull android.widget.ProgressBar progressBar, @NonNull com.tencent.smtt.sdk.WebView webView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout params, and the view is
    // added by hand below when asked, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left by break as soon as a lookup returns null, and id still holds the
    // id that failed, which the message below names. Lookups run in the order titleView,
    // progressBar, webView.
    missingId: {
      id = R.id.titleView;
      com.selsavel.tools.weight.title.TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      com.tencent.smtt.sdk.WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentWebBinding((android.widget.LinearLayout) rootView, titleView, progressBar, webView);
    }
    // getResourceName gives the full package:id/name form, so a missing progress bar produces a
    // message ending in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
