/*
 * Holds typed references to the views of the activity_main layout, so callers reach them as fields
 * instead of looking them up by id. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_main, and both bind overloads end in
 * ViewDataBinding.bind with the same layout id. Each overload that takes no component fills it in
 * from DataBindingUtil.getDefaultComponent(). The fields are final and set once by the protected
 * constructor, which a concrete subclass calls after it has located the views.
 */
package com.welrerel.errorbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welrerel.errorbook.R;
import com.welrerel.errorbook.view.NoScrollViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomView;

  @NonNull
  public final NoScrollViewPager homeVp;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView takePhoto;

  @NonNull
  public final TextView titleTxt;

  /**
   * _localFieldCount goes straight to ViewDataBinding; ActivityMainBindingImpl passes 0 because
   * the layout observes no fields.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomView, NoScrollViewPager homeVp, ConstraintLayout mainLayout,
      ImageView takePhoto, TextView titleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.homeVp = homeVp;
    this.mainLayout = mainLayout;
    this.takePhoto = takePhoto;
    this.titleTxt = titleTxt;
  }

  /**
   * Delegates to the two-argument overload, which inflates with a null parent and attachToRoot
   * false, so the returned root view is attached to nothing.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this overload when a parent exists, so that layout params are resolved against root;
   * attachToRoot decides whether the inflater also adds the view to root.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_main, so that the binding
    // returned for that layout id is a subclass of this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
