/*
 * Declares a public class with no fields or methods, so it holds no state.
 */
package com.evvania.job.utils;

public class RSAUtil {
}
