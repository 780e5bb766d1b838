/*
 * Uploads a list of files to the app server, one after another, on a single background thread.
 * uploadObjectFiles first builds an ObjectFile record with a random object key for each file and
 * returns the list at once. It then queues one task that calls upload for each record in order,
 * updates the record's flags and fires the callback. The first failure calls onFailure and ends
 * the task, so onSuccessAll fires only when every file went up. The caller and that thread share
 * the records, and the thread writes to them after the method has returned.
 */
package com.ZalteZa.Taomodle.common.util;

import android.content.Context;

import com.ZalteZa.Taomodle.AppConfig;
import com.ZalteZa.Taomodle.base.entity.Result;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 文件上传：每个文件以 multipart 表单（字段 key、file）POST 到 AppConfig.getApiBaseUrl() + "upload"，
 * key 为 "&lt;type&gt;/&lt;userUuid&gt;/&lt;uuid&gt;.&lt;ext&gt;"，上传后可从 getApiBaseUrl() + "files/" + key 取回。
 * 上传在后台线程依次进行，UploadCallback 也在该线程回调（调用方自己转到 Handler）。
 */
public class AliyunOss {

    /**
     * Every method is called on the executor thread, not on the caller's thread.
     */
    public interface UploadCallback {
        void onSuccess(String objectKey);

        /**
         * byteCount is the running total sent so far for the file, not the size of the last chunk.
         */
        void onProgress(String objectKey, int byteCount, int totalSize);

        void onFailure(String objectKey, Exception exception, String failCause);

        void onSuccessAll(ArrayList<String> objectKeys);
    }

    private static final String TAG = "AliyunOss";
    private static AliyunOss instance;
    /**
     * A single-thread executor runs the queued batches one at a time, so a second call waits until
     * the first batch ends.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private Context context;

    public static synchronized AliyunOss getInstance() {
        if (instance == null) {
            instance = new AliyunOss();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * @param type        1 头像，2 动态，4 反馈，6 认证，7 作品，9 店铺步骤
     * @param contentType "image/jpg" 或 "video/mp4"
     * @return 每个文件的上传记录（objectKey 立即可用）
     */
    public ArrayList<ObjectFile> uploadObjectFiles(ArrayList<File> files, String userUuid, int type,
                                                   String contentType, final UploadCallback callback) {
        final ArrayList<ObjectFile> objectFiles = new ArrayList<ObjectFile>();
        // The extension is the text after the slash: "image/jpg" gives "jpg" and "video/mp4" gives
        // "mp4". With no slash, indexOf returns -1 and the whole string is used.
        String ext = contentType.substring(contentType.indexOf('/') + 1);
        for (File file : files) {
            ObjectFile objectFile = new ObjectFile();
            objectFile.filePath = file.getAbsolutePath();
            // Example: type 2, user "abc" and a random UUID with its dashes removed give "2/abc/"
            // plus 32 hex characters plus ".jpg".
            objectFile.objectKey = type + "/" + userUuid + "/" + UUID.randomUUID().toString().replace("-", "") + "." + ext;
            objectFiles.add(objectFile);
        }
        final String mime = contentType;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<String> keys = new ArrayList<String>();
                for (ObjectFile objectFile : objectFiles) {
                    try {
                        upload(objectFile, mime, callback);
                        objectFile.isSuccess = true;
                        keys.add(objectFile.objectKey);
                        callback.onSuccess(objectFile.objectKey);
                    } catch (Exception e) {
                        TLog.error(TAG + ": " + objectFile.objectKey + " " + e);
                        objectFile.isFailure = true;
                        objectFile.failureCount++;
                        callback.onFailure(objectFile.objectKey, e, String.valueOf(e.getMessage()));
                        // Returning here skips the rest of the batch, and the remaining records
                        // keep isSuccess and isFailure false.
                        return;
                    }
                }
                // Keys arrive in file order. An empty file list reaches this line at once with an
                // empty key list.
                callback.onSuccessAll(keys);
            }
        });
        return objectFiles;
    }

    private void upload(ObjectFile objectFile, String mime, UploadCallback callback) throws Exception {
        // A random boundary makes it unlikely that the separator also appears inside the file
        // bytes.
        String boundary = "----yunmodel" + UUID.randomUUID().toString().replace("-", "");
        File file = new File(objectFile.filePath);
        int total = (int) file.length();
        HttpURLConnection conn = (HttpURLConnection) new URL(AppConfig.getApiBaseUrl() + "upload").openConnection();
        try {
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(15 * 1000);
            conn.setReadTimeout(60 * 1000);
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            // The head holds the key field followed by the header of the file part; head, file
            // bytes and tail together form the whole multipart body.
            byte[] head = ("--" + boundary + "\r\nContent-Disposition: form-data; name=\"key\"\r\n\r\n"
                    + objectFile.objectKey + "\r\n--" + boundary
                    + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + file.getName()
                    + "\"\r\nContent-Type: " + mime + "\r\n\r\n").getBytes("UTF-8");
            byte[] tail = ("\r\n--" + boundary + "--\r\n").getBytes("UTF-8");
            // Fixed-length streaming needs the exact body size in advance, which is head plus file
            // length plus tail, and it lets the file stream out without being held whole in
            // memory.
            conn.setFixedLengthStreamingMode(head.length + total + tail.length);
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            out.write(head);
            byte[] buf = new byte[8192];
            int n, sent = 0;
            InputStream in = new FileInputStream(file);
            try {
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    sent += n;
                    // Progress fires after each chunk of up to 8192 bytes; a 20000-byte file
                    // reports 8192, 16384 and then 20000.
                    callback.onProgress(objectFile.objectKey, sent, total);
                }
            } finally {
                in.close();
            }
            out.write(tail);
            out.flush();
            out.close();
            int status = conn.getResponseCode();
            // Any status outside 200–299 becomes an exception, which the batch loop reports with
            // the cause "HTTP <status>".
            if (status / 100 != 2) {
                throw new Exception("HTTP " + status);
            }
            InputStream body = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            while ((n = body.read(buf)) != -1) {
                bytes.write(buf, 0, n);
            }
            body.close();
            // The reply is parsed as a Result, and a result that is not OK throws with the
            // server's message, so a 2xx reply with an error body still counts as a failure.
            Result result = Result.newInstance(bytes.toByteArray());
            if (!result.OK()) {
                throw new Exception(result.getMsg());
            }
        } finally {
            // Disconnecting in finally releases the connection on both success and exception.
            conn.disconnect();
        }
    }
}
