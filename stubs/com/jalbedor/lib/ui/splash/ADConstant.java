/* Stand-in for the maker's ad library constants: the ad code ids are empty, so ad code returns early. */
package com.jalbedor.lib.ui.splash;

public class ADConstant {
    public static final String CSJ_REWARD_VIP_CODE_ID = "";
    public static final String CSJ_MESSAGE_CODE_ID = "";
    public static final String KF_NUMBER = "400-000-0000";
    public static final String BAIDU_URL = "https://www.baidu.com";
}
