package com.norravio.qihuo.utils

/**
 * Formats chart values.
 */
object DataMock {
    /** A volume as text: below 10,000 as it is, then in 万 and 亿 with 2 decimals (23,456 -> "2.35万"). */
    @JvmStatic
    fun formatVolume(volume: Long): String = when {
        volume < 10_000 -> volume.toString()
        volume < 100_000_000 -> String.format("%.2f万", volume / 10_000.0)
        else -> String.format("%.2f亿", volume / 100_000_000.0)
    }
}
