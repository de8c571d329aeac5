/*
 * Static helpers for the laser's pulse timing and output values. Duration, interval and frequency
 * are tied by frequency = 1000000 / (duration + interval), so getFrequency and
 * getConversionInterval undo each other. isRange accepts a duration/interval pair only when both
 * are non-zero, their sum is at most 1000000 and neither is more than ten times the other.
 * forRangePosition uses findPosition to walk a value table such as durationInterval or frequency
 * from a start index until isRange accepts an entry. Other helpers format values with unit labels,
 * derive power and energy figures, and keep the device's power limits, with the version and an
 * excess-power flag stored through SPUtils.
 */
package com.lanberel.solase.component.solase;

import android.text.TextUtils;

import com.lanberel.solase.base.BaseApplication;
import com.lanberel.solase.component.moreLanguage.AppLanguage;
import com.lanberel.solase.constant.UIConstant;
import com.lanberel.solase.utils.constant.SPUtils;

import java.math.BigDecimal;

public class SolaseUtils {
    /**
     * Candidate durations or intervals: 45 ascending entries from 10 to 900000, one step per
     * leading digit in each decade; the last entry equals DURATION_INTERVAL_MAX.
     */
    static public int[] durationInterval = {
            10, 20, 30, 40, 50, 60, 70, 80, 90, 100,
            200, 300, 400, 500, 600, 700, 800, 900, 1000,
            2000, 3000, 4000, 5000, 6000, 7000, 8000, 9000, 10000,
            20000, 30000, 40000, 50000, 60000, 70000, 80000, 90000, 100000,
            200000, 300000, 400000, 500000, 600000, 700000, 800000, 900000
    };

    /**
     * Candidate frequencies: 25 ascending entries from 1 to 50000. findPosition turns each one
     * into an interval with getConversionInterval before isRange checks it.
     */
    static public int[] frequency = {
            1, 2, 4, 5, 8, 10,
            20, 40, 50, 80, 100,
            200, 400, 500, 800,
            1000, 2000, 4000, 5000, 8000,
            10000, 20000, 30000, 40000, 50000
    };

    public static int DURATION_INTERVAL_MAX = 900000;

    /**
     * DURATION_VALUE and INTERVAL_VALUE form a pair that isRange accepts (1000 * 10 >= 4000, sum
     * 5000), and getFrequency turns it into 200. These fields are public and not final, so any
     * code can reassign them.
     */
    public static int DURATION_VALUE = 1000;

    public static int INTERVAL_VALUE = 4000;

    public static int FREQUENCY_VALUE = 10;

    public static int DURATION_FREQUENCY_VALUE = 10000;

    //根据位置和条件范围处理音 条件范围
    public static int getDurationPositionBeyondRange(int[] duration, int tmpPosition, float f, float i2, boolean isDurationFrequency) {
        int i = -1;
        if (i2 < 0 || i2 > DURATION_INTERVAL_MAX) {
            i = tmpPosition;
        }
        return (i == -1) ? tmpPosition : i;
    }

    /**
     * Finds the index nearest to position whose arr value, paired with flag, is accepted by
     * isRange. It searches first in the given direction, then the other way, and returns -1 if
     * neither pass finds one. A null arr, a flag of 0 or a position at or past the end gives 0
     * instead. A negative position leaves both loops empty and gives -1. Example:
     * durationInterval, position 18 (value 1000), RANGE_DURATION and flag 4000 give the pair
     * (1000, 4000), which is accepted at once, so 18 is returned.
     */
    public static int forRangePosition(int []arr, int position, int flag, int rangeType, boolean forward) {
        if(arr == null) return 0;
        if(flag == 0) return 0;
        if(position >= arr.length) return 0;
        float curr, interval, fre;//当前时长，当前周期，当前频率
        // flag is the fixed partner of the table values. It is the interval for RANGE_DURATION,
        // the duration for RANGE_INTERVAL and RANGE_FREQUENCY, and the frequency for any other
        // rangeType, including RANGE_DURATION_FRE.
        if(rangeType == UIConstant.RANGE_DURATION){
            curr = 0;
            interval = flag;
            fre = 0;
        }else if(rangeType == UIConstant.RANGE_INTERVAL){
            curr = flag;
            interval = 0;
            fre = 0;
        }else if(rangeType == UIConstant.RANGE_FREQUENCY ){
            curr = flag;
            interval = 0;
            fre = 0;
        }else {
            curr = 0;
            interval = 0;
            fre = flag;
        }
        int value = findPosition(arr,position, curr, interval, fre, rangeType, forward);
        if(value == -1){
            value = findPosition(arr,position, curr, interval, fre, rangeType, !forward);
        }
        return value;
    }

