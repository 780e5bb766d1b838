// Stand-in for org.kymjs.kjframe.http.HttpConfig (KJFrameForAndroid), which no registry here serves.
package org.kymjs.kjframe.http;

public class HttpConfig {

    /** Cache folder, relative to external storage. */
    public static String CACHEPATH = "kjframe/cache";
}
