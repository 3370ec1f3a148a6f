/*
 * Holds one user's profit and loss requirement settings as nullable strings.
 */
package com.norravio.qihuo.bean

data class ConfigurationBean(
    var userId: Long? = null,
    var profitRequireTimes: String? = null,
    var lossRequireTimes: String? = null
)
