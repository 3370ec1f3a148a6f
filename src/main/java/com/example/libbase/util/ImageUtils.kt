/*
 * Glide helpers that load an image into an ImageView, using the default image as placeholder and
 * error image for URL loads.
 */
package com.example.libbase.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.example.libbase.R

object ImageUtils {

    @JvmStatic
    fun load(context: Context, img: String, imageView: ImageView) {
        loadBase(context, img, imageView, 0)
    }


    /**
     * A defaultResId of 0 selects R.mipmap.icon_default_image; any other id is used both while
     * loading and when loading fails.
     */
    fun loadBase(context: Context, url: String, imageView: ImageView, defaultResId: Int) {
        var defaultResId = defaultResId
        if (defaultResId == 0) {
            defaultResId = R.mipmap.icon_default_image
        }
        Glide.with(context)
            .load(url)
            .placeholder(defaultResId)
            .error(defaultResId)
            .into(imageView)
    }

     /**
      * Resource and GIF loads set no placeholder or error image.
      */
     fun loadResource(context: Context, resId: Int, imageView: ImageView) {
        Glide.with(context).load(resId).into(imageView)
    }

    /**
     * RoundedCorners takes its radius in pixels, so dp values need converting first, for example
     * with SizeUtils.dp2px.
     */
    fun loadForRadius(context: Context, url: String, imageView: ImageView, radius: Int) {
        Glide.with(context)
            .load(url)
            .transform(RoundedCorners(radius))
            .placeholder(R.mipmap.icon_default_image)
            .error(R.mipmap.icon_default_image)
            .into(imageView)

    }


    fun loadGif(context: Context, resId: Int, imageView: ImageView) {
        Glide.with(context)
            .asGif()
            .load(resId)
            .into(imageView);
    }


}
