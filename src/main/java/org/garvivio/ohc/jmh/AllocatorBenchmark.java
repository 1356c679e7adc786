/*
 * Measures native allocate and free under concurrency. Each call allocates a 256-byte block, swaps
 * it into a random one of 1024 slots shared by all threads and frees the block it displaced. The
 * teardown frees whatever the slots still hold.
 */
package org.garvivio.ohc.jmh;

import java.util.Random;
import java.util.concurrent.atomic.AtomicLongArray;

import org.garvivio.ohc.UnsafeAllocator;
import org.openjdk.jmh.annotations.Benchmark;
import org.openjdk.jmh.annotations.Scope;
import org.openjdk.jmh.annotations.State;
import org.openjdk.jmh.annotations.TearDown;

@State(Scope.Benchmark)
public class AllocatorBenchmark {

    static final int BLOCK_SIZE = 256;
    static final int SLOTS = 1024;

    final UnsafeAllocator allocator = new UnsafeAllocator();

    @State(Scope.Benchmark)
    public static class Allocations {
        final AtomicLongArray slots = new AtomicLongArray(SLOTS);

        @TearDown
        public void free(AllocatorBenchmark benchmark) {
            for (int slot = 0; slot < SLOTS; slot++) {
                long address = slots.getAndSet(slot, 0);
                if (address != 0) {
                    benchmark.allocator.free(address);
                }
            }
        }
    }

    /**
     * One generator per thread, so threads do not contend on a shared Random's seed.
     */
    @State(Scope.Thread)
    public static class Rand extends Random {
    }

    @Benchmark
    public void allocate(Rand rand, Allocations allocations) {
        // getAndSet gives each displaced address to exactly one thread, so no block is freed
        // twice.
        long previous = allocations.slots.getAndSet(rand.nextInt(SLOTS), allocator.allocate(BLOCK_SIZE));
        if (previous != 0) {
            allocator.free(previous);
        }
    }

}
