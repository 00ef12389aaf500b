/*
 * Declares the data-binding holder for fragment_report: seven named views, from the three lists to
 * the explanation field, plus the click-proxy variable the subclass sets. The static inflate and
 * bind methods produce the concrete binding for that layout through ViewDataBinding. The view
 * fields are final, fixed at construction.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;
import com.gartenor.febore.ui.view.profile.ReportFragment;

/**
 * Data-binding base for the report screen: report types, reasons, screenshots, the explanation, the rules checkbox and agreement line, and the submit button bound to its click handler.
 */
public abstract class FragmentReportBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewImage;

  @NonNull
  public final TextView reportAgreement;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ImageView reportCheck;

  @NonNull
  public final EditText reportEt;

  /**
   * Null until setClick runs, so getClick may return null.
   */
  @Bindable
  protected ReportFragment.ProxyClick mClick;

  /**
   * The subclass locates the views and passes them in. _localFieldCount is its number of
   * observable slots, which FragmentReportBindingImpl gives as zero.
   */
  protected FragmentReportBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerViewType, RecyclerView recyclerView, RecyclerView recyclerViewImage, TextView reportAgreement, SmartRefreshLayout smartRefreshLayout, ImageView reportCheck, EditText reportEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewType = recyclerViewType;
    this.recyclerView = recyclerView;
    this.recyclerViewImage = recyclerViewImage;
    this.reportAgreement = reportAgreement;
    this.smartRefreshLayout = smartRefreshLayout;
    this.reportCheck = reportCheck;
    this.reportEt = reportEt;
  }

  public abstract void setClick(@Nullable ReportFragment.ProxyClick click);

  @Nullable
  public ReportFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReportBinding>inflateInternal(inflater, R.layout.fragment_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent or attachment, so the caller must add the root to a container.
    return ViewDataBinding.<FragmentReportBinding>inflateInternal(inflater, R.layout.fragment_report, null, false, component);
  }

  public static FragmentReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class. The cast holds only for the root of an inflated
    // fragment_report.
    return (FragmentReportBinding)bind(component, view, R.layout.fragment_report);
  }
}
