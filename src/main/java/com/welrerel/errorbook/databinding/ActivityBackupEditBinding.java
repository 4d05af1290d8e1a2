/*
 * Holds typed references to the remark editor's views and the factory methods for
 * activity_backup_edit. A concrete subclass casts the views from the inflated tree and passes them
 * to the constructor in parameter order; the inflate overloads end in inflateInternal and the bind
 * overloads in ViewDataBinding.bind, both with that layout id.
 */
package com.welrerel.errorbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrerel.errorbook.R;

/**
 * Binding for activity_backup_edit: the remark editor, its counter, the save and back buttons and
 * the top bar; it has no variables.
 */
public abstract class ActivityBackupEditBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText editBackup;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView numTxt;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * numTxt takes any TextView, and Button and EditText are TextViews, so a slip into that slot
   * would still compile.
   */
  protected ActivityBackupEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, EditText editBackup, ImageView imgBack, TextView numTxt,
      RelativeLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.editBackup = editBackup;
    this.imgBack = imgBack;
    this.numTxt = numTxt;
    this.topLayout = topLayout;
  }

  @NonNull
  public static ActivityBackupEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackupEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_backup_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBackupEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackupEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach; the caller places the returned root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_backup_edit, null, false, component);
  }

  public static ActivityBackupEditBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_backup_edit layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBackupEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBackupEditBinding)bind(component, view, R.layout.activity_backup_edit);
  }
}
