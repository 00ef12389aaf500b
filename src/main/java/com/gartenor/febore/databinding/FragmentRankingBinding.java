/*
 * Wraps an inflated fragment_ranking view tree, whose root must be a LinearLayout, and exposes
 * seven of its child views as typed fields. The inflate methods build the tree and pass its root
 * to bind. bind looks up each view by id and builds the holder only when all seven are found,
 * otherwise it throws NullPointerException.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selsavel.tools.weight.title.TitleView;

import com.gartenor.febore.R;

/**
 * View binding for the ranking layout: the list with its refresh layout, the title and the own-rank row below.
 */
public final class FragmentRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rankMineAvatar;

  @NonNull
  public final TextView rankMineGold;

  @NonNull
  public final TextView rankMineNickname;

  @NonNull
  public final TextView rankMineSort;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleView titleView;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private FragmentRankingBinding(@NonNull LinearLayout rootView, @NonNull ImageView rankMineAvatar, @NonNull TextView rankMineGold, @NonNull TextView rankMineNickname, @NonNull TextView rankMineSort, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.rankMineAvatar = rankMineAvatar;
    this.rankMineGold = rankMineGold;
    this.rankMineNickname = rankMineNickname;
    this.rankMineSort = rankMineSort;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no container layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to obtain layout params, then attaches separately. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingBinding bind(@NonNull View rootView) {
    // The id of the first view missing from the layout is named in the exception.
    int id;
    missingId: {
      id = R.id.rank_mine_avatar;
      // findChildViewById searches only below rootView, so a view with the same id elsewhere in
      // the window is not matched.
      ImageView rankMineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rankMineAvatar == null) {
        break missingId;
      }

      id = R.id.rank_mine_gold;
      TextView rankMineGold = ViewBindings.findChildViewById(rootView, id);
      if (rankMineGold == null) {
        break missingId;
      }

      id = R.id.rank_mine_nickname;
      TextView rankMineNickname = ViewBindings.findChildViewById(rootView, id);
      if (rankMineNickname == null) {
        break missingId;
      }

      id = R.id.rank_mine_sort;
      TextView rankMineSort = ViewBindings.findChildViewById(rootView, id);
      if (rankMineSort == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Even when every id was found, this cast throws ClassCastException if rootView is not a
      // LinearLayout.
      return new FragmentRankingBinding((LinearLayout) rootView, rankMineAvatar, rankMineGold, rankMineNickname, rankMineSort, recyclerView, smartRefreshLayout, titleView);
    }
    // Reached only through a break, with id still holding the view that was not found. For
    // example, a layout without recyclerView puts the resource name of R.id.recyclerView in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
