/*
 * Paints a circular progress indicator in three layers: a full disc in the empty color, then a pie
 * wedge filled with a gradient whose sweep follows value, then a smaller inner disc that hides the
 * wedge's middle so only a ring shows. All geometry is written in a fixed 337×234 design space,
 * which fitInto maps onto the caller's frame according to the ScaleMode. The paint, paths, rects,
 * stops and gradient cache are static buffers shared by every call.
 */
package no.dravanor.loyaltyapp.components.rewards.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;

import no.dravanor.loyaltyapp.components.rewards.ColorResourceIds;

public class ProgressRingDrawer {
    /**
     * Scratch objects reused by every draw call; each one is reset or set before it is used.
     */
    private static class Buffers {
        private static Paint paint = new Paint();
        private static GradientStops gradientStops = null;

        /**
         * Design-space bounds; 337 and 234 must match the divisors in draw's canvas.scale.
         */
        private static RectF baseRect = new RectF(0, 0, 337, 234);

        private static RectF destRect = new RectF();

        // Buffers that are allocated but never kept.
        static {
            new RectF();
            new Path();
            new RectF();
            new Path();
            new RectF();
            new Path();
            new RectF();
            new Path();
            new RectF();
            new Path();
            new RectF();
            new TextPaint();
            new RectF();
            new TextPaint();
            new RectF();
            new TextPaint();
            new RectF();
            new TextPaint();
            new RectF();
            new TextPaint();
        }

        private static RectF ovalRect = new RectF();
        private static Path ovalPath = new Path();

        private static RectF arcRect = new RectF();
        private static Path arcPath = new Path();

        private static GradientCache gradientCache = new GradientCache();

        private static RectF innerRect = new RectF();
        private static Path innerPath = new Path();
    }

    public enum ScaleMode
    {
        AspectFit,
        AspectFill,
        Stretch,
        Center
    }

    /**
     * The three layers are drawn in this order so each one paints over the one before; value is
     * read as degrees when the wedge's sweep is computed.
     */
    public static void draw(Canvas canvas, Context context, RectF frame, ScaleMode resizing, float value, int pointsCounterText) {
        Paint paint = Buffers.paint;

        int ringColorEmpty = context.getResources().getColor(ColorResourceIds.rewards_overview_progress_color);
        int ringColorPartiallyFull = Color.argb(255, 121, 209, 210);
        int ringColorFull = context.getResources().getColor(ColorResourceIds.rewards_overview_progress_active_color_1);
        int innerColor = context.getResources().getColor(ColorResourceIds.rewards_progress_background_color);
        int pointsColorFull = context.getResources().getColor(ColorResourceIds.rewards_overview_progress_active_color_2);

        // The stops are built once from the colors resolved on the first call and reused after
        // that; the middle stop at 0.93 is an even blend of the two end colors.
        if (Buffers.gradientStops == null) {
            Buffers.gradientStops = new GradientStops(new int[] { ringColorFull, ColorInterpolator.blend(ringColorFull, 0.5f, pointsColorFull), pointsColorFull }, new float[] { 0.0f, 0.93f, 1.0f });
        }
        GradientStops gradientStops = Buffers.gradientStops;

        //// Canvas
        {
            // The save here and the restore at the end keep the translate and scale from carrying
            // over into the caller's canvas.
            canvas.save();

            //// Resize To Target
            RectF baseRect = Buffers.baseRect;
            RectF destRect = Buffers.destRect;
            fitInto(resizing, baseRect, frame, destRect);
            canvas.translate(destRect.left, destRect.top);
            canvas.scale(destRect.width() / 337, destRect.height() / 234);

            //// Background Drawing
            {
                //// outerRing Drawing
                {
                    RectF ovalRect = Buffers.ovalRect;
                    // Outer circle of diameter 264 with its top-left corner at (36, 51); the wedge
                    // rect below uses the same bounds.
                    ovalRect.set(36f, 51f, 264f + 36f, 264f + 51f);
                    Path ovalPath = Buffers.ovalPath;
                    ovalPath.reset();
                    ovalPath.addOval(ovalRect, Path.Direction.CW);
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(ringColorEmpty);
                    canvas.drawPath(ovalPath, paint);
                }
            }

            //// ProgressRing Drawing
            {
                //// outerRing Drawing
                {
                    RectF arcRect = Buffers.arcRect;
                    arcRect.set(36f, 51f, 264f + 36f, 264f + 51f);
                    Path arcPath = Buffers.arcPath;
                    arcPath.reset();

                    float startAngle = 90f;
                    // For value 90, the ceil term is ceil(180/360) = 1, so the sweep is −180 + 360
                    // = 180°; value 0 gives 270° and value 270 gives 0°. When −value is 90 or
                    // more, the term is 0.
                    float endAngle = -value - 90f + (-value < 90f ? (float)Math.ceil((value + 90f) / 360f) * 360f : 0f);
                    // Angles run clockwise from the positive x axis, so a start of 90 is the
                    // bottom of the circle.
                    arcPath.addArc(arcRect, startAngle, endAngle);
                    // Joining the arc to the centre and closing the path makes a pie slice; the
                    // inner disc later covers its middle.
                    arcPath.lineTo(arcRect.centerX(), arcRect.centerY());
                    arcPath.close();
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    
                    // Both endpoints share the same x, so the gradient runs straight down from the
                    // circle's top at y 51 to its bottom at y 315.
                    LinearGradient sharedGradient = Buffers.gradientCache.getGradient(gradientStops, 106.93f, 51f, 106.93f, 264f + 51f);
                    Shader shader = sharedGradient;
                    paint.setShader(shader);
                    canvas.drawPath(arcPath, paint);
                }

                //// Inner Drawing
                {
                    RectF innerRect = Buffers.innerRect;
                    // Inset by 17 on every side, which leaves a ring 17 units thick.
                    innerRect.set(17f + 36f, 17f + 51f, 247f + 36f, 247f + 51f);
                    Path innerPath = Buffers.innerPath;
                    innerPath.reset();
                    innerPath.addOval(innerRect, Path.Direction.CW);
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(innerColor);
                    canvas.drawPath(innerPath, paint);
                }
            }

            canvas.restore();
        }
    }

    public static void fitInto(ScaleMode resizing, RectF content, RectF frame, RectF result) {
        // A null frame, or a frame equal to content, returns content unchanged.
        if (content.equals(frame) || frame == null) {
            result.set(content);
            return;
        }

        if (resizing == ScaleMode.Stretch) {
            result.set(frame);
            return;
        }

        float scaleX = Math.abs(frame.width() / content.width());
        float scaleY = Math.abs(frame.height() / content.height());
        float scale = 0;
        // With content 337×234 and frame 674×234, AspectFit takes min(2, 1) = 1 and keeps 337×234
        // centered; AspectFill takes 2 and gives 674×468, spilling 117 above and below the frame;
        // Center keeps scale 1.
        switch (resizing) {
            case Center:
                scale = 1;
                break;
            case AspectFit:
                scale = Math.min(scaleX, scaleY);
                break;
            case AspectFill:
                scale = Math.max(scaleX, scaleY);
                break;
        }

        float width = Math.abs(content.width() * scale);
        float height = Math.abs(content.height() * scale);
        result.set(frame.centerX() - width / 2, frame.centerY() - height / 2, frame.centerX() + width / 2, frame.centerY() + height / 2);
    }
}
