/*
 * Exposes four named views of the fragment_my layout, three LinearLayouts and the version
 * TextView, and the ways to get its binding by inflating the layout or binding a root view
 * inflated earlier. The plain overloads supply DataBindingUtil's default component and call the
 * deprecated ones, which pass R.layout.fragment_my to ViewDataBinding; the concrete subclass finds
 * the views and calls the constructor here.
 */
package com.welrerel.errorbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrerel.errorbook.R;

public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final TextView versionName;

  @NonNull
  public final LinearLayout xieyiLayout;

  @NonNull
  public final LinearLayout yinshiLayout;

  /**
   * Parameter order decides which view lands in which field, so a subclass must pass the views in
   * exactly this order: feedbackLayout, versionName, xieyiLayout, yinshiLayout.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout feedbackLayout, TextView versionName, LinearLayout xieyiLayout,
      LinearLayout yinshiLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackLayout = feedbackLayout;
    this.versionName = versionName;
    this.xieyiLayout = xieyiLayout;
    this.yinshiLayout = yinshiLayout;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching; the caller adds the returned root to a container.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
