// Stand-in (stubs/) for CZXing (me.devilsen.czxing.view.ScanBoxView): the scan frame drawn over the
// (absent) camera preview; the setters store the colours and the notice text it draws.
// Not the real library.
package me.devilsen.czxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ScanBoxView extends View {
    private int cornerColor = 0xFF00FF00, borderColor = 0xFFFFFFFF;
    private List<Integer> scanLineColors = new ArrayList<>();
    private String noticeText = "";
    private boolean flashLightIconVisible = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScanBoxView(Context context) {
        this(context, null);
    }

    public ScanBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerColor(int color) {
        cornerColor = color;
        invalidate();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    public void setScanLineColor(List<Integer> colors) {
        scanLineColors = colors == null ? new ArrayList<>() : new ArrayList<>(colors);
        invalidate();
    }

    public void invisibleFlashLightIcon() {
        // This stub never draws a flashlight icon, so clearing this flag has no visible effect,
        // while CZXing's box hides the icon it draws.
        flashLightIconVisible = false;
        invalidate();
    }

    public void setScanNoticeText(String text) {
        noticeText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density;
        float size = Math.min(getWidth(), getHeight()) * 0.65f;
        float l = (getWidth() - size) / 2, t = (getHeight() - size) / 2, r = l + size, b = t + size;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(d);
        paint.setColor(borderColor);
        canvas.drawRect(l, t, r, b, paint);
        paint.setStrokeWidth(4 * d);
        paint.setColor(cornerColor);
        float c = 20 * d;
        float[][] corners = {{l, t, 1, 1}, {r, t, -1, 1}, {l, b, 1, -1}, {r, b, -1, -1}};
        for (float[] k : corners) {
            canvas.drawLine(k[0], k[1], k[0] + k[2] * c, k[1], paint);
            canvas.drawLine(k[0], k[1], k[0], k[1] + k[3] * c, paint);
        }
        if (!scanLineColors.isEmpty()) {
            paint.setStrokeWidth(2 * d);
            // This stub draws only the middle colour of the list as one still line across the
            // centre of the box, while CZXing's scan box animates its scan line in these colours.
            paint.setColor(scanLineColors.get(scanLineColors.size() / 2));
            canvas.drawLine(l + c, (t + b) / 2, r - c, (t + b) / 2, paint);
        }
        if (!noticeText.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(14 * d);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(borderColor);
            canvas.drawText(noticeText, getWidth() / 2f, b + 30 * d, paint);
        }
    }
}
