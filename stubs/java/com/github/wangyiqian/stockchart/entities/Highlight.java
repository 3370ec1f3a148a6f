// Stand-in for StockChart (com.github.wangyiqian.stockchart), kept in stubs/: the library is not served.
// The app only names it as OnHighlightListener.onHighlight's parameter; the stand-in draws no highlight, so none is made.
package com.github.wangyiqian.stockchart.entities;

public class Highlight {
}
