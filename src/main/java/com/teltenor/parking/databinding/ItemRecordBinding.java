/*
 * Holds typed references to the nine text views of the item_record layout and to the OrderResult
 * they display, while a subclass's setData does the binding of values. Instances come either from
 * inflating item_record through an inflate overload or from wrapping an inflated view with bind.
 * The overloads without a component pass the default one, and all of them end in the library's
 * inflateInternal or bind call with R.layout.item_record.
 */
package com.teltenor.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltenor.parking.R;
import com.teltenor.parking.bean.OrderResult;

public abstract class ItemRecordBinding extends ViewDataBinding {
    @NonNull
    public final TextView mTvCardNo;
    @NonNull
    public final TextView mTvCardNoHint;
    @NonNull
    public final TextView mTvOrderAmt;
    @NonNull
    public final TextView mTvOrderAmtHint;
    @NonNull
    public final TextView mTvOrderHint;
    @NonNull
    public final TextView mTvOrderTime;
    @NonNull
    public final TextView mTvOrderTimeHint;
    @NonNull
    public final TextView mTvParking;
    @NonNull
    public final TextView mTvParkingHint;
    /**
     * The OrderResult last passed to setData, null until then. getData returns it unchanged.
     */
    @Bindable
    protected OrderResult mData;

    /**
     * The views arrive in the order the subclass pulls them from its bindings array, and each is
     * stored in the field of the same name.
     */
    protected ItemRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView mTvCardNo, TextView mTvCardNoHint, TextView mTvOrderAmt,
            TextView mTvOrderAmtHint, TextView mTvOrderHint, TextView mTvOrderTime,
            TextView mTvOrderTimeHint, TextView mTvParking, TextView mTvParkingHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTvCardNo = mTvCardNo;
        this.mTvCardNoHint = mTvCardNoHint;
        this.mTvOrderAmt = mTvOrderAmt;
        this.mTvOrderAmtHint = mTvOrderAmtHint;
        this.mTvOrderHint = mTvOrderHint;
        this.mTvOrderTime = mTvOrderTime;
        this.mTvOrderTimeHint = mTvOrderTimeHint;
        this.mTvParking = mTvParking;
        this.mTvParkingHint = mTvParkingHint;
    }

    /**
     * Implemented by storing the order and scheduling a rebind of the card number, amount, time
     * and parking views.
     */
    public abstract void setData(@Nullable OrderResult data);

    @Nullable
    public OrderResult getData() {
        return mData;
    }

    @NonNull
    public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. attachToRoot decides whether the inflated root is
        // added to root or root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return inflateInternal(inflater, R.layout.item_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root view is left detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return inflateInternal(inflater, R.layout.item_record, null, false, bindingComponent);
    }

    public static ItemRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRecordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Narrows the library's ViewDataBinding result for item_record to this type.
        return (ItemRecordBinding)bind(bindingComponent, view, R.layout.item_record);
    }
}
