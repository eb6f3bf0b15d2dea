/*
 * Lists parking orders for the phone number saved at login. When the view is created it attaches
 * an OrderAdapter and observes queryOrderResult. It then sets mQueryOrderParamster to the saved
 * "cellphone". Each result replaces the adapter's list.
 */
package com.teltenor.parking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.teltenor.parking.ui.OrderAdapter
import com.teltenor.parking.viewmodel.LoginViewModel

class ThreeFragment : Fragment() {
    lateinit var vm: LoginViewModel
    lateinit var mAdapter: OrderAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes this view model to the fragment, so it is a separate
        // instance from LoginActivity's.
        vm = ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_three, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = OrderAdapter()
        requireView().findViewById<RecyclerView>(R.id.mPlaceHolder).adapter = mAdapter
        startObserve()
        // With nothing saved under "cellphone" the query is set to an empty string.
        vm.mQueryOrderParamster.value = SPUtil.get(activity, "cellphone", "") as String
    }

    private fun startObserve() {
        // viewLifecycleOwner ties the observer to the view, so it is removed when the view is
        // destroyed and not kept alongside a new one.
        vm.queryOrderResult.observe(viewLifecycleOwner, {
            mAdapter.setList(it.data)
        })

    }

    companion object {

        /**
         * Builds the fragment with both strings in its arguments under "param1" and "param2".
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ThreeFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
