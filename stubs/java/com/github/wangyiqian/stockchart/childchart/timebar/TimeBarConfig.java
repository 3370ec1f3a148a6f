// Stand-in for StockChart (com.github.wangyiqian.stockchart), kept in stubs/: the library is not served.
// Settings of the time bar under the K charts (the app draws it with its own TimeChartFactory). Height defaults to 0:
// the bar takes what the fixed-height charts leave.
package com.github.wangyiqian.stockchart.childchart.timebar;

import com.github.wangyiqian.stockchart.childchart.base.BaseChildChartConfig;

public class TimeBarConfig extends BaseChildChartConfig {
    /** How the bar labels time. */
    public abstract static class Type {
        public static class OneMinute extends Type {}
        public static class FiveMinutes extends Type {}
        public static class Day extends Type {}
    }

    private Type type = new Type.OneMinute();
    private int backGroundColor = 0xFFF8F8F8;
    private int highlightLabelBgColor = 0xFFA3A3A3;

    public Type getType() { return type; }
    public void setType(Type type) { this.type = type; }
    public int getBackGroundColor() { return backGroundColor; }
    public void setBackGroundColor(int color) { backGroundColor = color; }
    public int getHighlightLabelBgColor() { return highlightLabelBgColor; }
    public void setHighlightLabelBgColor(int color) { highlightLabelBgColor = color; }
}
