/*
 * Serializable bag of one job posting's form inputs, with no behavior.
 */
package com.evvania.job.moudle.publish;

import com.evvania.job.base.bean.LocationBean;
import com.evvania.job.moudle.hire.bean.CategoryBean;

import java.io.Serializable;

public class PublishParams implements Serializable {

    // 工种时间
    String startTime;
    // 工种时长
    int duration;
    // 工数
    int workNum;
    // 工资
    int wage;
    // 备注
    String note;
    // 大工种
    CategoryBean pSkillBean;
    /**
     * Second category alongside pSkillBean, which the comment above marks as the major work type.
     */
    CategoryBean skillBean;
    // 工作经验
    int experience;
    // 是否包食宿
    boolean isAccommodation;
    // 招工地址
    LocationBean locationBean;

}
