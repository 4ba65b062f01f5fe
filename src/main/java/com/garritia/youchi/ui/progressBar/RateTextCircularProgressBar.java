/*
 * Draws a ring with a coloured arc showing progress out of max, with the percentage in the centre.
 * setMax and setProgress store their values and call invalidate. onDraw sizes everything from the
 * smaller side of the view each time it runs.
 */
package com.garritia.youchi.ui.progressBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Circular progress with its percentage written in the middle.
 */
public class RateTextCircularProgressBar extends View {

    private int max = 100;
    private int progress;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public RateTextCircularProgressBar(Context context) {
        super(context);
        ringPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.DKGRAY);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped only from above: progress beyond max is cut to max, while a negative value stays
        // as given.
        this.progress = Math.min(progress, max);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /** progress report of an upload: the percentage done */
    public void onChange(int total, int current, int percent) {
        // Converts a 0 to 100 percent into units of max. With max 200 and percent 30, progress
        // becomes 60. total and current are not used.
        setProgress(percent * max / 100);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The ring is a tenth of the side thick. Insetting the oval by the same amount keeps the
        // stroke inside the view.
        float stroke = size / 10;
        ringPaint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, size - stroke, size - stroke);
        ringPaint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.rgb(232, 87, 47));
        // The sweep starts at -90 degrees, which is twelve o'clock, and runs clockwise. Progress
        // 25 of 100 gives a 90 degree arc.
        canvas.drawArc(oval, -90, 360f * progress / max, false, ringPaint);
        textPaint.setTextSize(size / 4);
        // Uses integer arithmetic, so progress 1 of max 3 shows 33%. The size/12 offset lowers the
        // baseline toward the vertical centre.
        canvas.drawText(progress * 100 / max + "%", size / 2, size / 2 + size / 12, textPaint);
    }
}
