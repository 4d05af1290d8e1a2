/*
 * Concrete binding for item_grid_subject_edit. It finds three views once and writes subjectBean's
 * name into a TextView. setSubjectBean, setVariable and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears the bits under the object's lock and
 * rewrites the name only when bit 0x1 or 0x2 was set.
 */
package com.welrerel.errorbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrerel.errorbook.BR;
import com.welrerel.errorbook.R;

public class ItemGridSubjectEditBindingImpl extends ItemGridSubjectEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only imgAction is found by id, at slot 2. The root FrameLayout and the name TextView
        // fill slots 0 and 1 from their tags.
        sViewsWithIds.put(R.id.img_action, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemGridSubjectEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGridSubjectEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces the name to be rewritten on the next pass, because executeBindings
                // tests 0x3.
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
        // Returns false for any id other than subjectBean, so a caller can tell the variable does
        // not belong to this layout. An object of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.subjectBean == variableId) {
            setSubjectBean((com.welrerel.errorbook.bean.SubjectBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubjectBean(@Nullable com.welrerel.errorbook.bean.SubjectBean SubjectBean) {
        this.mSubjectBean = SubjectBean;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 refresh from being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.subjectBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setSubjectBean that arrives mid-pass set a new bit
            // and trigger its own rebind.
            mDirtyFlags = 0;
        }
        java.lang.String subjectBeanName = null;
        com.welrerel.errorbook.bean.SubjectBean subjectBean = mSubjectBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the name stays null, so the TextView is emptied.
                if (subjectBean != null) {
                    // read subjectBean.name
                    subjectBeanName = subjectBean.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, subjectBeanName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subjectBean
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
