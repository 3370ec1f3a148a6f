// Stand-in for StockChart (com.github.wangyiqian.stockchart), kept in stubs/: the library is not served.
// Makes one child chart; StockChart calls createChart() once per factory added with StockChartConfig.addChildCharts.
package com.github.wangyiqian.stockchart.childchart.base;

import com.github.wangyiqian.stockchart.IStockChart;

public abstract class AbsChildChartFactory<C extends BaseChildChartConfig> {
    private final IStockChart stockChart;
    private final C childChartConfig;

    public AbsChildChartFactory(IStockChart stockChart, C childChartConfig) {
        this.stockChart = stockChart;
        this.childChartConfig = childChartConfig;
    }

    public IStockChart getStockChart() { return stockChart; }

    public C getChildChartConfig() { return childChartConfig; }

    public abstract IChildChart createChart();
}
