/*
 * Holds typed references to the views of the activity_subject_edit layout: a save button, a back
 * image, a top bar and two RecyclerViews. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.activity_subject_edit, and both bind overloads
 * reach ViewDataBinding.bind with the same id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The final fields are set once by the protected
 * constructor that the concrete subclass calls.
 */
package com.welrerel.errorbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrerel.errorbook.R;

public abstract class ActivitySubjectEditBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView imgBack;

  /**
   * Holds only the list view. Its adapter and items are set elsewhere, since this layout declares
   * no variables.
   */
  @NonNull
  public final RecyclerView subjectNoselectList;

  @NonNull
  public final RecyclerView subjectSelectList;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * The parameter order must match the order in which ActivitySubjectEditBindingImpl passes its
   * bindings-array slots, for example btnSave from slot 3 and topLayout from slot 1.
   */
  protected ActivitySubjectEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, ImageView imgBack, RecyclerView subjectNoselectList,
      RecyclerView subjectSelectList, RelativeLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.imgBack = imgBack;
    this.subjectNoselectList = subjectNoselectList;
    this.subjectSelectList = subjectSelectList;
    this.topLayout = topLayout;
  }

  @NonNull
  public static ActivitySubjectEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Supplies a parent so that layout params resolve against root. Attaching happens only if
   * attachToRoot is true.
   */
  @NonNull
  public static ActivitySubjectEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubjectEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_subject_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySubjectEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_subject_edit, null, false, component);
  }

  /**
   * Binds an existing view with the default component.
   */
  public static ActivitySubjectEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubjectEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_subject_edit.
    return (ActivitySubjectEditBinding)bind(component, view, R.layout.activity_subject_edit);
  }
}
