/*
 * Checks the cache's chaining, in-place replacement and capacity refusal, with each test closing
 * its cache through try-with-resources.
 */
package org.garvivio.ohc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class OHCacheTest {

    /**
     * Narrows each int to a byte, so tests can write value(1, 2).
     */
    private static byte[] value(int... bytes) {
        byte[] value = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            value[i] = (byte) bytes[i];
        }
        return value;
    }

    @Test
    void readsBackTheValuesOfKeysSharingABucket() {
        try (OHCache cache = new OHCache(1 << 20)) {
            // Each i << 20 has its low 14 bits zero, so all four keys chain in bucket 0. Rewriting
            // 2 << 20 then splices into the middle of the chain, and 4 << 20 walks the whole chain
            // and misses.
            for (int i = 0; i < 4; i++) {
                assertTrue(cache.put(i << 20, value(i, i + 1)));
            }
            assertTrue(cache.put(2 << 20, value(9)));
            assertArrayEquals(value(0, 1), cache.get(0));
            assertArrayEquals(value(1, 2), cache.get(1 << 20));
            assertArrayEquals(value(9), cache.get(2 << 20));
            assertArrayEquals(value(3, 4), cache.get(3 << 20));
            assertNull(cache.get(4 << 20));
        }
    }

    @Test
    void replacingAKeyFreesItsOldBlock() {
        // Room for exactly one 2-byte entry, so the rewrite fits only because the old block's 18
        // bytes count as freed.
        try (OHCache cache = new OHCache(OHCache.HEADER_SIZE + 2)) {
            assertTrue(cache.put(7, value(1, 2)));
            assertTrue(cache.put(7, value(3, 4)));
            assertArrayEquals(value(3, 4), cache.get(7));
        }
    }

    @Test
    void aPutPastTheCapacityStoresNothing() {
        try (OHCache cache = new OHCache(OHCache.HEADER_SIZE + 2)) {
            assertTrue(cache.put(7, value(1, 2)));
            assertFalse(cache.put(8, value(3)));
            // Needs 19 bytes after freeing 18, so it is refused and the old value stays.
            assertFalse(cache.put(7, value(3, 4, 5)));
            assertArrayEquals(value(1, 2), cache.get(7));
            assertNull(cache.get(8));
        }
    }

}
