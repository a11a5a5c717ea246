/*
 * Plain data holder with one getter and one setter per field and no logic between them; nothing is
 * validated, converted or derived. Field and accessor names keep their snake_case form. Many
 * numeric-looking values are stored as String and stay unparsed, while others are int, so each
 * field has to be handled according to its own declared type. Unset fields keep Java defaults: 0
 * for int, null for String and Object.
 */
package com.evvania.job.moudle.login.bean;

/**
 * No constructor is declared, so the implicit no-argument one leaves every int at 0 and every
 * String or Object field null until a setter fills it.
 */
public class DataPermissionBean {

    /**
     * String fields hold text exactly as set; an unset value stays null, so callers must
     * null-check before calling methods on it.
     */
    private String nickname;
    private String mobile;
    private String avatar;
    /**
     * The int fields cannot tell an unset value from a real 0, because both read back as 0.
     */
    private int is_vip;
    /**
     * vip_time, vip_endtime and the other *_time fields are 32-bit ints, so no value above
     * 2147483647 can be stored in them.
     */
    private int vip_time;
    private int vip_endtime;
    private int vip_free_count;
    private int vip_day_count;
    private int is_auth;
    private int auth_time;
    private int auth_free_count;
    private int auth_day_count;
    private int auth_type;
    /**
     * account is a String, so it is returned as text and never parsed here.
     */
    private String account;
    /**
     * lockmoney and the price fields below are Strings, so arithmetic needs a parse first, e.g.
     * new BigDecimal(getVip_price()), which throws NullPointerException on null and
     * NumberFormatException on non-numeric text.
     */
    private String lockmoney;
    /**
     * is_alipay is a String although is_vip and is_auth are ints, so its flag has to be compared
     * as text, not numerically.
     */
    private String is_alipay;
    private String alipayname;
    private int alipay_time;
    private int unbindalipay_time;
    private String alipaynumber;
    private String release_base_price;
    private String apply_base_price;
    private String release_work_price;
    private String view_work_price;
    private String is_auth_price;
    private String allow_withdrawal_price;
    /**
     * withdrawal_price and allow_withdrawal_price are separate Strings; no relation between them
     * is checked here.
     */
    private String withdrawal_price;
    private String city_top;
    /**
     * city_top and country_top are Strings too, with no parsing or range check.
     */
    private String country_top;
    private String vip_price;
    private String hvip_price;
    private String is_need_auth;
    /**
     * worker_switch is typed Object, so its runtime type depends on whatever set it; callers must
     * check the type before casting or a ClassCastException follows.
     */
    private Object worker_switch;
    /**
     * is_check_recruit and is_check_work are String flags, unlike the int is_ flags above.
     */
    private String is_check_recruit;
    private String is_check_work;
    /**
     * vip_paymoney_count is an int but hvip_paymoney_count just below is a String, so the two
     * counts need different handling when compared or summed.
     */
    private int vip_paymoney_count;
    private String hvip_paymoney_count;
    private int nauth_paymoney_count;
    private int yauth_paymoney_count;
    /**
     * money is a String like lockmoney; the two are stored independently and never combined here.
     */
    private String money;
    private String invitation_rule;
    private String wechat_service;
    private String invited_code;
    private int before_action_time;

    public String getNickname() {
        return nickname;
    }

    /**
     * Setters here return void, unlike the chained setters of the request classes, so calls cannot
     * be chained.
     */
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

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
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

    public int getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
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

    public String getRelease_base_price() {
        return release_base_price;
    }

    public void setRelease_base_price(String release_base_price) {
        this.release_base_price = release_base_price;
    }

    public String getApply_base_price() {
        return apply_base_price;
    }

    public void setApply_base_price(String apply_base_price) {
        this.apply_base_price = apply_base_price;
    }

    public String getRelease_work_price() {
        return release_work_price;
    }

    public void setRelease_work_price(String release_work_price) {
        this.release_work_price = release_work_price;
    }

