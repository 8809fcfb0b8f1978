/*
 * Keeps a bounded least-recently-used cache on top of an access-ordered LinkedHashMap. When an
 * insertion pushes the size past the limit, the least recently read or written entry is dropped.
 * An optional listener is told the key and value of each dropped entry.
 */
package com.lorvino.coininhole2d.utils;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class LRUCache<K, V> {
    private Map<K, V> cache;
    private CacheEntryRemovedListener<K, V> entryRemovedListener;

    public LRUCache(final int maxEntries) {
        // Access-ordered map that drops its least recently used entry once maxEntries is exceeded
        cache = new LinkedHashMap<K, V>(maxEntries + 1, .75F, true) {
            @Override
            public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                // The size is checked after the new entry is inserted. With maxEntries 3, putting
                // a fourth distinct key makes the size 4, so the eldest entry goes.
                boolean isEldest = size() > maxEntries;
                if (isEldest) {
                    if (entryRemovedListener != null) {
                        entryRemovedListener.notifyEntryRemoved(eldest.getKey(), eldest.getValue());
                    }
                }
                return isEldest;
            }
        };
    }

    public void add(K key, V entry) {
        // Putting an existing key replaces its value without growing the map, so no eviction
        // happens.
        cache.put(key, entry);
    }

    public V get(K key) {
        // Because the map is access-ordered, a hit moves this key to the most recently used end.
        return cache.get(key);
    }

    public Collection<V> retrieveAll(){
        // Values come in order from least to most recently used.
        return cache.values();
    }

    public interface CacheEntryRemovedListener<K, V> {
        public void notifyEntryRemoved(K key, V entry);
    }

    public void setEntryRemovedListener(CacheEntryRemovedListener<K, V> entryRemovedListener) {
        // The field is read at eviction time, so while it is null, evictions pass silently.
        this.entryRemovedListener = entryRemovedListener;
    }
}
