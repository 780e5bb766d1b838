// Part of the API stand-in: the actions of the me tab: profile, authentication, home pages, fans and follows, shows, shopping guides, feedback.
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import apistub.ApiServer.ApiError;

import static apistub.CmsActions.brief;
import static apistub.CmsActions.follows;
import static apistub.CmsActions.json;
import static apistub.CmsActions.msg;
import static apistub.CmsActions.now;
import static apistub.CmsActions.num;
import static apistub.CmsActions.page;
import static apistub.CmsActions.str;
import static apistub.CmsActions.who;

final class ProfileActions {

	private static final int PER_PAGE = 10;
	private static final String[] BODY = {"height", "weight", "bust", "waistline", "hipline"};

	static void register(ApiServer s) {
		Store st = s.store;

		// a user's home page head (any viewer; is_follow is the viewer's)
		s.on("myCenter", req -> {
			Map<String, Object> me = who(req);
			Map<String, Object> u = user(st, req.need("user_uuid"));
			Map<String, Object> c = CmsActions.comment(st, str(u.get("user_uuid")));
			Map<String, Object> d = brief(u);
			for (String f : BODY) {
				d.put(f, str(u.get(f)));
			}
			d.put("lowest_price", price(u, "photo_price"));
			d.put("video_price", price(u, "video_price"));
			d.put("city", CmsActions.city(u.get("city")));
			d.put("user_type", str(u.get("user_type")));
			d.put("phone_verify", "1".equals(u.get("validmobile")) ? "1" : "0");
			d.put("identity_verify", "1".equals(u.get("identity_verify")) ? "1" : "0");
			d.put("weibo_verify", "1".equals(u.get("isBindSina")) ? "1" : "0");
			d.put("alipay_verify", st.find("bank_accounts", "user_uuid", u.get("user_uuid")) == null ? "0" : "1");
			d.put("job", str(u.get("job")));
			d.put("birthday", str(u.get("birthday")));
			d.put("fans_num", String.valueOf(st.where("follows", "to_user_uuid", u.get("user_uuid")).size()));
			d.put("score", c.get("score"));
			d.put("comment", c);
			String birthday = str(u.get("birthday"));
			d.put("age", birthday.length() < 4 ? 0 : Integer.parseInt(now().substring(0, 4)) - num(birthday.substring(0, 4)));
			d.put("is_follow", me != null && follows(st, me.get("user_uuid"), u.get("user_uuid")) ? 1 : 0);
			return d;
		});
		s.on("setAvatar", req -> {
			Map<String, Object> me = req.user();
			me.put("avatar_url", key(req.need("avatar_url")));
			Map<String, Object> d = new LinkedHashMap<>();
			d.put("avatar_url", ApiServer.fileUrl(me.get("avatar_url")));
			return msg("头像修改成功", d);
		});
		s.on("getUserInfo", req -> {
			Map<String, Object> me = req.user();
			Map<String, Object> d = new LinkedHashMap<>();
			d.put("avatar_url", ApiServer.fileUrl(me.get("avatar_url")));
			d.put("nickname", str(me.get("nickname")));
			d.put("sex", str(me.get("sex")));
			d.put("city", str(me.get("city")));
			for (String f : BODY) {
				d.put(f, str(me.get(f)));
			}
			d.put("isBindSina", "1".equals(me.get("isBindSina")) ? "1" : "0");
			return d;
		});
		// info: a JSON object of the fields filled in
		s.on("setUserInfo", req -> {
			Map<String, Object> me = req.user();
			JsonObject info = object(req.need("info"));
			if (!info.has("nickname") || info.get("nickname").getAsString().trim().isEmpty()) {
				throw new ApiError(0, "姓名不能为空");
			}
			for (String f : new String[] {"nickname", "sex", "city", "height", "weight", "bust", "waistline", "hipline"}) {
				if (info.has(f)) {
					me.put(f, info.get(f).getAsString().trim());
				}
			}
			if (info.has("avatar_url")) {
				me.put("avatar_url", key(info.get("avatar_url").getAsString()));
			}
			return msg("保存成功", null);
		});
		// type "1" the photo (buyer show) price, "2" the video price
		s.on("setModelPrice", req -> {
			Map<String, Object> me = req.user();
			String type = req.need("type");
			String price = req.need("price").replace("\u00a5", "").trim();
			if (!"1".equals(type) && !"2".equals(type)) {
				throw new ApiError(0, "价格类型错误");
			}
			if (!price.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(price) <= 0) {
				throw new ApiError(0, "请输入正确的价格");
			}
			me.put("1".equals(type) ? "photo_price" : "video_price", price);
			return msg("修改成功", null);
		});

		// real-name authentication: three ID photos (upload keys), the name and the ID number, kept for review
		s.on("identityApply", req -> {
			Map<String, Object> me = req.user();
			List<String> pics = json(req.need("pics"));
			if (pics.size() != 3) {
				throw new ApiError(0, "请上传3张证件照");
			}
			Map<String, Object> a = st.add("identity_applies", new LinkedHashMap<>());
			a.put("user_uuid", me.get("user_uuid"));
			a.put("real_name", req.need("real_name").trim());
			a.put("id_no", req.need("id_no").trim());
			a.put("pics", pics);
			a.put("status", "0");
			a.put("add_time", now());
			return msg("提交成功，请等待审核", null);
		});
		// model authentication: the form, and whether real-person photos were filed already
		s.on("modelAuthInfo", req -> {
			Map<String, Object> me = req.user();
			Map<String, Object> info = new LinkedHashMap<>();
			info.put("sex", str(me.get("sex")));
			info.put("city", str(me.get("city")));
			for (String f : BODY) {
				info.put(f, str(me.get(f)));
			}
			info.put("isBindSina", "1".equals(me.get("isBindSina")) ? "1" : "0");
			Map<String, Object> auth = st.find("model_auths", "user_uuid", me.get("user_uuid"));
			Map<String, Object> d = new LinkedHashMap<>();
			d.put("info", info);
			d.put("isAuth", auth == null ? "0" : "1");
			d.put("images", auth == null ? new ArrayList<>() : auth.get("images"));
			return d;
		});
		// info {sex 1|2, city, height, ...}, images: the three real-person photos; the models are asked to review
		s.on("realModelAuth", req -> {
			Map<String, Object> me = req.user();
			JsonObject info = object(req.need("info"));
			List<String> images = json(req.need("images"));
			if (images.size() != 3) {
				throw new ApiError(0, "请上传3张真人照片");
			}
			for (String f : new String[] {"sex", "city", "height", "weight", "bust", "waistline", "hipline"}) {
				if (!info.has(f) || info.get(f).getAsString().trim().isEmpty()) {
					throw new ApiError(0, "请完善资料");
				}
				me.put(f, info.get(f).getAsString().trim());
			}
			Object uuid = me.get("user_uuid");
			st.table("model_auths").removeIf(a -> CmsActions.same(a.get("user_uuid"), uuid));
			st.table("model_reviews").removeIf(r -> CmsActions.same(r.get("user_uuid"), uuid));
			Map<String, Object> a = st.add("model_auths", new LinkedHashMap<>());
			a.put("user_uuid", uuid);
			a.put("images", images);
			a.put("add_time", now());
			for (Map<String, Object> m : st.where("users", "user_type", "1")) {
				if (m != me) {
					MsgActions.notice(st, str(m.get("user_uuid")), "notice", "2", str(uuid), "真人认证审核",
							me.get("nickname") + "提交了真人认证，请帮TA审核");
				}
			}
			return msg("提交成功", null);
		});
		// a model auth as a reviewer sees it
		s.on("getRealModelAuth", req -> {
			Map<String, Object> me = req.user();
			Map<String, Object> u = user(st, req.need("user_uuid"));
			Map<String, Object> auth = st.find("model_auths", "user_uuid", u.get("user_uuid"));
			if (auth == null) {
				throw new ApiError(0, "TA还没有提交真人认证");
			}
			Map<String, Object> d = Store.pick(brief(u), "avatar_url", "nickname");
			d.put("passCount", passCount(st, u));
			d.put("images", CmsActions.urls(auth.get("images")));
			d.put("is_follow", follows(st, me.get("user_uuid"), u.get("user_uuid")) ? 1 : 0);
			d.put("verify_status", review(st, me, u) == null ? 0 : 1);
			return d;
		});
		// verify "1" pass, "0" not; one review per reviewer
		s.on("verifyRealModel", req -> {
			Map<String, Object> me = req.user();
			Map<String, Object> u = user(st, req.need("user_uuid"));
			String verify = req.need("verify");
			if (u == me || st.find("model_auths", "user_uuid", u.get("user_uuid")) == null) {
				throw new ApiError(0, u == me ? "不能审核自己" : "TA还没有提交真人认证");
			}
			if (review(st, me, u) != null) {
				throw new ApiError(0, "您已经审核过了");
			}
			Map<String, Object> r = st.add("model_reviews", new LinkedHashMap<>());
			r.put("user_uuid", u.get("user_uuid"));
			r.put("reviewer_uuid", me.get("user_uuid"));
			r.put("verify", "1".equals(verify) ? "1" : "0");
			r.put("add_time", now());
			return msg("审核成功", null);
		});

		// my fans (who follow me) and my follows, from the follows table
		s.on("getFansList", req -> followList(st, req.user(), "to_user_uuid", "user_uuid"));
		s.on("getFollowList", req -> followList(st, req.user(), "user_uuid", "to_user_uuid"));

		// the shows I bought from orders: type "3" photos, "4" videos; tag (a goods tag code) and nickname filter
		s.on("getOrderShowList", req -> {
			Map<String, Object> me = req.user();
			String type = req.param("type");
			String tag = req.param("tag");
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Map<String, Object> o : st.where("order_shows", "user_uuid", me.get("user_uuid"))) {
				if ((type == null || type.equals(o.get("type"))) && (tag == null || tag.isEmpty() || CmsActions.list(o.get("goods_type")).contains(tag))) {
					rows.add(o);
				}
			}
			rows.sort((a, b) -> str(b.get("submited_at")).compareTo(str(a.get("submited_at"))));
			return page(req, "page", PER_PAGE, rows, o -> {
				Map<String, Object> m = st.find("users", "user_uuid", o.get("model_uuid"));
				Map<String, Object> r = Store.pick(brief(m == null ? new LinkedHashMap<>() : m), "avatar_url", "nickname");
				for (String f : new String[] {"order_uuid", "order_type_name", "submited_at", "goods_name"}) {
					r.put(f, str(o.get(f)));
				}
				List<Object> shows = new ArrayList<>();
				for (Object x : CmsActions.list(o.get("product_show"))) {
					Map<?, ?> p = (Map<?, ?>) x;
					Map<String, Object> show = new LinkedHashMap<>();
					show.put("thumb_img", ApiServer.fileUrl(p.get("thumb_img")));
					show.put("file_url", ApiServer.fileUrl(p.get("file_url")));
					shows.add(show);
				}
				r.put("product_show", shows);
				return r;
			});
		});

