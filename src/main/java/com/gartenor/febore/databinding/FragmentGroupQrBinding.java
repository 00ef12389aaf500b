/*
 * Holds the root LinearLayout and seven required child views of the fragment_group_qr layout,
 * among them two SquareImageViews, a CardView, two TextViews and a TitleView. inflate inflates the
 * layout detached, adds it to the parent if asked, and then calls bind. bind searches for each
 * view by id in a fixed order and builds the binding only if all seven are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsavel.base.widget.image.SquareImageView;
import com.selsavel.tools.weight.title.TitleView;
import com.gartenor.febore.R;

public final class FragmentGroupQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquareImageView mineQrAvatar;

  @NonNull
  public final ImageView mineQrCodeAvatar;

  @NonNull
  public final CardView mineQrCodeGroup;

  @NonNull
  public final TextView mineQrCodeId;

  @NonNull
  public final TextView mineQrCodeNickname;

  @NonNull
  public final TitleView mineQrCodeTitleView;

  @NonNull
  public final SquareImageView mineQrImageView;

  private FragmentGroupQrBinding(@NonNull LinearLayout rootView,
      @NonNull SquareImageView mineQrAvatar, @NonNull ImageView mineQrCodeAvatar,
      @NonNull CardView mineQrCodeGroup, @NonNull TextView mineQrCodeId,
      @NonNull TextView mineQrCodeNickname, @NonNull TitleView mineQrCodeTitleView,
      @NonNull SquareImageView mineQrImageView) {
    this.rootView = rootView;
    this.mineQrAvatar = mineQrAvatar;
    this.mineQrCodeAvatar = mineQrCodeAvatar;
    this.mineQrCodeGroup = mineQrCodeGroup;
    this.mineQrCodeId = mineQrCodeId;
    this.mineQrCodeNickname = mineQrCodeNickname;
    this.mineQrCodeTitleView = mineQrCodeTitleView;
    this.mineQrImageView = mineQrImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching under this method's control; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_group_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupQrBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so whichever lookup breaks out leaves its own id for the message
    // below.
    missingId: {
      // Lookups run in declaration order. If two views are both missing, only the earlier one,
      // here starting with mineQrAvatar, is reported.
      id = R.id.mineQrAvatar;
      SquareImageView mineQrAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineQrAvatar == null) {
        break missingId;
      }

      id = R.id.mineQrCodeAvatar;
      ImageView mineQrCodeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineQrCodeAvatar == null) {
        break missingId;
      }

      id = R.id.mineQrCodeGroup;
      CardView mineQrCodeGroup = ViewBindings.findChildViewById(rootView, id);
      if (mineQrCodeGroup == null) {
        break missingId;
      }

      id = R.id.mineQrCodeId;
      TextView mineQrCodeId = ViewBindings.findChildViewById(rootView, id);
      if (mineQrCodeId == null) {
        break missingId;
      }

      id = R.id.mineQrCodeNickname;
      TextView mineQrCodeNickname = ViewBindings.findChildViewById(rootView, id);
      if (mineQrCodeNickname == null) {
        break missingId;
      }

      id = R.id.mineQrCodeTitleView;
      TitleView mineQrCodeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mineQrCodeTitleView == null) {
        break missingId;
      }

      // This is the last required view. Reaching the constructor call means all seven lookups
      // returned non-null.
      id = R.id.mineQrImageView;
      SquareImageView mineQrImageView = ViewBindings.findChildViewById(rootView, id);
      if (mineQrImageView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. The argument order matches the
      // constructor's parameters.
      return new FragmentGroupQrBinding((LinearLayout) rootView, mineQrAvatar, mineQrCodeAvatar,
          mineQrCodeGroup, mineQrCodeId, mineQrCodeNickname, mineQrCodeTitleView, mineQrImageView);
    }
    // Converts the failing numeric id into its resource name so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
