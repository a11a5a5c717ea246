/*
 * Fetches the skill list; the chained setter supplies an id that is sent as the id parameter.
 */
package com.evvania.job.moudle.hire.api;

import com.hjq.http.config.IRequestApi;

public final class JobCategoryApi implements IRequestApi {
    private int id;
    public JobCategoryApi setId(int id) {
        this.id = id;
        return this;
    }
    @Override
    public String getApi() {
        return "/index/getSkillList";
    }
}
