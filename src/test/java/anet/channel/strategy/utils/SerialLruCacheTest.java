/*
 * Checks the LRU order of SerialLruCache. Reading an entry protects it from eviction, and a cache
 * built from a larger map keeps that map's entries in insertion order.
 */
package anet.channel.strategy.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.LinkedHashMap;

public class SerialLruCacheTest {

    @Test
    public void evictsTheLeastRecentlyUsedEntryPastMaxSize() {
        // Holds at most two entries.
        SerialLruCache<String, Integer> cache = new SerialLruCache<>(2);
        cache.put("a", 1);
        cache.put("b", 2);
        // Reading "a" makes it the most recent entry, so "b" is the one evicted when "c" arrives.
        cache.get("a");
        cache.put("c", 3);
        assertEquals(Arrays.asList("a", "c"), Arrays.asList(cache.keySet().toArray()));

        // A cache copied from a larger map keeps insertion order and shrinks by one per put.
        LinkedHashMap<String, Integer> big = new LinkedHashMap<>();
        big.put("x", 1);
        big.put("y", 2);
        big.put("z", 3);
        // Built with a limit of one from three entries; all three are kept until a put.
        SerialLruCache<String, Integer> copied = new SerialLruCache<>(big, 1);
        copied.put("w", 4);
        // "x", the oldest entry, is the one that the put of "w" removes.
        assertEquals(Arrays.asList("y", "z", "w"), Arrays.asList(copied.keySet().toArray()));
    }
}