    /**
     * curr, interval and fre are passed by value, so overwriting them for each entry leaves the
     * caller's values untouched. The first accepted index in walking order wins.
     */
    private static int findPosition(int []arr, int position, float curr, float interval, float fre, int rangeType, boolean forward){
        int value = -1;
        int step = forward ? 1 : -1;//正向或反向查找
        for(int i = position; (i >= 0 && i < arr.length); i=i+step){
            if(rangeType == UIConstant.RANGE_DURATION){
                curr = arr[i];
            }else if(rangeType == UIConstant.RANGE_INTERVAL){
                interval = arr[i];
            }else if(rangeType == UIConstant.RANGE_FREQUENCY){
                // For frequency tables, each entry is a frequency and curr is the fixed duration.
                // For example, frequency 200 with duration 1000 gives interval 1000000 / 200 -
                // 1000 = 4000.
                interval = getConversionInterval(arr[i], curr);
            }else {
                // Any other rangeType treats each entry as a duration and derives the interval
                // from the fixed frequency. For example, fre 200 with entry 1000 gives 4000.
                curr = arr[i];
                interval = getConversionInterval(fre, arr[i]);
            }
            if(isRange(curr, interval)){
                value = i;
                break;
            }
        }
        return value;
    }

    /**
     * Scales a value down for display with integer division, to be paired with getHzUnit or
     * getMsUnit. 999 stays "999", 1500 gives "1", 2500000 gives "2", and a negative value gives an
     * empty string.
     */
    public static String getUnitConversion(int i){
        String unit = "";
        if(i >= 0 && i < 1000){
            unit = String.valueOf(i);
        }else if(i >= 1000 && i < 1000000){
            unit = String.valueOf(i/1000);
        }else if(i >= 1000000){
            unit = String.valueOf(i/1000000);
        }
        return unit;
    }

    /**
     * Takes a tenth of power, multiplies it by frequency / (frequency + duration) and rounds half
     * up to one decimal. For example, power 20, frequency 1000 and duration 4000 give 2 * 1000 /
     * 5000 = 0.4. A zero sum yields NaN or infinity, which the BigDecimal constructor rejects with
     * NumberFormatException.
     */
    public static float getAvg(float power, float frequency, float duration){
        BigDecimal avg = new BigDecimal(power / 10 * frequency
                / (frequency + duration)).setScale(1, BigDecimal.ROUND_HALF_UP);
        return avg.floatValue();
    }

    /**
     * Computes power / 10 * frequency * duration / 1000000, rounded half up to one decimal. For
     * example, power 20, frequency 200 and duration 1000 give 2 * 200 * 1000 / 1000000 = 0.4.
     */
    public static float getAvgFrequency(float power, float frequency, float duration){
        BigDecimal mActivePower = new BigDecimal(power / 10 * frequency
                * duration / 1000000).setScale(1, BigDecimal.ROUND_HALF_UP);
        return mActivePower.floatValue();
    }

    /**
     * The cast truncates: duration 1000 and interval 4000 give 200, while 1000 and 2000 give 333
     * rather than 333.33.
     */
    public static int getFrequency(float duration, float interval){
        return (int) (1000000 /(duration + interval));
    }
    /**
     * Inverse of getFrequency: frequency 200 with duration 1000 gives 4000.
     */
    public static float getConversionInterval(float frequency, float duration){
        return 1000000 /frequency - duration;
    }

    /**
     * Computes 1000000 / (2f), truncates it to int, then keeps only its leading digit followed by
     * zeros. For example, f 300 gives 1666, which becomes 1000, and f 40 gives 12500, which
     * becomes 10000. A result of 10 or less is returned unchanged.
     */
    public static int getDuration(float f){
        int duration = (int) (1000000 /(f * 2));
        if(duration > 10){
            String durationStr = String.valueOf(duration);
            StringBuffer sb = new StringBuffer();
            for(int i = 0; i< durationStr.length(); i++){
                if(i==0){
                    sb.append(durationStr.charAt(0));
                }else {
                    sb.append(0);
                }
            }
            return Integer.valueOf(sb.toString());
        }else {
            return duration;
        }
    }

    public static float getTime(float f){
        return f / 10;
    }

    public static float getPower(float coefficient){
        return coefficient / 10;
    }

