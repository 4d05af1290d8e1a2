/*
 * Holds typed references to the views of the fragment_camera layout, including a CameraX
 * PreviewView, capture and album images, a flashlight toggle image and a loading overlay. Every
 * static inflate overload reaches ViewDataBinding.inflateInternal with R.layout.fragment_camera,
 * and both bind overloads reach ViewDataBinding.bind with the same id. Each overload without a
 * component argument uses DataBindingUtil.getDefaultComponent(). The protected constructor sets
 * the final fields once, from views that a concrete subclass has already located.
 */
package com.welrerel.errorbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrerel.errorbook.R;

public abstract class FragmentCameraBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cameraBottomLayout;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final ImageView flashlightImg;

  @NonNull
  public final ImageView imgAlbum;

  /**
   * Holds the container of loadingView. Its visibility is managed by other code, because this
   * binding declares no variables.
   */
  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ConstraintLayout preLayout;

  @NonNull
  public final ImageView takePhotoImg;

  /**
   * Holds the CameraX preview surface. A camera use case has to be connected to it before any
   * frames appear.
   */
  @NonNull
  public final PreviewView viewFinder;

  /**
   * A subclass must pass the views in exactly this parameter order. A mismatch would assign views
   * of the same type, such as two ImageViews, to the wrong fields without any cast error.
   */
  protected FragmentCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cameraBottomLayout, ImageView closeImg, ImageView flashlightImg,
      ImageView imgAlbum, LinearLayout loadingLayout, ProgressBar loadingView,
      ConstraintLayout preLayout, ImageView takePhotoImg, PreviewView viewFinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraBottomLayout = cameraBottomLayout;
    this.closeImg = closeImg;
    this.flashlightImg = flashlightImg;
    this.imgAlbum = imgAlbum;
    this.loadingLayout = loadingLayout;
    this.loadingView = loadingView;
    this.preLayout = preLayout;
    this.takePhotoImg = takePhotoImg;
    this.viewFinder = viewFinder;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, by way of the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes a parent so that layout params resolve against root. Pass attachToRoot false when the
   * caller attaches the view itself.
   */
  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camera, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camera, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static FragmentCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_camera.
    return (FragmentCameraBinding)bind(component, view, R.layout.fragment_camera);
  }
}
