/*
 * Adds nothing to JPush's JCommonService, so all of its behaviour comes from that library class.
 */
package com.evvania.job.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
