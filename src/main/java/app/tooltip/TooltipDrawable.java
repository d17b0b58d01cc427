/*
 * Tooltip drawable: a shape with centered single-line text that can be scaled about a pivot and
 * shifted sideways to stay inside visibleRect. draw scales around the horizontal center and
 * pivotYFraction of the height, translates by computeHorizontalShift and a small upward offset,
 * then paints the shape and the text. Intrinsic size comes from the text, never below minWidth and
 * minHeight. When updateShapeOnBounds is set, each bounds change rebuilds the shape with an arrow
 * placed against that shift, so the arrow stays over the same spot while the body moves.
 */
package app.tooltip;

import app.menu.TextDrawableDelegate;
import app.menu.TooltipTextHelper;

import app.listener.DelegateWrapper;

import app.font.FontLoader;

import app.shape.AbsoluteCornerSize;
import app.shape.BaseShapeDrawable;
import app.shape.ArrowEdgeTreatment;
import app.shape.ShapeAppearanceBuilder;

import app.util.ShapeAppearanceFactory;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

public final class TooltipDrawable extends BaseShapeDrawable implements TextDrawableDelegate {
    public int minHeight;
    public int minWidth;
    public final TooltipTextHelper textHelper;
    public final DelegateWrapper delegate;
    public final Rect visibleRect;
    public int horizontalPadding;
    public CharSequence text;
    public boolean updateShapeOnBounds;
    public int cornerRadius;
    public int arrowOffset;
    public int edgePadding;
    public final Paint.FontMetrics fontMetrics;
    public final Context context;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    /**
     * Fraction of the height used as the vertical scale pivot; 0.5 scales about the middle.
     */
    public float pivotYFraction = 0.5f;
    /**
     * Applied to the text paint only when a font loader is present.
     */
    public float alpha = 1.0f;

    public TooltipDrawable(Context context, int defStyleRes) {
        super(context, null, 0, defStyleRes);
        this.fontMetrics = new Paint.FontMetrics();
        this.textHelper = new TooltipTextHelper(this);
        this.delegate = new DelegateWrapper(1, this);
        this.visibleRect = new Rect();
        this.context = context;
        TextPaint textPaint = this.textHelper.textPaint;
        textPaint.density = context.getResources().getDisplayMetrics().density;
        // Center alignment is what makes drawText at bounds.centerX center the text horizontally.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.save();
        float computeHorizontalShift = computeHorizontalShift();
        float scaleX = this.scaleX;
        float scaleY = this.scaleY;
        float left = getBounds().left;
        float width = getBounds().width() * 0.5f;
        float top = getBounds().top;
        canvas.scale(scaleX, scaleY, width + left, (this.pivotYFraction * getBounds().height()) + top);
        // The vertical shift is -(√2 − 1) × cornerRadius; with cornerRadius 10 the whole tooltip
        // moves up about 4.14 px.
        canvas.translate(computeHorizontalShift, (float) (-(Math.sqrt(2.0d) * cornerRadius - this.cornerRadius)));
        super.draw(canvas);
        if (this.text != null) {
            Rect bounds = getBounds();
            float centerY = bounds.centerY();
            TooltipTextHelper tooltipTextHelper = this.textHelper;
            Paint paint = tooltipTextHelper.textPaint;
            Paint.FontMetrics fontMetrics = this.fontMetrics;
            paint.getFontMetrics(fontMetrics);
            // Baseline that centers the text vertically in the bounds
            int i = (int) (centerY - (((fontMetrics.descent + fontMetrics.ascent) / 2.0f)));
            FontLoader fontLoader = tooltipTextHelper.fontLoader;
            TextPaint textPaint = tooltipTextHelper.textPaint;
            if (fontLoader != null) {
                textPaint.drawableState = getState();
                tooltipTextHelper.fontLoader.updatePaint(this.context, textPaint, tooltipTextHelper.styleConfig);
                textPaint.setAlpha((int) (this.alpha * 255.0f));
            }
            CharSequence charSequence = this.text;
            canvas.drawText(charSequence, 0, charSequence.length(), bounds.centerX(), i, textPaint);
        }
        canvas.restore();
    }

    @Override
    public final int getIntrinsicHeight() {
        // Uses the text size, not the full line height, as the content height.
        return (int) Math.max(this.textHelper.textPaint.getTextSize(), this.minHeight);
    }

    @Override
    public final int getIntrinsicWidth() {
        // Example: padding 8 and text 40 px wide give 56, raised to 64 if minWidth is 64.
        float f = this.horizontalPadding * 2;
        CharSequence charSequence = this.text;
        return (int) Math.max(f + (charSequence == null ? 0.0f : this.textHelper.measureTextWidth(charSequence.toString())), this.minWidth);
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        if (this.updateShapeOnBounds) {
            ShapeAppearanceBuilder builder = ShapeAppearanceFactory.newBuilder();
            builder.edgeTreatment = createArrowEdgeTreatment();
            setShapeAppearanceModel(builder.build());
        }
    }

    // Horizontal offset that keeps the drawable inside the visible rect
    public final float computeHorizontalShift() {
        Rect rect = this.visibleRect;
        // The right edge is checked first, so if both edges overflow the leftward shift wins.
        // Example: visible right 100, bounds right 110, edgePadding 4 and arrowOffset 0 give -14.
        if (rect.right - getBounds().right - this.edgePadding - this.arrowOffset < 0) {
            return rect.right - getBounds().right - this.edgePadding - this.arrowOffset;
        }
        // Only reached when the right edge fits; a positive result shifts right.
        if (rect.left - getBounds().left - this.edgePadding + this.arrowOffset > 0) {
            return rect.left - getBounds().left - this.edgePadding + this.arrowOffset;
        }
        return 0.0f;
    }

    // Arrow position is moved back against the shift, clamped to the drawable's width
    public final ArrowEdgeTreatment createArrowEdgeTreatment() {
        float f = -computeHorizontalShift();
        double width = getBounds().width();
        int i = this.cornerRadius;
        // Half the width left after √2 × radius. Example: width 100 and radius 10 give about
        // 35.86, so a shift of -14 puts the arrow at +14, inside the range.
        float sqrt = (float) (((width - (Math.sqrt(2.0d) * i)) / 2.0d));
        return new ArrowEdgeTreatment(new AbsoluteCornerSize(this.cornerRadius), Math.min(Math.max(f, -sqrt), sqrt));
    }
}
