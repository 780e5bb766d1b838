/*
 * Inherits all Weibo share callback handling from Umeng's WBShareCallBackActivity.
 */
package com.ZalteZa.Taomodle;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {}
