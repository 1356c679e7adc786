/*
 * Times get and put on a cache filled in setup with 10000 keys of 100 bytes each, with every
 * thread cycling its own key counter through 0..9999.
 */
package org.garvivio.ohc.jmh;

import org.garvivio.ohc.OHCache;
import org.openjdk.jmh.annotations.Benchmark;
import org.openjdk.jmh.annotations.Scope;
import org.openjdk.jmh.annotations.Setup;
import org.openjdk.jmh.annotations.State;
import org.openjdk.jmh.annotations.TearDown;

@State(Scope.Benchmark)
public class OHCBenchmark {

    static final int KEYS = 10_000;
    static final int VALUE_SIZE = 100;

    private final byte[] value = new byte[VALUE_SIZE];
    private OHCache cache;

    @State(Scope.Thread)
    public static class GetState {
        int key;
    }

    @State(Scope.Thread)
    public static class PutState {
        int key;
    }

    @Setup
    public void setup() {
        // Capacity is exactly 10000 entries of 116 bytes. Puts only rewrite existing keys with the
        // same size, so freed equals size and no put is refused.
        cache = new OHCache(KEYS * (OHCache.HEADER_SIZE + VALUE_SIZE));
        for (int key = 0; key < KEYS; key++) {
            cache.put(key, value);
        }
    }

    @TearDown
    public void tearDown() {
        cache.close();
    }

    @Benchmark
    public byte[] get(GetState state) {
        state.key = (state.key + 1) % KEYS;
        return cache.get(state.key);
    }

    @Benchmark
    public boolean put(PutState state) {
        state.key = (state.key + 1) % KEYS;
        return cache.put(state.key, value);
    }

}
