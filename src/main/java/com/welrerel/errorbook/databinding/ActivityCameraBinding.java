/*
 * Holds the one named view of the activity_camera layout and the entry points for getting its
 * binding, either by inflating the layout or by wrapping a root view inflated earlier. The
 * convenience overloads fill in DataBindingUtil's default component and forward to the deprecated
 * overloads that take it explicitly, which hand R.layout.activity_camera to ViewDataBinding; the
 * concrete subclass then finds the views.
 */
package com.welrerel.errorbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.welrerel.errorbook.R;

public abstract class ActivityCameraBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView cameraContainer;

  protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView cameraContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraContainer = cameraContainer;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, nothing is attached and the root element's layout parameters are not applied
    // until the caller adds the view somewhere.
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, null, false, component);
  }

  public static ActivityCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_camera layout for the lookup and cast to
    // yield this type.
    return (ActivityCameraBinding)bind(component, view, R.layout.activity_camera);
  }
}
