/*
 * Callback pair reporting only whether a permission request succeeded or failed.
 */
package com.example.libbase.listener

interface OnRequestPermissionListener {
    fun onSuccess()

    fun onError()
}
