// Stand-in for StockChart (com.github.wangyiqian.stockchart), kept in stubs/: the library is not served.
// The library's MACD chart: DIF and DEA lines and the MACD bars (red up, green down) of the shown range, computed from
// the close prices of the non-padding bars, with the values of the last shown bar as a label at the top left.
package com.github.wangyiqian.stockchart.childchart.macdchart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.wangyiqian.stockchart.IStockChart;
import com.github.wangyiqian.stockchart.childchart.base.AbsChildChartFactory;
import com.github.wangyiqian.stockchart.childchart.base.BaseChildChart;
import com.github.wangyiqian.stockchart.childchart.base.IChildChart;
import com.github.wangyiqian.stockchart.entities.IKEntity;
import com.github.wangyiqian.stockchart.util.DimensionUtil;

import java.util.List;
import java.util.Locale;

public class MacdChartFactory extends AbsChildChartFactory<MacdChartConfig> {
    public MacdChartFactory(IStockChart stockChart, MacdChartConfig childChartConfig) { super(stockChart, childChartConfig); }

    @Override
    public IChildChart createChart() { return new MacdChart(getStockChart(), getChildChartConfig()); }

    static final class MacdChart extends BaseChildChart<MacdChartConfig> {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private float[] dif = new float[0], dea = new float[0], macd = new float[0];

        MacdChart(IStockChart stockChart, MacdChartConfig config) {
            super(stockChart, config);
            paint.setTextSize(DimensionUtil.sp2px(getContext(), 10f));
            if (config.getChartMainDisplayAreaPaddingTop() == 0f) config.setChartMainDisplayAreaPaddingTop(paint.getTextSize() * 1.6f);
        }

        /** EMA12 - EMA26 (DIF), EMA9 of DIF (DEA) and 2 * (DIF - DEA), NaN on padding bars. */
        private void compute() {
            List<IKEntity> list = getKEntities();
            int n = list.size();
            if (dif.length != n) { dif = new float[n]; dea = new float[n]; macd = new float[n]; }
            boolean first = true;
            float e12 = 0f, e26 = 0f, d9 = 0f;
            for (int i = 0; i < n; i++) {
                IKEntity e = list.get(i);
                if (isEmptyEntity(e)) { dif[i] = dea[i] = macd[i] = Float.NaN; continue; }
                float c = e.getClosePrice();
                if (first) { e12 = e26 = c; d9 = 0f; first = false; }
                else { e12 = e12 * 11f / 13f + c * 2f / 13f; e26 = e26 * 25f / 27f + c * 2f / 27f; }
                float df = e12 - e26;
                d9 = d9 * 8f / 10f + df * 2f / 10f;
                dif[i] = df; dea[i] = d9; macd[i] = 2f * (df - d9);
            }
        }

        @Override
        protected void computeValueRange(int start, int end, float[] out) {
            compute();
            float min = 0f, max = 0f;
            for (int i = start; i <= end; i++) {
                if (Float.isNaN(dif[i])) continue;
                min = Math.min(min, Math.min(dif[i], Math.min(dea[i], macd[i])));
                max = Math.max(max, Math.max(dif[i], Math.max(dea[i], macd[i])));
            }
            out[0] = min;
            out[1] = max;
        }

        @Override
        protected void onDrawChart(Canvas canvas) {
            int first = getFirstDrawIndex(), last = getLastDrawIndex();
            if (first > last || dif.length != getKEntities().size()) return;
            MacdChartConfig c = getChartConfig();
            RectF area = getMainDisplayArea();
            float half = getBarSlotWidth() * (1f - c.getBarSpaceRatio()) / 2f, zero = yOfValue(0f);
            paint.setStyle(Paint.Style.FILL);
            int lastReal = -1;
            for (int i = first; i <= last; i++) {
                if (Float.isNaN(macd[i])) continue;
                lastReal = i;
                paint.setColor(macd[i] >= 0 ? 0xFFE84B4B : 0xFF2DB36B);
                float x = xOfIndex(i), y = yOfValue(macd[i]);
                canvas.drawRect(x - half, Math.min(y, zero), x + half, Math.max(y, zero) + 1f, paint);
            }
            line(canvas, dif, first, last, c.getDifLineColor());
            line(canvas, dea, first, last, c.getDeaLineColor());
            if (lastReal >= 0) {
                paint.setStyle(Paint.Style.FILL);
                float x = 4f, y = area.top - paint.getTextSize() * 0.4f;
                x = label(canvas, "MACD:" + fmt(macd[lastReal]), x, y, 0xFF333333);
                x = label(canvas, "DIF:" + fmt(dif[lastReal]), x, y, c.getDifLineColor());
                label(canvas, "DEA:" + fmt(dea[lastReal]), x, y, c.getDeaLineColor());
            }
        }

        private void line(Canvas canvas, float[] values, int first, int last, int color) {
            path.reset();
            boolean open = false;
            for (int i = first; i <= last; i++) {
                if (Float.isNaN(values[i])) { open = false; continue; }
                float x = xOfIndex(i), y = yOfValue(values[i]);
                if (open) path.lineTo(x, y); else path.moveTo(x, y);
                open = true;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(DimensionUtil.dp2px(getContext(), 1f));
            paint.setColor(color);
            canvas.drawPath(path, paint);
        }

        private float label(Canvas canvas, String text, float x, float y, int color) {
            paint.setColor(color);
            canvas.drawText(text, x, y, paint);
            return x + paint.measureText(text) + paint.getTextSize();
        }

        private static String fmt(float v) { return String.format(Locale.US, "%.2f", v); }
    }
}
