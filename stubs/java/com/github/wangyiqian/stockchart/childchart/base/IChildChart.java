// Stand-in for StockChart (com.github.wangyiqian.stockchart), kept in stubs/: the library is not served.
// One chart in the StockChart's vertical stack. BaseChildChart implements it.
package com.github.wangyiqian.stockchart.childchart.base;

import android.view.View;

public interface IChildChart {
    /** The view StockChart adds and lays out. */
    View getView();
    /** Its config; getHeight() decides its share of the StockChart's height. */
    BaseChildChartConfig getChartConfig();
}
