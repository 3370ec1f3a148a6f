// Stand-in for StockChart (com.github.wangyiqian.stockchart), kept in stubs/: the library is not served.
// What a child chart and its factory see of the StockChart view.
package com.github.wangyiqian.stockchart;

import android.content.Context;

public interface IStockChart {
    Context getContext();
    StockChartConfig getConfig();
    /** Re-reads the config: rebuilds the child charts if the factories changed, lays them out again and redraws. */
    void notifyChanged();
}
