// Stand-in for org.kymjs.kjframe (KJFrameForAndroid), which no registry here serves. The app only
// clears the KJBitmap image cache: the files under HttpConfig.CACHEPATH on external storage.
package org.kymjs.kjframe;

import android.os.Environment;

import org.kymjs.kjframe.http.HttpConfig;

import java.io.File;

public class Core {

    private static final KJBitmap KJ_BITMAP = new KJBitmap();

    public static KJBitmap getKJBitmap() {
        return KJ_BITMAP;
    }

    public static class KJBitmap {

        public void cleanCache() {
            File[] files = new File(Environment.getExternalStorageDirectory(), HttpConfig.CACHEPATH).listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f.isFile()) {
                        f.delete();
                    }
                }
            }
        }
    }
}
