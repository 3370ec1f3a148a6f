/*
 * Stores the application instance as a static context and initializes MMKV at startup, so both are
 * usable only after onCreate runs.
 */
package com.example.libbase

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

import com.tencent.mmkv.MMKV

abstract class BaseApplication : Application() {

    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        lateinit var context: Context
    }

    override fun onCreate() {
        super.onCreate()
        context = this
        MMKV.initialize(context)
    }
}
