// Stand-in for AndEngine GLES1 (not served by any registry): shape with scene-space collision and hit-testing (nothing is drawn).
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity implements IShape {
    public Shape(float pX, float pY) {
        super(pX, pY);
    }

    public void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction) {
        // Nothing is drawn, so blending has no effect here.
    }

    /** Overlap of the two outlines in scene space (separating-axis test on the transformed quads / segments). */
    public boolean collidesWith(IShape pOtherShape) {
        float[] a = scenePoints(this);
        float[] b = scenePoints(pOtherShape);
        return b != null && !separated(a, b, a) && !separated(a, b, b);
    }

    /** Scene point inside the transformed quad (a Line contains nothing). */
    public boolean contains(float pX, float pY) {
        float[] p = scenePoints(this);
        if (p.length != 8) {
            return false;
        }
        boolean neg = false;
        boolean pos = false;
        for (int i = 0; i < 4; i++) {
            int j = (i + 1) % 4;
            float cross = (p[2 * j] - p[2 * i]) * (pY - p[2 * i + 1]) - (p[2 * j + 1] - p[2 * i + 1]) * (pX - p[2 * i]);
            neg |= cross < 0;
            pos |= cross > 0;
        }
        return !(neg && pos);
    }

    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }

    /** The outline's corners in scene space: 4 points for a rectangular shape, 2 for a line. */
    static float[] scenePoints(IShape pShape) {
        float[][] local;
        if (pShape instanceof Line) {
            Line line = (Line) pShape;
            local = new float[][] { { 0, 0 }, { line.getX2() - line.getX1(), line.getY2() - line.getY1() } };
        } else if (pShape instanceof RectangularShape) {
            RectangularShape r = (RectangularShape) pShape;
            local = new float[][] { { 0, 0 }, { r.mWidth, 0 }, { r.mWidth, r.mHeight }, { 0, r.mHeight } };
        } else {
            return null;
        }
        float[] points = new float[local.length * 2];
        for (int i = 0; i < local.length; i++) {
            float[] s = pShape.convertLocalToSceneCoordinates(local[i][0], local[i][1]);
            points[2 * i] = s[0];
            points[2 * i + 1] = s[1];
        }
        return points;
    }

    private static boolean separated(float[] pA, float[] pB, float[] pEdgesOf) {
        int n = pEdgesOf.length / 2;
        for (int i = 0; i < (n == 2 ? 1 : n); i++) {
            int j = (i + 1) % n;
            float nx = pEdgesOf[2 * i + 1] - pEdgesOf[2 * j + 1];
            float ny = pEdgesOf[2 * j] - pEdgesOf[2 * i];
            float[] ra = project(pA, nx, ny);
            float[] rb = project(pB, nx, ny);
            if (ra[1] < rb[0] || rb[1] < ra[0]) {
                return true;
            }
        }
        return false;
    }

    private static float[] project(float[] pPoints, float pNx, float pNy) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (int i = 0; i < pPoints.length; i += 2) {
            float d = pPoints[i] * pNx + pPoints[i + 1] * pNy;
            min = Math.min(min, d);
            max = Math.max(max, d);
        }
        return new float[] { min, max };
    }

    /** {minX, minY, maxX, maxY} of a rectangular shape's or line's outline in scene space. */
    public static float[] sceneBounds(IShape pShape) {
        float[] p = scenePoints(pShape);
        float[] b = { Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE };
        for (int i = 0; i < p.length; i += 2) {
            b[0] = Math.min(b[0], p[i]);
            b[1] = Math.min(b[1], p[i + 1]);
            b[2] = Math.max(b[2], p[i]);
            b[3] = Math.max(b[3], p[i + 1]);
        }
        return b;
    }

    @Override
    public String toString() {
        if (scenePoints(this) == null) {
            return super.toString();
        }
        float[] b = sceneBounds(this);
        return super.toString() + " (" + Math.round(b[0]) + "," + Math.round(b[1]) + ") "
                + Math.round(b[2] - b[0]) + "x" + Math.round(b[3] - b[1]);
    }
}
