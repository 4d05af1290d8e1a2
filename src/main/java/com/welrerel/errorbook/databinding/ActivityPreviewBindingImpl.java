/*
 * Concrete binding for activity_preview. mapBindings fills a 15-slot array in which slots 10 to 14
 * come from the id table below, and slots 0 to 9 are the views the layout binds expressions to,
 * with the root in slot 0. The constructor creates nine OnClickListener instances, each carrying a
 * source id from 1 to 9, that call back into _internalCallbackOnClick. executeBindings attaches
 * them to their views on a full pass (dirty bit 0x2). Each callback reads mClickProxy at click
 * time, so swapping the proxy later takes effect without reattaching listeners. Dirty bit 0x1
 * records a proxy change.
 */
package com.welrerel.errorbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrerel.errorbook.R;
import com.welrerel.errorbook.generated.callback.OnClickListener;

public class ActivityPreviewBindingImpl extends ActivityPreviewBinding implements com.welrerel.errorbook.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids to slots 10 to 14. The size of 15 passed to mapBindings covers indexes 0
        // through 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_img, 10);
        sViewsWithIds.put(R.id.bottom_layout, 11);
        sViewsWithIds.put(R.id.close_img, 12);
        sViewsWithIds.put(R.id.line_layout, 13);
        sViewsWithIds.put(R.id.top_layout, 14);
    }
    // listeners
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    public ActivityPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order. For
        // example, bottomLayout takes slot 11, earseImg slot 1 and preLayout, the root, slot 0.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (com.welrerel.errorbook.view.PhotoEditView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[14]
            );
        // Clears the tags on the bound views and the root once they have been mapped into the
        // bindings array.
        this.earseImg.setTag(null);
        this.icRedo.setTag(null);
        this.icRotationImg.setTag(null);
        this.icUndo.setTag(null);
        this.line0Img.setTag(null);
        this.line1Img.setTag(null);
        this.line2Img.setTag(null);
        this.line3Img.setTag(null);
        this.okImg.setTag(null);
        this.preLayout.setTag(null);
        // Registers this binding on the root view so a later lookup on that view returns it.
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 8);
        mCallback6 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback9 = new OnClickListener(this, 9);
        mCallback7 = new OnClickListener(this, 7);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Runs last so that the listeners exist before the first binding pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed, so a pending 0x1 is dropped. This loses
                // nothing, because the click callbacks read mClickProxy directly instead of
                // relying on that bit.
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
        // Id 2 is the one routed to setClickProxy, the same id that setClickProxy passes to
        // notifyPropertyChanged.
        if (2 == variableId) {
            setClickProxy((com.welrerel.errorbook.activity.ui.camera.PreviewImgActivity.ClickProxy) variable);
        }
        else {
            // An unknown id returns false so the caller can tell that this layout does not declare
            // that variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the proxy, marks bit 0x1, notifies observers of property 2 and schedules a rebind.
     * The listeners already attached need no change because they read the new field value on the
     * next click.
     */
    public void setClickProxy(@Nullable com.welrerel.errorbook.activity.ui.camera.PreviewImgActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // The bit is OR-ed in so that a pending 0x2 from invalidateAll survives and the first
            // pass still attaches the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // The flags are snapshotted and cleared under the lock, so any change made during this
            // pass sets a bit for the next one instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welrerel.errorbook.activity.ui.camera.PreviewImgActivity.ClickProxy clickProxy = mClickProxy;
        // Only a full pass (bit 0x2) attaches the listeners. A proxy-only change (0x1) skips this
        // block because the listeners do not depend on the proxy.
        if ((dirtyFlags & 0x2L) != 0) {

            // Example: earseImg gets mCallback1, whose id 1 reaches case 1 of
            // _internalCallbackOnClick and calls startWriteLineMode.
            this.earseImg.setOnClickListener(mCallback1);
            this.icRedo.setOnClickListener(mCallback9);
            this.icRotationImg.setOnClickListener(mCallback2);
            this.icUndo.setOnClickListener(mCallback8);
            this.line0Img.setOnClickListener(mCallback4);
            this.line1Img.setOnClickListener(mCallback7);
            this.line2Img.setOnClickListener(mCallback6);
            this.line3Img.setOnClickListener(mCallback5);
            this.okImg.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to the OnClickListener when it was built. An id outside 1
        // to 9 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.welrerel.errorbook.activity.ui.camera.PreviewImgActivity.ClickProxy clickProxy = mClickProxy;


                // Every case repeats this check, so a click that arrives before setClickProxy, or
                // after the proxy is set to null, is dropped silently.
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    clickProxy.startWriteLineMode();
                }
                break;
            }
            case 2: {
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.welrerel.errorbook.activity.ui.camera.PreviewImgActivity.ClickProxy clickProxy = mClickProxy;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    // icRotationImg uses mCallback2, which leads here.
                    clickProxy.ratation();
                }
                break;
            }
            case 3: {
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.welrerel.errorbook.activity.ui.camera.PreviewImgActivity.ClickProxy clickProxy = mClickProxy;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    // okImg uses mCallback3, which leads here.
                    clickProxy.surePhoto();
                }
                break;
            }
            case 4: {
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.welrerel.errorbook.activity.ui.camera.PreviewImgActivity.ClickProxy clickProxy = mClickProxy;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    // line0Img uses mCallback4. The other line images go through callbacks 7, 6
                    // and 5, so that lineNImg passes N.
                    clickProxy.setLineMode(0);
                }
                break;
            }
            case 5: {
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.welrerel.errorbook.activity.ui.camera.PreviewImgActivity.ClickProxy clickProxy = mClickProxy;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    // line3Img uses mCallback5, so it passes mode 3.
                    clickProxy.setLineMode(3);
                }
                break;
            }
            case 6: {
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.welrerel.errorbook.activity.ui.camera.PreviewImgActivity.ClickProxy clickProxy = mClickProxy;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    // line2Img uses mCallback6, so it passes mode 2.
                    clickProxy.setLineMode(2);
                }
                break;
            }
            case 7: {
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.welrerel.errorbook.activity.ui.camera.PreviewImgActivity.ClickProxy clickProxy = mClickProxy;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    // line1Img uses mCallback7, so it passes mode 1.
                    clickProxy.setLineMode(1);
                }
                break;
            }
            case 8: {
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.welrerel.errorbook.activity.ui.camera.PreviewImgActivity.ClickProxy clickProxy = mClickProxy;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    // icUndo uses mCallback8, which leads here.
                    clickProxy.brushUndo();
                }
                break;
            }
            case 9: {
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.welrerel.errorbook.activity.ui.camera.PreviewImgActivity.ClickProxy clickProxy = mClickProxy;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    // icRedo uses mCallback9, which leads here.
                    clickProxy.brushRedo();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickProxy
        flag 1 (0x2L): null
    flag mapping end*/
}
