/*
 * Stores per-instance volatile int flags for setup and teardown at the trial, iteration and
 * invocation levels. Static AtomicIntegerFieldUpdater constants allow atomic compare-and-set on
 * each flag for a chosen instance. The class carries no ready booleans and no methods.
 */
package org.garvivio.ohc.jmh.generated;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class OHCBenchmark_GetState_jmhType_B2 extends OHCBenchmark_GetState_jmhType_B1 {

    /**
     * A newly built instance starts with this at 0, the default int value, until a caller changes
     * it through its updater or by direct assignment.
     */
    public volatile int setupTrialMutex;
    public volatile int tearTrialMutex;
    /**
     * newUpdater looks the field up by the name given here when the class initializes. It fails at
     * that point if the field is missing, is not volatile or is not an int.
     */
    public final static AtomicIntegerFieldUpdater<OHCBenchmark_GetState_jmhType_B2> setupTrialMutexUpdater = AtomicIntegerFieldUpdater.newUpdater(OHCBenchmark_GetState_jmhType_B2.class, "setupTrialMutex");
    public final static AtomicIntegerFieldUpdater<OHCBenchmark_GetState_jmhType_B2> tearTrialMutexUpdater = AtomicIntegerFieldUpdater.newUpdater(OHCBenchmark_GetState_jmhType_B2.class, "tearTrialMutex");
    public volatile int setupIterationMutex;
    public volatile int tearIterationMutex;
    public final static AtomicIntegerFieldUpdater<OHCBenchmark_GetState_jmhType_B2> setupIterationMutexUpdater = AtomicIntegerFieldUpdater.newUpdater(OHCBenchmark_GetState_jmhType_B2.class, "setupIterationMutex");
    public final static AtomicIntegerFieldUpdater<OHCBenchmark_GetState_jmhType_B2> tearIterationMutexUpdater = AtomicIntegerFieldUpdater.newUpdater(OHCBenchmark_GetState_jmhType_B2.class, "tearIterationMutex");
    /**
     * Like the other flag pairs, each int here is matched by a static updater, and the setup and
     * teardown flags can be changed apart from each other.
     */
    public volatile int setupInvocationMutex;
    public volatile int tearInvocationMutex;
    public final static AtomicIntegerFieldUpdater<OHCBenchmark_GetState_jmhType_B2> setupInvocationMutexUpdater = AtomicIntegerFieldUpdater.newUpdater(OHCBenchmark_GetState_jmhType_B2.class, "setupInvocationMutex");
    public final static AtomicIntegerFieldUpdater<OHCBenchmark_GetState_jmhType_B2> tearInvocationMutexUpdater = AtomicIntegerFieldUpdater.newUpdater(OHCBenchmark_GetState_jmhType_B2.class, "tearInvocationMutex");

}
