/*
 * Bottom popup listing CardResult items through a UnionpayCardAdapter: setDatas fills the list,
 * and tapping a row marks only that card selected, passes it to the listener and closes the popup.
 * setChildItemListener must be called before any row is tapped, because listener is lateinit. The
 * add row opens AddCreditCardActivity with isPay set to true.
 */
package com.teltenor.parking.ui

import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.teltenor.parking.AddCreditCardActivity
import com.teltenor.parking.R
import com.teltenor.parking.bean.CardResult
import com.teltenor.parking.extension.startActivityForResult
import com.lxj.xpopup.core.BottomPopupView

class BottomBankCardView(context: Context) : BottomPopupView(context) {
    /**
     * Created together with the popup, so setDatas can fill it before onCreate attaches it to the
     * RecyclerView.
     */
    var adapter = UnionpayCardAdapter(R.layout.item_unionpay_card)

    fun setDatas(mDatas: MutableList<CardResult>) {
        adapter.setList(mDatas)
    }

    override fun onCreate() {
        super.onCreate()
        val rv = findViewById<RecyclerView>(R.id.mUnionpayCard)
        rv.adapter = adapter
        // Clearing every item first keeps at most one card selected, and notifyDataSetChanged
        // rebinds the rows so the new selection shows.
        adapter.setOnItemClickListener { adapter, view, position ->
            for (mData in adapter.data) {
                (mData as CardResult).isSelected = false
            }
            (adapter.data[position] as CardResult).isSelected=true
            adapter.notifyDataSetChanged()
            listener.onItemClick((adapter.data[position] as CardResult))
            dismiss()
        }
        findViewById<RelativeLayout>(R.id.mAddBankCard).setOnClickListener {
            startActivityForResult<AddCreditCardActivity>(-1, arrayOf("isPay" to true))

        }
        findViewById<ImageView>(R.id.mImgClose).setOnClickListener {
            dismiss()
        }
    }

    lateinit var listener: onChildItemListener

    fun setChildItemListener(listener: onChildItemListener) {
        this.listener = listener
    }

    interface onChildItemListener {
        fun onItemClick(data: CardResult)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_select_unionpay_card
    }
}
