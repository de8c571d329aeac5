/*
 * Holds fixed limits, power levels, version strings, default pulse values and two ascending tables
 * of selectable settings. The duration and interval table goes through each decade in nine steps,
 * from 10 up to 900000, which equals DURATION_INTERVAL_MAX. The frequency table runs from 1 to
 * 50000.
 */
package com.lanberel.solase.component.solase;

public class SolaseConstant {

    /**
     * Maximum volume
     */
    public static final int VOLUME_MAX = 4;

    /**
     * Maximum aiming level
     */
    public static final int AIMING_MAX = 5;

    /**
     * Power levels
     */
    public static final int POWER_VER_7 = 70;

    public static final int POWER_VER_10 = 100;

    public static final int POWER_VER_12 = 120;

    public static final int POWER_VER_16 = 160;

    /**
     * The algorithm version
     */
    public static final String VERSION_976 = "1.0";
    public static final String VERSION_808 = "2";

    /**
     * 10000 is ten times DURATION_VALUE, the largest ratio that OperationCore.isRange still
     * accepts.
     */
    public static final int DURATION_FREQUENCY_VALUE = 10000;
    /**
     * duration vs frequency
     */
    public static final int DURATION_VALUE = 1000;
    /**
     * Paired with DURATION_VALUE in OperationCore.getFrequency, this gives 1000000 / (1000 + 4000)
     * = 200.
     */
    public static final int INTERVAL_VALUE = 4000;
    public static final int FREQUENCY_VALUE = 10;
    /**
     * logic interval
     */
    public static final int DURATION_INTERVAL_MAX = 900000;
    /**
     * The PROWER values repeat the defaults above with the same numbers.
     */
    public static final int PROWER_DURATION_VALUE = 1000;
    public static final int PROWER_FREQUENCY_DURATION_VALUE = 10000;
    public static final int PROWER_FREQUENCY_VALUE = 10;
    public static final int PROWER_INTERVAL_VALUE = 4000;

    /**
     * Selectable duration / interval values
     */
    public static final int[] durationInterval = {10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 200, 300, 400, 500, 600,
            700, 800, 900, 1000, 2000, 3000, 4000, 5000, 6000,
            7000, 8000, 9000, 10000, 20000, 30000, 40000, 50000, 60000, 70000, 80000, 90000,
            100000, 200000, 300000, 400000, 500000, 600000, 700000, 800000, 900000,};


    /**
     * frequency
     */
    public static final int[] frequency = {1, 2, 4, 5, 8, 10, 20, 40, 50, 80, 100
            , 200, 400, 500, 800, 1000, 2000, 4000, 5000, 8000, 10000, 20000, 30000, 40000, 50000};


}
