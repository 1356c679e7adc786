/*
 * Concrete subclass that declares no members and inherits all its state.
 */
package org.garvivio.ohc.jmh.generated;

public class AllocatorBenchmark_Allocations_jmhType extends AllocatorBenchmark_Allocations_jmhType_B3 {
}
