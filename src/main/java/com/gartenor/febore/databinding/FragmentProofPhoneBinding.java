/*
 * Declares the binding for the proof-phone layout. It holds four views handed in by a subclass
 * constructor and two bindable values, a ProofPhoneFragment.ProxyClick and a ProofPhoneViewModel,
 * whose setters the subclass must supply. The static inflate overloads build a binding from
 * R.layout.fragment_proof_phone, and bind attaches one to an already inflated view. The overloads
 * without a component argument delegate to the component-taking ones with DataBindingUtil's
 * default component.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsavel.tools.weight.title.TitleView;
import com.gartenor.febore.R;
import com.gartenor.febore.ui.model.login.ProofPhoneViewModel;
import com.gartenor.febore.ui.view.login.ProofPhoneFragment;

public abstract class FragmentProofPhoneBinding extends ViewDataBinding {

    @NonNull
    public final TextView editPhone;

    @NonNull
    public final LinearLayout editPhoneGroup;

    @NonNull
    public final TextView proofPhoneGetVerCode;

    @NonNull
    public final TitleView titleView;


    /**
     * Written only through the subclass's setClick and read back by getClick, which returns null
     * until a handler is set.
     */
    @Bindable
    protected ProofPhoneFragment.ProxyClick mClick;

    /**
     * Like mClick, this stays null until the subclass's setViewModel stores a value.
     */
    @Bindable
    protected ProofPhoneViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observable fields the subclass
     * tracks.
     */
    protected FragmentProofPhoneBinding(Object _bindingComponent, View _root,
                                        int _localFieldCount, TextView editPhone, LinearLayout editPhoneGroup,
                                        TextView proofPhoneGetVerCode, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editPhone = editPhone;
        this.editPhoneGroup = editPhoneGroup;
        this.proofPhoneGetVerCode = proofPhoneGetVerCode;
        this.titleView = titleView;
    }

    public abstract void setClick(@Nullable ProofPhoneFragment.ProxyClick Click);

    @Nullable
    public ProofPhoneFragment.ProxyClick getClick() {
        return mClick;
    }

    public abstract void setViewModel(@Nullable ProofPhoneViewModel ViewModel);

    @Nullable
    public ProofPhoneViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root supplies only layout parameters and the inflated view is not
     * added to it.
     */
    @NonNull
    public static FragmentProofPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProofPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentProofPhoneBinding>inflateInternal(inflater, R.layout.fragment_proof_phone, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must place the root view
     * itself.
     */
    @NonNull
    public static FragmentProofPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProofPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentProofPhoneBinding>inflateInternal(inflater, R.layout.fragment_proof_phone, null, false, component);
    }
    /**
     * Uses the default component, then casts the binding found for view against
     * fragment_proof_phone.
     */
    public static FragmentProofPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentProofPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentProofPhoneBinding)bind(component, view, R.layout.fragment_proof_phone);
    }
}
