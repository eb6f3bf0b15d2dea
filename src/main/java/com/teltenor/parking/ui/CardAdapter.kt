/*
 * List adapter that shows each CardResult in an ItemCardBinding row: each holder's item view is
 * bound once when it is created, and convert then only sets the binding's data. Taps on tv_delete
 * are registered as child clicks.
 */
package com.teltenor.parking.ui

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltenor.parking.R
import com.teltenor.parking.bean.CardResult
import com.teltenor.parking.databinding.ItemCardBinding

class CardAdapter(layoutRes: Int) :
    BaseQuickAdapter<CardResult, BaseViewHolder>(layoutRes) {
    init {
        addChildClickViewIds(R.id.tv_delete)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        //绑定item的ViewHolder
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: CardResult) {
        // If the view has no binding, the safe call skips the update and the row keeps its old
        // content.
        val binding = holder.getBinding<ItemCardBinding>()
        binding?.data = item
    }
}
