package com.evvania.job.moudle.person.bean;

/**
 * Empty bean; it has no fields to map.
 */
public final class InviteHistoryBean {

}
