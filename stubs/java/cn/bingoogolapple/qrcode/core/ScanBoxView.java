// Stand-in for the QR scanner cn.bingoogolapple.qrcode (BGAQRCode), written for this project from
// the app's calls: the scan frame drawn over the preview, with its tip text below.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

/** A square frame with corner marks in the middle of the view and a tip text under it. */
public class ScanBoxView extends View {
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint tipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String tipText = "将二维码放入框内，即可自动扫描";

    public ScanBoxView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(density);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setColor(0xFFE83C3C);
        cornerPaint.setStrokeWidth(3 * density);
        tipPaint.setColor(Color.WHITE);
        tipPaint.setTextSize(14 * density);
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText == null ? "" : tipText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        // The frame's size and place are fixed here, unlike the library's view, which takes them
        // from its attributes: the side is 65% of the shorter edge, centred across, with its top
        // at (h - side) / 2.5, so 1000x2000 px gives side 650, left 175, top 540.
        float side = Math.min(w, h) * 0.65f;
        float left = (w - side) / 2;
        float top = (h - side) / 2.5f;
        canvas.drawRect(left, top, left + side, top + side, framePaint);
        float c = side / 8;
        float r = left + side;
        float b = top + side;
        canvas.drawLine(left, top, left + c, top, cornerPaint);
        canvas.drawLine(left, top, left, top + c, cornerPaint);
        canvas.drawLine(r, top, r - c, top, cornerPaint);
        canvas.drawLine(r, top, r, top + c, cornerPaint);
        canvas.drawLine(left, b, left + c, b, cornerPaint);
        canvas.drawLine(left, b, left, b - c, cornerPaint);
        canvas.drawLine(r, b, r - c, b, cornerPaint);
        canvas.drawLine(r, b, r, b - c, cornerPaint);
        StaticLayout tip = new StaticLayout(tipText, tipPaint, (int) side, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        canvas.save();
        canvas.translate(left, b + tipPaint.getTextSize());
        tip.draw(canvas);
        canvas.restore();
    }
}
