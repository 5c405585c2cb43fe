/*
 * Immutable value holding a line's top and height, with bottom computed once as their sum;
 * equality and hashing use only top and height, since bottom follows from them.
 */
package remix.myplayer.ui.screen.playing;

public final class LineBounds {
    public final float top;
    public final float height;
    public final float bottom;

    public LineBounds(float top, float height) {
        this.top = top;
        this.height = height;
        // For example, top 40 and height 24 give bottom 64.
        this.bottom = top + height;
    }

    public int hashCode() {
        return (Float.floatToIntBits(this.top) * 31) + Float.floatToIntBits(this.height);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineBounds)) {
            return false;
        }
        LineBounds lineBounds = (LineBounds)obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the floatToIntBits hash.
        return Float.compare(this.top, lineBounds.top) == 0 &&
                Float.compare(this.height, lineBounds.height) == 0;
    }

    public String toString() {
        return "LineBounds(top=" + this.top + ", height=" + this.height + ")";
    }
}
