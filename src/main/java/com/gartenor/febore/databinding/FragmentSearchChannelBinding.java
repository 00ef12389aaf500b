/*
 * Declares the views and the two bindable variables of the fragment_search_channel layout, and
 * offers static factories that inflate that layout or attach to an already inflated view. A
 * concrete subclass supplies setClick and setViewModel, which store into mClick and mViewModel.
 * The getters here only read those fields. The overloads without a component pass the library's
 * default component to the deprecated ones.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartenor.febore.R;
import com.gartenor.febore.ui.model.search.SearchChannelViewModel;
import com.gartenor.febore.ui.view.search.SearchChannelFragment;

public abstract class FragmentSearchChannelBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView searchChannelTitle;
    @NonNull
    public final android.widget.EditText searchContentEt;
    @NonNull
    public final android.widget.TextView searchTitleCancel;
    @NonNull
    public final com.selsavel.tools.weight.title.TitleView searchTitleView;
    @Bindable
    protected SearchChannelFragment.ProxyClick mClick;
    /**
     * Holds the view model whose observables the subclass reads when it rebinds; it may be null.
     */
    @Bindable
    protected SearchChannelViewModel mViewModel;

    protected FragmentSearchChannelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView searchChannelTitle
        , android.widget.EditText searchContentEt
        , android.widget.TextView searchTitleCancel
        , com.selsavel.tools.weight.title.TitleView searchTitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchChannelTitle = searchChannelTitle;
        this.searchContentEt = searchContentEt;
        this.searchTitleCancel = searchTitleCancel;
        this.searchTitleView = searchTitleView;
    }

    public abstract void setClick(@Nullable SearchChannelFragment.ProxyClick click);

    @Nullable
    public SearchChannelFragment.ProxyClick getClick() {
        return mClick;
    }

    public abstract void setViewModel(@Nullable SearchChannelViewModel viewModel);

    @Nullable
    public SearchChannelViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSearchChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters, and the caller must add the
        // returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSearchChannelBinding>inflateInternal(inflater, R.layout.fragment_search_channel, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSearchChannelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets layout parameters only once the caller
        // adds it to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSearchChannelBinding>inflateInternal(inflater, R.layout.fragment_search_channel, null, false, component);
    }

    @NonNull
    public static FragmentSearchChannelBinding bind(@NonNull View view) {
        // view must be the root of an already inflated fragment_search_channel layout; the
        // overload below casts the result to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchChannelBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSearchChannelBinding)bind(component, view, R.layout.fragment_search_channel);
    }
}
