/*
 * Typed handle for the item_grid_subject layout under Android data binding. It exposes four views
 * by id and holds the SubjectBean that the concrete subclass writes into the layout. Callers get
 * an instance in one of two ways: inflate builds the views from R.layout.item_grid_subject, and
 * bind wraps views that were already inflated. Both paths end in the ViewDataBinding base, which
 * creates ItemGridSubjectBindingImpl. After that, setSubjectBean stores the bean and schedules a
 * rebind.
 */
package com.welrerel.errorbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrerel.errorbook.R;
import com.welrerel.errorbook.bean.SubjectBean;

public abstract class ItemGridSubjectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout editSubjectLayout;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView subjectIcon;

  @NonNull
  public final LinearLayout subjectLayout;

  @Bindable
  protected SubjectBean mSubjectBean;

  /**
   * The view arguments arrive already located in the inflated tree, so nothing is looked up here.
   * The subclass passes 0 for _localFieldCount because it observes no fields.
   */
  protected ItemGridSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout editSubjectLayout, LinearLayout itemLayout, ImageView subjectIcon,
      LinearLayout subjectLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSubjectLayout = editSubjectLayout;
    this.itemLayout = itemLayout;
    this.subjectIcon = subjectIcon;
    this.subjectLayout = subjectLayout;
  }

  public abstract void setSubjectBean(@Nullable SubjectBean subjectBean);

  @Nullable
  public SubjectBean getSubjectBean() {
    // Returns the bean last passed to setSubjectBean or setVariable, or null before either call.
    return mSubjectBean;
  }

  @NonNull
  public static ItemGridSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGridSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root. False only uses root to build layout parameters
    // and returns the view detached.
    return ViewDataBinding.<ItemGridSubjectBinding>inflateInternal(inflater, R.layout.item_grid_subject, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGridSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGridSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root view comes back detached, and the caller
    // must add it to a parent itself.
    return ViewDataBinding.<ItemGridSubjectBinding>inflateInternal(inflater, R.layout.item_grid_subject, null, false, component);
  }

  public static ItemGridSubjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGridSubjectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGridSubjectBinding)bind(component, view, R.layout.item_grid_subject);
  }
}
