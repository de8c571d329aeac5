/*
 * Shared keys and codes for screens: intent extra names, activity request and result codes, laser
 * states, preference keys, the range-type selectors used by SolaseUtils, document names, battery
 * levels, operation codes and log keys. All values are plain literals, and several groups reuse
 * the same numbers or strings, so each value should be compared only within its own group.
 */
package com.lanberel.solase.constant;

public class UIConstant {

    //Intent携带对象的参数标识
    public static final String ACTIVITY_OBJ = "obj";

    /**
     * ACTIVITY_DATA and PHOTO_DATA are both "data", so an intent extra stored under one is read
     * back under the other.
     */
    public static final String ACTIVITY_DATA = "data";

    //页面间的第一路由
    public static final int ACTIVITY_REQUEST_CODE1 = 101;

    //页面间的回调路由
    public static final int ACTIVITY_RESULT_CODE1 = 111;

    //页面间的第二路由
    public static final int ACTIVITY_REQUEST_CODE2 = 102;

    //页面间的第二回调路由
    public static final int ACTIVITY_RESULT_CODE2 = 112;

    //页面间的第三路由
    public static final int ACTIVITY_REQUEST_CODE3 = 103;

    //页面间的第三回调路由
    public static final int ACTIVITY_RESULT_CODE3 = 113;

    public static final String CALIBRATE_TIME = "calibrate_time";

    /**
     * PHOTO_IMAGE and VIDEO_CAMERA equal ACTIVITY_REQUEST_CODE1 and ACTIVITY_REQUEST_CODE2, so a
     * single result handler cannot tell these requests apart by code alone.
     */
    public static final int PHOTO_CAMERA = 100;

    public static final int PHOTO_IMAGE = 101;

    public static final int VIDEO_CAMERA = 102;

    public static final String PHOTO_DATA = "data";

    public static final String PHOTO_PATH = "path";

    public static final String VIDEO_PATH = "video";

    //激光状态 准备
    public static final int LASER_READY = 1;
    //激光状态 待机
    public static final int LASER_STANDBY = 2;
    //激光状态 停止
    public static final int LASER_STOP = 3;

    public static final String APP_ONE_START = "app_one_start";

    public static final String DEVICE_LASER = "device_laser";

    public static final String DEVICE_LASER_MAC = "device_laser_mac";

    /**
     * Selectors read by SolaseUtils.forRangePosition and findPosition. Any value other than 1 to 3
     * takes the same branch as RANGE_DURATION_FRE, which derives the interval from a fixed
     * frequency.
     */
    public static final int RANGE_DURATION = 1;//时间
    public static final int RANGE_INTERVAL = 2;//周期
    public static final int RANGE_FREQUENCY = 3;//频率
    public static final int RANGE_DURATION_FRE = 4;//时间 频率

    public static final String TOKEN_ACCESS = "token_access";
    public static final String TOKEN_REFRESH = "token_refresh";

    public static final String WEB_VIDEO = "https://www.youtube.com/channel/UC_example_channel ";
    public static final String WEB_WEB = " http://www.vendor.example";

    public static final String WEB_URL = "web_url";
    public static final String PDF_URL = "pdf_url";
    public static final String PDF_START = "QuickStart.pdf";
    public static final String PDF_MANUAL = "UserManual.pdf";
    public static final String PDF_ACCESSORIES = "Accessories.pdf";

    public static final String DEVICE_NAME = "deviceName";
    public static final String USER_ADMIN = "Admin";


    public static final int BATTERY_SIZE_LOW = 1;
    public static final int BATTERY_SIZE_2 = 2;
    public static final int BATTERY_SIZE_3 = 3;
    public static final int BATTERY_SIZE_4 = 4;
    /**
     * BATTERY_SIZE_FULL and BATTERY_SIZE_HEIGHT share the value 5, so the two levels compare
     * equal.
     */
    public static final int BATTERY_SIZE_FULL = 5;
    public static final int BATTERY_SIZE_HEIGHT = 5;

