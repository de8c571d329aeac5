/*
 * Static pulse calculations: frequency from pulse duration and interval, the interval back from a
 * frequency, energy, average power, and a validity check on a pair of durations.
 */
package com.lanberel.solase.component.solase;

import java.math.BigDecimal;

public class OperationCore {

    /**
     * Calculation frequency
     */
    public static int getFrequency(float duration, float interval) {
        // One million divided by the sum of duration and interval, truncated toward zero, so 1000
        // + 4000 gives 200.
        return (int) (1000000 / (duration + interval));
    }

    /**
     * Frequency conversion interval
     */
    public static float getConversionInterval(float frequency, float duration) {
        // Inverse of getFrequency: frequency 200 with duration 1000 gives 5000 - 1000 = 4000.
        return 1000000f / frequency - duration;
    }

    /**
     * Calculate energy
     *
     * @param v3d3    unit : V
     * @param duration unit : us
     */
    public static float getEnergy(float v3d3, float duration) {
        return (v3d3 / 10 * duration);
    }

    /**
     * Calculate average power
     *
     * @param v3d3      unit : V
     */
    public static float getAvg(float v3d3, float duration, float frequency) {
        // The result is rounded half up to one decimal place.
        return new BigDecimal((v3d3 / 10 * duration) / (duration + frequency)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Determine the parameters
     */
    public static boolean isRange(float duration, float frequencyDuration) {
        // Rejects a zero value, a sum above one million, or either value more than ten times the
        // other. So 1000 with 10000 passes, and 1000 with 10001 fails.
        if (duration == 0 || frequencyDuration == 0) {
            return false;
        }
        if (1000000 < duration + frequencyDuration) {
            return false;
        } else if (duration < frequencyDuration
                && duration * 10 < frequencyDuration) {
            return false;
        } else if (duration > frequencyDuration
                && duration > frequencyDuration * 10) {
            return false;
        }
        return true;
    }

}
