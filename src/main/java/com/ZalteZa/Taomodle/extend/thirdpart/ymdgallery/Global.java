/*
 * Holds a single static PhotoSelectActivity reference, reachable only from within this package.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery;

class Global {

    public static PhotoSelectActivity mPhotoSelectActivity;

}
