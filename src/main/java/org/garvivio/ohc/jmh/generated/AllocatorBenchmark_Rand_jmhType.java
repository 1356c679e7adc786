/*
 * Concrete subclass that adds no fields or methods of its own.
 */
package org.garvivio.ohc.jmh.generated;

public class AllocatorBenchmark_Rand_jmhType extends AllocatorBenchmark_Rand_jmhType_B3 {
}
