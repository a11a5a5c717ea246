/*
 * Holds app-wide constants that are read directly and never changed. They cover the UTF-8 charset,
 * several string keys, integer codes for info type, info status, order pay purpose and share
 * channel, app ids and keys, an RSA key pair, and the protocol ids. PROTOCOL_MAPS is the only
 * member that needs setup beyond its declaration: the static block fills it with each protocol's
 * bracketed display title.
 */
package com.evvania.job.constant;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public class Constants {
    /**
     * Resolved once when the class loads; UTF-8 is a charset every Java platform must support, so
     * this lookup cannot fail.
     */
    public static final Charset CHARSET = Charset.forName("UTF-8");
    public static final String WX_APPID = "YOUR_WX_APPID";
    public static final String USER_TOKEN = "dayu_user_token";
    public static final String USER_LOGIN_FLAG = "dayu_user_login_flag";
    public static final String USER_INFO_KEY = "dayu_user_info";
    public static final String FIRST_INSTALL = "app_first_install";

    //代表招聘信息
    public static final int INFO_TYPE_HIRE = 1;
    //代表找活
    public static final int INFO_TYPE_LOOKING = 2;
    //待付款
    public static final int INFO_WAIT_PAY = 1;
    //进行中
    public static final int INFO_DOING = 2;
    //已完成
    public static final int INFO_FINISH = 3;
    //已删除
    public static final int INFO_DELETE = 4;
    //已过期
    public static final int INFO_OVERDUE = 5;
    //以下是支付类型
    //其他
    public static final int ORDER_PAY_OTHER = 0;
    //发布招聘信息
    public static final int ORDER_PAY_ISSUE_HIRE = 1;
    //查看招聘信息
    public static final int ORDER_PAY_CHECK_HIRE = 2;
    //发布找活信息
    public static final int ORDER_PAY_ISSUE_LOOKING = 3;
    //查看求职者信息
    public static final int ORDER_PAY_CHECK_LOOKING = 4;
    //普通会员VIP
    public static final int ORDER_PAY_NORMAL_VIP = 5;
    //资深会员VIP
    public static final int ORDER_PAY_SENIOR_VIP = 6;
    //同城置顶
    public static final int ORDER_PAY_HIRE_SAME_TOP = 7;
    //招工大厅置顶
    public static final int ORDER_PAY_HIRE_NATIONAL_TOP = 8;
    //资质认证
    public static final int ORDER_PAY_AUTH = 9;
    //找活同城置顶
    public static final int ORDER_PAY_LOOKING_SAME_TOP = 10;
    //找活大厅置顶
    public static final int ORDER_PAY_LOOKING_NATIONAL_TOP = 11;

    public static final int ORDER_REDUCED_NUMBER = -1;
    //微信分享渠道
    public static final int CHANNEL_WX = 1001;
    //QQ分享渠道
    public static final int CHANNEL_QQ = 1002;
    //微信朋友圈分享渠道
    public static final int CHANNEL_WX_FRIEND = 1004;
    //微博分享渠道
    public static final int CHANNEL_WEI_BO = 1003;
    public static final String AMAP_APPKEY = "YOUR_AMAP_APPKEY";

    /*RSA 公钥/私钥*/
    public static final String PRIVATE_KEY = "YOUR_RSA_PRIVATE_KEY";

    /**
     * Kept in PEM form: a BEGIN line, base64 lines joined by \n, and an END line. Code that reads
     * it must drop the two marker lines and the newlines before base64 decoding.
     */
    public static final String PUBLIC_KEY = "-----BEGIN PUBLIC KEY-----\n" +
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDTF3X6oxysAGHBLWPzl9/2G9XY\n" +
            "/8GwZTbIhmlKq8OJDX3nHu6kXYoGlHDu4nHradx92CtoHxUogK4rS65VrjPHMPQ6\n" +
            "h9tIICt3raDnWyY0JqyBAOscP+moLMKwIEcrjSfe9favVSyFOGkmzSXzMVgJzKyf\n" +
            "gOPl7zyot/Umxd+M6wIDAQAB\n" +
            "-----END PUBLIC KEY-----";

    public static final String WX_APPSECRET = "YOUR_WX_APPSECRET";

    /**协议名称*/
    public static final int PROTOCOL_USER_SERVICE = 1;
    /**
     * The protocol ids are not declared in numeric order: user service is 1, pay 2, member 3, auth
     * 4 and policy 5.
     */
    public static final int PROTOCOL_POLICY = 5;
    public static final int PROTOCOL_AUTH = 4;
    public static final int PROTOCOL_MEMBER = 3;
    public static final int PROTOCOL_PAY = 2;

    /**
     * Maps a protocol id to its display title. For example, PROTOCOL_AUTH (4) gives 《认证协议》, while
     * an id with no entry, such as 6, gives null.
     */
    public static final Map<Integer,String> PROTOCOL_MAPS = new HashMap<>();
    static {
        // The five puts below cover every PROTOCOL_ constant, one title each.
        PROTOCOL_MAPS.put(PROTOCOL_USER_SERVICE,"《用户协议》");
        PROTOCOL_MAPS.put(PROTOCOL_POLICY,"《隐私政策》");
        PROTOCOL_MAPS.put(PROTOCOL_AUTH,"《认证协议》");
        PROTOCOL_MAPS.put(PROTOCOL_MEMBER,"《会员协议》");
        PROTOCOL_MAPS.put(PROTOCOL_PAY,"《支付协议》");
    }

}
