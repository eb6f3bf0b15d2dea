/*
 * Exposes typed references to the item_unionpay_card views and to the CardResult they show:
 * container, ivAdd, tvUnionpayCardContent and vLineBottom. setData is left to a subclass.
 * Instances are created either by inflating item_unionpay_card through an inflate overload or by
 * wrapping an inflated view with bind. The overloads without a component pass the default one, and
 * all of them go through the library's inflateInternal or bind.
 */
package com.teltenor.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltenor.parking.R;
import com.teltenor.parking.bean.CardResult;

public abstract class ItemUnionpayCardBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final TextView tvUnionpayCardContent;
    /**
     * Typed only as View, so any view class in the layout fits this field.
     */
    @NonNull
    public final View vLineBottom;
    /**
     * The CardResult last given to setData, which getData returns. It may be null.
     */
    @Bindable
    protected CardResult mData;

    /**
     * The subclass passes slot 0 as container, so container is also the layout's root view.
     */
    protected ItemUnionpayCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout container, ImageView ivAdd, TextView tvUnionpayCardContent,
            View vLineBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivAdd = ivAdd;
        this.tvUnionpayCardContent = tvUnionpayCardContent;
        this.vLineBottom = vLineBottom;
    }

    public abstract void setData(@Nullable CardResult data);

    @Nullable
    public CardResult getData() {
        return mData;
    }

    @NonNull
    public static ItemUnionpayCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Defaults the binding component. attachToRoot chooses between adding the root to root and
        // only borrowing root's layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemUnionpayCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return inflateInternal(inflater, R.layout.item_unionpay_card, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemUnionpayCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemUnionpayCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Detached inflation with no parent view.
        return inflateInternal(inflater, R.layout.item_unionpay_card, null, false, bindingComponent);
    }

    public static ItemUnionpayCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemUnionpayCardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the library's result for item_unionpay_card to this binding type.
        return (ItemUnionpayCardBinding)bind(bindingComponent, view, R.layout.item_unionpay_card);
    }
}
