/*
 * Receives the chart's highlight begin, move and end callbacks and takes no action for any of
 * them.
 */
package com.norravio.qihuo.ui.tab1.contract.fragment

import com.github.wangyiqian.stockchart.entities.Highlight
import com.github.wangyiqian.stockchart.listener.OnHighlightListener

/**
 * 拖动时的监听
 */
class KChartHighlightListener : OnHighlightListener {
    override fun onHighlightBegin() {

    }

    override fun onHighlight(highlight: Highlight) {
    }

    override fun onHighlightEnd() {

    }

}
