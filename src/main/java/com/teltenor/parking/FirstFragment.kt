/*
 * A fragment where the user enters a vehicle plate, by typing it on a vehicle keyboard or after
 * scanning a code, and then opens ChargeActivite with that plate. onViewCreated wires every
 * listener. Typing moves a leading province character into mTvProvince. The scan path runs in
 * order: startScan checks the camera permission, then either launches CaptureActivity with request
 * code 1 or asks for the permission with code 2. onRequestPermissionsResult launches the capture
 * once the permission is granted, and onActivityResult stores the scanned text in content. The
 * query button reads content, mTvProvince and mEtNo together.
 */
package com.teltenor.parking

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

import com.teltenor.parking.ui.ArgumentPooup2
import com.teltenor.parking.utils.TLog
import com.lxj.xpopup.XPopup
import com.yzq.zxinglibrary.android.CaptureActivity

import wang.relish.widget.vehicleedittext.VehicleKeyboardHelper

/**
 * A simple [Fragment] subclass.
 * Use the [FirstFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class FirstFragment : Fragment() {
    /**
     * Holds the codedContent extra from the last RESULT_OK returned to onActivityResult; the query
     * handler passes it on unchanged.
     */
    private var content: String? = null
    private var param2: String? = null
    /**
     * Each character is one accepted first character of a plate; onTextChanged tests the typed
     * first character against it with a case-sensitive contains.
     */
    private val PROVINCES = "京津渝沪冀晋辽吉黑苏浙皖闽赣鲁豫鄂湘粤琼川贵云陕甘青蒙桂宁新藏使领警学港澳"
    /**
     * Assigned at the start of onViewCreated, before any click listener exists, so showArgument
     * always finds it set.
     */
    lateinit var popup : ArgumentPooup2


    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment FirstFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            FirstFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_first, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        popup = ArgumentPooup2(requireActivity())
        val mTopHint = requireView().findViewById<TextView>(R.id.mTopHint)
        // The greeting puts the stored cellphone value first, or an empty string when none is
        // saved.
        mTopHint.text = "${SPUtil.get(activity,"cellphone","")}"+"用户，你好！"

        val mTopHint2 = requireView().findViewById<TextView>(R.id.mTopHint2)
        mTopHint2.text = "${SPUtil.get(activity,"cellphone","")}"+"用户，你好！"





        VehicleKeyboardHelper.bind(requireView().findViewById<EditText>(R.id.mEtNo))
        requireView().findViewById<EditText>(R.id.mEtNo)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.let {
                        // trim().isNotEmpty() guards subSequence(0, 1) from empty text. Example:
                        // typing 京A123 sets mTvProvince to 京 and the field to A123; the resulting
                        // re-entry sees A, which is not in PROVINCES, and stops.
                        if (it.trim().isNotEmpty() && PROVINCES.contains(
                                it.subSequence(0, 1).toString(),
                                false
                            )
                        ) {
                            requireView().findViewById<TextView>(R.id.mTvProvince).text =
                                it.subSequence(0, 1).toString()
                            // Setting the remainder fires this listener again; it stops at empty
                            // text or a first character that is no prefix.
                            requireView().findViewById<EditText>(R.id.mEtNo).setText(it.subSequence(1, it.length).toString())

                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {}

            })
        // IvClose and IvScan are looked up in the host activity's layout rather than this
        // fragment's view, and ?. skips the listener when either is absent. Close finishes the
        // activity, clears the stored preferences and opens LoginActivity.
        activity?.findViewById<ImageView>(R.id.IvClose)?.setOnClickListener {
            activity?.finish()
            SPUtil.clear(activity)
            startActivity(Intent(requireActivity(),LoginActivity::class.java))

        }
        requireView().findViewById<TextView>(R.id.IvArgument).setOnClickListener {
            showArgument()
        }

        activity?.findViewById<ImageView>(R.id.IvScan)?.setOnClickListener {
            startScan()
        }

        // Tapping the background takes focus off the number field, and tapping the province label
        // gives focus back to it.
        requireView().findViewById<ConstraintLayout>(R.id.mContainer).setOnClickListener {

            requireView().findViewById<EditText>(R.id.mEtNo).clearFocus()
        }
        requireView().findViewById<TextView>(R.id.mTvProvince).setOnClickListener {

            requireView().findViewById<EditText>(R.id.mEtNo).requestFocus()
        }
        requireView().findViewById<ImageButton>(R.id.mIbtnScan).setOnClickListener {
            startScan()
        }

        requireView().findViewById<ImageView>(R.id.mIvQuery).setOnClickListener {
            // Only the number field is checked; the plate sent on is mTvProvince followed by it.
            val carNo =
                requireView().findViewById<EditText>(R.id.mEtNo).text

            // The toast asks for a plate number and the handler returns without starting anything.
            if (carNo.isEmpty()) {
                TLog.showToast("请输入车牌号")
                return@setOnClickListener
            }
            requireView().findViewById<EditText>(R.id.mEtNo).clearFocus()
            // content stays null until a scan returns RESULT_OK; the plate goes with it.
            startActivity(Intent(requireActivity(), ChargeActivite::class.java).apply {
                putExtra("content", content)
                putExtra("carNo", requireView().findViewById<TextView>(R.id.mTvProvince).text.toString() + carNo)
            })
        }
    }

    private fun showArgument() {
        XPopup.Builder(requireActivity())
            .asCustom(popup).show()
    }

    private fun startScan() {
        // 判断是否有拍照权限
        if (PermissionSetDialogUtils.checkPermissionAllGranted(
                requireActivity(), arrayOf(
                    Manifest.permission.CAMERA
                )
            )
        ) {
            // 跳转到拍照界面扫描
            val intent = Intent(activity, CaptureActivity::class.java)
            // Request code 1 identifies the capture screen, and code 2 identifies the permission
            // request below.
            startActivityForResult(intent, 1)
        } else {
            // 如果没有获取相机权限，就申请
            activity?.let {
                // The fragment's own requestPermissions sends the answer to this fragment's
                // onRequestPermissionsResult; the let runs it only while an activity is attached.
                requestPermissions(
                    arrayOf<String>(
                        Manifest.permission.CAMERA
                    ), 2
                )
            }

        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            2 -> {
                // 如果有权限
                if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    val intent = Intent(activity, CaptureActivity::class.java)
                    startActivityForResult(intent, 1)
                } else {
                    // Any refusal is handed to PermissionSetDialogUtils instead of launching the
                    // scan.
                    PermissionSetDialogUtils.showSetPermission(requireActivity())
                }
            }
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not compared, so any RESULT_OK reaching this fragment swaps container1
        // for container2 and overwrites content, possibly with null when data is missing.
        if (resultCode == Activity.RESULT_OK) {
            requireView().findViewById<ConstraintLayout>(R.id.container1).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.container2).visibility = View.VISIBLE



            // 获取扫描的码
             content = data?.getStringExtra("codedContent")

        }
    }
}
