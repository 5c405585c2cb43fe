package remix.myplayer.ui.screen.setting.logic.lyric;

import java.util.List;

import functions.OneArgFunction;
import remix.myplayer.ui.nav.NavCallback;

public final class IndexedItemHandler implements OneArgFunction {
    public final NavCallback navigator;
    public final List items;

    public IndexedItemHandler(NavCallback navigator, List items) {
        this.navigator = navigator;
        this.items = items;
    }

    @Override
    public Object invoke(Object obj) {
        // The index must lie in 0 to size - 1, or get throws IndexOutOfBoundsException; the item
        // at it is passed to navigator.
        int intValue = ((Number) obj).intValue();
        Object item = items.get(intValue);
        return navigator.invoke(item);
    }
}
