/*
 * Concrete class with no members of its own; all state is inherited.
 */
package org.garvivio.ohc.jmh.generated;

public class OHCBenchmark_jmhType extends OHCBenchmark_jmhType_B3 {
}
