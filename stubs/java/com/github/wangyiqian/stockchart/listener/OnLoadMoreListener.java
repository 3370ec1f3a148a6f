// Stand-in for StockChart (com.github.wangyiqian.stockchart), kept in stubs/: the library is not served.
// StockChart calls it when a horizontal drag is released past the left (or right) end of the data by at least
// StockChartConfig.overScrollOnLoadMoreDistance pixels.
package com.github.wangyiqian.stockchart.listener;

public interface OnLoadMoreListener {
    void onLeftLoadMore();
    void onRightLoadMore();
}
