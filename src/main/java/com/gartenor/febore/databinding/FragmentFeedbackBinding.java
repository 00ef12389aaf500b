/*
 * Instances come only from the static inflate and bind factories, which pass
 * R.layout.fragment_feedback to ViewDataBinding and cast the binding it builds. The concrete
 * subclass resolves the four views, passes them to the protected constructor, and implements
 * setClick and setViewModel. The public view fields are fixed at construction, while the two
 * variables start null and change only through those setters.
 */
package com.gartenor.febore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selsavel.tools.weight.shape.ShapeTextView;
import com.gartenor.febore.R;
import com.gartenor.febore.ui.model.profile.FeedbackViewModel;
import com.gartenor.febore.ui.view.profile.FeedbackFragment;

/**
 * Data-binding base for the feedback screen: the two type choices, the text field, the screenshot
 * grid, and the click handler and view model it binds.
 */
public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText feedbackEt;

  @NonNull
  public final ShapeTextView feedbackType1;

  @NonNull
  public final ShapeTextView feedbackType2;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setClick is called; getClick returns the current value.
   */
  @Bindable
  protected FeedbackFragment.ProxyClick mClick;

  /**
   * Changed only through setViewModel; getViewModel returns it as stored, which is null before
   * then.
   */
  @Bindable
  protected FeedbackViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
   * views passed in must already be resolved.
   */
  protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText feedbackEt, ShapeTextView feedbackType1, ShapeTextView feedbackType2,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackEt = feedbackEt;
    this.feedbackType1 = feedbackType1;
    this.feedbackType2 = feedbackType2;
    this.recyclerView = recyclerView;
  }

  /**
   * Both setters are abstract, so setting a variable always goes through the concrete subclass for
   * this layout.
   */
  public abstract void setClick(@Nullable FeedbackFragment.ProxyClick click);

  @Nullable
  public FeedbackFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

  @Nullable
  public FeedbackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the root is attached only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_feedback and returns the binding for it, cast to this
    // type.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must place the root.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
  }

  public static FragmentFeedbackBinding bind(@NonNull View view) {
    // Uses the default component for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view whose binding belongs to fragment_feedback.
    return (FragmentFeedbackBinding)bind(component, view, R.layout.fragment_feedback);
  }
}
