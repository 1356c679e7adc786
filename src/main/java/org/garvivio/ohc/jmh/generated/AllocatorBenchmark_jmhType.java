/*
 * Empty concrete class; everything it has comes from its superclass.
 */
package org.garvivio.ohc.jmh.generated;

public class AllocatorBenchmark_jmhType extends AllocatorBenchmark_jmhType_B3 {
}
