/*
 * Shared constants: the local database version and a tree of relative folder paths. Every path is
 * built by string concatenation from APP_DIR, and each log folder is built from APP_LOG. Changing
 * APP_DIR or APP_LOG therefore moves every path beneath it. No path ends with a slash, so callers
 * must add one before appending a file name.
 */
package com.lanberel.solase.constant;

//返回所有app需要用的常量
public class AppConstant {

    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    public static final String BUGLY_KEY = "YOUR_BUGLY_APP_KEY";
    // db ver code
    public static final int DB_VERSION = 2;
    public static final String APP_DIR = "/solase";
    /**
     * APP_ONCE_COME is a key name, not a folder path, even though it sits among the folder
     * constants.
     */
    public static final String APP_ONCE_COME = "once_come";

    public static final String APP_FILE = APP_DIR + "/file";
    public static final String APP_DIR_PDF = APP_DIR + "/pdf";
    public static final String APP_DIR_VIDEO = APP_DIR + "/video";
    public static final String APP_DIR_IMAGE = APP_DIR + "/image";
    public static final String APP_DIR_IMAGE_HEAD = APP_DIR + "/head";
    public static final String APP_DIR_APP = APP_DIR + "/app";
    public static final String APP_LOG = APP_DIR + "/log";
    public static final String APP_LOG_CALIBRATION = APP_LOG + "/calibration";
    public static final String APP_LOG_FIRMWARE = APP_LOG + "/firmware";
    public static final String APP_LOG_FILE = APP_LOG + "/fileupload";
    public static final String APP_LOG_ERROR = APP_LOG + "/error";
    public static final String APP_LOG_START = APP_LOG + "/start";
    public static final String APP_LOG_READY = APP_LOG + "/ready";
    public static final String APP_LOG_LASING = APP_LOG + "/lasing";
    public static final String APP_LOG_OP = APP_LOG + "/op";
    public static final String APP_LOG_USER = APP_LOG + "/user";

}
