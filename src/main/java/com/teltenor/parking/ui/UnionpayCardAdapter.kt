/*
 * List adapter that shows each CardResult in an ItemUnionpayCardBinding row: each holder's item
 * view is bound once when it is created, and convert only sets the binding's data.
 * BottomBankCardView uses it for its card list.
 */
package com.teltenor.parking.ui

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltenor.parking.R
import com.teltenor.parking.bean.CardResult
import com.teltenor.parking.databinding.ItemUnionpayCardBinding

class UnionpayCardAdapter(layoutRes: Int) :
    BaseQuickAdapter<CardResult, BaseViewHolder>(layoutRes) {
    init {
        // Taps on the container view are reported as child clicks, separately from the item click
        // BottomBankCardView listens for.
        addChildClickViewIds(R.id.container)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        //绑定item的ViewHolder
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: CardResult) {
        val binding = holder.getBinding<ItemUnionpayCardBinding>()
        // When no binding exists, the safe call leaves the row unchanged.
        binding?.data = item
    }
}
