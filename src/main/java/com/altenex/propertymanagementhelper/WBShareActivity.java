/*
 * Adds nothing of its own; all behavior comes from WBShareCallBackActivity.
 */
package com.altenex.propertymanagementhelper;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
