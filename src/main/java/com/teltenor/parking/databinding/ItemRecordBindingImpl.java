/*
 * Writes an OrderResult into the item_record card. bizOrderNumber goes into mTvCardNo and srcAmt,
 * as text, into mTvOrderAmt. createdDate, as a string, goes through the app's showDate adapter
 * with the pattern yyyy-MM-dd HH:mm into mTvOrderTime, and placeName goes into mTvParking. setData
 * stores the order, sets a dirty bit and requests a rebind. executeBindings then takes and clears
 * the bits under a lock and updates all four views together. The views with Hint in their names
 * are captured but never written here.
 */
package com.teltenor.parking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltenor.parking.R;

public class ItemRecordBindingImpl extends ItemRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the five views with Hint in their names are id-mapped, to slots 5 to 9. Slots 1 to
        // 4 hold the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mTvOrderHint, 5);
        sViewsWithIds.put(R.id.mTvCardNoHint, 6);
        sViewsWithIds.put(R.id.mTvParkingHint, 7);
        sViewsWithIds.put(R.id.mTvOrderTimeHint, 8);
        sViewsWithIds.put(R.id.mTvOrderAmtHint, 9);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root CardView at 0, the bound views at 1 to 4 and the id-mapped views at
        // 5 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order, not parameter order. For example, slot 1 is mTvCardNo and
        // slot 2 is mTvParking, although they are the first and eighth view arguments.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags on the four bound views and on the root.
        this.mTvCardNo.setTag(null);
        this.mTvOrderAmt.setTag(null);
        this.mTvOrderTime.setTag(null);
        this.mTvParking.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flag 1 makes the first pass write all four views, using default values if no order has
        // been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 1 is accepted. Other ids report false, and a value that is not an OrderResult
        // fails the cast.
        if (1 == variableId) {
            setData((com.teltenor.parking.bean.OrderResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.teltenor.parking.bean.OrderResult Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Signals property 1 to observers before the rebind is queued.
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
            // The swap happens atomically, so bits set by a setData during the writes below
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults used when data is null: 0 for the date and the amount, null for
        // the strings.
        long dataCreatedDate = 0;
        java.lang.String dataPlaceName = null;
        java.lang.String dataSrcAmtJavaLangString = null;
        double dataSrcAmt = 0;
        java.lang.String dataBizOrderNumber = null;
        com.teltenor.parking.bean.OrderResult data = mData;
        java.lang.String dataSrcAmtJavaLang = null;
        java.lang.String dataCreatedDateJavaLangString = null;

        // Either bit in 0x3 triggers the recomputation, so a full invalidation and a data change
        // take the same path.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.createdDate
                    dataCreatedDate = data.getCreatedDate();
                    // read data.srcAmt
                    dataSrcAmt = data.getSrcAmt();
                    // read data.bizOrderNumber
                    dataBizOrderNumber = data.getBizOrderNumber();
                    // read data.placeName
                    dataPlaceName = data.getPlaceName();
                }


                // read String.valueOf(data.createdDate)
                dataCreatedDateJavaLangString = java.lang.String.valueOf(dataCreatedDate);
                // read String.valueOf(data.srcAmt)
                dataSrcAmtJavaLang = java.lang.String.valueOf(dataSrcAmt);
                // read (String.valueOf(data.srcAmt)) + ("")
                dataSrcAmtJavaLangString = (dataSrcAmtJavaLang) + ("");
        }
        // Values reach the views as strings. A srcAmt of 12.5 becomes 12.5 and 12 becomes 12.0,
        // and the appended empty string leaves the text unchanged. A null order yields 0 for the
        // date and 0.0 for the amount.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvCardNo, dataBizOrderNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvOrderAmt, dataSrcAmtJavaLangString);
            // createdDate is passed as its decimal text, for example 0 for a null order. The
            // pattern string is passed along unchanged for showDate.
            com.teltenor.parking.ui.BindingAdapter.showDate(this.mTvOrderTime, dataCreatedDateJavaLangString, "yyyy-MM-dd HH:mm");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvParking, dataPlaceName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
