package remix.myplayer.ui.screen.setting.logic.lyric;

import kotlin.jvm.functions.Function1;
import java.util.List;

import remix.myplayer.ui.nav.ListItemKey;

public final class IndexedItemHandler implements Function1 {
    public final ListItemKey itemKey;
    public final List items;

    public IndexedItemHandler(ListItemKey itemKey, List items) {
        this.itemKey = itemKey;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        // The index must lie in 0 to size - 1, or get throws IndexOutOfBoundsException; the item
        // at it is passed to itemKey.
        Object item = items.get(((Number) index).intValue());
        return itemKey.invoke(item);
    }
}
