/*
 * Declares typed fields for the answer detail screen's views and the answerEntity variable, plus
 * the factory methods for activity_answer_info. Every inflate overload ends in inflateInternal and
 * every bind overload in ViewDataBinding.bind, both with that layout id; the overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The object returned is the concrete
 * subclass, which casts the views out of the inflated tree into this constructor and implements
 * setAnswerEntity to store the entity and schedule a rebind.
 */
package com.welrerel.errorbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrerel.errorbook.R;
import com.welrerel.errorbook.db.entity.AnswerEntity;

/**
 * Binding for activity_answer_info: the detail screen of one entry; answer and remark texts come
 * from the answerEntity variable.
 */
public abstract class ActivityAnswerInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAnswerEdit;

  @NonNull
  public final Button btnBackupEdit;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final ImageView imgAnswerSubject;

  @NonNull
  public final ImageView imgAnswerZoom;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSubject;

  @NonNull
  public final ImageView imgSubjectZoom;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView txtAnswerContent;

  @NonNull
  public final TextView txtBackupContent;

  @NonNull
  public final TextView txtHold;

  /**
   * Written by the subclass setter and read when the binding runs to fill both texts.
   */
  @Bindable
  protected AnswerEntity mAnswerEntity;

  /**
   * Argument order must match the subclass call; many neighbours share a type, so a swap would
   * still compile.
   */
  protected ActivityAnswerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAnswerEdit, Button btnBackupEdit, Button btnDel, ImageView imgAnswerSubject,
      ImageView imgAnswerZoom, ImageView imgBack, ImageView imgSubject, ImageView imgSubjectZoom,
      RelativeLayout topLayout, TextView txtAnswerContent, TextView txtBackupContent,
      TextView txtHold) {
    // The subclass passes 0 local fields, as nothing here is observed field by field.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAnswerEdit = btnAnswerEdit;
    this.btnBackupEdit = btnBackupEdit;
    this.btnDel = btnDel;
    this.imgAnswerSubject = imgAnswerSubject;
    this.imgAnswerZoom = imgAnswerZoom;
    this.imgBack = imgBack;
    this.imgSubject = imgSubject;
    this.imgSubjectZoom = imgSubjectZoom;
    this.topLayout = topLayout;
    this.txtAnswerContent = txtAnswerContent;
    this.txtBackupContent = txtBackupContent;
    this.txtHold = txtHold;
  }

  /**
   * setVariable with BR.answerEntity also routes here.
   */
  public abstract void setAnswerEntity(@Nullable AnswerEntity answerEntity);

  @Nullable
  public AnswerEntity getAnswerEntity() {
    return mAnswerEntity;
  }

  @NonNull
  public static ActivityAnswerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic return type of inflateInternal lets this return without a cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_answer_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnswerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so layout_ attributes on the root have no container to apply against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_answer_info, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_answer_info layout.
   */
  public static ActivityAnswerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAnswerInfoBinding)bind(component, view, R.layout.activity_answer_info);
  }
}
