/*
 * Holds typed references to the views of the sec_diy layout: a login button, a check image, two
 * LinearLayouts and three TextViews. inflate creates the layout and passes its root to bind, which
 * looks up seven child views by id in a fixed order. The first missing view stops the lookup and
 * is reported by resource name in a NullPointerException; otherwise the root, cast to
 * LinearLayout, and the found views go to the private constructor.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartenor.febore.R;

/**
 * ViewBinding implementation for the R.layout.sec_diy layout file.
 */
@SuppressWarnings("unchecked")
public final class SecDiyBinding implements ViewBinding {
  /**
   * Returned by getRoot; this, not any inner view, is the view a caller adds to a parent or
   * window.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final ImageView loginCheckIv;

  /**
   * loginCode and loginPwd share a type, so bind tells them apart only by their ids.
   */
  @NonNull
  public final LinearLayout loginCode;

  @NonNull
  public final LinearLayout loginPwd;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneType;

  private SecDiyBinding(@NonNull LinearLayout rootView, @NonNull Button btLogin,
      @NonNull ImageView loginCheckIv, @NonNull LinearLayout loginCode,
      @NonNull LinearLayout loginPwd, @NonNull TextView tvAgreement, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneType) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.loginCheckIv = loginCheckIv;
    this.loginCode = loginCode;
    this.loginPwd = loginPwd;
    this.tvAgreement = tvAgreement;
    this.tvPhone = tvPhone;
    this.tvPhoneType = tvPhoneType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecDiyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecDiyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sec_diy, parent, false);
    // Attaching after inflation keeps the root pointing at the layout's own top view; a null
    // parent with true here throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecDiyBinding bind(@NonNull View rootView) {
    // Set before each lookup so the final error names whichever view was missing.
    int id;
    missingId: {
      // The button is checked first; if both it and tv_phone were absent, only bt_login would be
      // reported.
      id = R.id.bt_login;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.login_check_iv;
      ImageView loginCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (loginCheckIv == null) {
        break missingId;
      }

      id = R.id.loginCode;
      LinearLayout loginCode = ViewBindings.findChildViewById(rootView, id);
      if (loginCode == null) {
        break missingId;
      }

      id = R.id.loginPwd;
      LinearLayout loginPwd = ViewBindings.findChildViewById(rootView, id);
      if (loginPwd == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_type;
      TextView tvPhoneType = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneType == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other type throws ClassCastException
      // here, after all lookups have passed.
      return new SecDiyBinding((LinearLayout) rootView, btLogin, loginCheckIv, loginCode, loginPwd,
          tvAgreement, tvPhone, tvPhoneType);
    }
    // Reached only through a break, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
