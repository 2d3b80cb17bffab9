package com.bogdwellers.pinchtozoom;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Replacement (stubs/) for the pinch-to-zoom library, which no reachable registry serves: a touch
 * listener that zooms the touched ImageView with two fingers and drags it with one, through its
 * image matrix.
 */
public class ImageMatrixTouchHandler implements View.OnTouchListener {
    private final Matrix startMatrix = new Matrix();
    private float startX, startY, startDistance;

    public ImageMatrixTouchHandler(Context context) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ImageView imageView = (ImageView) view;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // A finger came or went: the gesture starts again from the matrix shown now.
                if (imageView.getScaleType() != ImageView.ScaleType.MATRIX) {
                    Matrix shown = new Matrix(imageView.getImageMatrix());
                    imageView.setScaleType(ImageView.ScaleType.MATRIX);
                    imageView.setImageMatrix(shown);
                }
                startMatrix.set(imageView.getImageMatrix());
                int skip = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
                startX = centre(event, skip, true);
                startY = centre(event, skip, false);
                startDistance = distance(event, skip);
                return true;
            case MotionEvent.ACTION_MOVE:
                Matrix matrix = new Matrix(startMatrix);
                float x = centre(event, -1, true), y = centre(event, -1, false);
                float distance = distance(event, -1);
                if (startDistance > 0 && distance > 0)
                    matrix.postScale(distance / startDistance, distance / startDistance, startX, startY);
                matrix.postTranslate(x - startX, y - startY);
                imageView.setImageMatrix(matrix);
                return true;
            default:
                return true;
        }
    }

    // Mean position of the fingers still down, leaving out the pointer at index skip.
    private static float centre(MotionEvent event, int skip, boolean horizontal) {
        float sum = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == skip)
                continue;
            sum += horizontal ? event.getX(i) : event.getY(i);
            count++;
        }
        return count == 0 ? 0 : sum / count;
    }

    // Distance between the first two fingers still down, or 0 with fewer than two.
    private static float distance(MotionEvent event, int skip) {
        float[] xy = new float[4];
        int count = 0;
        for (int i = 0; i < event.getPointerCount() && count < 2; i++) {
            if (i == skip)
                continue;
            xy[count * 2] = event.getX(i);
            xy[count * 2 + 1] = event.getY(i);
            count++;
        }
        return count < 2 ? 0 : (float) Math.hypot(xy[0] - xy[2], xy[1] - xy[3]);
    }
}
