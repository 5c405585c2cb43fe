/*
 * Immutable map over a hash trie whose lookups accept only y_2 keys and g1_2 values, returning
 * false, null or the default for other types. put returns a new PersistentMap around the updated
 * root, or this same instance when the trie reports no change. builder hands out a MapBuilder
 * seeded with this map as its snapshot, so building with no edits gives this instance back.
 */
package app.ui.lambda;

import androidx.compose.runtime.C0_2;
import androidx.compose.runtime.g1_2;
import androidx.compose.runtime.x0_2;
import androidx.compose.runtime.y_2;

import hashmap.HashTrieMap;
import hashmap.HashTrieMapBuilder;
import hashmap.NodeUpdate;
import hashmap.TrieNode;

import java.util.Map;

public final class PersistentMap extends HashTrieMap implements x0_2 {
    /**
     * A [PersistentMap] containing no elements.
     */
    public static final PersistentMap EMPTY = new PersistentMap(TrieNode.EMPTY, 0);

    public PersistentMap(final TrieNode root, final int size) {
        super(root, size);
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
    public final HashTrieMapBuilder builder() {
        final MapBuilder mapBuilder = new MapBuilder(this);
        // Setting snapshot to this lets MapBuilder.build return this very instance while the
        // builder's root is still the one it shares with this map.
        mapBuilder.snapshot = this;
        return mapBuilder;
    }

    public final PersistentMap put(final C0_2 key, final g1_2 value) {
        // The key's hashCode chooses the trie path, so the key's hashCode and equals must agree
        // for lookups to find it later.
        final int hashCode = key.hashCode();
        final NodeUpdate update = this.root.put(hashCode, 0, key, value);
        PersistentMap result;
        // A null update means the trie is unchanged, so the existing instance is returned.
        // Otherwise the new size is the old size plus sizeDelta; for example, 3 plus 1 gives 4.
        if (update == null) {
            result = this;
        }
        else {
            result = new PersistentMap((TrieNode)update.node, this.size + update.sizeDelta);
        }
        return result;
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
            return super.getOrDefault((y_2)o, (g1_2)o2);
        }
        return o2;
    }
}
