package com.lanberel.solase.component.solase;

/**
 * OperationCore offers the same calculations as static methods, and its getFrequency takes
 * (duration, interval) in that order.
 */
public interface Operation {

    /**
     * Calculation frequency
     */
    int getFrequency(float interval, float duration);

    /**
     * Calculation frequency, frame interval into pulse intervals
     */
    float getConversionInterval(float frequency, float duration);

    /**
     * Calculate energy
     */
    float getEnergy(float v3d3, float duration);

    /**
     * The average power is calculated
     */
    float getAvg(float v3d3, float duration, float frequency);

    /**
     * Range boolean value
     */
    boolean isRange(float duration, float frequencyDuration);

    float getBatteryTemp(float s);
}
