// Part of the API stand-in: uploads (the app's AliyunOss uploader) and the start path's actions.
package apistub;

import java.util.LinkedHashMap;
import java.util.Map;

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
		// the splash ads: the adv table's md5 and its images as URLs of the files served here
		s.on("getAdv", req -> {
			Map<String, Object> adv = req.store.table("adv").get(0);
			Map<String, Object> out = new LinkedHashMap<>();
			out.put("md5", adv.get("md5"));
			out.put("image", CmsActions.urls(adv.get("image")));
			return out;
		});
	}
}
