package com.norravio.librequest

/**
 * Reply envelope of every API call: code 0 is success and carries data; any other code carries msg.
 */
class Response<T>(
    var code: Int = 0,
    var msg: String? = null,
    var data: T? = null
)
