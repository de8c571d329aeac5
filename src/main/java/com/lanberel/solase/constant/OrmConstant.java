package com.lanberel.solase.constant;

/**
 * Tip codes 2 to 4 and 6 to 8 are the values that SolaseUtils.getTip, getTipUnit and
 * getTipPosition handle. Preset kinds, categories, tips and permissions reuse the same small
 * numbers, so a value only has meaning together with its field.
 */
public class OrmConstant {
    //用户
    public static final String DB_USER = "user";
    //病人
    public static final String DB_PATIENT = "patient";

    public static final String USER_ID = "userId";

    // 预设-1
    public static final int PRESET = 1;
    // 自定义预设-2
    public static final int PRESET_CUSTOM = 2;
    // 只一次预设-3
    public static final int PRESET_ONLYONCE = 3;
    // 预设类别
    //外科
    public static final int PRESET_TYPE_SURGICAL = 1;
    //牙周
    public static final int PRESET_TYPE_PERIODONTAL = 2;
    //牙髓及根管
    public static final int PRESET_TYPE_PULP = 3;
    //牙体及美容
    public static final int PRESET_TYPE_ORAL_BEAUTY = 4;
    //生物
    public static final int PRESET_TYPE_BIOLOGICAL = 5;
    //PS:myjetType预设类型
    //白光
    public static final int PRESET_TIP_WHITE = 6;
    //引导光线
    public static final int PRESET_TIP_MAX = 7;
    //消毒
    public static final int PRESET_TIP_MIN = 8;
    //200，PS:myjetType预设类型
    public static final int PRESET_TIP_200 = 2;
    //300，PS:myjetType预设类型
    public static final int PRESET_TIP_300 = 3;
    //400，PS:myjetType预设类型
    public static final int PRESET_TIP_400 = 4;
    //预设在数据库中不存在
    public static final int PRESET_RES_NO = -1;

    //PS: mOperationMode设置激光工作模式
    //间歇激光
    public static final int OPERATION_MODE_PULSE = 50;
    //连续激光
    public static final int OPERATION_MODE_CW = 100;

    //PS: UserPermission设置用户权限 root admin user ,admin-后台
    //后台账号只能设置用户和维修
    public static final int PERMISSION_ADMIN_BACKSTAGE = 1;
    //普通维修，只能配置用户
    public static final int PERMISSION_ADMIN = 2;
    //普通用户
    public static final int PERMISSION_USER = 3;
}
