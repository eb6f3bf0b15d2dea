/*
 * Binding adapter that loads imageUrl into an ImageView with Glide and can attach a
 * RequestListener; requireAll = false lets a layout set either attribute alone.
 */
package com.teltenor.parking.ui

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener

/**
 * 描述     数据绑定Adapter适配器
 *         databinding为了踢出可复用的代码提供的一小段共有方法
 */
object FragmentBindingAdapter {

    /**
     *
     * 加载图片
     * @JvmStatic 该注解可以在java中 直接调用此方法
     */

    @BindingAdapter(requireAll = false, value = ["imageUrl", "requstListener"])
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, listener: RequestListener<Drawable>?) {
        // An unset attribute arrives as null, so a missing listener simply adds no callbacks.
        Glide.with(view).load(url)
            .listener(listener)
            .into(view)
    }

}
