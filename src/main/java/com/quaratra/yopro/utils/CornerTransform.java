package com.quaratra.yopro.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * A Glide transformation: crops the picture to the target size (keeping the middle) and rounds
 * its corners with the given radius in pixels; corners named in {@link #setExceptCorner} stay
 * square.
 */
public class CornerTransform implements Transformation<Bitmap> {
    private final BitmapPool pool;
    private final float radius;
    private boolean exceptLeftTop, exceptRightTop, exceptLeftBottom, exceptRightBottom;

    public CornerTransform(Context context, float radius) {
        this.pool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    /** true for each corner to keep square (left top, right top, left bottom, right bottom). */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        exceptLeftTop = leftTop;
        exceptRightTop = rightTop;
        exceptLeftBottom = leftBottom;
        exceptRightBottom = rightBottom;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        // Glide may pass a non-positive size, meaning the original size; the source's own size is
        // used then.
        int width = outWidth > 0 ? outWidth : source.getWidth();
        int height = outHeight > 0 ? outHeight : source.getHeight();

        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // The pool gives null when it holds no bitmap of this size and config.
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        // A bitmap from the pool keeps its old pixels. Clearing it leaves the cut corners
        // transparent.
        result.eraseColor(0);

        // Scale so the picture covers the target, then centre it.
        float scale = Math.max(width / (float) source.getWidth(), height / (float) source.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // For example, a 200x100 source into 100x100: scale max(0.5, 1) = 1, shift (100 - 200) / 2
        // = -50 across, so the middle 100 columns show.
        matrix.postTranslate((width - source.getWidth() * scale) / 2f, (height - source.getHeight() * scale) / 2f);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setShader(shader);
        Canvas canvas = new Canvas(result);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Each square corner is painted over with a radius-sized square of the same picture,
        // filling in the rounding.
        if (exceptLeftTop) canvas.drawRect(0, 0, radius, radius, paint);
        if (exceptRightTop) canvas.drawRect(width - radius, 0, width, radius, paint);
        if (exceptLeftBottom) canvas.drawRect(0, height - radius, radius, height, paint);
        if (exceptRightBottom) canvas.drawRect(width - radius, height - radius, width, height, paint);

        return BitmapResource.obtain(result, pool);
    }

    @Override
    public String getId() {
        // Glide uses this id in its cache key, so it names the radius and each square corner.
        // Different settings never share a cached result.
        return "CornerTransform(radius=" + radius + ",except=" + exceptLeftTop + exceptRightTop
                + exceptLeftBottom + exceptRightBottom + ")";
    }
}
