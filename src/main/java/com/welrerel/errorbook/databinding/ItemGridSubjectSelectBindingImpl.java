/*
 * Concrete binding for item_grid_subject_select. It finds two views by tag and writes
 * subjectBean's name into subjectName. setSubjectBean, setVariable and invalidateAll each set a
 * bit in mDirtyFlags and request a rebind. executeBindings then takes and clears the bits under
 * the object's lock and updates the text only when bit 0x1 or 0x2 was set.
 */
package com.welrerel.errorbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for item_grid_subject_select; subjectName (tag binding_1) shows
 * subjectBean.getName().
 */
public class ItemGridSubjectSelectBindingImpl extends ItemGridSubjectSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // subject_name is taken by its tag slot 1, so no id needs mapping.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemGridSubjectSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 holds the root FrameLayout and slot 1 holds subjectName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemGridSubjectSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // subjectName is assigned by the super constructor, so its tag can only be cleared after
        // that call.
        this.subjectName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a rewrite of the name on the next pass, because executeBindings tests
                // 0x3.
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
        // Any id other than subjectBean returns false. A value of the wrong type fails the cast.
        if (com.welrerel.errorbook.BR.subjectBean == variableId) {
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
            // OR-ing keeps a pending 0x2 refresh from being dropped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.welrerel.errorbook.BR.subjectBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setSubjectBean during the pass set a new bit and get
            // its own rebind.
            mDirtyFlags = 0;
        }
        com.welrerel.errorbook.bean.SubjectBean subjectBean = mSubjectBean;
        java.lang.String subjectBeanName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the name null, so the text is emptied.
                if (subjectBean != null) {
                    // subjectBean.name
                    subjectBeanName = subjectBean.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectName, subjectBeanName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subjectBean
        flag 1 (0x2L): null
    flag mapping end*/
}
