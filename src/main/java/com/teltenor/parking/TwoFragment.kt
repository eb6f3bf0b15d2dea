/*
 * Shows the user's saved cards and lets them add or delete one, working through a LoginViewModel
 * shared at activity scope. The adapter is built in onCreateView and attached in onViewCreated,
 * which also gets the view model and puts the stored cellphone into mCardCellphone. Card lists
 * arrive through cardResult and either fill the adapter or switch to the empty layout through
 * setLayout. A delete goes out as a DeleteBankParamster on the view model, and both a finished
 * delete and a successful return from AddCreditCardActivity post the stored cellphone again.
 */
package com.teltenor.parking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.teltenor.parking.bean.CardResult
import com.teltenor.parking.bean.DeleteBankParamster
import com.teltenor.parking.retrofit.HttpResponse
import com.teltenor.parking.ui.CardAdapter
import com.teltenor.parking.utils.TLog
import com.teltenor.parking.viewmodel.LoginViewModel

class TwoFragment : Fragment() {

    /**
     * Created in onCreateView before onViewCreated attaches it, so a recreated view starts with a
     * fresh adapter that has no rows.
     */
    lateinit var mAdapter: CardAdapter

    lateinit var vm: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate = inflater.inflate(R.layout.fragment_two, container, false)
        mAdapter = CardAdapter(R.layout.item_card)

        return inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val placeholderView=view.findViewById<RecyclerView>(R.id.placeholderView)
        placeholderView.adapter=mAdapter

        view.findViewById<Button>(R.id.mBtnAdd).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                startActivityForResult(Intent(activity, AddCreditCardActivity::class.java), 1)
            }
        })

        view.findViewById<Button>(R.id.mBtnAddCard).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                startActivityForResult(Intent(activity, AddCreditCardActivity::class.java), 1)
            }
        })

        mAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Only the tv_delete child of a row reacts, and that row's CardResult supplies the
                // phone and account number posted for deletion.
                if (view.id == R.id.tv_delete) {

                    val data: CardResult = adapter.data[position]as CardResult

                    vm.mDeleteCardParamster.value=(DeleteBankParamster(data.cellPhone, data.accountNumber))
                }
            }
        })


        // Scoped to the activity, so this fragment shares one LoginViewModel instance with the
        // activity and with any fragment that asks for it the same way. The delete listener above
        // reads vm only when tapped, which is after this line has run.
        vm = activity?.let { ViewModelProvider(it).get(LoginViewModel::class.java) }!!

        vm.mCardCellphone.value= SPUtil.get(
            activity,
            "cellphone",
            "") as String


        // These observers are tied to this fragment's view, so a view made again adds no second one.
        vm.cardResult.observe(viewLifecycleOwner, object : Observer<HttpResponse<List<CardResult>>> {
            override fun onChanged(t: HttpResponse<List<CardResult>>) {

                // A non-empty list replaces every row and shows group1. An empty list only
                // switches the layout to group2 and leaves the adapter's earlier rows in place.
                if (t.data.isNotEmpty()) {
                    mAdapter.data.clear()

                    mAdapter.data.addAll(t.data)
                    mAdapter.notifyDataSetChanged()
                    setLayout(true)
                } else {
                    setLayout(false)
                }
            }
        })

        vm.deleteCardResult.observe(viewLifecycleOwner,object: Observer<HttpResponse<List<CardResult>>>{
            override fun onChanged(t: HttpResponse<List<CardResult>>) {
                // After a delete reply, the stored cellphone is posted to mCardCellphone again,
                // the same step taken on start-up and after a successful add.
                vm.mCardCellphone.value= SPUtil.get(
                    activity,
                    "cellphone",
                    "") as String


                TLog.showToast("删除成功")
            }
        })
    }

    /**
     * true shows group1 and hides group2, and false does the reverse. Because of the safe calls, a
     * call made while the fragment has no view does nothing.
     */
    private fun setLayout(b: Boolean) {
        if (b) {
            view?.findViewById<Group>(R.id.group2)?.visibility = View.GONE
            view?.findViewById<Group>(R.id.group1)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<Group>(R.id.group1)?.visibility = View.GONE
            view?.findViewById<Group>(R.id.group2)?.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked, so any RESULT_OK returned to this fragment posts the stored
        // cellphone again; both add buttons use request code 1.
        if (resultCode == Activity.RESULT_OK) {
            vm.mCardCellphone.value = SPUtil.get(
                activity,
                "cellphone",
                "") as String

        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment TwoFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            TwoFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
