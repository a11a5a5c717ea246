/*
 * Holds a set of int and String fields and carries them between Android components by implementing
 * Parcelable. writeToParcel flattens every field in a fixed sequence, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence, so the two lists
 * must stay in lockstep. The remaining members are plain getters and setters with no checks.
 * Because the only declared constructor takes a Parcel, Java supplies no no-argument constructor.
 */
package com.evvania.job.moudle.login.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户数据
 *
 */
public class UserBean implements Parcelable {

    /**
     * Fields are declared in the same order that the Parcel constructor reads them and
     * writeToParcel writes them, which keeps the three easy to compare side by side.
     */
    private int id;
    private String username;
    private String nickname;
    private String mobile;
    private String avatar;
    /**
     * score is an int, sent through the Parcel with writeInt and readInt.
     */
    private int score;
    private String invited_code;
    private int inviter_userid;
    private int vip_time;
    private int vip_endtime;
    private int vip_free_count;
    private int vip_day_count;
    private int auth_time;
    private int auth_free_count;
    private int auth_day_count;
    private int auth_type;
    private int auth_parent_skill_id;
    private String auth_skill_id;
    private int auth_express;
    private String auth_province;
    private String auth_city;
    private String auth_area;
    /**
     * auth_lng and auth_lat are ints, so they hold whole numbers only; they travel through the
     * Parcel with writeInt and readInt.
     */
    private int auth_lng;
    private int auth_lat;
    private String auth_name;
    private String auth_mobile;
    private String auth_idnumber;
    private String auth_introduce;
    private String account;
    private String lockmoney;
    private String is_alipay;
    private String alipayname;
    private int alipay_time;
    private int unbindalipay_time;
    private String alipaynumber;
    /**
     * token is a plain String and goes into every Parcel made from this object along with the
     * other fields.
     */
    private String token;
    private int user_id;
    /**
     * createtime, expiretime and expires_in are 32-bit ints, capped at 2147483647.
     */
    private int createtime;
    private int expiretime;
    private int expires_in;
    private String wechat_service;


    /**
     * Rebuilds an instance by reading each field in exactly the sequence writeToParcel wrote it.
     * Parcel data carries no field names, so one swapped or missing read shifts every later value,
     * e.g. a readString where an int was written misreads that slot and everything after it.
     */
    protected UserBean(Parcel in) {
        // id is the first value writeToParcel writes, so it must be the first one read.
        id = in.readInt();
        username = in.readString();
        nickname = in.readString();
        mobile = in.readString();
        avatar = in.readString();
        score = in.readInt();
        invited_code = in.readString();
        inviter_userid = in.readInt();
        vip_time = in.readInt();
        vip_endtime = in.readInt();
        vip_free_count = in.readInt();
        vip_day_count = in.readInt();
        auth_time = in.readInt();
        auth_free_count = in.readInt();
        auth_day_count = in.readInt();
        auth_type = in.readInt();
        auth_parent_skill_id = in.readInt();
        // auth_skill_id is a String even though auth_parent_skill_id above is an int, so it uses
        // readString here and writeString in writeToParcel.
        auth_skill_id = in.readString();
        auth_express = in.readInt();
        auth_province = in.readString();
        auth_city = in.readString();
        auth_area = in.readString();
        auth_lng = in.readInt();
        auth_lat = in.readInt();
        auth_name = in.readString();
        auth_mobile = in.readString();
        auth_idnumber = in.readString();
        auth_introduce = in.readString();
        account = in.readString();
        lockmoney = in.readString();
        is_alipay = in.readString();
        alipayname = in.readString();
        alipay_time = in.readInt();
        unbindalipay_time = in.readInt();
        alipaynumber = in.readString();
        token = in.readString();
        user_id = in.readInt();
        createtime = in.readInt();
        expiretime = in.readInt();
        expires_in = in.readInt();
        // wechat_service is written last, so this is the final read; a new field must be added at
        // the same position in both this constructor and writeToParcel.
        wechat_service = in.readString();
    }

