/*
 * Static string helpers: one trims and removes NUL characters, the other rounds a decimal string
 * half-up.
 */
package com.evvania.job.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

public final class StringUtils {
  /**
   * 清除特殊字符
   */
  public static String clearZero(String string) {
    String result = "";
    if (string == null || string.isEmpty()) {
      return result;
    }
    result = string;
    if (result != null) {
      String regex;
      byte[] bytes = { 0 };
      // A one-byte zero array builds a NUL string that replace removes literally, e.g. "a\0b "
      // becomes "ab"; null or empty input gives "".
      regex = new String(bytes);
      result = result.trim().replace(regex, "");
    }
    return result;
  }


  /**
   * 四舍五入
   *
   * @param s 要四舍五入的数字
   * @param length 保留小数位
   * @return 保留小数后的数字
   */
  public static double roundHalfUp(String s, int length) {
    double result = 0.0;
    if (s != null && !TextUtils.isEmpty(s)) {
      BigDecimal tmp = new BigDecimal(s);
      // e.g. ("2.345", 2) gives 2.35; null or empty gives 0.0, and non-numeric text throws
      // NumberFormatException.
      result = tmp.setScale(length, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    return result;
  }



}
