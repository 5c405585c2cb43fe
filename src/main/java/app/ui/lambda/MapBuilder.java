/*
 * Builder for PersistentMap that checks key and value types before reaching the inherited trie
 * operations, and caches the last map it built. A key that is not a y_2 gives false, null or the
 * default without touching the trie. build reuses the cached snapshot while the root is unchanged.
 */
package app.ui.lambda;

import androidx.compose.runtime.g1_2;
import androidx.compose.runtime.y_2;

import hashmap.HashTrieMap;
import hashmap.HashTrieMapBuilder;
import hashmap.TrieNode;

import mutation.MutationToken;

public final class MapBuilder extends HashTrieMapBuilder {
    /**
     * Last map returned by build, first set by PersistentMap.builder. build dereferences it, so a
     * builder made directly through the constructor needs it set before build is called.
     */
    public PersistentMap snapshot;

    public MapBuilder(final HashTrieMap map) {
        super(map);
    }

    @Override
    public final boolean containsKey(final Object o) {
        return o instanceof y_2 && super.containsKey((y_2)o);
    }

    @Override
    public final boolean containsValue(final Object o) {
        return o instanceof g1_2 && super.containsValue((g1_2)o);
    }

    @Override
    public final PersistentMap build() {
        final TrieNode node = this.root;
        final PersistentMap snapshot = this.snapshot;
        PersistentMap snapshot2;
        // Compares nodes by identity. If no edit has replaced the root since the snapshot, the
        // same PersistentMap instance is returned and no new token is created.
        if (node != snapshot.root) {
            // A fresh MutationToken is assigned before the new map is made. Later edits on this
            // builder therefore run under a different token from the one in force when the
            // returned map's nodes were built.
            this.ownership = new MutationToken();
            snapshot2 = new PersistentMap(this.root, getSize());
        }
        else {
            snapshot2 = snapshot;
        }
        return this.snapshot = snapshot2;
    }

    @Override
    public final Object get(final Object o) {
        if (o instanceof y_2) {
            return super.get((y_2)o);
        }
        return null;
    }

    @Override
    public final Object getOrDefault(final Object o, final Object o2) {
        if (o instanceof y_2) {
            // With a y_2 key, the default is cast to g1_2, so a non-null default of another type
            // throws ClassCastException. With any other key, the default comes back unchanged.
            return super.getOrDefault((y_2)o, (g1_2)o2);
        }
        return o2;
    }

    @Override
    public final Object remove(final Object o) {
        if (o instanceof y_2) {
            return super.remove((y_2)o);
        }
        return null;
    }
}
