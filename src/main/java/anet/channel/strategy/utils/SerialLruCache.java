package anet.channel.strategy.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <p>A child of {@link java.util.LinkedHashMap} to implement a LRU cache.
 */
public class SerialLruCache<K, V> extends LinkedHashMap<K, V> {
    /**
     * Maximum number of entries kept in the cache.
     *
     */
    private int maxSize;
    /**
     * Constructs an instance of {@code SerialLruCache} with a given capacity and initial elements.
     *
     * @param map     The initial elements.
     * @param maxSize The capacity.
     */
    public SerialLruCache(LinkedHashMap<K, V> map, int maxSize) {
        // LinkedHashMap(Map) keeps insertion order, so a cache built here evicts the oldest
        // inserted entry, not the least recently read one.
        super(map);
        this.maxSize = maxSize;
    }

    /**
     * Constructs an instance of {@code SerialLruCache} with a capacity of 256 and initial elements.
     *
     * @param map     The initial elements.
     * @deprecated use {@link #SerialLruCache(java.util.LinkedHashMap, int)} instead.
     */
    @Deprecated
    public SerialLruCache(LinkedHashMap<K, V> map) {
        this(map , 256);
    }
    /**
     * Constructs an instance of {@code SerialLruCache} with a given capacity.
     * @param maxSize    The capacity.
     */
    public SerialLruCache(int maxSize) {
        // Access order true moves read entries to the tail, so the head is always the least
        // recently used. Room for maxSize + 1 holds the entry added just before eviction.
        super(maxSize + 1, 1, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> entry) {

        // Runs after each insert and can drop only one entry, so a cache copied in above maxSize
        // shrinks by one per put.
        if(size() > maxSize){
            return entryRemoved(entry);
        }

        return false;
    }

    /**
     * Subclasses may return false to keep the eldest entry, letting the cache grow past maxSize.
     */
    public boolean entryRemoved(Map.Entry<K,V> entry){
        return true;
    }

}
