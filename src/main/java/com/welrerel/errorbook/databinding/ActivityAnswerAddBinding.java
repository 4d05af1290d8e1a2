/*
 * Exposes typed references to the views of the activity_answer_add layout, plus static factories
 * that inflate that layout or wrap a view that is already inflated. The concrete subclass resolves
 * each view once from the inflated tree and passes it to the constructor, so callers read fields
 * instead of searching by id. Each factory without a component argument delegates to the matching
 * deprecated one, using DataBindingUtil's default component.
 */
package com.welrerel.errorbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrerel.errorbook.R;

public abstract class ActivityAnswerAddBinding extends ViewDataBinding {

    /**
     * Receives views already cast by the subclass, in the order the parameters are listed.
     * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields from
     * it.
     */
    protected ActivityAnswerAddBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout blueLine1
        , LinearLayout blueLine2
        , LinearLayout blueLine3
        , LinearLayout blueLine4
        , Button btnAdd
        , Button btnAppend
        , Button btnCameraAppend
        , TextView btnEdit
        , Button btnRetake
        , ImageView imgAnswerSubject
        , ImageView imgBack
        , ImageView imgSubject
        , ImageView imgSubjectZomm
        , LinearLayout l1Layout
        , LinearLayout l2Layout
        , RecyclerView subjectGrideList
        , RelativeLayout topLayout
        , TextView txtAnswerContent
        , TextView txtBackupContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blueLine1 = blueLine1;
        this.blueLine2 = blueLine2;
        this.blueLine3 = blueLine3;
        this.blueLine4 = blueLine4;
        this.btnAdd = btnAdd;
        this.btnAppend = btnAppend;
        this.btnCameraAppend = btnCameraAppend;
        this.btnEdit = btnEdit;
        this.btnRetake = btnRetake;
        this.imgAnswerSubject = imgAnswerSubject;
        this.imgBack = imgBack;
        this.imgSubject = imgSubject;
        this.imgSubjectZomm = imgSubjectZomm;
        this.l1Layout = l1Layout;
        this.l2Layout = l2Layout;
        this.subjectGrideList = subjectGrideList;
        this.topLayout = topLayout;
        this.txtAnswerContent = txtAnswerContent;
        this.txtBackupContent = txtBackupContent;
    }
    /**
     * Each field is assigned once in the constructor and refers to a view of this one inflated
     * instance.
     */
    public final LinearLayout blueLine1;
    public final LinearLayout blueLine2;
    public final LinearLayout blueLine3;
    public final LinearLayout blueLine4;
    public final Button btnAdd;
    public final Button btnAppend;
    public final Button btnCameraAppend;
    public final TextView btnEdit;
    public final Button btnRetake;
    public final ImageView imgAnswerSubject;
    public final ImageView imgBack;
    public final ImageView imgSubject;
    public final ImageView imgSubjectZomm;
    public final LinearLayout l1Layout;
    public final LinearLayout l2Layout;
    public final RecyclerView subjectGrideList;
    public final RelativeLayout topLayout;
    public final TextView txtAnswerContent;
    public final TextView txtBackupContent;
    /**
     * root and attachToRoot have the same meaning as in LayoutInflater.inflate: root supplies
     * layout parameters, and attachToRoot adds the new tree to it.
     */
    public static ActivityAnswerAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAnswerAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_answer_add, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the root view is not attached and gets no layout parameters
     * derived from a parent.
     */
    public static ActivityAnswerAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAnswerAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_answer_add, null, false, component);
    }
    /**
     * Binds a view that was inflated from activity_answer_add without going through these
     * factories; the cast assumes the view's layout matches this class.
     */
    public static ActivityAnswerAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAnswerAddBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAnswerAddBinding)bind(component, view, R.layout.activity_answer_add);
    }
}
