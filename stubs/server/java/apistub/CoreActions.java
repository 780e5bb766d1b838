// Part of the API stand-in: uploads (the app's AliyunOss uploader) and the start path's actions.
package apistub;

final class CoreActions {

	static void register(ApiServer s) {
		// the uploader sends each file with its key; the file is then served back at files/<key>
		s.on("upload", req -> {
			String key = req.need("key");
			byte[] data = req.files.get("file");
			if (data == null) {
				throw new ApiServer.ApiError(0, "没有文件");
			}
			req.store.putFile(key, data);
			return key;
		});
	}
}
