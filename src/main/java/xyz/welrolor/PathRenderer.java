/*
 * Draws a tree of PathGroup and VectorPath nodes onto a Canvas, scaling viewport units to the
 * requested pixel size. draw starts at rootGroup with the identity matrix. drawGroup combines each
 * group's matrix with its parent's and recurses, and drawPath transforms, optionally trims, and
 * then fills, strokes or clips each path. renderPath, finalPath, pathMeasure and both Paints are
 * reused across all paths, so one instance must not draw two things at once.
 */
package xyz.welrolor;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

class PathRenderer {
    private static final Matrix IDENTITY_MATRIX = new Matrix();
    private int changingConfigurations;
    Paint strokePaint;
    Paint fillPaint;
    private PathMeasure pathMeasure;
    private final Matrix renderMatrix = new Matrix();
    private final Path renderPath;
    private final Path finalPath;
    float baseWidth = 0.0f;
    float baseHeight = 0.0f;
    /**
     * drawPath divides the target size by these, so a zero viewport gives an infinite or NaN
     * scale.
     */
    float viewportWidth = 0.0f;
    float viewportHeight = 0.0f;
    /**
     * Ranges 0 to 255; getAlpha and setAlpha map it to 0 to 1.
     */
    int rootAlpha = 255;
    String rootName = null;
    final CompactMap<String, Object> tagMap = new CompactMap<>();
    final PathGroup rootGroup;

    public PathRenderer() {
        this.rootGroup = new PathGroup();
        this.renderPath = new Path();
        this.finalPath = new Path();
    }

    /**
     * The 2D cross product, that is, the signed area of the parallelogram the two vectors span.
     */
    private static float cross(float x1, float y1, float x2, float y2) {
        return (x1 * y2) - (y1 * x2);
    }

    // Area scale of the matrix divided by the length of its longest unit vector
    private float scaleFactor(Matrix matrix) {
        // mapVectors ignores translation. A uniform scale of 2 gives (0,2) and (2,0): area 4,
        // longest 2, factor 2. Scaling x by 3 alone gives (0,1) and (3,0): area 3, longest 3,
        // factor 1. So the stroke follows the smaller axis.
        float[] vectors = {0.0f, 1.0f, 1.0f, 0.0f};
        matrix.mapVectors(vectors);
        float yLength = (float) Math.hypot(vectors[0], vectors[1]);
        float xLength = (float) Math.hypot(vectors[2], vectors[3]);
        float area = cross(vectors[0], vectors[1], vectors[2], vectors[3]);
        float maxLength = Math.max(yLength, xLength);
        // A matrix that collapses both unit vectors gives 0, and drawPath treats 0 as a reason to
        // skip the path.
        if (maxLength > 0.0f) {
            return Math.abs(area) / maxLength;
        }
        return 0.0f;
    }

    private void drawGroup(PathGroup group, Matrix matrix, Canvas canvas, int width, int height, ColorFilter colorFilter) {
        group.combinedMatrix.set(matrix);
        // preConcat applies the group's own transform to path coordinates before the parent's.
        group.combinedMatrix.preConcat(group.localMatrix);
        // save and restore confine any clip set by a clip path to the rest of this group,
        // including nested groups.
        canvas.save();
        for (int i = 0; i < group.children.size(); i++) {
            Object child = group.children.get(i);
            if (child instanceof PathGroup) {
                drawGroup((PathGroup) child, group.combinedMatrix, canvas, width, height, colorFilter);
            } else if (child instanceof VectorPath) {
                drawPath(group, (VectorPath) child, canvas, width, height, colorFilter);
            }
        }
        canvas.restore();
    }

