/*
 * Smoke-tests both benchmark classes by running them inside this JVM and checking that each
 * benchmark method reports a positive score.
 */
package org.garvivio.ohc.jmh;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.openjdk.jmh.results.RunResult;
import org.openjdk.jmh.runner.Runner;
import org.openjdk.jmh.runner.options.OptionsBuilder;
import org.openjdk.jmh.runner.options.TimeValue;

class BenchmarksTest {

    /**
     * Runs one unwarmed 200 ms measurement with two threads, so shared state is hit concurrently,
     * without forking. It maps each benchmark's full method name to its primary score.
     */
    private static Map<String, Double> scores(Class<?> benchmark) throws Exception {
        Map<String, Double> scores = new TreeMap<>();
        for (RunResult result : new Runner(new OptionsBuilder()
                .include(benchmark.getName())
                .forks(0)
                .warmupIterations(0)
                .measurementIterations(1)
                .measurementTime(TimeValue.milliseconds(200))
                .threads(2)
                .build()).run()) {
            scores.put(result.getParams().getBenchmark(), result.getPrimaryResult().getScore());
        }
        return scores;
    }

    @Test
    void cacheGetAndPutRun() throws Exception {
        Map<String, Double> scores = scores(OHCBenchmark.class);
        // Exactly the two benchmark methods of OHCBenchmark, get and put.
        assertEquals(2, scores.size());
        assertTrue(scores.get(OHCBenchmark.class.getName() + ".get") > 0);
        assertTrue(scores.get(OHCBenchmark.class.getName() + ".put") > 0);
    }

    @Test
    void allocateRuns() throws Exception {
        assertTrue(scores(AllocatorBenchmark.class).get(AllocatorBenchmark.class.getName() + ".allocate") > 0);
    }

}
