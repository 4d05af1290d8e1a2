/*
 * Exposes typed references to the eight views with ids in the activity_answer_edit layout, plus
 * static factories that inflate that layout or attach to an existing view. The subclass resolves
 * the views once and passes them to the constructor. The factories without a component argument
 * fall back to DataBindingUtil's default component.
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

public abstract class ActivityAnswerEditBinding extends ViewDataBinding {

    /**
     * Parameters arrive already cast and in declaration order; each is stored in the final field
     * of the same name.
     */
    protected ActivityAnswerEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnSave
        , EditText editContent
        , ImageView imgAnswer
        , ImageView imgBack
        , ImageView imgDel
        , ImageView imgTakePhoto
        , TextView numTxt
        , RelativeLayout topLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.editContent = editContent;
        this.imgAnswer = imgAnswer;
        this.imgBack = imgBack;
        this.imgDel = imgDel;
        this.imgTakePhoto = imgTakePhoto;
        this.numTxt = numTxt;
        this.topLayout = topLayout;
    }
    public final Button btnSave;
    public final EditText editContent;
    public final ImageView imgAnswer;
    public final ImageView imgBack;
    public final ImageView imgDel;
    public final ImageView imgTakePhoto;
    public final TextView numTxt;
    public final RelativeLayout topLayout;
    /**
     * root and attachToRoot behave as in LayoutInflater.inflate.
     */
    public static ActivityAnswerEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAnswerEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout id through ViewDataBinding, which creates the concrete binding for
        // that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_answer_edit, root, attachToRoot, component);
    }
    /**
     * No parent, so the tree is returned detached and without layout parameters derived from a
     * parent.
     */
    public static ActivityAnswerEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAnswerEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_answer_edit, null, false, component);
    }
    /**
     * Wraps an existing view; the cast assumes it was inflated from activity_answer_edit.
     */
    public static ActivityAnswerEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAnswerEditBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAnswerEditBinding)bind(component, view, R.layout.activity_answer_edit);
    }
}
