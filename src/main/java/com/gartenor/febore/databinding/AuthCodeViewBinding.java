/*
 * Binds the auth_code_view layout: a RelativeLayout root with six ShapeTextViews and one EditText.
 * inflate creates the view tree and passes it to bind, which resolves the seven children in
 * declaration order. It returns a binding only when all of them are present; otherwise it throws
 * with the resource name of the first missing id.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsavel.tools.weight.shape.ShapeTextView;
import com.gartenor.febore.R;

public final class AuthCodeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView authCode1;

  @NonNull
  public final ShapeTextView authCode2;

  @NonNull
  public final ShapeTextView authCode3;

  @NonNull
  public final ShapeTextView authCode4;

  @NonNull
  public final ShapeTextView authCode5;

  @NonNull
  public final ShapeTextView authCode6;

  @NonNull
  public final EditText etAuthCode;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private AuthCodeViewBinding(@NonNull RelativeLayout rootView, @NonNull ShapeTextView authCode1,
      @NonNull ShapeTextView authCode2, @NonNull ShapeTextView authCode3,
      @NonNull ShapeTextView authCode4, @NonNull ShapeTextView authCode5,
      @NonNull ShapeTextView authCode6, @NonNull EditText etAuthCode) {
    this.rootView = rootView;
    this.authCode1 = authCode1;
    this.authCode2 = authCode2;
    this.authCode3 = authCode3;
    this.authCode4 = authCode4;
    this.authCode5 = authCode5;
    this.authCode6 = authCode6;
    this.etAuthCode = etAuthCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; the explicit addView below does it
    // instead, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.auth_code_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthCodeViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labeled block skips the constructor call and reaches the throw below, with
    // id set to the lookup that failed.
    missingId: {
      id = R.id.authCode1;
      ShapeTextView authCode1 = ViewBindings.findChildViewById(rootView, id);
      if (authCode1 == null) {
        break missingId;
      }

      id = R.id.authCode2;
      ShapeTextView authCode2 = ViewBindings.findChildViewById(rootView, id);
      if (authCode2 == null) {
        break missingId;
      }

      id = R.id.authCode3;
      ShapeTextView authCode3 = ViewBindings.findChildViewById(rootView, id);
      if (authCode3 == null) {
        break missingId;
      }

      id = R.id.authCode4;
      ShapeTextView authCode4 = ViewBindings.findChildViewById(rootView, id);
      if (authCode4 == null) {
        break missingId;
      }

      id = R.id.authCode5;
      ShapeTextView authCode5 = ViewBindings.findChildViewById(rootView, id);
      if (authCode5 == null) {
        break missingId;
      }

      id = R.id.authCode6;
      ShapeTextView authCode6 = ViewBindings.findChildViewById(rootView, id);
      if (authCode6 == null) {
        break missingId;
      }

      // Example: if every authCode view exists but et_authCode does not, id holds R.id.et_authCode
      // when the block is left, and the message names it.
      id = R.id.et_authCode;
      EditText etAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (etAuthCode == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new AuthCodeViewBinding((RelativeLayout) rootView, authCode1, authCode2, authCode3,
          authCode4, authCode5, authCode6, etAuthCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
