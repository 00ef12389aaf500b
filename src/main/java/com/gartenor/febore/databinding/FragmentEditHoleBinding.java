/*
 * Plain view binding, with no data variables, for fragment_edit_hole. It looks up the avatar
 * ImageView, the name and sign EditTexts and the sex TextView by id, and keeps them with the
 * LinearLayout root. inflate builds the view tree and passes it to bind, which throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartenor.febore.R;

/**
 * View binding for fragment_edit_hole.
 */
public final class FragmentEditHoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView anonymousAvatar;

  @NonNull
  public final EditText anonymousName;

  @NonNull
  public final TextView anonymousSex;

  @NonNull
  public final EditText anonymousSign;

  private FragmentEditHoleBinding(@NonNull LinearLayout rootView, @NonNull ImageView anonymousAvatar, @NonNull EditText anonymousName, @NonNull TextView anonymousSex, @NonNull EditText anonymousSign) {
    this.rootView = rootView;
    this.anonymousAvatar = anonymousAvatar;
    this.anonymousName = anonymousName;
    this.anonymousSex = anonymousSex;
    this.anonymousSign = anonymousSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditHoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditHoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never attaches here; attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_hole, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditHoleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so when the labelled block is left early, id still names
    // the missing view.
    missingId: {
      // Lookups run in this order; if both the avatar and the name are absent, the error names
      // anonymous_avatar.
      id = R.id.anonymous_avatar;
      ImageView anonymousAvatar = ViewBindings.findChildViewById(rootView, id);
      if (anonymousAvatar == null) {
        break missingId;
      }

      id = R.id.anonymous_name;
      EditText anonymousName = ViewBindings.findChildViewById(rootView, id);
      if (anonymousName == null) {
        break missingId;
      }

      id = R.id.anonymous_sex;
      TextView anonymousSex = ViewBindings.findChildViewById(rootView, id);
      if (anonymousSex == null) {
        break missingId;
      }

      id = R.id.anonymous_sign;
      EditText anonymousSign = ViewBindings.findChildViewById(rootView, id);
      if (anonymousSign == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root cast fails if the layout root is not
      // a LinearLayout.
      return new FragmentEditHoleBinding((LinearLayout) rootView, anonymousAvatar, anonymousName, anonymousSex, anonymousSign);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
