// Stand-in for StockChart (com.github.wangyiqian.stockchart), kept in stubs/: the library is not served.
// Settings of the MACD chart (EMA 12 / 26, DEA 9; bar = 2 * (DIF - DEA)).
package com.github.wangyiqian.stockchart.childchart.macdchart;

import com.github.wangyiqian.stockchart.childchart.base.BaseChildChartConfig;
import com.github.wangyiqian.stockchart.childchart.base.HighlightLabelConfig;

public class MacdChartConfig extends BaseChildChartConfig {
    private float barSpaceRatio = 0.2f;
    private int difLineColor = 0xFF666666, deaLineColor = 0xFFECC37D;
    private HighlightLabelConfig highlightLabelLeft;

    /** Share of a bar's slot left empty between bars. */
    public float getBarSpaceRatio() { return barSpaceRatio; }
    public void setBarSpaceRatio(float v) { barSpaceRatio = v; }
    public int getDifLineColor() { return difLineColor; }
    public void setDifLineColor(int v) { difLineColor = v; }
    public int getDeaLineColor() { return deaLineColor; }
    public void setDeaLineColor(int v) { deaLineColor = v; }
    public HighlightLabelConfig getHighlightLabelLeft() { return highlightLabelLeft; }
    public void setHighlightLabelLeft(HighlightLabelConfig v) { highlightLabelLeft = v; }
}
