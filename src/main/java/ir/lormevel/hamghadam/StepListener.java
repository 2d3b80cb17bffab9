/*
 * Declares one callback, step, which receives a long timestamp in nanoseconds.
 */
package ir.lormevel.hamghadam;

public interface StepListener {
	public void step(long timeNs);
}
