// Stand-in for org.kymjs.kjframe.utils.KJLoger (KJFrameForAndroid), which no registry here serves.
package org.kymjs.kjframe.utils;

public class KJLoger {

    public static boolean IS_DEBUG = false;

    public static void openDebutLog(boolean open) {
        IS_DEBUG = open;
    }
}
