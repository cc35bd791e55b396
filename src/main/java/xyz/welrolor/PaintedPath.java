/*
 * Holds the fill and stroke paint settings for one vector path. The defaults describe an
 * unpainted, unstroked path that is kept whole, and the class reports that it is not a clip path.
 */
package xyz.welrolor;

import android.graphics.Paint;

/**
 * A path that is filled and/or stroked. A zero colour skips that part; trim values are fractions
 * of the path length.
 */
class PaintedPath extends VectorPath {
    int fillColor = 0;
    float fillAlpha = 1.0f;
    int fillType = 0;
    int strokeColor = 0;
    float strokeAlpha = 1.0f;
    float strokeWidth = 0.0f;
    Paint.Join strokeJoin = Paint.Join.MITER;
    Paint.Cap strokeCap = Paint.Cap.BUTT;
    float strokeMiter = 4.0f;
    float trimStart = 0.0f;
    /**
     * trimStart 0 with trimEnd 1 keeps the whole path.
     */
    float trimEnd = 1.0f;
    float trimOffset = 0.0f;

    public PaintedPath() {
    }

    /**
     * Copies every paint and trim field after super(copy) hands the base part to VectorPath. Join
     * and Cap are enum constants, so sharing the references is enough.
     */
    public PaintedPath(PaintedPath copy) {
        super(copy);
        this.fillColor = copy.fillColor;
        this.fillAlpha = copy.fillAlpha;
        this.fillType = copy.fillType;
        this.strokeColor = copy.strokeColor;
        this.strokeAlpha = copy.strokeAlpha;
        this.strokeWidth = copy.strokeWidth;
        this.strokeJoin = copy.strokeJoin;
        this.strokeCap = copy.strokeCap;
        this.strokeMiter = copy.strokeMiter;
        this.trimStart = copy.trimStart;
        this.trimEnd = copy.trimEnd;
        this.trimOffset = copy.trimOffset;
    }

    @Override
    public boolean isClipPath() {
        return false;
    }
}
