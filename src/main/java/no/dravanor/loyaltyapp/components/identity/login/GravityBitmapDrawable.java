/*
 * Draws a bitmap through a matrix that onBoundsChange rebuilds. The image either fits wholly
 * inside the bounds, centred, or fills them with the overflowing side shifted by two gravity
 * fractions. applyGravity sets those fractions from a "|"-separated string, and scaleToFit picks
 * the mode. Both take effect only at the next rebuild, which happens only when the bounds grow
 * taller than any height seen before. draw then paints the bitmap with the stored matrix.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

public class GravityBitmapDrawable extends BitmapDrawable {
    /**
     * Picks the fit-inside mode instead of fill; it is read only when the matrix is rebuilt.
     */
    boolean scaleToFit;
    private Matrix matrix;
    /**
     * Tallest bounds height seen so far. It starts at 0, so the first bounds with a positive
     * height build the matrix, while later equal or shorter bounds keep it unchanged.
     */
    private int lastBoundsHeight;
    /**
     * Fractions of the overflow to shift by: 0 keeps the left or top edge, 0.5 centres, and 1
     * keeps the right or bottom edge.
     */
    private float verticalGravity;
    private float horizontalGravity;

    public GravityBitmapDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
        this.matrix = new Matrix();
        this.verticalGravity = 0.5F;
        this.horizontalGravity = 0.5F;
        this.scaleToFit = false;
    }

    /**
     * Tokens are applied in order and later ones win, so "left|center" ends with horizontal 0.5;
     * unrecognised tokens are ignored. For example, "top|right" sets vertical 0 and horizontal 1.
     */
    public void applyGravity(String gravity) {
        String[] gravityOptions = gravity.split("\\|");

        for(int i = 0; i < gravityOptions.length; ++i) {
            if("left".equals(gravityOptions[i])) {
                this.horizontalGravity = 0.0F;
            }

            if("center_horizontal".equals(gravityOptions[i])) {
                this.horizontalGravity = 0.5F;
            }

            if("center_vertical".equals(gravityOptions[i])) {
                this.verticalGravity = 0.5F;
            }

            if("center".equals(gravityOptions[i])) {
                this.horizontalGravity = 0.5F;
                this.verticalGravity = 0.5F;
            }

            if("right".equals(gravityOptions[i])) {
                this.horizontalGravity = 1.0F;
            }

            if("top".equals(gravityOptions[i])) {
                this.verticalGravity = 0.0F;
            }

            if("bottom".equals(gravityOptions[i])) {
                this.verticalGravity = 1.0F;
            }
        }

    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawColor(0);
        canvas.drawBitmap(this.getBitmap(), this.matrix, null);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if(bounds.height() > this.lastBoundsHeight) {
            this.lastBoundsHeight = bounds.height();
            Bitmap bitmap = this.getBitmap();
            RectF imgSize = new RectF(0.0F, 0.0F, (float)bitmap.getWidth(), (float)bitmap.getHeight());
            if(this.scaleToFit) {
                RectF viewRect = new RectF(bounds);
                // Matrix.ScaleToFit.CENTER keeps the aspect ratio, so the whole bitmap shows, with
                // empty bands on whichever two sides are left over.
                this.matrix.setRectToRect(imgSize, viewRect, Matrix.ScaleToFit.CENTER);
            } else {
                // Scale to fill the bounds and shift the overflowing side by the gravity.
                float dx = 0.0F;
                float dy = 0.0F;
                // scaleX and scaleY start as the bitmap width and height, while initialRatio and
                // requestedRatio hold the bounds width and height; the scale variables are then
                // reused for the final factors.
                float scaleX = imgSize.width();
                float scaleY = imgSize.height();
                float initialRatio = (float)bounds.width();
                float requestedRatio = (float)bounds.height();
                // Cross-multiplying compares aspect ratios without division. It is true when the
                // bitmap is wider in proportion than the bounds, so it is scaled to the bounds
                // height and overflows horizontally. Example: a 200x100 bitmap in 100x100 bounds
                // gives 20000 > 10000 and scale 1; with centre gravity, dx = (100 - 200) * 0.5 =
                // -50, showing the middle half.
                if(scaleX * requestedRatio > initialRatio * scaleY) {
                    float scale = requestedRatio / scaleY;
                    dx = (initialRatio - scaleX * scale) * this.horizontalGravity;
                    scaleX = scale;
                    scaleY = scale;
                } else {
                    // Otherwise the bitmap is scaled to the bounds width and overflows vertically.
                    // Example: a 100x200 bitmap in 100x100 bounds gives scale 1; with top gravity,
                    // dy = (100 - 200) * 0 = 0, so the top half shows.
                    scaleX = initialRatio / scaleX;
                    scaleY = scaleX;
                    dy = (requestedRatio - scaleY * imgSize.height()) * this.verticalGravity;
                }

                this.matrix.setScale(scaleX, scaleY);
                // postTranslate applies after the scale, so dx and dy are in bounds pixels rather
                // than bitmap pixels.
                this.matrix.postTranslate(dx, dy);
            }
        }

    }
}
