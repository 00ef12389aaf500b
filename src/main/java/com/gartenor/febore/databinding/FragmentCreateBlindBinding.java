/*
 * Declares the data-binding contract for the create blind layout. It exposes two title text views,
 * a ShapeTextView create button, a content EditText and a RecyclerView, plus a bindable ProxyClick
 * handler. The static inflate and bind overloads pass the fragment_create_blind layout to
 * ViewDataBinding, which builds the concrete subclass. Overloads without a component argument use
 * the default one. Subclasses implement setClick to store the handler and schedule a rebind, and
 * getClick returns the stored value.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selsavel.tools.weight.shape.ShapeTextView;
import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.friendship.blind.CreateBlindFragment;

public abstract class FragmentCreateBlindBinding extends ViewDataBinding {
  @NonNull
  public final TextView boxContentTitle;

  @NonNull
  public final TextView boxImageTitle;

  @NonNull
  public final ShapeTextView createBoxBtn;

  /**
   * The binding holds no text variable, so callers read the entered content straight from this
   * view.
   */
  @NonNull
  public final EditText editTextContent;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stays null until setClick runs; the concrete binding reads it when the create button is
   * tapped.
   */
  @Bindable
  protected CreateBlindFragment.ProxyClick mClick;

  /**
   * The child views arrive already located by the subclass; _localFieldCount is the number of
   * observables it watches.
   */
  protected FragmentCreateBlindBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView boxContentTitle, TextView boxImageTitle,
      ShapeTextView createBoxBtn, EditText editTextContent, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxContentTitle = boxContentTitle;
    this.boxImageTitle = boxImageTitle;
    this.createBoxBtn = createBoxBtn;
    this.editTextContent = editTextContent;
    this.recyclerView = recyclerView;
  }

  public abstract void setClick(@Nullable CreateBlindFragment.ProxyClick click);

  @Nullable
  public CreateBlindFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentCreateBlindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateBlindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false inflates the root detached, with no parent layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_blind, null, false, component);
  }

  @NonNull
  public static FragmentCreateBlindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateBlindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateBlindBinding>inflateInternal(inflater, R.layout.fragment_create_blind, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateBlindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateBlindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_create_blind.
    return (FragmentCreateBlindBinding)bind(component, view, R.layout.fragment_create_blind);
  }
}
