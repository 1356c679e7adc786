/*
 * Concrete subclass that adds no members to what it inherits.
 */
package org.garvivio.ohc.jmh.generated;

public class OHCBenchmark_PutState_jmhType extends OHCBenchmark_PutState_jmhType_B3 {
}
