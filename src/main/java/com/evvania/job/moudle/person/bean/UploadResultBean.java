/*
 * Declares no fields or methods, so it carries no data.
 */
package com.evvania.job.moudle.person.bean;

public class UploadResultBean {

}
