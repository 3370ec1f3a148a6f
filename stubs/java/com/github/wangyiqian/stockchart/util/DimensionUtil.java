// Stand-in for StockChart (com.github.wangyiqian.stockchart), kept in stubs/: the library is not served.
package com.github.wangyiqian.stockchart.util;

import android.content.Context;

public final class DimensionUtil {
    private DimensionUtil() {}

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
