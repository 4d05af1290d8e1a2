/*
 * Typed handle for the item_grid_subject_edit layout. It exposes the imgAction ImageView by id and
 * holds the SubjectBean whose name the concrete subclass shows. inflate builds the views from
 * R.layout.item_grid_subject_edit, and bind wraps views already inflated. Both go through the
 * ViewDataBinding base, which creates ItemGridSubjectEditBindingImpl; setSubjectBean then stores
 * the bean and schedules a rebind.
 */
package com.welrerel.errorbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrerel.errorbook.R;
import com.welrerel.errorbook.bean.SubjectBean;

public abstract class ItemGridSubjectEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAction;

  @Bindable
  protected SubjectBean mSubjectBean;

  /**
   * imgAction arrives already found in the inflated tree. The subclass passes 0 for
   * _localFieldCount because it observes no fields.
   */
  protected ItemGridSubjectEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAction = imgAction;
  }

  public abstract void setSubjectBean(@Nullable SubjectBean subjectBean);

  @Nullable
  public SubjectBean getSubjectBean() {
    // Returns the bean last passed to setSubjectBean or setVariable, or null before either call.
    return mSubjectBean;
  }

  @NonNull
  public static ItemGridSubjectEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGridSubjectEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root. False uses root only for layout parameters.
    return ViewDataBinding.<ItemGridSubjectEditBinding>inflateInternal(inflater, R.layout.item_grid_subject_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGridSubjectEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGridSubjectEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached and must be added
    // by the caller.
    return ViewDataBinding.<ItemGridSubjectEditBinding>inflateInternal(inflater, R.layout.item_grid_subject_edit, null, false, component);
  }

  public static ItemGridSubjectEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGridSubjectEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGridSubjectEditBinding)bind(component, view, R.layout.item_grid_subject_edit);
  }
}
