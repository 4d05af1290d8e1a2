/*
 * Typed handle for the item_grid_subject_select layout. It exposes subjectName and holds the
 * SubjectBean that the concrete subclass reads. inflate creates the views from
 * R.layout.item_grid_subject_select and bind wraps views already inflated. Both reach the
 * ViewDataBinding base, which creates ItemGridSubjectSelectBindingImpl. setSubjectBean then stores
 * the bean and schedules a rebind.
 */
package com.welrerel.errorbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrerel.errorbook.R;
import com.welrerel.errorbook.bean.SubjectBean;

/**
 * Binding for item_grid_subject_select: one subject chip whose text comes from the subjectBean
 * variable.
 */
public abstract class ItemGridSubjectSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView subjectName;

  @Bindable
  protected SubjectBean mSubjectBean;

  /**
   * subjectName arrives already located in the inflated tree. The subclass passes 0 for
   * _localFieldCount because it observes no fields.
   */
  protected ItemGridSubjectSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView subjectName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subjectName = subjectName;
  }

  public abstract void setSubjectBean(@Nullable SubjectBean subjectBean);

  @Nullable
  public SubjectBean getSubjectBean() {
    // Null until setSubjectBean or setVariable has been called.
    return mSubjectBean;
  }

  @NonNull
  public static ItemGridSubjectSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGridSubjectSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument of inflateInternal is inferred from this method's return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_grid_subject_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGridSubjectSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGridSubjectSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root view is returned detached for the caller to
    // place.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_grid_subject_select, null, false, component);
  }

  public static ItemGridSubjectSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGridSubjectSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGridSubjectSelectBinding)bind(component, view, R.layout.item_grid_subject_select);
  }
}
