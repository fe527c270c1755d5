/* Stand-in for the host runtime: holds only what the query module and its callers call. */
package org.ballerinalang.jvm.scheduling;

/**
 * A strand: its cancel and yield flags and the stack of frames saved by the functions it suspended.
 */
public class Strand {
    public boolean cancel;
    public boolean yield;
    public int resumeIndex;
    public Object[] frames = new Object[100];

    public boolean isYielded() {
        return yield;
    }
}
