/*
 * Extension functions that build an explicit Intent to the reified class T, add flags, attach
 * extras made by toBundle from key/value pairs, and then start it from a Fragment, Context, View
 * or Activity. The ForResult variants pass a request code so the caller can receive a result. A
 * flag of -1 means no flag is added; in the plain start variants, a non-Activity context then gets
 * FLAG_ACTIVITY_NEW_TASK. getVM returns a ViewModel scoped to an activity.
 */
package com.teltenor.parking.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Fragment中作为扩展函数：
 */
inline fun <reified T> Fragment.startActivity(
    flag:Int=-1,
    bundle: Array<out Pair<String, Any?>?>? = null
) {
    // A detached fragment has a null activity, so nothing is started.
    val mContext = activity ?: return
    val intent = Intent(mContext, T::class.java)
    if(flag!=-1){
        intent.addFlags(flag)
    }else{
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context.
        if(mContext !is Activity){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
    if (bundle != null) {
        // For arrayOf("id" to 3, null), the Bundle holds only the Int 3 under "id"; bundleOf
        // throws IllegalArgumentException for a value type a Bundle cannot hold.
        val values: Bundle? = toBundle(bundle)
        values?.let {
            intent.putExtras(values)
        }

    }
    mContext.startActivity(intent)
}

/**
 * Fragment中作为扩展函数：
 * @param flag 添加启动activity的标签
 * @param bundle 封装参数
 * @param requestCode 回调参数
 *
 */
inline fun <reified T> Fragment.startActivityForResult(
    flag: Int = -1,
    bundle: Array<out Pair<String, Any?>?>? = null,
    requestCode: Int = -1
) {
    // When the fragment is detached, activity is null and the let block is skipped.
    val mContext = activity
    mContext?.let {
        val intent = Intent(it, T::class.java)
        if (flag != -1) {
            intent.addFlags(flag)
        }
        if (bundle != null) {
            val values: Bundle? = toBundle(bundle)
            values?.let {
                intent.putExtras(values)
            }
        }
        // Launched through this fragment, so the result arrives in its onActivityResult.
        startActivityForResult(intent, requestCode)
    }
}

/**
 * Context中作为扩展函数：
 * @param flag 添加启动activity的标签
 * @param bundle 封装参数
 * @param requestCode 回调参数
 *
 */

inline fun <reified T> Context.startActivity(
    flag: Int = -1,
    bundle: Array<out Pair<String, Any>?>? = null,
    requestCode: Int
) {
    val intent = Intent(this, T::class.java)
    if (flag != -1) {
        intent.addFlags(flag)
    }else{
        // With flag -1 and, say, an Application context, NEW_TASK is added so the start does not
        // fail.
        if(this !is Activity){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
    if (bundle != null) {
        val values: Bundle? = toBundle(bundle)
        values?.let {
            intent.putExtras(values)
        }
    }
    startActivity(intent)

}

/**
 * View中作为扩展函数：
 * @param flag 添加启动activity的标签
 * @param bundle 封装参数
 *
 */

inline fun <reified T> View.startActivity(
    flag: Int = -1,
    bundle: Array<out Pair<String, Any?>?>? = null
) {
    val mContext = context
        val intent = Intent(mContext, T::class.java)
        if (flag != -1) {
            intent.addFlags(flag)
        }else{
            if(mContext !is Activity){
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        if (bundle != null) {
            val values: Bundle? = toBundle(bundle)
            values?.let {
                intent.putExtras(values)
            }
        }
    mContext.startActivity(intent)

}


/**
 * View中作为扩展函数：
 * @param flag 添加启动activity的标签
 * @param bundle 封装参数
 * @param requestCode 回调参数
 *
 */

inline fun <reified T> View.startActivityForResult(
    flag: Int = -1,
    bundle: Array<out Pair<String, Any?>?>? = null,
    requestCode: Int = -1
) {
    // The cast throws ClassCastException when the view's context is not an Activity, such as a
    // wrapped context.
    val mContext = context as Activity
        val intent = Intent(mContext, T::class.java)
        if (flag != -1) {
            intent.addFlags(flag)
        }
        if (bundle != null) {
            val values: Bundle? = toBundle(bundle)
            values?.let {
                intent.putExtras(values)
            }
        }
    // The result comes back to this activity's onActivityResult, not to any fragment holding the
    // view.
    mContext.startActivityForResult(intent, requestCode)

}

/**
 * Activity中作为扩展函数：
 * @param flag 添加启动activity的标签
 * @param bundle 封装参数
 * @param requestCode 回调参数
 *
 */

inline fun <reified T> Activity.startActivityForResult(
    flag: Int = -1,
    bundle: Array<out Pair<String, Any?>?>? = null,
    requestCode: Int = -1
) {
        val intent = Intent(this, T::class.java)
        if (flag != -1) {
            intent.addFlags(flag)
        }
        if (bundle != null) {
            val values: Bundle? = toBundle(bundle)
            values?.let {
                intent.putExtras(values)
            }
        }
        // With the default requestCode of -1, no result is delivered, because only a code of 0 or
        // more is returned to onActivityResult.
        this.startActivityForResult(intent, requestCode)

}

/**
 * Activity 获取ViewModel的拓展函数
 *
 */
fun <T : ViewModel> AppCompatActivity.getVM(clazz: Class<T>): T {
    // ViewModelProvider(this) scopes to the activity, so calls with the same class return the same
    // instance, which survives configuration changes.
    return ViewModelProvider(this).get(clazz)
}

/**
 * The extras of the start functions above; a null pair is left out.
 */
fun toBundle(params: Array<out Pair<String, Any?>?>): Bundle? =
    bundleOf(*params.filterNotNull().toTypedArray())