    public String getView_work_price() {
        return view_work_price;
    }

    public void setView_work_price(String view_work_price) {
        this.view_work_price = view_work_price;
    }

    public String getIs_auth_price() {
        return is_auth_price;
    }

    public void setIs_auth_price(String is_auth_price) {
        this.is_auth_price = is_auth_price;
    }

    public String getAllow_withdrawal_price() {
        return allow_withdrawal_price;
    }

    public void setAllow_withdrawal_price(String allow_withdrawal_price) {
        this.allow_withdrawal_price = allow_withdrawal_price;
    }

    public String getWithdrawal_price() {
        return withdrawal_price;
    }

    public void setWithdrawal_price(String withdrawal_price) {
        this.withdrawal_price = withdrawal_price;
    }

    public String getCity_top() {
        return city_top;
    }

    public void setCity_top(String city_top) {
        this.city_top = city_top;
    }

    public String getCountry_top() {
        return country_top;
    }

    public void setCountry_top(String country_top) {
        this.country_top = country_top;
    }

    public String getVip_price() {
        return vip_price;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }

    public String getHvip_price() {
        return hvip_price;
    }

    public void setHvip_price(String hvip_price) {
        this.hvip_price = hvip_price;
    }

    public String getIs_need_auth() {
        return is_need_auth;
    }

    public void setIs_need_auth(String is_need_auth) {
        this.is_need_auth = is_need_auth;
    }

    /**
     * Returns the untyped value as set, with no conversion.
     */
    public Object getWorker_switch() {
        return worker_switch;
    }

    /**
     * Accepts any object, null included; no type check is made.
     */
    public void setWorker_switch(Object worker_switch) {
        this.worker_switch = worker_switch;
    }

    public String getIs_check_recruit() {
        return is_check_recruit;
    }

    public void setIs_check_recruit(String is_check_recruit) {
        this.is_check_recruit = is_check_recruit;
    }

    public String getIs_check_work() {
        return is_check_work;
    }

    public void setIs_check_work(String is_check_work) {
        this.is_check_work = is_check_work;
    }

    public int getVip_paymoney_count() {
        return vip_paymoney_count;
    }

    public void setVip_paymoney_count(int vip_paymoney_count) {
        this.vip_paymoney_count = vip_paymoney_count;
    }

    /**
     * Returns the count as text; Integer.parseInt is needed before numeric use, and it throws
     * NumberFormatException on null or non-numeric input.
     */
    public String getHvip_paymoney_count() {
        return hvip_paymoney_count;
    }

    public void setHvip_paymoney_count(String hvip_paymoney_count) {
        this.hvip_paymoney_count = hvip_paymoney_count;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getInvitation_rule() {
        return invitation_rule;
    }

    public void setInvitation_rule(String invitation_rule) {
        this.invitation_rule = invitation_rule;
    }

    public String getWechat_service() {
        return wechat_service;
    }

    public void setWechat_service(String wechat_service) {
        this.wechat_service = wechat_service;
    }

    public String getInvited_code() {
        return invited_code;
    }

    public void setInvited_code(String invited_code) {
        this.invited_code = invited_code;
    }

    public int getNauth_paymoney_count() {
        return nauth_paymoney_count;
    }

    public void setNauth_paymoney_count(int nauth_paymoney_count) {
        this.nauth_paymoney_count = nauth_paymoney_count;
    }

    public int getYauth_paymoney_count() {
        return yauth_paymoney_count;
    }

    public void setYauth_paymoney_count(int yauth_paymoney_count) {
        this.yauth_paymoney_count = yauth_paymoney_count;
    }

    /**
     * Returned exactly as set; nothing here compares it against any clock.
     */
    public int getBefore_action_time() {
        return before_action_time;
    }

    public void setBefore_action_time(int before_action_time) {
        this.before_action_time = before_action_time;
    }
}
