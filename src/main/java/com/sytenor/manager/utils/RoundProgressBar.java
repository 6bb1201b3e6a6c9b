/*
 * A plain View whose setters only store values in fields. onDraw reads those fields and lays
 * everything out from the current width and height, reusing one Paint and one RectF. None of the
 * setters calls invalidate, so changes show only on the next draw.
 */
package com.sytenor.manager.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

/**
 * A round gauge drawn into the notification's bitmaps: a ring from startColor to endColor, the
 * progress arc in the progress colour, the title above, the percentage in the middle and the info
 * text below.
 */
public class RoundProgressBar extends View {
    private String titleText;
    private String percentText;
    private String infoText;
    private int startColor;
    private int endColor;
    private int progressColor;
    private int progress;
    /**
     * Text sizes are pixels passed straight to Paint.setTextSize; 24 and 16 hold until the setters
     * change them.
     */
    private int titleTextSize = 24;
    private int infoTextSize = 16;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public RoundProgressBar(Context context) {
        super(context);
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public String getPercentText() {
        return percentText;
    }

    public void setPercentText(String percentText) {
        this.percentText = percentText;
    }

    public String getInfoText() {
        return infoText;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public int getStartColor() {
        return startColor;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public int getEndColor() {
        return endColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public void setMyProgressColor(int color) {
        progressColor = color;
    }

    /** Clamped to 0..100. */
    public void setMyProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
    }

    public void setMyInfoTextSize(int px) {
        infoTextSize = px;
    }

    public void setMyTitleTextSize(int px) {
        titleTextSize = px;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the width and at least 2, e.g. 120 px gives a 10 px stroke.
        // The oval is inset by one stroke on each side so the ring stays inside the view.
        float stroke = Math.max(2f, getWidth() / 12f);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setShader(new LinearGradient(0, 0, getWidth(), getHeight(), startColor, endColor, Shader.TileMode.CLAMP));
        // Alpha is set after the shader so that the gradient ring is dimmed to 80 of 255.
        paint.setAlpha(80);
        canvas.drawArc(oval, 0, 360, false, paint);
        // The shader is cleared first, or it would override the colour. setColor also resets
        // alpha, so the progress arc is drawn at the colour's own alpha, not 80.
        paint.setShader(null);
        paint.setColor(progressColor);
        // The arc starts at the top (-90 degrees) and sweeps clockwise, e.g. progress 25 gives a
        // 90 degree arc.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        float x = getWidth() / 2f;
        drawText(canvas, titleText, x, getHeight() * 0.35f, titleTextSize);
        drawText(canvas, percentText, x, getHeight() * 0.58f, titleTextSize);
        drawText(canvas, infoText, x, getHeight() * 0.76f, infoTextSize);
    }

    private void drawText(Canvas canvas, String text, float x, float y, int size) {
        // A null text is skipped, leaving its line blank.
        if (text == null) return;
        paint.setTextSize(size);
        canvas.drawText(text, x, y, paint);
    }
}
