package util;

import android.graphics.Paint;

/**
 * Stand-in for the Lottie animation library's line cap and join types: codes 0, 1, 2 are butt, round,
 * square caps and miter, round, bevel joins.
 */
public final class StrokeStyles {
    private StrokeStyles() {
    }

    public static Paint.Cap toCap(int capType) {
        switch (capType) {
            case 1:
                return Paint.Cap.ROUND;
            case 2:
                return Paint.Cap.SQUARE;
            default:
                return Paint.Cap.BUTT;
        }
    }

    public static Paint.Join toJoin(int joinType) {
        switch (joinType) {
            case 1:
                return Paint.Join.ROUND;
            case 2:
                return Paint.Join.BEVEL;
            default:
                return Paint.Join.MITER;
        }
    }
}
