package com.norravio.qihuo.http

/**
 * Paged list reply: the rows are in result.
 */
class PageResponse<T>(var result: T? = null)
