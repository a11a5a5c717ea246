/*
 * Holds integer status codes: 200 for success, and 101, 102 and 103 for three login states.
 */
package com.evvania.job.constant;

public class HttpStatus {
    public static final int HTTP_SUCCESS = 200;
    public static final int HTTP_NO_LOGIN = 101;
    public static final int HTTP_TOKEN_EXPIRE = 102;
    public static final int HTTP_OTHER_LOGIN = 103;
}
