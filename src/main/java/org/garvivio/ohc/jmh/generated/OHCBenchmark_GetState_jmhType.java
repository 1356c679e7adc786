/*
 * Concrete subclass that declares nothing and keeps all inherited state.
 */
package org.garvivio.ohc.jmh.generated;

public class OHCBenchmark_GetState_jmhType extends OHCBenchmark_GetState_jmhType_B3 {
}
