/*
 * Holds typed references to the views of the activity_preview layout, plus one bindable variable:
 * a PreviewImgActivity.ClickProxy that the layout's click handlers call into. setClickProxy is
 * abstract so that the concrete subclass can store the value, mark it dirty and request a rebind,
 * while getClickProxy only reads the stored field. The inflate and bind overloads route to the
 * ViewDataBinding helpers with R.layout.activity_preview, and each one without a component
 * argument supplies the default from DataBindingUtil.
 */
package com.welrerel.errorbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrerel.errorbook.R;
import com.welrerel.errorbook.activity.ui.camera.PreviewImgActivity;
import com.welrerel.errorbook.view.PhotoEditView;

public abstract class ActivityPreviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final ImageView earseImg;

  @NonNull
  public final PhotoEditView editImg;

  @NonNull
  public final ImageView icRedo;

  @NonNull
  public final ImageView icRotationImg;

  @NonNull
  public final ImageView icUndo;

  /**
   * line0Img through line3Img are wired by ActivityPreviewBindingImpl to setLineMode with 0, 1, 2
   * and 3 respectively, so each image's digit matches the mode it selects.
   */
  @NonNull
  public final ImageView line0Img;

  @NonNull
  public final ImageView line1Img;

  @NonNull
  public final ImageView line2Img;

  @NonNull
  public final ImageView line3Img;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final ImageView okImg;

  @NonNull
  public final ConstraintLayout preLayout;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Stays null until setClickProxy is called. While it is null, ActivityPreviewBindingImpl ignores
   * clicks instead of dispatching them.
   */
  @Bindable
  protected PreviewImgActivity.ClickProxy mClickProxy;

  /**
   * The parameter order is the contract with ActivityPreviewBindingImpl, which passes views from
   * bindings-array slots in exactly this order. Reordering the parameters here without changing
   * that call would assign views to the wrong fields.
   */
  protected ActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, ImageView closeImg, ImageView earseImg, PhotoEditView editImg,
      ImageView icRedo, ImageView icRotationImg, ImageView icUndo, ImageView line0Img,
      ImageView line1Img, ImageView line2Img, ImageView line3Img, LinearLayout lineLayout,
      ImageView okImg, ConstraintLayout preLayout, RelativeLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.closeImg = closeImg;
    this.earseImg = earseImg;
    this.editImg = editImg;
    this.icRedo = icRedo;
    this.icRotationImg = icRotationImg;
    this.icUndo = icUndo;
    this.line0Img = line0Img;
    this.line1Img = line1Img;
    this.line2Img = line2Img;
    this.line3Img = line3Img;
    this.lineLayout = lineLayout;
    this.okImg = okImg;
    this.preLayout = preLayout;
    this.topLayout = topLayout;
  }

  /**
   * ActivityPreviewBindingImpl implements this by storing the value, setting dirty bit 0x1,
   * notifying property id 2 and requesting a rebind.
   */
  public abstract void setClickProxy(@Nullable PreviewImgActivity.ClickProxy clickProxy);

  @Nullable
  public PreviewImgActivity.ClickProxy getClickProxy() {
    return mClickProxy;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, by way of the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes a parent so that layout params resolve against root. attachToRoot false leaves adding
   * the view to the caller.
   */
  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_preview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_preview, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ActivityPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_preview, so the binding for that layout id is
    // of this type.
    return (ActivityPreviewBinding)bind(component, view, R.layout.activity_preview);
  }
}
