/*
 * Holds one user account: an optional numeric id, a text user id, name, password and avatar path,
 * and an int permission level. UserDao maps these six fields to the USER table columns.
 */
package com.lanberel.solase.orm.entity;

import java.io.Serializable;

public class User implements Serializable {

    /**
     * Changing this version makes users serialized under the old value fail to deserialize.
     */
    static final long serialVersionUID = 42L; //序列化

    private Long id;

    /**
     * 用户id
     */
    private String userId;

    /**
     * 用户名
     */
    private String name;

    /**
     * 密码
     */
    private String pwd;

    /**
     * 头像路径
     */
    private String head;

    /**
     * 权限 1、2 管理员，3 普通用户
     */
    private int permission;

    /**
     * Leaves id null, so inserting the user through UserDao lets SQLite assign the key.
     */
    public User(String userId, String name, String pwd, String head, int permission) {
        this.userId = userId;
        this.name = name;
        this.pwd = pwd;
        this.head = head;
        this.permission = permission;
    }

    /**
     * UserDao.readEntity calls this constructor with the column values in this argument order.
     */
    public User(Long id, String userId, String name, String pwd, String head, int permission) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.pwd = pwd;
        this.head = head;
        this.permission = permission;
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

    public String getPwd() {
        return this.pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getHead() {
        return this.head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    /**
     * Returned as stored; nothing here restricts it to the values listed on the field.
     */
    public int getPermission() {
        return this.permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

}
