/*
 * Truncates axis values to Long, then formats them with DataMock.formatVolume.
 */
package com.norravio.qihuo.ui.tab1.contract.fragment

import com.norravio.qihuo.utils.DataMock

private object VolumeAxisFormatter : Function1<Float, String> {
    override fun invoke(value: Float): String = DataMock.formatVolume(value.toLong())
}
