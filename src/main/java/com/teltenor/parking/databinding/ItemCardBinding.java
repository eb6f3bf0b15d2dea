/*
 * Holds typed references to the views of the item_card layout and to the CardResult shown in it.
 * The subclass does the work of setData. Callers get an instance in one of two ways: they inflate
 * the layout through an inflate overload, or they wrap an already inflated view with bind. Every
 * route ends in the library's inflateInternal or bind call with R.layout.item_card, and the
 * overloads without a component fill in the default one.
 */
package com.teltenor.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltenor.parking.R;
import com.teltenor.parking.bean.CardResult;

public abstract class ItemCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bg;
    @NonNull
    public final TextView mTvBank;
    @NonNull
    public final TextView mTvBankNo;
    @NonNull
    public final TextView mTvCardType;
    @NonNull
    public final TextView tvDelete;
    /**
     * The CardResult last passed to setData, which getData returns unchanged. It stays null until
     * setData runs, or after null is passed.
     */
    @Bindable
    protected CardResult mData;

    protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView bg, TextView mTvBank, TextView mTvBankNo, TextView mTvCardType,
            TextView tvDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bg = bg;
        this.mTvBank = mTvBank;
        this.mTvBankNo = mTvBankNo;
        this.mTvCardType = mTvCardType;
        this.tvDelete = tvDelete;
    }

    /**
     * The concrete binding implements this by storing the value, setting a dirty bit and
     * scheduling a rebind of the bank name and bank number views.
     */
    public abstract void setData(@Nullable CardResult data);

    @Nullable
    public CardResult getData() {
        return mData;
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component. With attachToRoot false, root only supplies
        // layout parameters and the inflated view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return inflateInternal(inflater, R.layout.item_card, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent is given, so the root view is created detached and without a container's
        // layout parameters.
        return inflateInternal(inflater, R.layout.item_card, null, false, bindingComponent);
    }

    public static ItemCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from item_card, narrowing the library's general
        // ViewDataBinding result to this type.
        return (ItemCardBinding)bind(bindingComponent, view, R.layout.item_card);
    }
}
