/*
 * Reports a chip to accessibility services as numbered virtual views: id 0 always, and id 1 only
 * when the close-icon conditions hold. Id 1 gets a description, bounds from Chip.a(chip), a click
 * action and the chip's enabled state; any other id gets an empty description and Chip.w as
 * bounds.
 */
package app.chip;

import accessibility.VirtualViewHelper;

import compat.backnav.ActionCompat;
import compat.backnav.NodeInfoCompat;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

public final class ChipAccessibilityHelper extends VirtualViewHelper {

    public final Chip chip;

    /**
     * chip1 goes only to the superclass constructor, while the overrides read all their state from
     * chip.
     */
    public ChipAccessibilityHelper(Chip chip, Chip chip1) {
        super(chip1);

        this.chip = chip;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList arrayList) {
        Chip chip = this.chip;
        // Id 0 is added unconditionally; 1 may follow it.
        arrayList.add(Integer.valueOf(0));
        Rect boundsInParent = com.google.android.material.chip.Chip.w;
        // The short-circuit && reads chip.e.closeIconAccessible only after chip.e is known to be
        // non-null.
        if (chip.c() && chip.e != null && chip.e.closeIconAccessible && chip.h != null) {
            arrayList.add(Integer.valueOf(1));
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, NodeInfoCompat nodeinfocompat) {
        AccessibilityNodeInfo node = nodeinfocompat.node;
        CharSequence description;
        if (virtualViewId != 1) {
            description = "";
        } else {
            Chip chip = this.chip;
            CharSequence closeIconDescription = chip.getCloseIconContentDescription();
            if (closeIconDescription != null) {
                node.setContentDescription(closeIconDescription);
            } else {
                CharSequence chipText = chip.getText();
                Context context = chip.getContext();
                int j;
                // TextUtils.isEmpty is true for null or empty text, so a chip with no text fills
                // the format with "" and trim() then removes any surrounding whitespace.
                if (TextUtils.isEmpty(chipText)) {
                    j = 0;
                } else {
                    j = 1;
                }
                if (j != 0) {
                    description = chipText;
                } else {
                    description = "";
                }
                // Format string for the close icon description, filled with the chip text
                node.setContentDescription(context.getString(2131755482, description).trim());
            }
            node.setBoundsInParent(Chip.a(chip));
            nodeinfocompat.addAction(ActionCompat.CLICK);
            node.setEnabled(chip.isEnabled());
            // Returning here keeps the id-1 description and bounds from being overwritten by the
            // statements below.
            return;
        }
        node.setContentDescription(description);
        node.setBoundsInParent(Chip.w);
    }
}
