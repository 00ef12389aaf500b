/*
 * Holds typed references to the views of the fragment_collection_file layout plus a bindable click
 * handler, and offers static factories that either inflate that layout or attach to a view already
 * inflated from it. Every factory ends in ViewDataBinding.inflateInternal or bind with this layout
 * id, so the object returned is whichever concrete binding the data binding library maps to the
 * layout. setClick is left abstract here, so storing the handler and refreshing listeners is the
 * concrete subclass's job.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsavel.tools.weight.shape.ShapeTextView;
import com.selsavel.tools.weight.title.TitleView;
import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.profile.CollectionFileFragment;

public abstract class FragmentCollectionFileBinding extends ViewDataBinding {
  @NonNull
  public final TextView collectionFrom;

  @NonNull
  public final TextView collectionLabel;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ShapeTextView fileOpenBtn;

  @NonNull
  public final ImageView fileTypeIv;

  @NonNull
  public final TextView progress;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userTime;

  @Bindable
  protected CollectionFileFragment.ProxyClick mClick;

  /**
   * The superclass receives the binding component, the root view and the number of observed local
   * fields; each view argument is stored unchanged so callers reach the views directly without
   * findViewById.
   */
  protected FragmentCollectionFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView collectionFrom, TextView collectionLabel, TextView fileName,
      ShapeTextView fileOpenBtn, ImageView fileTypeIv, TextView progress, TitleView titleView,
      ImageView userAvatar, TextView userName, TextView userTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionFrom = collectionFrom;
    this.collectionLabel = collectionLabel;
    this.fileName = fileName;
    this.fileOpenBtn = fileOpenBtn;
    this.fileTypeIv = fileTypeIv;
    this.progress = progress;
    this.titleView = titleView;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.userTime = userTime;
  }

  /**
   * Implementations store the handler, mark it dirty and schedule a rebind before the next frame.
   */
  public abstract void setClick(@Nullable CollectionFileFragment.ProxyClick Click);

  @Nullable
  public CollectionFileFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentCollectionFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component, so no custom binding component is involved unless one
    // was registered globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectionFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded as given; with a null root and false, the inflated tree
    // has no parent.
    return ViewDataBinding.<FragmentCollectionFileBinding>inflateInternal(inflater, R.layout.fragment_collection_file, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollectionFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectionFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a container itself.
    return ViewDataBinding.<FragmentCollectionFileBinding>inflateInternal(inflater, R.layout.fragment_collection_file, null, false, component);
  }

  public static FragmentCollectionFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectionFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_collection_file; the cast relies on the library returning
    // this binding type for that layout.
    return (FragmentCollectionFileBinding)bind(component, view, R.layout.fragment_collection_file);
  }
}