    /**
     * Returns the first index holding target, or 0 when data is null or target is absent. A result
     * of 0 therefore cannot tell a match at index 0 from no match.
     */
    public static int getCurrPositionInt(int[] data, int target) {
        if (data == null) return 0;
        int index = 0;
        for (int i = 0; i < data.length; i++) {  //遍历数组data
            if (data[i] == target) {  //如果当前元素等于target
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Same lookup for strings. It calls equals on each element, so a null element before the match
     * throws NullPointerException, while a null target matches nothing and gives 0.
     */
    public static int getCurrPositionStr(String[] data, String target) {
        if (data == null) return 0;
        int index = 0;
        for (int i = 0; i < data.length; i++) {  //遍历数组data
            if (data[i].equals(target)) {  //如果当前元素等于target
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * The checks run in order: a zero value, then a sum over 1000000, then the ratio. For example,
     * 100 with 900 passes because 100 * 10 = 1000 is not below 900. 50 with 600 fails because 500
     * < 600, and 1000 with 99 fails because 1000 > 990.
     */
    public static boolean isRange(float curr, float interval){
        if(curr == 0 || interval == 0){ return false; }
        if(1000000 < curr + interval ){ return false; }//总和超过1000000时，错误
        if(curr < interval && curr * 10 < interval) {//间隔值超过当前值10倍，错误
            return false;
        }
        if(curr > interval && (curr) > (interval * 10)) {//当前值大于间隔值，但倍数大于10倍，错误
            return false;
        }
        return true;
    }

    public static float getEnergy(float power, float duration){
        return power / 10 * duration;
    }

    /**
     * Evaluates the cubic -13.816t^3 + 65.912t^2 - 144.24t + 158.63 and rounds half up to one
     * decimal; for example, t = 1 gives 66.486, returned as 66.5.
     */
    public static float getBatteryTemp(float temp){
        float batteryTemp = (float) (-13.816 * temp * temp * temp + 65.912 * temp * temp
                - 144.24 * temp + 158.63);
        BigDecimal mBattery = new BigDecimal(batteryTemp).setScale(1, BigDecimal.ROUND_HALF_UP);
        return mBattery.floatValue();
    }

    /**
     * Unit label for getUnitConversion's Hz output: "Hz" below 1000 and "kHz" up to 999999.
     * Negative values and values of 1000000 or more get an empty string.
     */
    public static String getHzUnit(int i){
        String unit = "";
        if(i >= 0 && i < 1000){
            unit = "Hz";
        }else if(i >= 1000 && i < 1000000){
            unit = "kHz";
        }
        return unit;
    }

    /**
     * Time unit for getUnitConversion's output, treating 1000000 as one second: 10 to 999 is "μs",
     * 1000 to 999999 is "ms", and 1000000 and above is "s". Zero also gets "s", while 1 to 9 and
     * negative values get an empty string.
     */
    public static String getMsUnit(int i){
        String unit = "";
        if(i == 0){
            unit = "s";
        }else if(i >= 10 && i < 1000){
            unit = "μs";
        }else if(i >= 1000 && i < 1000000){
            unit = "ms";
        }else if(i >= 1000000){
            unit = "s";
        }
        return unit;
    }

    /**
     * Returns the version last stored by setDeviceVersion, or an empty string if none is stored.
     * It does not update POWER_MAX_CURR or POWER_LIMIT_CURR.
     */
    public static String getDeviceVersion(){
        return (String) SPUtils.get(BaseApplication.application, UIConstant.SERVER_VERSION, "");
    }

    /**
     * Shared power limits. They start with the values setDeviceVersion picks for any version other
     * than VERSION_808.
     */
    public static int POWER_MAX_CURR = SolaseConstant.POWER_VER_16;

    public static int POWER_LIMIT_CURR = SolaseConstant.POWER_VER_10;

    /**
     * A null or empty version is ignored, leaving both limits and the stored version unchanged.
     * VERSION_808 selects POWER_VER_12 and POWER_VER_7, and every other version selects
     * POWER_VER_16 and POWER_VER_10. The version is then persisted under
     * UIConstant.SERVER_VERSION.
     */
    public static void setDeviceVersion(String version){
        if(TextUtils.isEmpty(version)) return;
        if(version.equals(SolaseConstant.VERSION_808)){
            POWER_MAX_CURR = SolaseConstant.POWER_VER_12;
            POWER_LIMIT_CURR = SolaseConstant.POWER_VER_7;
        }else {
            POWER_MAX_CURR = SolaseConstant.POWER_VER_16;
            POWER_LIMIT_CURR = SolaseConstant.POWER_VER_10;
        }
        SPUtils.put(BaseApplication.application, UIConstant.SERVER_VERSION, version);
    }

    public static boolean isExcessPower(){
        return (boolean) SPUtils.get(BaseApplication.application, UIConstant.EXCESS_POWER, false);
    }
    public static void setExcessPower(boolean excess){
        SPUtils.put(BaseApplication.application, UIConstant.EXCESS_POWER, excess);
    }

    /**
     * Parses tip as an integer, so a null or non-numeric string throws NumberFormatException.
     * Types 2 to 4 (OrmConstant.PRESET_TIP_200 to PRESET_TIP_400) map to AppLanguage.getTip
     * indices 0 to 2 with a μm suffix. Types 6 to 8 (PRESET_TIP_WHITE to PRESET_TIP_MIN) map to
     * indices 3 to 5; for example, "7" gives AppLanguage.getTip(4). Any other type gives an empty
     * string.
     */
    public static String getTip(String tip){
        int type = Integer.valueOf(tip);
        if(2 == type || 3 == type || 4 == type){
            return AppLanguage.getTip(type - 2)+"\u03BCm";
        }else if(6 == type || 7 == type || 8 == type){
            return AppLanguage.getTip(type - 3);
        }else {
            return "";
        }
    }

    public static String getTipUnit(int type){
        if(2 == type || 3 == type || 4 == type){
            return "\u03BCm";
        }else {
            return "";
        }
    }

    /**
     * Uses the same index mapping as getTip, but any other type returns 0, which is also the index
     * for type 2.
     */
    public static int getTipPosition(int type){
        if(2 == type || 3 == type || 4 == type){
            return type - 2;
        }else if(6 == type || 7 == type || 8 == type){
            return type - 3;
        }else {
            return 0;
        }
    }

}
