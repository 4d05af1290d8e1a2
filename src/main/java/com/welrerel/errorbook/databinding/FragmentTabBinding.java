/*
 * Gives typed access to the reload button and list of the fragment_tab layout and the ways to
 * create its binding, by inflating the layout or by binding a root view inflated earlier. The
 * non-deprecated overloads fill in DataBindingUtil's default component and call the deprecated
 * ones, which pass R.layout.fragment_tab to ViewDataBinding; FragmentTabBindingImpl finds the
 * views and calls the constructor here with them.
 */
package com.welrerel.errorbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrerel.errorbook.R;

/**
 * Binding for fragment_tab: the answer list of one tab and the empty-state button; it has no
 * variables.
 */
public abstract class FragmentTabBinding extends ViewDataBinding {
  @NonNull
  public final Button reloadBtn;

  @NonNull
  public final RecyclerView tabList;

  /**
   * The subclass supplies reloadBtn first and tabList second; both stay final from here on.
   */
  protected FragmentTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button reloadBtn, RecyclerView tabList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reloadBtn = reloadBtn;
    this.tabList = tabList;
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument is inferred from the return type, so the result is already a
    // FragmentTabBinding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab, null, false, component);
  }

  public static FragmentTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_tab layout for the cast to hold.
    return (FragmentTabBinding)bind(component, view, R.layout.fragment_tab);
  }
}
