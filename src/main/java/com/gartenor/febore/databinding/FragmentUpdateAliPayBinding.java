/*
 * Holds the layout's root LinearLayout with two EditText fields, a ShapeTextView save button and a
 * TitleView. inflate inflates the layout unattached, adds it to the parent when asked and passes
 * it to bind. bind finds each child by id and returns the holder, or throws naming the first
 * missing id.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsavel.tools.weight.shape.ShapeTextView;
import com.selsavel.tools.weight.title.TitleView;
import com.gartenor.febore.R;

public final class FragmentUpdateAliPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextAccount;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final ShapeTextView saveBtn;

  @NonNull
  public final TitleView titleView;

  private FragmentUpdateAliPayBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextAccount, @NonNull EditText editTextName,
      @NonNull ShapeTextView saveBtn, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.editTextAccount = editTextAccount;
    this.editTextName = editTextName;
    this.saveBtn = saveBtn;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateAliPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateAliPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the view; addView below
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_update_ali_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateAliPayBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched, so the error can name it after a break.
    int id;
    // Checks run in the order editTextAccount, editTextName, saveBtn, titleView. For example, if
    // editTextName is missing, saveBtn and titleView are never looked up and the message names
    // editTextName.
    missingId: {
      id = R.id.editTextAccount;
      EditText editTextAccount = ViewBindings.findChildViewById(rootView, id);
      if (editTextAccount == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      ShapeTextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a LinearLayout for the cast.
      return new FragmentUpdateAliPayBinding((LinearLayout) rootView, editTextAccount, editTextName,
          saveBtn, titleView);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
