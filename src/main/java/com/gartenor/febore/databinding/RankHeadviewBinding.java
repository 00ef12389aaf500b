/*
 * Holds typed references to the views of the rank_headview layout: a background image and three
 * parallel sets of views numbered 1 to 3, each set made of a RelativeLayout, a CardView, an
 * ImageView, a nickname TextView, a ShapeTextView and a LinearLayout. The inflate overloads create
 * the layout and pass its root to bind, which looks up all nineteen child views by id and builds
 * the instance. A missing view ends the lookup at once and is reported by resource name through a
 * NullPointerException, so a caller gets either a complete binding or an exception.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsavel.tools.weight.shape.ShapeTextView;
import com.gartenor.febore.R;

public final class RankHeadviewBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the given root to RelativeLayout, so a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field suffixed 1, 2 or 3 belongs to the set with that number; the sets share types and id
   * patterns, so the three lookups in bind for each kind must be kept in step when one changes.
   */
  @NonNull
  public final ImageView headView1;

  @NonNull
  public final ImageView headView2;

  @NonNull
  public final ImageView headView3;

  @NonNull
  public final CardView headViewGroup1;

  @NonNull
  public final CardView headViewGroup2;

  @NonNull
  public final CardView headViewGroup3;

  @NonNull
  public final TextView headViewNickname1;

  @NonNull
  public final TextView headViewNickname2;

  @NonNull
  public final TextView headViewNickname3;

  /**
   * ShapeTextView comes from the imported tools library; bind finds it by id exactly like the
   * platform views.
   */
  @NonNull
  public final ShapeTextView headerGold1;

  @NonNull
  public final ShapeTextView headerGold2;

  @NonNull
  public final ShapeTextView headerGold3;

  @NonNull
  public final LinearLayout headerGoldGroup1;

  @NonNull
  public final LinearLayout headerGoldGroup2;

  @NonNull
  public final LinearLayout headerGoldGroup3;

  @NonNull
  public final RelativeLayout headerGroup1;

  @NonNull
  public final RelativeLayout headerGroup2;

  @NonNull
  public final RelativeLayout headerGroup3;

  /**
   * The only view that is not repeated per set.
   */
  @NonNull
  public final ImageView rankingBg;

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null.
   */
  private RankHeadviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView headView1,
      @NonNull ImageView headView2, @NonNull ImageView headView3,
      @NonNull CardView headViewGroup1, @NonNull CardView headViewGroup2,
      @NonNull CardView headViewGroup3, @NonNull TextView headViewNickname1,
      @NonNull TextView headViewNickname2, @NonNull TextView headViewNickname3,
      @NonNull ShapeTextView headerGold1, @NonNull ShapeTextView headerGold2,
      @NonNull ShapeTextView headerGold3, @NonNull LinearLayout headerGoldGroup1,
      @NonNull LinearLayout headerGoldGroup2, @NonNull LinearLayout headerGoldGroup3,
      @NonNull RelativeLayout headerGroup1, @NonNull RelativeLayout headerGroup2,
      @NonNull RelativeLayout headerGroup3, @NonNull ImageView rankingBg) {
    this.rootView = rootView;
    this.headView1 = headView1;
    this.headView2 = headView2;
    this.headView3 = headView3;
    this.headViewGroup1 = headViewGroup1;
    this.headViewGroup2 = headViewGroup2;
    this.headViewGroup3 = headViewGroup3;
    this.headViewNickname1 = headViewNickname1;
    this.headViewNickname2 = headViewNickname2;
    this.headViewNickname3 = headViewNickname3;
    this.headerGold1 = headerGold1;
    this.headerGold2 = headerGold2;
    this.headerGold3 = headerGold3;
    this.headerGoldGroup1 = headerGoldGroup1;
    this.headerGoldGroup2 = headerGoldGroup2;
    this.headerGoldGroup3 = headerGoldGroup3;
    this.headerGroup1 = headerGroup1;
    this.headerGroup2 = headerGroup2;
    this.headerGroup3 = headerGroup3;
    this.rankingBg = rankingBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankHeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps bind working on the layout root
    // rather than on the parent, which inflate would return if asked to attach.
    View root = inflater.inflate(R.layout.rank_headview, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankHeadviewBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so that after a break it names the view that was
    // missing.
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // error at the end.
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view; if headView1 and
      // header_gold2 were both absent, only headView1 would be reported.
      id = R.id.headView1;
      ImageView headView1 = ViewBindings.findChildViewById(rootView, id);
      if (headView1 == null) {
        break missingId;
      }

      id = R.id.headView2;
      ImageView headView2 = ViewBindings.findChildViewById(rootView, id);
      if (headView2 == null) {
        break missingId;
      }

      id = R.id.headView3;
      ImageView headView3 = ViewBindings.findChildViewById(rootView, id);
      if (headView3 == null) {
        break missingId;
      }

      id = R.id.headViewGroup1;
      CardView headViewGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (headViewGroup1 == null) {
        break missingId;
      }

      id = R.id.headViewGroup2;
      CardView headViewGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (headViewGroup2 == null) {
        break missingId;
      }

      id = R.id.headViewGroup3;
      CardView headViewGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (headViewGroup3 == null) {
        break missingId;
      }

      id = R.id.headView_nickname1;
      TextView headViewNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (headViewNickname1 == null) {
        break missingId;
      }

      id = R.id.headView_nickname2;
      TextView headViewNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (headViewNickname2 == null) {
        break missingId;
      }

      id = R.id.headView_nickname3;
      TextView headViewNickname3 = ViewBindings.findChildViewById(rootView, id);
      if (headViewNickname3 == null) {
        break missingId;
      }

      id = R.id.header_gold1;
      ShapeTextView headerGold1 = ViewBindings.findChildViewById(rootView, id);
      if (headerGold1 == null) {
        break missingId;
      }

      id = R.id.header_gold2;
      ShapeTextView headerGold2 = ViewBindings.findChildViewById(rootView, id);
      if (headerGold2 == null) {
        break missingId;
      }

      id = R.id.header_gold3;
      ShapeTextView headerGold3 = ViewBindings.findChildViewById(rootView, id);
      if (headerGold3 == null) {
        break missingId;
      }

      id = R.id.header_gold_group1;
      LinearLayout headerGoldGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (headerGoldGroup1 == null) {
        break missingId;
      }

      id = R.id.header_gold_group2;
      LinearLayout headerGoldGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (headerGoldGroup2 == null) {
        break missingId;
      }

      id = R.id.header_gold_group3;
      LinearLayout headerGoldGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (headerGoldGroup3 == null) {
        break missingId;
      }

      id = R.id.header_group1;
      RelativeLayout headerGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (headerGroup1 == null) {
        break missingId;
      }

      id = R.id.header_group2;
      RelativeLayout headerGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (headerGroup2 == null) {
        break missingId;
      }

      id = R.id.header_group3;
      RelativeLayout headerGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (headerGroup3 == null) {
        break missingId;
      }

      id = R.id.ranking_bg;
      ImageView rankingBg = ViewBindings.findChildViewById(rootView, id);
      if (rankingBg == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded.
      return new RankHeadviewBinding((RelativeLayout) rootView, headView1, headView2, headView3,
          headViewGroup1, headViewGroup2, headViewGroup3, headViewNickname1, headViewNickname2,
          headViewNickname3, headerGold1, headerGold2, headerGold3, headerGoldGroup1,
          headerGoldGroup2, headerGoldGroup3, headerGroup1, headerGroup2, headerGroup3, rankingBg);
    }
    // getResourceName returns the full package:type/entry name, for example one ending in
    // id/header_gold2 when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
