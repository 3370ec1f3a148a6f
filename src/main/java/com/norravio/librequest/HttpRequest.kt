/*
 * Holds one lazily created, shared HttpRequest instance and two private helpers that turn a map
 * into a JSON body or a file into a multipart part.
 */
package com.norravio.librequest

import com.alibaba.fastjson.JSON
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class HttpRequest<T> private constructor() {
    companion object {
        private var httpRequest: HttpRequest<Any>? = null

        @JvmStatic
        fun getInstance(): HttpRequest<Any> {
            // The outer check skips locking once the instance exists; the inner check stops a
            // thread that waited on the lock from creating a second instance.
            if (httpRequest == null) {
                synchronized(HttpRequest::class.java) {
                    if (httpRequest == null) {
                        httpRequest = HttpRequest()
                    }
                }
            }
            return httpRequest!!
        }
    }

    private fun createRequestBody(map: HashMap<String, Any>): RequestBody? {
        val s = JSON.toJSONString(map)
        val type = "application/json;charset=UTF-8".toMediaTypeOrNull()
        return RequestBody.create(type, s)
    }

    /**
     * The form field is always "file" and the filename is the file's own name, so /tmp/a.png is
     * sent as a.png.
     */
    private fun createRequestBody(file: File): MultipartBody.Part {
        // 为file建立RequestBody实例
        val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        // 将RequestBody转换成okhttp3.MultipartBody.Part类型
        return MultipartBody.Part.createFormData("file", file.name, requestFile)
    }

}