    //使用保存预设的序列号
    //保存预设
    public static final int OP_SAVE_PRESET = 0;
    //删除预设
    public static final int OP_DELETE_PRESET = 1;
    //添加病人
    public static final int OP_ADD_PATIENT = 2;
    //添加病人基本信息
    public static final int OP_ADD_PATIENT_DETAIL = 3;
    //删除病人基本信息
    public static final int OP_DELETE_PATIENT_DETAIL = 4;
    //修改病人基本信息
    public static final int OP_MODIFY_PATIENT_DETAIL = 5;
    //添加病人笔记
    public static final int OP_ADD_PATIENT_NOTE = 6;
    //添加病人图片
    public static final int OP_ADD_PATIENT_PHOTO = 7;
    //添加病人视频
    public static final int OP_ADD_PATIENT_VIDEO = 8;
    //修改用户密码
    public static final int OP_MODIFY_USER_PASSWORD = 9;
    //添加用户
    public static final int OP_ADD_USER = 10;
    //删除用户
    public static final int OP_DELETE_USER = 11;
    //修改用户信息
    public static final int OP_MODIFY_USER = 12;
    //打开iCloud
    public static final int OP_OPEN_ICLOUD = 13;
    //关闭iCloud
    public static final int OP_CLOSE_ICLOUD = 14;

    //恢复出厂设置
    public static final int OP_RESTORE_SETTINGS = 15;
    //点击速读开始
    public static final int OP_CLICK_QUICK_START = 16;
    //点击应用程序指南
    public static final int OP_CLICK_APP_GUIDE = 17;
    //点击用户手册
    public static final int OP_CLICK_USER_MANUAL = 18;
    //点击配件
    public static final int OP_CLICK_ACCESSORIES = 19;
    //点击视频
    public static final int OP_CLICK_VIDEO = 20;
    //点击网站
    public static final int OP_CLICK_WEBSITE = 21;
    //点击文献
    public static final int OP_CLICK_LITERATURE = 22;
    //用户电池电量
    public static final int OP_USER_BATTERY = 23;
    //用户充电
    public static final int OP_USER_CHARGER = 24;

    /**
     * Keys for log categories. LOG_APP_INFO is the only one without the log_ prefix.
     */
    public static final String LOG_APP_INFO = "app_info";
    
    public static final String LOG_FILE_UPLOAD = "log_file_upload";
    //标定
    public static final String LOG_CALIBRATION = "log_calibration";
    //固件升级
    public static final String LOG_FIRMWARE = "log_firmware";
    //错误
    public static final String LOG_ERROR = "log_error";
    //启动
    public static final String LOG_START = "log_start";
    //准备
    public static final String LOG_READY = "log_ready";
    //操作
    public static final String LOG_OP = "log_op";
    //激光
    public static final String LOG_LASE = "log_lase";
    //用户
    public static final String LOG_USER = "log_user";

    /**
     * Preference key under which SolaseUtils.setDeviceVersion stores the device version and
     * getDeviceVersion reads it.
     */
    public static final String SERVER_VERSION = "serverVersion";
    
    public static final String SERVER_VERSION_106 = "1.0.6";

    public static final String SERVER_VERSION_107 = "1.0.7";

    /**
     * Preference key for the flag that SolaseUtils.isExcessPower reads and setExcessPower writes.
     * The flag reads as false until it is first written.
     */
    public static final String EXCESS_POWER = "excess_power";


    public static final String TITLE_NAME = " name";

    /**
     * Patient sex is stored as strings, "2" for male and "1" for female, so these values must be
     * compared with equals rather than as numbers.
     */
    public static final String PATIENT_MALE = "2";
    public static final String PATIENT_FEMALE = "1";

    //最后操作保存预设数据 存SP id and mac
    public static final String SAVE_OPERATION_DATA = "operation_data";
    //能量操作
    public static final String OPERATION_ENERGY = "energy";
    //频率操作
    public static final String OPERATION_FREQUENCY = "frequency";

    //是否在离线模式
    public static final String OFFLINE_MODE = "offlineMode";


    public static final String ONE_APP = "one_app";

    //退出app
    public static final String CLOSE_LAST_APP = "close_last_app";

    //本地DB的版本
    public static final String DB_VERSION = "db_version";

    //蓝牙连接状态
    public static final String BLUETOOTH_CON = "bluetooth_con";



}
