/*
 * Finds the two ShapeTextView children of the fragment_say_hello_hint layout, whose root is a
 * FrameLayout, and holds them with that root. It uses plain view binding, with no variables and no
 * rebinding. inflate always inflates detached and then attaches by hand when asked, and bind does
 * the id lookups and throws as soon as a view is missing.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsavel.tools.weight.shape.ShapeTextView;
import com.gartenor.febore.R;

public final class FragmentSayHelloHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeTextView stvBtn1;

  @NonNull
  public final ShapeTextView stvBtn2;

  private FragmentSayHelloHintBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView stvBtn1, @NonNull ShapeTextView stvBtn2) {
    this.rootView = rootView;
    this.stvBtn1 = stvBtn1;
    this.stvBtn2 = stvBtn2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSayHelloHintBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSayHelloHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with layout params taken from parent when one is given. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_say_hello_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSayHelloHintBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when a break leaves the block, id names the missing view. For
    // example, if stvBtn1 is found but stvBtn2 is not, the message carries the resource name of
    // R.id.stvBtn2.
    missingId: {
      id = R.id.stvBtn1;
      ShapeTextView stvBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (stvBtn1 == null) {
        break missingId;
      }

      id = R.id.stvBtn2;
      ShapeTextView stvBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (stvBtn2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentSayHelloHintBinding((FrameLayout) rootView, stvBtn1, stvBtn2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
