/*
 * Fills the item_card views from a CardResult. The bank name goes straight into mTvBank, and the
 * bank code is handed with the BANKNUM constant to the app's strTransfor adapter for mTvBankNo.
 * setData records the object and a dirty bit, then asks for a rebind. The library later calls
 * executeBindings, which takes and clears the bits and writes both views. The constructor marks
 * everything invalid, so the first pass runs even before any data is set, passing null values when
 * data is null.
 */
package com.teltenor.parking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltenor.parking.R;

public class ItemCardBindingImpl extends ItemCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the views that carry no binding expression to their slots in the bindings array.
        // Slots 1 and 2, the bound text views, are located by mapBindings without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 3);
        sViewsWithIds.put(R.id.mTvCardType, 4);
        sViewsWithIds.put(R.id.tv_delete, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5: the root LinearLayout at 0, the two bound text views at 1 and
        // 2, and the three id-mapped views at 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags on the views mapBindings matched, now that the array already holds them.
        this.mTvBank.setTag(null);
        this.mTvBankNo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 1, so the first executeBindings fills the views even if setData is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: flag 1 alone is enough, because executeBindings tests
                // both bits together.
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
        // Only variable id 1 is handled. Any other id returns false and leaves the state
        // unchanged, and a value of the wrong type fails the cast.
        if (1 == variableId) {
            setData((com.teltenor.parking.bean.CardResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.teltenor.parking.bean.CardResult Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 1 to any observers of this binding before the rebind is scheduled.
        notifyPropertyChanged(1);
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
            // Reading and clearing under the lock means a setData arriving while the views are
            // being written sets its bit again and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataBankName = null;
        com.teltenor.parking.bean.CardResult data = mData;
        java.lang.String dataBankCode = null;

        // Mask 0x3 covers both the data bit and the full-invalidation bit, so either kind of
        // change refreshes every view. For example, after setData alone dirtyFlags is 0x1, and 0x1
        // & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.bankName
                    dataBankName = data.getBankName();
                    // read data.bankCode
                    dataBankCode = data.getBankCode();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvBank, dataBankName);
            com.teltenor.parking.ui.BindingAdapter.strTransfor(this.mTvBankNo, dataBankCode, com.teltenor.parking.ui.strTramsforEnum.BANKNUM);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
