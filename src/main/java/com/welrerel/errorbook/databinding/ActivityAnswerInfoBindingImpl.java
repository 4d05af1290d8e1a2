/*
 * Collects the views of activity_answer_info into numbered slots, hands them to the parent
 * constructor and keeps the two text views in step with answerEntity. setAnswerEntity raises dirty
 * bit 0x1 and requests a rebind, invalidateAll raises 0x2, and executeBindings takes and clears
 * the flags, then copies answerContent and answerBackup into the texts when either bit is set.
 * Every read and write of mDirtyFlags after construction happens inside synchronized(this), so a
 * set on one thread is not lost to a rebind on another.
 */
package com.welrerel.errorbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrerel.errorbook.R;

/**
 * Concrete binding for activity_answer_info; slots 1 and 2 are the tagged answer and remark texts,
 * the id-only views follow in slots 3 to 12.
 */
public class ActivityAnswerInfoBindingImpl extends ActivityAnswerInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots; slot 0 is the root and slots 1 and 2 come from view tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 3);
        sViewsWithIds.put(R.id.img_back, 4);
        sViewsWithIds.put(R.id.img_subject, 5);
        sViewsWithIds.put(R.id.img_subject_zoom, 6);
        sViewsWithIds.put(R.id.btn_answer_edit, 7);
        sViewsWithIds.put(R.id.img_answer_subject, 8);
        sViewsWithIds.put(R.id.img_answer_zoom, 9);
        sViewsWithIds.put(R.id.btn_backup_edit, 10);
        sViewsWithIds.put(R.id.txt_hold, 11);
        sViewsWithIds.put(R.id.btn_del, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAnswerInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, two tagged texts and ten id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAnswerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order decides each cast; bindings[7] is btn_answer_edit, so it
        // goes to btnAnswerEdit.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags used to find these views.
        this.mboundView0.setTag(null);
        this.txtAnswerContent.setTag(null);
        this.txtBackupContent.setTag(null);
        // Stores this binding on the root so a later lookup on the view finds it.
        setRootTag(root);
        // Raises 0x2 so the first pass writes the texts even if no entity is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing can drop a pending 0x1, which changes nothing
                // because both bits trigger the same work.
                mDirtyFlags = 0x2L;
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
        // Returns false for any other id so the caller knows it was not handled.
        if (com.welrerel.errorbook.BR.answerEntity == variableId) {
            setAnswerEntity((com.welrerel.errorbook.db.entity.AnswerEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAnswerEntity(@Nullable com.welrerel.errorbook.db.entity.AnswerEntity AnswerEntity) {
        this.mAnswerEntity = AnswerEntity;
        synchronized(this) {
            // OR keeps a pending 0x2 set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.welrerel.errorbook.BR.answerEntity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock; a set during the pass raises a fresh bit for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String answerEntityAnswerContent = null;
        com.welrerel.errorbook.db.entity.AnswerEntity answerEntity = mAnswerEntity;
        java.lang.String answerEntityAnswerBackup = null;

        // Mask 0x3 covers both bits, so 0x1, 0x2 or 0x3 all take this path.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity leaves both strings null, and both texts are then set to null.
                if (answerEntity != null) {
                    // answerEntity.answerContent
                    answerEntityAnswerContent = answerEntity.answerContent;
                    // answerEntity.answerBackup
                    answerEntityAnswerBackup = answerEntity.answerBackup;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAnswerContent, answerEntityAnswerContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBackupContent, answerEntityAnswerBackup);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): answerEntity
        flag 1 (0x2L): null
    flag mapping end*/
}