    /**
     * Android requires every Parcelable to expose a public static field named CREATOR;
     * Parcel-reading code uses it to rebuild UserBean objects.
     */
    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which does the field-by-field read.
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, used when a Parcel holds
            // an array of UserBean.
            return new UserBean[size];
        }
    };

    /**
     * Accessors return and replace fields directly with no validation; setters return void.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getInvited_code() {
        return invited_code;
    }

    public void setInvited_code(String invited_code) {
        this.invited_code = invited_code;
    }

    public int getInviter_userid() {
        return inviter_userid;
    }

    public void setInviter_userid(int inviter_userid) {
        this.inviter_userid = inviter_userid;
    }

    public int getVip_time() {
        return vip_time;
    }

    public void setVip_time(int vip_time) {
        this.vip_time = vip_time;
    }

    public int getVip_endtime() {
        return vip_endtime;
    }

    public void setVip_endtime(int vip_endtime) {
        this.vip_endtime = vip_endtime;
    }

    public int getVip_free_count() {
        return vip_free_count;
    }

    public void setVip_free_count(int vip_free_count) {
        this.vip_free_count = vip_free_count;
    }

    public int getVip_day_count() {
        return vip_day_count;
    }

    public void setVip_day_count(int vip_day_count) {
        this.vip_day_count = vip_day_count;
    }

    public int getAuth_time() {
        return auth_time;
    }

    public void setAuth_time(int auth_time) {
        this.auth_time = auth_time;
    }

    public int getAuth_free_count() {
        return auth_free_count;
    }

    public void setAuth_free_count(int auth_free_count) {
        this.auth_free_count = auth_free_count;
    }

    public int getAuth_day_count() {
        return auth_day_count;
    }

    public void setAuth_day_count(int auth_day_count) {
        this.auth_day_count = auth_day_count;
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

    public int getAuth_express() {
        return auth_express;
    }

    public void setAuth_express(int auth_express) {
        this.auth_express = auth_express;
    }

    public String getAuth_province() {
        return auth_province;
    }

    public void setAuth_province(String auth_province) {
        this.auth_province = auth_province;
    }

    public String getAuth_city() {
        return auth_city;
    }

    public void setAuth_city(String auth_city) {
        this.auth_city = auth_city;
    }

    public String getAuth_area() {
        return auth_area;
    }

    public void setAuth_area(String auth_area) {
        this.auth_area = auth_area;
    }

    public int getAuth_lng() {
        return auth_lng;
    }

    public void setAuth_lng(int auth_lng) {
        this.auth_lng = auth_lng;
    }

    public int getAuth_lat() {
        return auth_lat;
    }

    public void setAuth_lat(int auth_lat) {
        this.auth_lat = auth_lat;
    }

    public String getAuth_name() {
        return auth_name;
    }

    public void setAuth_name(String auth_name) {
        this.auth_name = auth_name;
    }

    public String getAuth_mobile() {
        return auth_mobile;
    }

    public void setAuth_mobile(String auth_mobile) {
        this.auth_mobile = auth_mobile;
    }

    public String getAuth_idnumber() {
        return auth_idnumber;
    }

    public void setAuth_idnumber(String auth_idnumber) {
        this.auth_idnumber = auth_idnumber;
    }

    public String getAuth_introduce() {
        return auth_introduce;
    }

    public void setAuth_introduce(String auth_introduce) {
        this.auth_introduce = auth_introduce;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getLockmoney() {
        return lockmoney;
    }

    public void setLockmoney(String lockmoney) {
        this.lockmoney = lockmoney;
    }

    public String getIs_alipay() {
        return is_alipay;
    }

    public void setIs_alipay(String is_alipay) {
        this.is_alipay = is_alipay;
    }

    public String getAlipayname() {
        return alipayname;
    }

    public void setAlipayname(String alipayname) {
        this.alipayname = alipayname;
    }

    public int getAlipay_time() {
        return alipay_time;
    }

    public void setAlipay_time(int alipay_time) {
        this.alipay_time = alipay_time;
    }

    public int getUnbindalipay_time() {
        return unbindalipay_time;
    }

    public void setUnbindalipay_time(int unbindalipay_time) {
        this.unbindalipay_time = unbindalipay_time;
    }

    public String getAlipaynumber() {
        return alipaynumber;
    }

    public void setAlipaynumber(String alipaynumber) {
        this.alipaynumber = alipaynumber;
    }

    public String getToken() {
        return token;
    }

    /**
     * Replaces the token only on this instance; data already written to a Parcel keeps the old
     * value.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getCreatetime() {
        return createtime;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    /**
     * Stored and returned as given; no expiry check against any clock is made here.
     */
    public int getExpiretime() {
        return expiretime;
    }

    public void setExpiretime(int expiretime) {
        this.expiretime = expiretime;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public String getWechat_service() {
        return wechat_service;
    }

    public void setWechat_service(String wechat_service) {
        this.wechat_service = wechat_service;
    }

    /**
     * Returns the same shared CREATOR instance and adds nothing beyond reading the field.
     */
    public static Creator<UserBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * Returning 0 declares that the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in declaration order; flags is never read, so the caller's write flags
     * change nothing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(username);
        dest.writeString(nickname);
        dest.writeString(mobile);
        dest.writeString(avatar);
        dest.writeInt(score);
        dest.writeString(invited_code);
        dest.writeInt(inviter_userid);
        dest.writeInt(vip_time);
        dest.writeInt(vip_endtime);
        dest.writeInt(vip_free_count);
        dest.writeInt(vip_day_count);
        dest.writeInt(auth_time);
        dest.writeInt(auth_free_count);
        dest.writeInt(auth_day_count);
        dest.writeInt(auth_type);
        dest.writeInt(auth_parent_skill_id);
        // String fields may be null; writeString records the null and readString gives null back
        // on the other side.
        dest.writeString(auth_skill_id);
        dest.writeInt(auth_express);
        dest.writeString(auth_province);
        dest.writeString(auth_city);
        dest.writeString(auth_area);
        dest.writeInt(auth_lng);
        dest.writeInt(auth_lat);
        dest.writeString(auth_name);
        dest.writeString(auth_mobile);
        dest.writeString(auth_idnumber);
        dest.writeString(auth_introduce);
        dest.writeString(account);
        dest.writeString(lockmoney);
        dest.writeString(is_alipay);
        dest.writeString(alipayname);
        dest.writeInt(alipay_time);
        dest.writeInt(unbindalipay_time);
        dest.writeString(alipaynumber);
        dest.writeString(token);
        dest.writeInt(user_id);
        dest.writeInt(createtime);
        dest.writeInt(expiretime);
        dest.writeInt(expires_in);
        // Last write; its matching readString is the last statement in the Parcel constructor.
        dest.writeString(wechat_service);
    }
}
