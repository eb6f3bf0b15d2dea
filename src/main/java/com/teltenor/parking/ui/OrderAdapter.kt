/*
 * List adapter for the item_record layout: each holder's item view is bound once when it is
 * created, and convert only hands the OrderResult to the ItemRecordBinding.
 */
package com.teltenor.parking.ui

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltenor.parking.R
import com.teltenor.parking.bean.OrderResult
import com.teltenor.parking.databinding.ItemRecordBinding

class OrderAdapter : BaseQuickAdapter<OrderResult, BaseViewHolder>(R.layout.item_record) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        //绑定item的ViewHolder
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: OrderResult) {
        val binding = holder.getBinding<ItemRecordBinding>()
        // A holder without a binding is skipped by the safe call and keeps its previous content.
        binding?.data = item
    }
}
