// Stands in for loading-button-android's CircularProgressButton (a button that shows a spinner, then a result icon).
package br.com.simplepass.loadingbutton.customViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.Button;

public class CircularProgressButton extends Button {

    private static final int IDLE = 0;
    private static final int LOADING = 1;
    private static final int DONE = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int state = IDLE;
    private CharSequence savedText;
    private int fillColor;
    private Bitmap doneImage;

    public CircularProgressButton(Context context) {
        super(context);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hides the text and shows a spinner arc. */
    public void startAnimation() {
        if (state == IDLE) {
            savedText = getText();
        }
        state = LOADING;
        setText("");
    }

    /** Shows a filled circle with the image in place of the spinner. */
    public void doneLoadingAnimation(int fillColor, Bitmap bitmap) {
        if (state == IDLE) {
            savedText = getText();
            setText("");
        }
        this.fillColor = fillColor;
        this.doneImage = bitmap;
        state = DONE;
        invalidate();
    }

    /** Back to the plain button with its former text. */
    public void revertAnimation() {
        if (state == IDLE) {
            return;
        }
        state = IDLE;
        doneImage = null;
        setText(savedText);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (state == IDLE) {
            return;
        }
        float size = Math.min(getWidth(), getHeight()) * 0.6f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        rect.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        if (state == LOADING) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(size / 10);
            paint.setColor(getCurrentTextColor());
            // The stub draws a fixed 270-degree arc that never spins and switches state at once,
            // unlike the library, whose button animates its morph into a circle and a rotating
            // progress arc.
            canvas.drawArc(rect, -90, 270, false, paint);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor);
            canvas.drawOval(rect, paint);
            if (doneImage != null) {
                rect.inset(size / 5, size / 5);
                canvas.drawBitmap(doneImage, null, rect, paint);
            }
        }
    }
}
