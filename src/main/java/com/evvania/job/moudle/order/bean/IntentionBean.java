/*
 * Holds one record as mutable properties, each with a getter and a setter. The snake_case property
 * names follow the keys in the sample block above. The class has no logic of its own, so every
 * value stays exactly as it was last set. Until a setter runs, int properties read 0 and String
 * properties read null.
 */
package com.evvania.job.moudle.order.bean;

public class IntentionBean {

    /**
     * id : 0
     * avatar : string
     * auth_type : 0
     * auth_parent_skill_id : 0
     * auth_skill_id : string
     * skill_childs_name : string
     * auth_express : 0
     * auth_introduce : string
     * auth_mobile : string
     * auth_name : string
     * status : 0
     * user_photo : string
     */

    private int id;
    private String avatar;
    private int auth_type;
    private int auth_parent_skill_id;
    /**
     * This is a String, while auth_parent_skill_id beside it is an int, so code that compares the
     * two ids must convert one side first.
     */
    private String auth_skill_id;
    private String skill_childs_name;
    private int auth_express;
    private String auth_introduce;
    private String auth_mobile;
    private String auth_name;
    /**
     * Like the other int fields, this reads 0 until it is set, so a stored 0 and a value that was
     * never set look the same.
     */
    private int status;
    private String user_photo;
    /**
     * This property is not listed in the sample block above, but it has accessors like the rest.
     */
    private String skill_parent_name;

    /**
     * The accessors below are plain pass-throughs with no checks, so null strings and any int
     * values are stored and returned unchanged.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(int auth_type) {
        this.auth_type = auth_type;
    }

    public int getAuth_parent_skill_id() {
        return auth_parent_skill_id;
    }

    public void setAuth_parent_skill_id(int auth_parent_skill_id) {
        this.auth_parent_skill_id = auth_parent_skill_id;
    }

    public String getAuth_skill_id() {
        return auth_skill_id;
    }

    public void setAuth_skill_id(String auth_skill_id) {
        this.auth_skill_id = auth_skill_id;
    }

    public String getSkill_childs_name() {
        return skill_childs_name;
    }

    public void setSkill_childs_name(String skill_childs_name) {
        this.skill_childs_name = skill_childs_name;
    }

    public int getAuth_express() {
        return auth_express;
    }

    public void setAuth_express(int auth_express) {
        this.auth_express = auth_express;
    }

    public String getAuth_introduce() {
        return auth_introduce;
    }

    public void setAuth_introduce(String auth_introduce) {
        this.auth_introduce = auth_introduce;
    }

    public String getAuth_mobile() {
        return auth_mobile;
    }

    public void setAuth_mobile(String auth_mobile) {
        this.auth_mobile = auth_mobile;
    }

    public String getAuth_name() {
        return auth_name;
    }

    public void setAuth_name(String auth_name) {
        this.auth_name = auth_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }

    public String getSkill_parent_name() {
        return skill_parent_name;
    }

    public void setSkill_parent_name(String skill_parent_name) {
        this.skill_parent_name = skill_parent_name;
    }
}
