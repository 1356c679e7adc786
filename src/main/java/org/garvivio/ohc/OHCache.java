/*
 * Stores byte arrays under int keys in native memory as a chained hash table with 16384 bucket
 * heads. Each entry is one allocated block: next-block address, key, value length, then the bytes.
 * put writes a fresh block per store, splices it in place of any old entry, frees that one and
 * keeps used within capacity; get copies values out and close frees every block.
 */
package org.garvivio.ohc;

import static org.garvivio.ohc.UnsafeAllocator.UNSAFE;

import java.io.Closeable;

import sun.misc.Unsafe;

public class OHCache implements Closeable {

    /**
     * Total header bytes: NEXT holds an 8-byte address, and KEY and LENGTH hold one int each.
     */
    public static final int HEADER_SIZE = 16;
    private static final int NEXT = 0;
    private static final int KEY = 8;
    private static final int LENGTH = 12;

    private final UnsafeAllocator allocator = new UnsafeAllocator();
    private final long[] buckets = new long[1 << 14];
    private final long capacity;
    private long used;

    public OHCache(long capacity) {
        this.capacity = capacity;
    }

    public synchronized boolean put(int key, byte[] value) {
        int bucket = bucket(key);
        long previous = 0;
        long entry = buckets[bucket];
        while (entry != 0 && UNSAFE.getInt(entry + KEY) != key) {
            previous = entry;
            entry = UNSAFE.getLong(entry + NEXT);
        }
        long size = HEADER_SIZE + value.length;
        long freed = entry == 0 ? 0 : HEADER_SIZE + UNSAFE.getInt(entry + LENGTH);
        // With capacity 18 and 18 bytes stored under key 7, a 2-byte rewrite of 7 gives
        // 18-18+18=18 and fits, while a new 1-byte key gives 35 and is refused.
        if (used - freed + size > capacity) {
            return false;
        }
        long block = allocator.allocate(size);
        UNSAFE.putLong(block + NEXT, entry == 0 ? 0 : UNSAFE.getLong(entry + NEXT));
        UNSAFE.putInt(block + KEY, key);
        UNSAFE.putInt(block + LENGTH, value.length);
        UNSAFE.copyMemory(value, Unsafe.ARRAY_BYTE_BASE_OFFSET, null, block + HEADER_SIZE, value.length);
        // A new key lands at the chain tail, and a replaced block is freed only after nothing
        // links to it.
        if (previous == 0) {
            buckets[bucket] = block;
        } else {
            UNSAFE.putLong(previous + NEXT, block);
        }
        if (entry != 0) {
            allocator.free(entry);
        }
        used += size - freed;
        return true;
    }

    public synchronized byte[] get(int key) {
        for (long entry = buckets[bucket(key)]; entry != 0; entry = UNSAFE.getLong(entry + NEXT)) {
            if (UNSAFE.getInt(entry + KEY) == key) {
                byte[] value = new byte[UNSAFE.getInt(entry + LENGTH)];
                UNSAFE.copyMemory(null, entry + HEADER_SIZE, value, Unsafe.ARRAY_BYTE_BASE_OFFSET, value.length);
                return value;
            }
        }
        return null;
    }

    private int bucket(int key) {
        // Keeps the low 14 bits, so keys that differ only above them share a bucket.
        return key & (buckets.length - 1);
    }

    @Override
    public synchronized void close() {
        for (int bucket = 0; bucket < buckets.length; bucket++) {
            long entry = buckets[bucket];
            while (entry != 0) {
                long next = UNSAFE.getLong(entry + NEXT);
                allocator.free(entry);
                entry = next;
            }
            buckets[bucket] = 0;
        }
        used = 0;
    }

}
