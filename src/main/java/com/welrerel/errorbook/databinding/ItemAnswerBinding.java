/*
 * Holds the item_answer card's image view and its one variable, the AnswerEntity shown by the
 * card, and offers the ways to obtain the binding by inflating the layout or binding an existing
 * root. The plain overloads add DataBindingUtil's default component and call the deprecated ones,
 * which pass R.layout.item_answer to ViewDataBinding. Setting the variable is left to the
 * subclass, which also turns the entity's fields into text.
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
import com.welrerel.errorbook.db.entity.AnswerEntity;

/**
 * Binding for item_answer: one card with the question photo; its answer and remark texts come from
 * the answerEntity variable.
 */
public abstract class ItemAnswerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAnswer;

  @Bindable
  protected AnswerEntity mAnswerEntity;

  protected ItemAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAnswer = imgAnswer;
  }

  /**
   * Implementations store the entity and request a rebind; null is accepted.
   */
  public abstract void setAnswerEntity(@Nullable AnswerEntity answerEntity);

  @Nullable
  public AnswerEntity getAnswerEntity() {
    // Returns the last value set, or null before any set.
    return mAnswerEntity;
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_answer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_answer, null, false, component);
  }

  public static ItemAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAnswerBinding)bind(component, view, R.layout.item_answer);
  }
}
