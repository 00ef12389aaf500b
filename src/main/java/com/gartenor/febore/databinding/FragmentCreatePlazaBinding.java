/*
 * Declares the base binding for the fragment_create_plaza layout. It exposes the layout's views as
 * final fields, keeps the click proxy that item taps are routed to, and offers static inflate and
 * bind entry points. Each inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and each bind overload ends in ViewDataBinding.bind. Construction is therefore left
 * to the data binding library, which must return a concrete subclass because this class is
 * abstract and leaves setClick unimplemented. The proxy is stored in mClick by that subclass's
 * setClick and read back through getClick.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selsavel.tools.weight.itemview.ItemLayout;
import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.dynamic.CreateDynamicFragment;

public abstract class FragmentCreatePlazaBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dialogGroup;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ItemLayout itemLayoutComment;

  @NonNull
  public final ItemLayout itemLayoutLocation;

  @NonNull
  public final ItemLayout itemLayoutWatch;

  @NonNull
  public final ItemLayout itemLayoutWatchComment;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Marked Bindable so observers hear of a change: the subclass setter calls notifyPropertyChanged
   * after storing it. Null is allowed, and while it is null the subclass ignores every item tap.
   */
  @Bindable
  protected CreateDynamicFragment.ProxyClick mClick;

  /**
   * Receives views the subclass has already found. _localFieldCount is the number of observable
   * fields the binding tracks, handed straight to ViewDataBinding.
   */
  protected FragmentCreatePlazaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dialogGroup, EditText editText, ItemLayout itemLayoutComment,
      ItemLayout itemLayoutLocation, ItemLayout itemLayoutWatch, ItemLayout itemLayoutWatchComment,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogGroup = dialogGroup;
    this.editText = editText;
    this.itemLayoutComment = itemLayoutComment;
    this.itemLayoutLocation = itemLayoutLocation;
    this.itemLayoutWatch = itemLayoutWatch;
    this.itemLayoutWatchComment = itemLayoutWatchComment;
    this.recyclerView = recyclerView;
  }

  public abstract void setClick(@Nullable CreateDynamicFragment.ProxyClick click);

  @Nullable
  public CreateDynamicFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentCreatePlazaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreatePlazaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreatePlazaBinding>inflateInternal(inflater, R.layout.fragment_create_plaza, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreatePlazaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreatePlazaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no parent layout params
    // until the caller places it.
    return ViewDataBinding.<FragmentCreatePlazaBinding>inflateInternal(inflater, R.layout.fragment_create_plaza, null, false, component);
  }

  public static FragmentCreatePlazaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreatePlazaBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, matching it against this layout id and casting the
    // result to this type.
    return (FragmentCreatePlazaBinding)bind(component, view, R.layout.fragment_create_plaza);
  }
}
