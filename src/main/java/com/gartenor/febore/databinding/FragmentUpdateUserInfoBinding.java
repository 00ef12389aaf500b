/*
 * Abstract binding for the user-info layout. It exposes the layout's views as public final fields,
 * holds the click proxy variable and offers static factories. Every factory goes through
 * ViewDataBinding with the fragment_update_user_info layout, and the overloads without a component
 * fill in DataBindingUtil's default one. A concrete subclass supplies setClick and the work of
 * updating the views.
 */
package com.gartenor.febore.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUpdateUserInfoBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.gartenor.febore.ui.view.login.UpdateUserInfoFragment.ProxyClick mClick;

    /**
     * These views are assigned once in the constructor from the array that mapBindings builds.
     */
    public final android.widget.EditText etNickname;
    public final android.widget.EditText etSign;
    public final android.widget.ImageView ivBoy;
    public final android.widget.ImageView ivGirl;
    public final android.widget.LinearLayout linearGroup1;
    public final android.widget.LinearLayout linearGroup2;
    public final android.widget.LinearLayout linearGroup3;
    public final com.selsavel.tools.weight.shape.ShapeTextView stvNext;
    public final android.widget.TextView tvDay;
    public final android.widget.TextView tvMonth;
    public final android.widget.TextView tvYear;
    public final android.widget.TextView updateInfoAddress;
    public final android.widget.ImageView updateInfoAvatar;
    /**
     * _localFieldCount tells the base class how many observable slots the subclass registers.
     */
    protected FragmentUpdateUserInfoBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.EditText etNickname, android.widget.EditText etSign, android.widget.ImageView ivBoy, android.widget.ImageView ivGirl, android.widget.LinearLayout linearGroup1, android.widget.LinearLayout linearGroup2, android.widget.LinearLayout linearGroup3, com.selsavel.tools.weight.shape.ShapeTextView stvNext, android.widget.TextView tvDay, android.widget.TextView tvMonth, android.widget.TextView tvYear, android.widget.TextView updateInfoAddress, android.widget.ImageView updateInfoAvatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etNickname = etNickname;
        this.etSign = etSign;
        this.ivBoy = ivBoy;
        this.ivGirl = ivGirl;
        this.linearGroup1 = linearGroup1;
        this.linearGroup2 = linearGroup2;
        this.linearGroup3 = linearGroup3;
        this.stvNext = stvNext;
        this.tvDay = tvDay;
        this.tvMonth = tvMonth;
        this.tvYear = tvYear;
        this.updateInfoAddress = updateInfoAddress;
        this.updateInfoAvatar = updateInfoAvatar;
    }

    /**
     * Implementations store the proxy and mark it dirty, so later clicks reach the new proxy.
     */
    public abstract void setClick(@Nullable com.gartenor.febore.ui.view.login.UpdateUserInfoFragment.ProxyClick Click);
    @Nullable
    public com.gartenor.febore.ui.view.login.UpdateUserInfoFragment.ProxyClick getClick() {
        return mClick;
    }
    @NonNull
    public static FragmentUpdateUserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root; root is also used for
        // layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUpdateUserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns the binding created for it; component may be null.
        return androidx.databinding.ViewDataBinding.<FragmentUpdateUserInfoBinding>inflateInternal(inflater, com.gartenor.febore.R.layout.fragment_update_user_info, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentUpdateUserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUpdateUserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the returned root view keeps no layout parameters
        // until the caller adds it somewhere.
        return androidx.databinding.ViewDataBinding.<FragmentUpdateUserInfoBinding>inflateInternal(inflater, com.gartenor.febore.R.layout.fragment_update_user_info, null, false, component);
    }
    @NonNull
    public static FragmentUpdateUserInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUpdateUserInfoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // view must be the root of this layout, or the binding lookup will not yield this class
        // and the cast fails.
        return (FragmentUpdateUserInfoBinding)bind(component, view, com.gartenor.febore.R.layout.fragment_update_user_info);
    }
}
