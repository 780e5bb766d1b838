/*
 * Fixed set of four source tags, one of which is NONE.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.zxing.android;

public enum IntentSource {

  NATIVE_APP_INTENT,

  PRODUCT_SEARCH_LINK,

  ZXING_LINK,

  NONE
}