		// shopping guide: my products with buyer shows (posts naming me as their business), newest first
		s.on("getOrderList", req -> {
			Map<String, Object> me = req.user();
			Map<String, List<Map<String, Object>>> products = new LinkedHashMap<>();
			for (Map<String, Object> p : CmsActions.posts(st, me, "business_uuid", str(me.get("user_uuid")))) {
				if (!str(p.get("product_uuid")).isEmpty()) {
					products.computeIfAbsent(str(p.get("product_uuid")), k -> new ArrayList<>()).add(p);
				}
			}
			return page(req, "page", PER_PAGE, new ArrayList<>(products.values()), ps -> {
				Map<String, Object> p = ps.get(0);
				List<Object> images = CmsActions.list(p.get("images"));
				Map<String, Object> r = new LinkedHashMap<>();
				r.put("product_uuid", str(p.get("product_uuid")));
				r.put("goods_name", str(p.get("product_name")));
				r.put("product_show", ApiServer.fileUrl(images.isEmpty() ? p.get("thumb_img") : images.get(0)));
				r.put("show_count", String.valueOf(ps.size()));
				r.put("created_at", str(p.get("add_time")));
				return r;
			});
		});
		s.on("getOrderShowDetailList", req -> {
			Map<String, Object> me = req.user();
			List<Map<String, Object>> ps = productPosts(st, me, req.need("product_uuid"));
			return page(req, "page", PER_PAGE, ps, p -> {
				Map<String, Object> c = CmsActions.circle(st, me, p);
				List<Object> images = CmsActions.list(p.get("images"));
				c.put("tag_image", ApiServer.fileUrl(images.isEmpty() ? p.get("thumb_img") : images.get(0)));
				return c;
			});
		});
		// the shopping page: the chosen buyer shows of the product are released, the others not
		s.on("createCircle", req -> {
			Map<String, Object> me = req.user();
			List<String> ids = json(req.need("circles_uuid"));
			List<Map<String, Object>> ps = productPosts(st, me, req.need("product_uuid"));
			if (ids.isEmpty()) {
				throw new ApiError(0, "请选择买家秀");
			}
			for (Map<String, Object> p : ps) {
				p.put("is_release", ids.contains(str(p.get("circle_uuid"))) ? "1" : "0");
				p.put("is_all", "1".equals(req.param("is_all")) ? "1" : "0");
			}
			return msg("生成成功", null);
		});

