/*
 * Callbacks carrying either a path with a Uri, or a Bitmap; any argument may be null.
 */
package com.example.libbase.listener

import android.graphics.Bitmap
import android.net.Uri

/**
 * 更新媒体库
 */
interface OnUpdateAlbumListener {

    fun onUpdated(path: String?, uri: Uri?)

    fun onCallBack(bitmap: Bitmap?)
}
