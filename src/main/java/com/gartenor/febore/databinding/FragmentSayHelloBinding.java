/*
 * Gives typed access to eight views of the fragment_say_hello layout: a container, title and text
 * views, a RecyclerView, an edit field with its group, and two more views. No bindable variable is
 * declared, so the binding is only a holder of views that callers configure in code. The static
 * inflate and bind overloads either fill in DataBindingUtil's default component or take one. All
 * of them end in ViewDataBinding's helpers with the fragment_say_hello layout id, and
 * FragmentSayHelloBindingImpl supplies the mapping of views.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selsavel.tools.weight.shape.ShapeRelativeLayout;
import com.selsavel.tools.weight.shape.ShapeTextView;
import com.gartenor.febore.R;

public abstract class FragmentSayHelloBinding extends ViewDataBinding {
  @NonNull
  public final TextView accostToday;

  @NonNull
  public final ShapeTextView accostTodayBtn;

  @NonNull
  public final ImageView accostTodayClose;

  @NonNull
  public final EditText accostTodayEdit;

  @NonNull
  public final ShapeRelativeLayout accostTodayEditGroup;

  @NonNull
  public final TextView accostTodayTitle;

  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Receives views the subclass has already found in its mapped array; the fields are final, so
   * each reference stays fixed for the life of the binding.
   */
  protected FragmentSayHelloBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accostToday, ShapeTextView accostTodayBtn, ImageView accostTodayClose,
      EditText accostTodayEdit, ShapeRelativeLayout accostTodayEditGroup,
      TextView accostTodayTitle, RelativeLayout dialogContainer, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accostToday = accostToday;
    this.accostTodayBtn = accostTodayBtn;
    this.accostTodayClose = accostTodayClose;
    this.accostTodayEdit = accostTodayEdit;
    this.accostTodayEditGroup = accostTodayEditGroup;
    this.accostTodayTitle = accostTodayTitle;
    this.dialogContainer = dialogContainer;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentSayHelloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSayHelloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_say_hello through ViewDataBinding with the given component.
    return ViewDataBinding.<FragmentSayHelloBinding>inflateInternal(inflater, R.layout.fragment_say_hello, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSayHelloBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSayHelloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSayHelloBinding>inflateInternal(inflater, R.layout.fragment_say_hello, null, false, component);
  }

  public static FragmentSayHelloBinding bind(@NonNull View view) {
    // Binds a view that already holds fragment_say_hello instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSayHelloBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSayHelloBinding)bind(component, view, R.layout.fragment_say_hello);
  }
}