    private void drawPath(PathGroup group, VectorPath vectorPath, Canvas canvas, int width, int height, ColorFilter colorFilter) {
        // For example, a 24x24 viewport drawn at 48x96 gives scaleX 2, scaleY 4 and minScale 2.
        float scaleX = width / this.viewportWidth;
        float scaleY = height / this.viewportHeight;
        float minScale = Math.min(scaleX, scaleY);
        this.renderMatrix.set(group.combinedMatrix);
        // The viewport-to-pixel scale comes after the group transform.
        this.renderMatrix.postScale(scaleX, scaleY);
        // This factor comes from the group matrix only; viewport scale reaches the stroke width
        // through minScale.
        float matrixScale = scaleFactor(group.combinedMatrix);
        if (matrixScale == 0.0f) {
            return;
        }
        vectorPath.toPath(this.renderPath);
        this.finalPath.reset();
        if (!vectorPath.isClipPath()) {
            PaintedPath paintedPath = (PaintedPath) vectorPath;
            if (paintedPath.trimStart != 0.0f || paintedPath.trimEnd != 1.0f) {
                // The offset shifts both ends modulo 1. For example, start 0.6, end 0.9 and offset
                // 0.3 give start 0.9 and end 0.2 (1.2 % 1), which takes the wrapped branch: 0.9L
                // to L, then 0 to 0.2L. A trimEnd of 1 with offset 0 gives end 0 and also wraps.
                float start = (paintedPath.trimStart + paintedPath.trimOffset) % 1.0f;
                float end = (paintedPath.trimOffset + paintedPath.trimEnd) % 1.0f;
                if (this.pathMeasure == null) {
                    this.pathMeasure = new PathMeasure();
                }
                // renderPath is reset just below, so the measure must load it before that reset.
                this.pathMeasure.setPath(this.renderPath, false);
                float length = this.pathMeasure.getLength();
                float startDistance = start * length;
                float endDistance = end * length;
                this.renderPath.reset();
                // The trimmed range wraps around the end of the path
                if (startDistance > endDistance) {
                    this.pathMeasure.getSegment(startDistance, length, this.renderPath, true);
                    this.pathMeasure.getSegment(0.0f, endDistance, this.renderPath, true);
                } else {
                    this.pathMeasure.getSegment(startDistance, endDistance, this.renderPath, true);
                }
                this.renderPath.rLineTo(0.0f, 0.0f);
            }
            // The transformed copy goes into finalPath, so renderPath stays in path units.
            this.finalPath.addPath(this.renderPath, this.renderMatrix);
            // A colour of 0 turns off the fill; the stroke follows the same rule.
            if (paintedPath.fillColor != 0) {
                if (this.fillPaint == null) {
                    this.fillPaint = new Paint();
                    this.fillPaint.setStyle(Paint.Style.FILL);
                    this.fillPaint.setAntiAlias(true);
                }
                this.fillPaint.setColor(ColorUtil.applyAlpha(paintedPath.fillColor, paintedPath.fillAlpha));
                this.fillPaint.setColorFilter(colorFilter);
                // fillType 0 selects nonzero winding; any other value selects even-odd.
                this.finalPath.setFillType(paintedPath.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                canvas.drawPath(this.finalPath, this.fillPaint);
            }
            if (paintedPath.strokeColor != 0) {
                if (this.strokePaint == null) {
                    this.strokePaint = new Paint();
                    this.strokePaint.setStyle(Paint.Style.STROKE);
                    this.strokePaint.setAntiAlias(true);
                }
                if (paintedPath.strokeJoin != null) {
                    this.strokePaint.setStrokeJoin(paintedPath.strokeJoin);
                }
                if (paintedPath.strokeCap != null) {
                    this.strokePaint.setStrokeCap(paintedPath.strokeCap);
                }
                this.strokePaint.setStrokeMiter(paintedPath.strokeMiter);
                this.strokePaint.setColor(ColorUtil.applyAlpha(paintedPath.strokeColor, paintedPath.strokeAlpha));
                this.strokePaint.setColorFilter(colorFilter);
                // For example, strokeWidth 1, minScale 2 and matrixScale 2 give a 4-pixel stroke.
                this.strokePaint.setStrokeWidth(paintedPath.strokeWidth * (minScale * matrixScale));
                canvas.drawPath(this.finalPath, this.strokePaint);
            }
            return;
        }
        // A clip path draws nothing; it narrows the canvas clip until the enclosing drawGroup
        // restores it.
        this.finalPath.addPath(this.renderPath, this.renderMatrix);
        canvas.clipPath(this.finalPath);
    }

    public float getAlpha() {
        return getRootAlpha() / 255.0f;
    }

    public int getRootAlpha() {
        return this.rootAlpha;
    }

    public void draw(Canvas canvas, int width, int height, ColorFilter colorFilter) {
        drawGroup(this.rootGroup, IDENTITY_MATRIX, canvas, width, height, colorFilter);
    }

    public void setAlpha(float alpha) {
        // No clamping. For example, 0.5 gives (int) 127.5 = 127, and getAlpha then returns 127/255
        // ≈ 0.498.
        setRootAlpha((int) (alpha * 255.0f));
    }

    public void setRootAlpha(int alpha) {
        this.rootAlpha = alpha;
    }

    /**
     * Copies the geometry and sizes and builds a new group tree over this instance's tagMap. The
     * Paints and pathMeasure start null and are rebuilt on first use, and renderMatrix starts
     * fresh.
     */
    public PathRenderer(PathRenderer pathRenderer) {
        this.rootGroup = new PathGroup(pathRenderer.rootGroup, this.tagMap);
        this.renderPath = new Path(pathRenderer.renderPath);
        this.finalPath = new Path(pathRenderer.finalPath);
        this.baseWidth = pathRenderer.baseWidth;
        this.baseHeight = pathRenderer.baseHeight;
        this.viewportWidth = pathRenderer.viewportWidth;
        this.viewportHeight = pathRenderer.viewportHeight;
        this.changingConfigurations = pathRenderer.changingConfigurations;
        this.rootAlpha = pathRenderer.rootAlpha;
        this.rootName = pathRenderer.rootName;
        if (this.rootName != null) {
            this.tagMap.put(this.rootName, this);
        }
    }
}
