/*
 * Serializable laser preset made of a user id, an icon resource, a name, pulse settings (mode,
 * power, tip, pulse width, interval, aiming, tip start, time, type), a preset flag and two
 * timestamp strings. The short constructor stamps creation and update time from the current clock,
 * while the full constructor takes every value as given, id included. getInstance builds a
 * field-by-field copy through the full constructor. No setter checks ranges or nulls.
 */
package com.lanberel.solase.orm.entity;

import com.talvalia.commonlibrary.utils.DateUtils;

import java.io.Serializable;

public class Preset implements Serializable {

    /**
     * Fixed serial version; changing it stops instances serialized before the change from loading.
     */
    static final long serialVersionUID = 45L; //序列化

    /**
     * Boxed so it can stay null until the full constructor or setId assigns it.
     */
    private Long id;

    /**
     * 用户id
     */
    private String userId;

    /**
     * 图标
     */
    private int resId;

    /**
     * 标题
     */
    private String name;


    /**
     * 模式
     */
    private int mode;

    /**
     * 能量
     */
    private int power;

    /**
     * 大头针/大孔径
     */
    private int tip;

    /**
     * 脉宽
     */
    private int leng;

    /**
     * 脉冲间隔
     */
    private int interval;


    /**
     * 瞄准光
     */
    private int aiming;

    /**
     * 探头启动
     */
    private boolean tipInitiation;

    /**
     * 时间/次数
     */
    private int time;


    /**
     * 类型
     */
    private int type;

    /**
     * 是否预设模式
     */
    private int isPreset;

    /**
     * 创建时间
     */
    private String createData;


    /**
     * 修改时间
     */
    private String updateData;


    /**
     * Leaves id null and derives both timestamps instead of taking them, so a new preset starts
     * with equal creation and update strings.
     */
    public Preset(String userId, int resId, String name, int mode, int power, int tip, int leng, int interval, int aiming, boolean tipInitiation, int time, int type, int isPreset) {
        this.userId = userId;
        this.resId = resId;
        this.name = name;
        this.mode = mode;
        this.power = power;
        this.tip = tip;
        this.leng = leng;
        this.interval = interval;
        this.aiming = aiming;
        this.tipInitiation = tipInitiation;
        this.time = time;
        this.type = type;
        this.isPreset = isPreset;
        // The clock is read once here, and DateUtils.getTime decides how the milliseconds are
        // turned into text.
        createData = DateUtils.getTime(System.currentTimeMillis());
        // Reuses the same string rather than reading the clock again, so the two values cannot
        // differ by a tick.
        updateData = createData;
    }

    /**
     * Takes both timestamps verbatim; getInstance relies on this to copy them without restamping.
     */
    public Preset(Long id, String userId, int resId, String name, int mode, int power, int tip, int leng, int interval, int aiming, boolean tipInitiation, int time, int type, int isPreset, String createData, String updateData) {
        this.id = id;
        this.userId = userId;
        this.resId = resId;
        this.name = name;
        this.mode = mode;
        this.power = power;
        this.tip = tip;
        this.leng = leng;
        this.interval = interval;
        this.aiming = aiming;
        this.tipInitiation = tipInitiation;
        this.time = time;
        this.type = type;
        this.isPreset = isPreset;
        this.createData = createData;
        this.updateData = updateData;
    }

    /**
     * Every int field starts at 0, tipInitiation at false, and all references, id included, at
     * null.
     */
    public Preset() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getPower() {
        return this.power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public int getTip() {
        return this.tip;
    }

    public void setTip(int tip) {
        this.tip = tip;
    }

    public int getLeng() {
        return this.leng;
    }

    public void setLeng(int leng) {
        this.leng = leng;
    }

    public int getInterval() {
        return this.interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getAiming() {
        return this.aiming;
    }

    public void setAiming(int aiming) {
        this.aiming = aiming;
    }

    public boolean getTipInitiation() {
        return this.tipInitiation;
    }

    public void setTipInitiation(boolean tipInitiation) {
        this.tipInitiation = tipInitiation;
    }

    public int getTime() {
        return this.time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * Stored as int rather than boolean, so any value is accepted; nothing here limits it to 0 and
     * 1.
     */
    public int getIsPreset() {
        return this.isPreset;
    }

    public void setIsPreset(int isPreset) {
        this.isPreset = isPreset;
    }

    public String getCreateData() {
        return this.createData;
    }

    public void setCreateData(String createData) {
        this.createData = createData;
    }

    public String getUpdateData() {
        return this.updateData;
    }

    /**
     * Nothing in the class refreshes updateData when other fields change; callers must set it
     * themselves after editing a preset.
     */
    public void setUpdateData(String updateData) {
        this.updateData = updateData;
    }

    public int getResId() {
        return this.resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 复制给定实例，参数为 null 时返回 null
     */
    public Preset getInstance(Preset preset) {
        if (preset == null) {
            return null;
        }
        // Passes all sixteen instance fields in constructor order, id and both timestamps
        // included, so the copy carries the same id as the source. The receiver's own fields play
        // no part, and String references are shared, since strings are immutable.
        return new Preset(preset.getId(), preset.getUserId(), preset.getResId(), preset.getName(), preset.getMode(), preset.getPower(), preset.getTip(), preset.getLeng(), preset.getInterval(),
                preset.getAiming(), preset.getTipInitiation(), preset.getTime(), preset.getType(), preset.getIsPreset(), preset.getCreateData(), preset.getUpdateData());
    }

}
