package com.evvania.job.constant;

/**
 * 页面对应的key
 */
public final class IntentKey {
}
