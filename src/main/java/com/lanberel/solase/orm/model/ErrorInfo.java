package com.lanberel.solase.orm.model;

/**
 * One fault row: the string resource ids of its title and of its explanation.
 */
public class ErrorInfo {
    private int titleRes;
    private int textRes;

    public ErrorInfo(int titleRes, int textRes) {
        this.titleRes = titleRes;
        this.textRes = textRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getTextRes() {
        return textRes;
    }
}