		// content, file: a JSON array of the uploaded photos' keys
		s.on("feedBack", req -> {
			Map<String, Object> me = req.user();
			String content = req.param("content") == null ? "" : req.param("content").trim();
			if (content.isEmpty()) {
				throw new ApiError(0, "意见不能为空！");
			}
			Map<String, Object> f = st.add("feedbacks", new LinkedHashMap<>());
			f.put("user_uuid", me.get("user_uuid"));
			f.put("content", content);
			f.put("files", req.param("file") == null || "null".equals(req.param("file")) ? new ArrayList<>() : json(req.param("file")));
			f.put("add_time", now());
			return msg("感谢您的反馈", null);
		});
	}

	private static Map<String, Object> user(Store st, String uuid) {
		Map<String, Object> u = st.find("users", "user_uuid", uuid);
		if (u == null) {
			throw new ApiError(0, "用户不存在");
		}
		return u;
	}

	private static String price(Map<String, Object> u, String field) {
		return u.get(field) == null ? "0" : str(u.get(field));
	}

	/** A stored file key: a URL of this server's files back to its key. */
	private static String key(String url) {
		int at = url.indexOf("/files/");
		return url.startsWith("http://127.0.0.1:") && at > 0 ? url.substring(at + "/files/".length()) : url;
	}

	private static JsonObject object(String s) {
		try {
			return new Gson().fromJson(s, JsonObject.class);
		} catch (RuntimeException e) {
			throw new ApiError(0, "参数格式错误");
		}
	}

	private static int passCount(Store st, Map<String, Object> u) {
		int n = 0;
		for (Map<String, Object> r : st.where("model_reviews", "user_uuid", u.get("user_uuid"))) {
			n += "1".equals(r.get("verify")) ? 1 : 0;
		}
		return n;
	}

	private static Map<String, Object> review(Store st, Map<String, Object> me, Map<String, Object> u) {
		for (Map<String, Object> r : st.where("model_reviews", "user_uuid", u.get("user_uuid"))) {
			if (CmsActions.same(r.get("reviewer_uuid"), me.get("user_uuid"))) {
				return r;
			}
		}
		return null;
	}

	/** The users on the other end of my follows rows (mine in field `mine`), as the app's Follow. */
	private static List<Object> followList(Store st, Map<String, Object> me, String mine, String other) {
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> f : st.where("follows", mine, me.get("user_uuid"))) {
			Map<String, Object> u = st.find("users", "user_uuid", f.get(other));
			if (u != null) {
				Map<String, Object> r = brief(u);
				r.put("is_follow", follows(st, me.get("user_uuid"), u.get("user_uuid")) ? 1 : 0);
				out.add(r);
			}
		}
		return out;
	}

	/** The buyer shows of my product (posts naming me as their business). */
	private static List<Map<String, Object>> productPosts(Store st, Map<String, Object> me, String product) {
		List<Map<String, Object>> ps = CmsActions.posts(st, me, "business_uuid", str(me.get("user_uuid")));
		ps.removeIf(p -> !product.equals(p.get("product_uuid")));
		if (ps.isEmpty()) {
			throw new ApiError(0, "商品不存在");
		}
		return ps;
	}
}
