// Part of the API stand-in: the actions of the app's user area (accounts and login).
package apistub;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;

final class UserActions {

	static void register(ApiServer s) {
		s.on("login", req -> {
			String mobile = field(req, "username");
			String password = field(req, "password");
			Map<String, Object> user = req.store.find("users", "mobile", mobile);
			if (user == null || !password.equals(user.get("password"))) {
				throw new ApiServer.ApiError(0, "账号或密码错误");
			}
			return loggedIn(req.store, user);
		});
	}

	/** Starts a session for the user and answers the user as the app's User1 reads it. */
	static Map<String, Object> loggedIn(Store store, Map<String, Object> user) {
		store.newToken(user);
		Map<String, Object> out = Store.pick(user, "user_uuid", "nickname", "avatar_url", "grade", "mobile", "user_type",
				"ymd_token", "ispaypassword", "validmobile");
		out.put("ry_token", user.get("user_uuid")); // the IM stand-in connects as the user its token names
		out.put("avatar_url", ApiServer.fileUrl(String.valueOf(user.get("avatar_url"))));
		return out;
	}

	/** A form field, decrypted with the server's private key when the app sent it encrypted (is_encrypt 1). */
	static String field(ApiServer.Req req, String name) throws Exception {
		String value = req.need(name);
		if (!"1".equals(req.param("is_encrypt"))) {
			return value;
		}
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, privateKey());
		return new String(cipher.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
	}

	private static PrivateKey key;

	private static synchronized PrivateKey privateKey() throws Exception {
		if (key == null) {
			String pem = new String(Files.readAllBytes(Paths.get(System.getProperty("apistub.key", "stubs/server/rsa_private_key.pem"))),
					StandardCharsets.US_ASCII).replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
			key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem)));
		}
		return key;
	}
}
