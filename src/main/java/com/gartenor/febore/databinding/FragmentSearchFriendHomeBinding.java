/*
 * Holds the avatar, text, add-friend and title views of the fragment_search_friend_home layout
 * together with one bindable click handler. It also offers static factories that inflate that
 * layout or bind to an already inflated root view. The subclass decides how setClick stores the
 * handler, and getClick only returns mClick. Unlike the other search bindings, no view-model
 * variable is declared, so anything shown in the text views has to come from code that holds this
 * binding or from its subclass. The overloads without a component pass the library's default
 * component to the deprecated overloads.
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
import com.gartenor.febore.ui.view.search.SearchFriendHomeFragment;

public abstract class FragmentSearchFriendHomeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout searchFriendHomeAddFriend;
    @NonNull
    public final android.widget.ImageView searchFriendHomeAvatar;
    @NonNull
    public final android.widget.TextView searchFriendHomeId;
    @NonNull
    public final android.widget.TextView searchFriendHomeNickname;
    @NonNull
    public final android.widget.TextView searchFriendHomeRemarkNickname;
    @NonNull
    public final android.widget.TextView searchFriendHomeSexAgeAddress;
    @NonNull
    public final android.widget.TextView searchFriendHomeSign;
    @NonNull
    public final com.selsavel.tools.weight.title.TitleView searchFriendHomeTitleView;
    @Bindable
    protected SearchFriendHomeFragment.ProxyClick mClick;

    /**
     * The views arrive already located. The final fields are assigned once here and never
     * replaced, so each stays the same view for this binding's whole life.
     */
    protected FragmentSearchFriendHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout searchFriendHomeAddFriend
        , android.widget.ImageView searchFriendHomeAvatar
        , android.widget.TextView searchFriendHomeId
        , android.widget.TextView searchFriendHomeNickname
        , android.widget.TextView searchFriendHomeRemarkNickname
        , android.widget.TextView searchFriendHomeSexAgeAddress
        , android.widget.TextView searchFriendHomeSign
        , com.selsavel.tools.weight.title.TitleView searchFriendHomeTitleView
    ) {
        // _localFieldCount tells the base class how many observables the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchFriendHomeAddFriend = searchFriendHomeAddFriend;
        this.searchFriendHomeAvatar = searchFriendHomeAvatar;
        this.searchFriendHomeId = searchFriendHomeId;
        this.searchFriendHomeNickname = searchFriendHomeNickname;
        this.searchFriendHomeRemarkNickname = searchFriendHomeRemarkNickname;
        this.searchFriendHomeSexAgeAddress = searchFriendHomeSexAgeAddress;
        this.searchFriendHomeSign = searchFriendHomeSign;
        this.searchFriendHomeTitleView = searchFriendHomeTitleView;
    }

    public abstract void setClick(@Nullable SearchFriendHomeFragment.ProxyClick click);

    @Nullable
    public SearchFriendHomeFragment.ProxyClick getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentSearchFriendHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root. With false, root only
        // lends layout parameters and the caller adds the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchFriendHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated overload for callers that pass their own binding component, which is handed
        // to inflateInternal together with the layout id.
        return ViewDataBinding.<FragmentSearchFriendHomeBinding>inflateInternal(inflater, R.layout.fragment_search_friend_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSearchFriendHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the root view has no parent until the
        // caller adds it to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchFriendHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSearchFriendHomeBinding>inflateInternal(inflater, R.layout.fragment_search_friend_home, null, false, component);
    }

    @NonNull
    public static FragmentSearchFriendHomeBinding bind(@NonNull View view) {
        // view must be the root of an inflated fragment_search_friend_home layout; the overload
        // below casts the result to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchFriendHomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSearchFriendHomeBinding)bind(component, view, R.layout.fragment_search_friend_home);
    }
}
