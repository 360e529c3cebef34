package android.support.v4.widget;

import android.content.Context;
import android.widget.OverScroller;

/** Stand-in for the old Android support library (not on Maven Central): what hellocharts 1.5.8 calls of the old support library, over OverScroller. */
public final class ScrollerCompat {
    private final OverScroller s;

    private ScrollerCompat(Context c) { s = new OverScroller(c); }

    public static ScrollerCompat create(Context c) { return new ScrollerCompat(c); }

    public boolean computeScrollOffset() { return s.computeScrollOffset(); }

    public int getCurrX() { return s.getCurrX(); }

    public int getCurrY() { return s.getCurrY(); }

    public void abortAnimation() { s.abortAnimation(); }

    public void fling(int sx, int sy, int vx, int vy, int minX, int maxX, int minY, int maxY) { s.fling(sx, sy, vx, vy, minX, maxX, minY, maxY); }
}
