// Stand-in for com.alibaba.sdk.android.oss.storage.TaskHandler (the old Aliyun OSS SDK 1.x), which no
// registry here serves. The app only names it as a field type (ObjectFile.taskHandler).
package com.alibaba.sdk.android.oss.storage;

public class TaskHandler {
}
