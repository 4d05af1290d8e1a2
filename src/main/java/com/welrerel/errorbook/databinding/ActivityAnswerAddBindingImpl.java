/*
 * Fills the view fields for activity_answer_add by scanning the inflated tree once, and tracks
 * whether a rebind is pending. The static table gives each view with an id a slot in the array
 * from mapBindings, with slot 0 reserved for the root LinearLayout. The constructor casts every
 * slot into the parent's fields. The binding has no variables or observed fields, so
 * executeBindings only clears the dirty flags.
 */
package com.welrerel.errorbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrerel.errorbook.R;

public class ActivityAnswerAddBindingImpl extends ActivityAnswerAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 19 hold the views with ids; with the root at 0, that makes the 20 passed to
        // mapBindings. Example: blue_line_1 is slot 12, and bindings[12] is the first LinearLayout
        // argument, which becomes blueLine1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.btn_retake, 3);
        sViewsWithIds.put(R.id.btn_camera_append, 4);
        sViewsWithIds.put(R.id.img_answer_subject, 5);
        sViewsWithIds.put(R.id.btn_append, 6);
        sViewsWithIds.put(R.id.btn_add, 7);
        sViewsWithIds.put(R.id.img_subject, 8);
        sViewsWithIds.put(R.id.img_subject_zomm, 9);
        sViewsWithIds.put(R.id.l1_layout, 10);
        sViewsWithIds.put(R.id.l2_layout, 11);
        sViewsWithIds.put(R.id.blue_line_1, 12);
        sViewsWithIds.put(R.id.blue_line_2, 13);
        sViewsWithIds.put(R.id.blue_line_3, 14);
        sViewsWithIds.put(R.id.blue_line_4, 15);
        sViewsWithIds.put(R.id.txt_answer_content, 16);
        sViewsWithIds.put(R.id.txt_backup_content, 17);
        sViewsWithIds.put(R.id.btn_edit, 18);
        sViewsWithIds.put(R.id.subject_gride_list, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAnswerAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityAnswerAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. A slot change must
        // therefore be mirrored both here and in the table, or a cast fails or a field points at
        // the wrong view.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[15]
            , (Button) bindings[7]
            , (Button) bindings[6]
            , (Button) bindings[4]
            , (TextView) bindings[18]
            , (Button) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (RecyclerView) bindings[19]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on the root so that a
        // later bind can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
