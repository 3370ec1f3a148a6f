// Stand-in for StockChart (com.github.wangyiqian.stockchart), kept in stubs/: the library is not served.
// Kept on a child chart's config; the stand-in has no highlight gesture, so it never calls it.
package com.github.wangyiqian.stockchart.listener;

import com.github.wangyiqian.stockchart.entities.Highlight;

public interface OnHighlightListener {
    void onHighlightBegin();
    void onHighlight(Highlight highlight);
    void onHighlightEnd();
}
