/*
 * Mutable holder pairing an optional type string with arbitrary content.
 */
package com.example.libbase.bean

data class EventBean(var type: String? = null, var content: Any? = null)
