/*
 * Holds two device flags and a battery type code; with no constructor, both booleans start false
 * and batteryType starts at 0.
 */
package com.lanberel.solase.orm.model;

public class OperationInfo {
    private boolean isBattery;
    private int batteryType;
    private boolean isFootNormal;

    public boolean isBattery() {
        return isBattery;
    }

    /**
     * The setter drops the is prefix, matching the isBattery() getter under bean naming.
     */
    public void setBattery(boolean battery) {
        isBattery = battery;
    }

    public int getBatteryType() {
        return batteryType;
    }

    public void setBatteryType(int batteryType) {
        this.batteryType = batteryType;
    }

    public boolean isFootNormal() {
        return isFootNormal;
    }

    public void setFootNormal(boolean footNormal) {
        isFootNormal = footNormal;
    }
}
