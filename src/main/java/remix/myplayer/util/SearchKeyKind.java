/*
 * Lists the kinds of key a search can be built from, such as artist with title or the file name;
 * getEntries returns one list, built once, in declaration order.
 */
package remix.myplayer.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Reordering the constants changes their ordinals and the order that getEntries returns.
 */
public enum SearchKeyKind {
    ARTIST_TITLE,
    TITLE,
    ALBUM_TITLE,
    FILE_NAME,
    ARTIST_ALBUM,
    ARTIST,
    ALBUM;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
