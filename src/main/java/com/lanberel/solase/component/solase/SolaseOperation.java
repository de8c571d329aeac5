/*
 * Implements Operation with all six methods returning a fixed zero or false, whatever the
 * arguments; computed values come from the static methods of OperationCore.
 */
package com.lanberel.solase.component.solase;

public class SolaseOperation implements Operation {
    /**
     * Calculation frequency
     */
    @Override
    public int getFrequency(float interval, float duration) {
        return 0;
    }

    /**
     * Frequency conversion interval
     */
    @Override
    public float getConversionInterval(float frequency, float duration) {
        return 0;
    }

    /**
     * Calculate energy
     *
     * @param duration us
     */
    @Override
    public float getEnergy(float v3d3, float duration) {
        return 0;
    }

    /**
     * Calculate average power
     */
    @Override
    public float getAvg(float v3d3, float duration, float frequency) {
        return 0;
    }

    /**
     * Determine the parameters
     */
    @Override
    public boolean isRange(float duration, float frequencyDuration) {
        return false;
    }

    /**
     * OperationCore has no counterpart to this method, and here it returns 0 for every input.
     */
    @Override
    public float getBatteryTemp(float v) {
        return 0;
    }

}
