/*
 * Handles typeface load results in one of two ways, chosen by kind. With kind 0 the target is a
 * Chip: a retrieved font re-applies the chip's pending or current text, then requests layout and
 * redraw, and a failure does nothing. Any other kind treats the target as a FontCallbackHolder:
 * failures and asynchronous successes mark it dirty and, if its referenced callback is present,
 * refresh and invalidate that callback as a ChipDrawable.
 */
package app.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import font.TypefaceCallback;
import text.ChipStateCallback;
import text.FontCallbackHolder;

public final class ChipFontCallback extends TypefaceCallback {

    /**
     * A target that does not match kind (a Chip for 0, a FontCallbackHolder otherwise) makes the
     * callback throw ClassCastException.
     */
    public final int kind;
    public final Object target;

    private final void skipIndex(int i) {
    }

    public ChipFontCallback(Object target, int kind) {
        super();

        this.kind = kind;
        
        this.target = target;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        switch (this.kind) {
            case 0:
                return;
            default:
                FontCallbackHolder holder = (FontCallbackHolder) this.target;
                holder.dirty = true;
                ChipStateCallback callback = (ChipStateCallback) holder.callbackRef.get();
                if (callback != null) {
                    ChipDrawable drawable = (ChipDrawable) callback;
                    drawable.refreshLayout();
                    drawable.invalidateSelf();
                    return;
                }
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean synchronous) {
        switch (this.kind) {
            default:
                // Synchronous results leave non-zero kinds untouched; only asynchronous ones set
                // dirty.
                if (!synchronous) {
                    FontCallbackHolder holder = (FontCallbackHolder) this.target;
                    holder.dirty = true;

                    ChipStateCallback callback = (ChipStateCallback) holder.callbackRef.get();
                    if (callback != null) {
                        ChipDrawable drawable = (ChipDrawable) callback;
                        drawable.refreshLayout();
                        drawable.invalidateSelf();
                        return;
                    }
                }
                return;
            case 0:
                Chip chip = (Chip) this.target;

                ChipDrawable chipdrawable = chip.e;

                CharSequence text;
                // Pending text, when flagged, takes precedence over the chip's current text.
                if (chipdrawable.hasPendingText) {
                    text = chipdrawable.pendingText;
                } else {
                    text = chip.getText();
                }
                chip.setText(text);
                chip.requestLayout();
                chip.invalidate();
        }
    }
}
