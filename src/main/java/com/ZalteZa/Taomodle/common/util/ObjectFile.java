package com.ZalteZa.Taomodle.common.util;

import com.alibaba.sdk.android.oss.storage.TaskHandler;

/**
 * 上传/下载文件的信息
 */
public class ObjectFile {

    /***
     * 上传/下载存放的key
     */
    public String objectKey;

    /***
     * 文件路径
     */
    public String filePath;

    /***
     * 是否上传/下载成功
     */
    public boolean isSuccess;

    /***
     * 是否上传/下载失败
     */
    public boolean isFailure;

    /***
     * 上传/下载失败的次数
     */
    public int failureCount;

    /***
     * 暂停 删除 等需要使用
     */
    public TaskHandler taskHandler;

}
