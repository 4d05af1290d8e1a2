/*
 * Fills one item_answer card from an AnswerEntity: setAnswerEntity or setVariable stores the
 * entity and marks bit 0 dirty, invalidateAll marks bit 1, and executeBindings, run when the
 * requested rebind happens, copies answerContent and answerBackup into the two TextViews. Both
 * bits guard the same text update, so a new entity and a full invalidation take the same path.
 */
package com.welrerel.errorbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrerel.errorbook.R;

/**
 * Concrete binding for item_answer; slots 1 and 2 are the tagged answer and remark texts, slot 3
 * the image.
 */
public class ItemAnswerBindingImpl extends ItemAnswerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_answer, 3);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 must exceed the highest slot, 3, which img_answer takes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for a full rebind; executeBindings tests with mask 0x3, so 0x2 &
                // 0x3 = 2 still refreshes both texts.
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
        // Any other id returns false; a value that is not an AnswerEntity for this id throws
        // ClassCastException at the cast.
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
            // OR keeps a pending bit 1 from invalidateAll, so both reasons survive until the next
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that answerEntity changed.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String answerEntityAnswerContent = null;
        // The field is read once into a local so both texts come from the same entity.
        com.welrerel.errorbook.db.entity.AnswerEntity answerEntity = mAnswerEntity;
        java.lang.String answerEntityAnswerBackup = null;

        // Either bit triggers the update: after setAnswerEntity the flags are 0x1 and 0x1 & 0x3 =
        // 1, after invalidateAll they are 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity both strings stay null and null is passed to both TextViews.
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

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, answerEntityAnswerContent);
            // Slot 2 gets answerBackup while slot 1 got answerContent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, answerEntityAnswerBackup);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): answerEntity
        flag 1 (0x2L): null
    flag mapping end*/
}
