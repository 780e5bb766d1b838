// Part of the API stand-in: the actions of the app's user area (accounts and login).
package apistub;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;

final class UserActions {

	static void register(ApiServer s) {
		Store st = s.store;
		s.on("login", req -> {
			Map<String, Object> user = account(st, field(req, "username"));
			if (user == null || !field(req, "password").equals(user.get("password"))) {
				throw new ApiServer.ApiError(0, "账号或密码错误");
			}
			return loggedIn(st, user);
		});
		// the legacy (老A) accounts' login: plain username and password
		s.on("user/alogin", req -> {
			Map<String, Object> user = account(st, req.need("username").trim());
			if (user == null || !req.need("password").equals(user.get("password"))) {
				throw new ApiServer.ApiError(0, "账号或密码错误");
			}
			return loggedIn(st, user);
		});
		// an SMS code (here kept in the store for the phone, never sent): type 1 register, 2 bind/code login, 3 reset, 4 pay password
		s.on("getVerifyCode", req -> {
			String mobile = req.need("mobile").trim();
			String type = req.param("type");
			boolean known = st.find("users", "mobile", mobile) != null;
			if ("1".equals(type) && known) {
				throw new ApiServer.ApiError(0, "该手机号已注册");
			}
			if ("3".equals(type) && !known) {
				throw new ApiServer.ApiError(0, "该手机号未注册");
			}
			st.newCode(mobile);
			return CmsActions.msg("验证码已发送", null);
		});
		// log in by phone and SMS code; a phone new here becomes a new account
		s.on("verifyCodeLogin", req -> {
			String mobile = req.need("mobile").trim();
			checkCode(st, mobile, req.param("verify"));
			Map<String, Object> user = st.find("users", "mobile", mobile);
			return loggedIn(st, user != null ? user : newUser(st, mobile, ""));
		});
		s.on("register", req -> {
			String mobile = field(req, "mobile").trim();
			String password = field(req, "password");
			if (st.find("users", "mobile", mobile) != null) {
				throw new ApiServer.ApiError(0, "该手机号已注册");
			}
			if (password.length() < 6 || password.length() > 16) {
				throw new ApiServer.ApiError(0, "请输入6-16位密码");
			}
			checkCode(st, mobile, req.param("verify"));
			newUser(st, mobile, password);
			return CmsActions.msg("注册成功", null);
		});
		s.on("resetPassword", req -> {
			String mobile = field(req, "mobile").trim();
			Map<String, Object> user = st.find("users", "mobile", mobile);
			if (user == null) {
				throw new ApiServer.ApiError(0, "该手机号未注册");
			}
			checkCode(st, mobile, req.param("verify_code"));
			user.put("password", field(req, "new_pwd"));
			return CmsActions.msg("密码已重置", null);
		});
		// WeChat 1 / QQ 2 / Sina 3 sign-in: the account of that openid, made on its first sign-in (no phone yet)
		s.on("thirdLogin", req -> {
			String openid = req.need("openid");
			String type = req.need("third_type");
			Map<String, Object> user = null;
			for (Map<String, Object> u : st.where("users", "openid", openid)) {
				user = type.equals(String.valueOf(u.get("third_type"))) ? u : user;
			}
			if (user == null) {
				user = newUser(st, null, "");
				user.put("openid", openid);
				user.put("third_type", type);
				user.put("validmobile", "0");
				String nickname = req.param("data[nickname]");
				user.put("nickname", nickname == null || nickname.isEmpty() ? user.get("nickname") : nickname);
				user.put("avatar_url", req.param("data[avatar_url]") == null ? "" : req.param("data[avatar_url]"));
			}
			return loggedIn(st, user);
		});
		// binds a phone to the account that third_token names (a third-party or legacy account)
		s.on("bindThirdCount", req -> {
			Map<String, Object> user = st.find("users", "third_token", req.need("third_token"));
			if (user == null) {
				throw new ApiServer.ApiError(0, "绑定信息已失效，请重新登录");
			}
			String mobile = req.need("mobile").trim();
			Map<String, Object> other = st.find("users", "mobile", mobile);
			if (other != null && other != user) {
				throw new ApiServer.ApiError(0, "该手机号已绑定其他账号");
			}
			checkCode(st, mobile, req.param("verify"));
			user.put("mobile", mobile);
			user.put("validmobile", "1");
			user.remove("third_token");
			return loggedIn(st, user);
		});
		// ends the session the token names (the forced logout sends none: the session is already gone)
		s.on("logout", req -> {
			Map<String, Object> user = st.userByToken(req.param("token"));
			if (user != null) {
				st.newToken(user);
			}
			return CmsActions.msg("已退出", null);
		});
	}

	/** The account whose phone, or else whose legacy user name, this is. */
	static Map<String, Object> account(Store store, String name) {
		Map<String, Object> user = name.isEmpty() ? null : store.find("users", "mobile", name);
		return user != null || name.isEmpty() ? user : store.find("users", "username", name);
	}

	/** Checks the SMS code last sent to the phone; a code is good once. */
	static void checkCode(Store store, String mobile, String code) {
		if (code == null || code.trim().isEmpty()) {
			throw new ApiServer.ApiError(0, "请输入验证码");
		}
		if (!code.trim().equals(store.codes.get(mobile))) {
			throw new ApiServer.ApiError(0, "验证码错误");
		}
		store.codes.remove(mobile);
	}

	/** A new account (not a model yet: user_type 2, grade 0). */
	static Map<String, Object> newUser(Store store, String mobile, String password) {
		Map<String, Object> u = new LinkedHashMap<>();
		u.put("user_uuid", store.newId("u"));
		u.put("nickname", "用户" + (mobile == null ? String.valueOf(u.get("user_uuid")).substring(1, 5) : mobile.substring(mobile.length() - 4)));
		if (mobile != null) {
			u.put("mobile", mobile);
		}
		u.put("password", password);
		u.put("user_type", "2");
		u.put("grade", "0");
		u.put("avatar_url", "");
		u.put("ispaypassword", "0");
		u.put("pay_password", "");
		u.put("account_money", "0.00");
		u.put("validmobile", "1");
		return store.add("users", u);
	}

	/** Starts a session for the user and answers the user as the app's User1 reads it (every field set). */
	static Map<String, Object> loggedIn(Store store, Map<String, Object> user) {
		store.newToken(user);
		Map<String, Object> out = Store.pick(user, "user_uuid", "nickname", "avatar_url", "grade", "mobile", "user_type",
				"ymd_token", "ispaypassword", "validmobile");
		out.put("ry_token", user.get("user_uuid")); // the IM stand-in connects as the user its token names
		out.put("avatar_url", ApiServer.fileUrl(user.get("avatar_url")));
		if ("0".equals(String.valueOf(user.get("validmobile")))) {
			// no phone yet: the token the bind-phone screen sends with the phone
			user.put("third_token", store.newId("b"));
			out.put("third_token", user.get("third_token"));
		}
		out.replaceAll((k, v) -> v == null ? "" : v);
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
