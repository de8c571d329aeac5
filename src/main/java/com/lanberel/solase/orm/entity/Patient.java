/*
 * Holds one patient's record: an optional numeric id plus text fields for the patient id, the
 * owning user id, the name, and personal, contact and medical details, all kept as strings. It is
 * a plain Serializable value object with a getter and setter per field and no checks. Any field
 * may therefore be null or hold any text, including dateOfBirth, which is kept as text rather than
 * as a date.
 */
package com.lanberel.solase.orm.entity;

import java.io.Serializable;

public class Patient implements Serializable {

    /**
     * Fixes the serialized class version; changing it makes instances serialized before the change
     * fail to deserialize with InvalidClassException.
     */
    static final long serialVersionUID = 44L; //序列化

    /**
     * Boxed Long so it can be null; the three-argument constructor leaves it null.
     */
    private Long id;

    /**
     * 患者id
     */
    private String patientId;

    /**
     * 用户id
     */
    private String userId;

    /**
     * 姓名
     */
    private String name;

    /**
     * 性别 "1" 女，"2" 男
     */
    private String sex;

    /**
     * 出生日期
     */
    private String dateOfBirth;

    /**
     * 电话
     */
    private String phone;

    /**
     * 紧急联系人
     */
    private String emergencyContact;

    /**
     * 保险号
     */
    private String insuranceNumber;

    /**
     * 职业
     */
    private String occupation;

    /**
     * 邮箱
     */
    private String eMail;

    /**
     * 地址
     */
    private String address;

    /**
     * 药物过敏
     */
    private String drugAllergy;

    /**
     * 备注
     */
    private String note;

    /**
     * Leaves id and the other details null.
     */
    public Patient(String patientId, String userId, String name) {
        this.patientId = patientId;
        this.userId = userId;
        this.name = name;
    }

    /**
     * Takes every field in declaration order, id first, and stores the arguments exactly as
     * passed, with no validation.
     */
    public Patient(Long id, String patientId, String userId, String name, String sex, String dateOfBirth, String phone, String emergencyContact, String insuranceNumber, String occupation, String eMail, String address, String drugAllergy, String note) {
        this.id = id;
        this.patientId = patientId;
        this.userId = userId;
        this.name = name;
        this.sex = sex;
        this.dateOfBirth = dateOfBirth;
        this.phone = phone;
        this.emergencyContact = emergencyContact;
        this.insuranceNumber = insuranceNumber;
        this.occupation = occupation;
        this.eMail = eMail;
        this.address = address;
        this.drugAllergy = drugAllergy;
        this.note = note;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPatientId() {
        return this.patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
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

    public String getSex() {
        return this.sex;
    }

    /**
     * Accepts any string; nothing here enforces the coding described on the sex field.
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getDateOfBirth() {
        return this.dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmergencyContact() {
        return this.emergencyContact;
    }

    public void setEmergencyContact(String emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

    public String getInsuranceNumber() {
        return this.insuranceNumber;
    }

    public void setInsuranceNumber(String insuranceNumber) {
        this.insuranceNumber = insuranceNumber;
    }

    public String getOccupation() {
        return this.occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getEMail() {
        return this.eMail;
    }

    public void setEMail(String eMail) {
        this.eMail = eMail;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDrugAllergy() {
        return this.drugAllergy;
    }

    public void setDrugAllergy(String drugAllergy) {
        this.drugAllergy = drugAllergy;
    }

    public String getNote() {
        return this.note;
    }

    public void setNote(String note) {
        this.note = note;
    }

}
