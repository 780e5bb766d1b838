// Part of the API stand-in: the actions of the app's cms area (circle feed, tags, search, publish, likes,
// follows, reports, the mall's payments and the web-login code). Tables read and written here: posts, tags,
// tag_types, user_tags, likes, follows, reports, search_history, comments, mall_orders, login_codes.
package apistub;

import apistub.ApiServer.ApiError;
import apistub.ApiServer.Req;
import apistub.ApiServer.Top;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class CmsActions {

	static final int PER_PAGE = 10;
	private static final Gson GSON = new Gson();
	/** City codes the app sends (SearchUserFragment), longest first; a user's city code starts with one. */
	private static final String[][] CITIES = {{"3302", "宁波"}, {"3301", "杭州"}, {"4403", "深圳"}, {"4401", "广州"},
			{"31", "上海"}, {"11", "北京"}};

	static void register(ApiServer s) {
		Store st = s.store;

		// the tabs: the fixed tags (type 1) and then the tags the user linked
		s.on("circleTag", req -> {
			Map<String, Object> me = who(req);
			List<Object> out = new ArrayList<>();
			for (Map<String, Object> t : st.where("tags", "type", "1")) {
				out.add(tag(t));
			}
			Map<String, Object> mine = me == null ? null : st.find("user_tags", "user_uuid", me.get("user_uuid"));
			for (Object code : mine == null ? new ArrayList<>() : list(mine.get("tags"))) {
				Map<String, Object> t = st.find("tags", "tag_code", code);
				if (t != null && !"1".equals(str(t.get("type")))) {
					out.add(tag(t));
				}
			}
			return out;
		});
		s.on("linkUserTag", req -> {
			Map<String, Object> me = req.user();
			List<String> codes = new ArrayList<>();
			for (String c : json(req.need("tags"))) {
				if (st.find("tags", "tag_code", c) != null && !codes.contains(c)) {
					codes.add(c);
				}
			}
			Map<String, Object> row = st.find("user_tags", "user_uuid", me.get("user_uuid"));
			if (row == null) {
				row = st.add("user_tags", new LinkedHashMap<>());
				row.put("user_uuid", me.get("user_uuid"));
			}
			row.put("tags", codes);
			return null;
		});
		s.on("wholeTag", req -> {
			List<Object> hot = new ArrayList<>();
			for (Map<String, Object> t : st.where("tags", "hot", "1")) {
				hot.add(tag(t));
			}
			List<Object> recommend = new ArrayList<>();
			for (Map<String, Object> type : st.table("tag_types")) {
				List<Object> tags = new ArrayList<>();
				for (Map<String, Object> t : st.where("tags", "type", type.get("type"))) {
					tags.add(tag(t));
				}
				Map<String, Object> r = new LinkedHashMap<>();
				r.put("type_img", ApiServer.fileUrl(type.get("type_img")));
				r.put("tags", tags);
				recommend.add(r);
			}
			Map<String, Object> h = new LinkedHashMap<>();
			h.put("tags", hot);
			Map<String, Object> d = new LinkedHashMap<>();
			d.put("hot", h);
			d.put("recommend", recommend);
			return d;
		});
		// a custom tag (type 0): the one of that name, else a new one
		s.on("setCustomTags", req -> {
			Map<String, Object> me = req.user();
			String name = req.need("tag_name").trim();
			Map<String, Object> t = st.find("tags", "tag_name", name);
			if (t == null) {
				t = st.add("tags", new LinkedHashMap<>());
				t.put("tag_code", st.newId("T"));
				t.put("tag_name", name);
				t.put("type", "0");
				t.put("hot", "0");
				t.put("user_uuid", me.get("user_uuid"));
			}
			Map<String, Object> d = new LinkedHashMap<>();
			d.put("tag_code", t.get("tag_code"));
			return d;
		});

		// one tab's posts: a tag's feed field picks hot (most liked), follow (followed users) or square (all)
		s.on("circleList", req -> {
			Map<String, Object> me = who(req);
			String code = req.need("tag_code");
			Map<String, Object> tag = st.find("tags", "tag_code", code);
			String feed = tag == null ? "" : str(tag.get("feed"));
			List<Map<String, Object>> ps = new ArrayList<>();
			for (Map<String, Object> p : posts(st, me)) {
				if (feed.equals("hot") || feed.equals("square") || list(p.get("tags")).contains(code)
						|| feed.equals("follow") && me != null && follows(st, me.get("user_uuid"), p.get("user_uuid"))) {
					ps.add(p);
				}
			}
			if (feed.equals("hot")) {
				ps.sort(Comparator.comparing((Map<String, Object> p) -> -likes(st, p)));
			}
			Top t = page(req, "page", PER_PAGE, ps, p -> circle(st, me, p));
			t.put("tag_img", tag == null ? "" : ApiServer.fileUrl(tag.get("tag_img")));
			return t;
		});
		// posts carrying any of the words (a tag name or in the text); the words go into the search history
		s.on("searchCircle", req -> {
			Map<String, Object> me = who(req);
			List<String> words = json(req.need("tags"));
			if (me != null && num(req.param("page")) <= 1) {
				for (String w : words) {
					st.table("search_history").removeIf(r -> same(r.get("user_uuid"), me.get("user_uuid")) && w.equals(r.get("word")));
					Map<String, Object> r = st.add("search_history", new LinkedHashMap<>());
					r.put("user_uuid", me.get("user_uuid"));
					r.put("word", w);
					r.put("add_time", now());
				}
			}
			List<Map<String, Object>> ps = new ArrayList<>();
			for (Map<String, Object> p : posts(st, me)) {
				for (String w : words) {
					if (str(p.get("content")).contains(w) || tagNames(st, p).contains(w)) {
						ps.add(p);
						break;
					}
				}
			}
			sortByStats(st, ps, req.param("sort"));
			return page(req, "page", PER_PAGE, ps, p -> circle(st, me, p));
		});
		s.on("getDic", req -> {
			Map<String, Object> me = who(req);
			List<String> record = new ArrayList<>();
			if (me != null) {
				for (Map<String, Object> r : st.where("search_history", "user_uuid", me.get("user_uuid"))) {
					record.add(0, str(r.get("word")));
				}
			}
			List<String> hot = new ArrayList<>();
			for (Map<String, Object> t : st.where("tags", "hot", "1")) {
				hot.add(str(t.get("tag_name")));
			}
			Map<String, Integer> counts = new HashMap<>();
			for (Map<String, Object> r : st.table("search_history")) {
				counts.merge(str(r.get("word")), 1, Integer::sum);
			}
			List<String> words = new ArrayList<>(counts.keySet());
			words.sort(Comparator.comparing((String w) -> -counts.get(w)));
			for (String w : words) {
				if (!hot.contains(w) && hot.size() < 10) {
					hot.add(w);
				}
			}
			Map<String, Object> d = new LinkedHashMap<>();
			d.put("record", record.subList(0, Math.min(10, record.size())));
			d.put("hot", hot);
			return d;
		});
		s.on("deleteHistory", req -> {
			Map<String, Object> me = req.user();
			st.table("search_history").removeIf(r -> same(r.get("user_uuid"), me.get("user_uuid")));
			return null;
		});
		// models matching info {nickname, sex, city, height/weight/bust/waistline/hipline "[min,max]"}
		s.on("searchUser", req -> {
			Map<String, Object> info;
			try {
				info = GSON.fromJson(req.need("info"), new TypeToken<Map<String, Object>>() {
				}.getType());
			} catch (RuntimeException e) {
				throw new ApiError(0, "参数格式错误");
			}
			List<Map<String, Object>> us = new ArrayList<>();
			for (Map<String, Object> u : st.where("users", "user_type", "1")) {
				if (matches(u, info)) {
					us.add(u);
				}
			}
			sortByStats(st, us, req.param("sort"));
			return page(req, "page", PER_PAGE, us, u -> {
				Map<String, Object> c = comment(st, str(u.get("user_uuid")));
				Map<String, Object> m = brief(u);
				m.put("city", city(u.get("city")));
				m.put("height", str(u.get("height")));
				m.put("reply", c.get("reply"));
				m.put("order_num", c.get("order_num"));
				return m;
			});
		});

		// the buyer shows of the product a released post shows (posts with the same product_uuid)
		s.on("productGuideList", req -> {
			Map<String, Object> me = who(req);
			Map<String, Object> p0 = st.find("posts", "circle_uuid", req.need("circle_uuid"));
			if (p0 == null) {
				throw new ApiError(0, "动态不存在");
			}
			String product = str(p0.get("product_uuid"));
			List<Map<String, Object>> ps = new ArrayList<>();
			for (Map<String, Object> p : posts(st, me)) {
				if (p == p0 || !product.isEmpty() && product.equals(p.get("product_uuid"))) {
					ps.add(p);
				}
			}
			Map<String, Object> biz = st.find("users", "user_uuid", p0.get("business_uuid"));
			List<Object> images = list(p0.get("images"));
			Top t = page(req, "page", PER_PAGE, ps, p -> circle(st, me, p));
			t.put("tag_image", ApiServer.fileUrl(images.isEmpty() ? p0.get("thumb_img") : images.get(0)));
			t.put("product_name", str(p0.get("product_name")));
			t.put("market_price", str(p0.get("market_price")));
			t.put("business_nickname", biz == null ? "" : str(biz.get("nickname")));
			t.put("is_all", p0.get("is_all") == null ? "0" : str(p0.get("is_all")));
			return t;
		});
		s.on("userCircleList", req -> {
			Map<String, Object> me = who(req);
			return page(req, "page", PER_PAGE, posts(st, me, "user_uuid", req.need("user_uuid")), p -> circle(st, me, p));
		});
		s.on("userProductShowList", req -> {
			Map<String, Object> me = who(req);
			List<Map<String, Object>> ps = posts(st, me, "business_uuid", req.need("user_uuid"));
			ps.removeIf(p -> !"1".equals(p.get("is_release")));
			return page(req, "page", PER_PAGE, ps, p -> circle(st, me, p));
		});
		s.on("deleteCircle", req -> {
			Map<String, Object> me = req.user();
			String id = req.need("circle_uuid");
			Map<String, Object> p = st.find("posts", "circle_uuid", id);
			if (p == null || !same(p.get("user_uuid"), me.get("user_uuid"))) {
				throw new ApiError(0, "动态不存在");
			}
			st.table("posts").remove(p);
			st.table("likes").removeIf(l -> id.equals(l.get("circle_uuid")));
			return msg("删除成功", null);
		});
		s.on("releaseCircle", req -> {
			Map<String, Object> me = req.user();
			List<String> images = json(req.param("images") == null ? "[]" : req.param("images"));
			String content = req.param("content") == null ? "" : req.param("content").trim();
			if (images.isEmpty() && content.isEmpty()) {
				throw new ApiError(0, "请添加图片或文字");
			}
			List<String> tags = new ArrayList<>();
			for (String c : json(req.param("tags") == null ? "[]" : req.param("tags"))) {
				if (st.find("tags", "tag_code", c) != null) {
					tags.add(c);
				}
			}
			Map<String, Object> p = st.add("posts", new LinkedHashMap<>());
			p.put("circle_uuid", st.newId("c"));
			p.put("user_uuid", me.get("user_uuid"));
			p.put("content", content);
			p.put("tags", tags);
			p.put("images", images);
			p.put("circle_type", "1");
			p.put("is_release", "0");
			p.put("add_time", now());
			Map<String, Object> d = new LinkedHashMap<>();
			d.put("circle_uuid", p.get("circle_uuid"));
			return msg("发布成功", d);
		});
		// the post author's page head: prices, city, satisfaction, comments and users of the same kind
		s.on("circleDetail", req -> {
			Map<String, Object> u = st.find("users", "user_uuid", req.need("to_user_uuid"));
			if (u == null) {
				throw new ApiError(0, "用户不存在");
			}
			Map<String, Object> c = comment(st, str(u.get("user_uuid")));
			List<Object> resemble = new ArrayList<>();
			for (Map<String, Object> o : st.where("users", "user_type", u.get("user_type"))) {
				if (o != u && resemble.size() < 6) {
					resemble.add(Store.pick(brief(o), "user_uuid", "avatar_url", "nickname"));
				}
			}
			Map<String, Object> d = new LinkedHashMap<>();
			d.put("city", city(u.get("city")));
			d.put("lowest_price", u.get("photo_price") == null ? "0" : str(u.get("photo_price")));
			d.put("video_price", u.get("video_price") == null ? "0" : str(u.get("video_price")));
			d.put("score", c.get("score"));
			d.put("comment", c);
			d.put("resemble", resemble);
			return d;
		});
		// likes come in batches [{circle_uuid, like_num}] of taps made since the last upload
		s.on("circleLike", req -> {
			List<Map<String, Object>> batch;
			try {
				batch = GSON.fromJson(req.need("total_like"), new TypeToken<List<Map<String, Object>>>() {
				}.getType());
			} catch (RuntimeException e) {
				throw new ApiError(0, "参数格式错误");
			}
			List<Object> out = new ArrayList<>();
			if (batch == null || batch.isEmpty()) {
				return out;
			}
			Map<String, Object> me = req.user();
			for (Map<String, Object> b : batch) {
				Map<String, Object> p = st.find("posts", "circle_uuid", b.get("circle_uuid"));
				int n = num(b.get("like_num"));
				if (p == null || n <= 0) {
					continue;
				}
				Map<String, Object> row = null;
				for (Map<String, Object> l : st.where("likes", "circle_uuid", p.get("circle_uuid"))) {
					row = same(l.get("user_uuid"), me.get("user_uuid")) ? l : row;
				}
				if (row == null) {
					row = st.add("likes", new LinkedHashMap<>());
					row.put("circle_uuid", p.get("circle_uuid"));
					row.put("user_uuid", me.get("user_uuid"));
				}
				row.put("num", num(row.get("num")) + n);
				if (!same(p.get("user_uuid"), me.get("user_uuid"))) {
					MsgActions.notice(st, str(p.get("user_uuid")), "hot", "1", str(me.get("user_uuid")), "收到了赞",
							me.get("nickname") + "给你的动态点了" + n + "个赞");
				}
				Map<String, Object> r = new LinkedHashMap<>();
				r.put("circle_uuid", p.get("circle_uuid"));
				r.put("total_like", String.valueOf(likes(st, p)));
				out.add(r);
			}
			return out;
		});
		s.on("follow", req -> {
			Map<String, Object> me = req.user();
			Map<String, Object> u = other(st, me, req.need("user_uuid"));
			if (!follows(st, me.get("user_uuid"), u.get("user_uuid"))) {
				Map<String, Object> f = st.add("follows", new LinkedHashMap<>());
				f.put("user_uuid", me.get("user_uuid"));
				f.put("to_user_uuid", u.get("user_uuid"));
				f.put("add_time", now());
				MsgActions.notice(st, str(u.get("user_uuid")), "hot", "1", str(me.get("user_uuid")), "新的关注",
						me.get("nickname") + "关注了你");
			}
			return msg("关注成功", null);
		});
		s.on("cancelFollow", req -> {
			Map<String, Object> me = req.user();
			Map<String, Object> u = other(st, me, req.need("user_uuid"));
			st.table("follows").removeIf(f -> same(f.get("user_uuid"), me.get("user_uuid")) && same(f.get("to_user_uuid"), u.get("user_uuid")));
			return msg("已取消关注", null);
		});
		// a report of a post (then hidden from the reporter's lists) or of an order
		s.on("createReport", req -> {
			Map<String, Object> me = req.user();
			String remark = req.need("remark");
			String circle = req.param("circle_uuid");
			String order = req.param("order_uuid");
			if (circle != null && !circle.isEmpty() ? st.find("posts", "circle_uuid", circle) == null
					: order == null || order.isEmpty()) {
				throw new ApiError(0, "举报对象不存在");
			}
			Map<String, Object> r = st.add("reports", new LinkedHashMap<>());
			r.put("report_uuid", st.newId("r"));
			r.put("user_uuid", me.get("user_uuid"));
			r.put("circle_uuid", circle == null ? "" : circle);
			r.put("order_uuid", order == null ? "" : order);
			r.put("remark", remark);
			r.put("add_time", now());
			return msg("举报成功", null);
		});
		// the discovery feed: type 1 models' posts, 2 merchants'; filter 1 followed users only; sex 1/2
		s.on("cms/getFeeds", req -> {
			Map<String, Object> me = who(req);
			String type = req.param("type");
			int sex = num(req.param("sex"));
			List<Map<String, Object>> ps = new ArrayList<>();
			for (Map<String, Object> p : posts(st, me)) {
				Map<String, Object> u = st.find("users", "user_uuid", p.get("user_uuid"));
				if (u != null && (type == null || type.isEmpty() || type.equals(u.get("user_type")))
						&& (sex == 0 || sex == num(u.get("sex")))
						&& (!"1".equals(req.param("filter")) || me != null && follows(st, me.get("user_uuid"), u.get("user_uuid")))) {
					ps.add(p);
				}
			}
			int per = num(req.param("per_page"));
			return page(req, "p", per > 0 ? per : PER_PAGE, ps, p -> circle(st, me, p));
		});

		// the web mall's orders (mall_orders: order_uuid, user_uuid, title, money, status "0" unpaid/"1" paid)
		s.on("mallPayInfo", req -> {
			Map<String, Object> o = mallOrder(req, req.user());
			if (o.get("trade_no") == null) {
				o.put("trade_no", st.newId("M"));
			}
			Map<String, Object> d = new LinkedHashMap<>();
			d.put("trade_no", o.get("trade_no"));
			d.put("title", str(o.get("title")));
			d.put("description", "云麻豆商城订单" + o.get("order_uuid"));
			d.put("money", str(o.get("money")));
			return d;
		});
		s.on("mallWalletPay", req -> {
			Map<String, Object> me = req.user();
			Map<String, Object> o = mallOrder(req, me);
			String pwd = req.need("pay_password");
			if (!"1".equals(me.get("ispaypassword")) || str(me.get("pay_password")).isEmpty()) {
				throw new ApiError(0, "请先设置支付密码");
			}
			if (!pwd.equals(me.get("pay_password"))) {
				throw new ApiError(0, "支付密码错误");
			}
			double left = money(me.get("account_money")) - money(o.get("money"));
			if (left < -0.001) {
				throw new ApiError(0, "余额不足");
			}
			me.put("account_money", String.format("%.2f", left));
			o.put("status", "1");
			o.put("pay_type", "wallet");
			o.put("paid_at", now());
			return msg("支付成功", null);
		});
		// a web page's login QR code (login_codes: code, status "0" waiting/"1" used) confirmed by the app user
		s.on("api/account/checkCode", req -> {
			Map<String, Object> me = req.user();
			Map<String, Object> c = st.find("login_codes", "code", req.need("code"));
			if (c == null || !"0".equals(c.get("status"))) {
				throw new ApiError(0, "二维码已失效");
			}
			c.put("status", "1");
			c.put("user_uuid", me.get("user_uuid"));
			c.put("user_type", str(req.param("user_type")));
			c.put("redirect", str(req.param("redirect")));
			c.put("order_uuid", str(req.param("order_uuid")));
			c.put("login_at", now());
			return msg("登录成功", null);
		});
	}

	// ---- helpers (also used by MsgActions) ----

	/** The request's user when it sends a token, null for a guest (a token that names no one answers -9). */
	static Map<String, Object> who(Req req) {
		String t = req.param("token");
		return t == null || t.isEmpty() ? null : req.user();
	}

	static String str(Object o) {
		return o == null ? "" : String.valueOf(o);
	}

	static boolean same(Object a, Object b) {
		return a != null && str(a).equals(str(b));
	}

	static int num(Object o) {
		try {
			return (int) Double.parseDouble(str(o).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static double money(Object o) {
		try {
			return Double.parseDouble(str(o).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	@SuppressWarnings("unchecked")
	static List<Object> list(Object o) {
		return o instanceof List ? (List<Object>) o : new ArrayList<>();
	}

	/** The served URLs of a list of file keys. */
	static List<Object> urls(Object keys) {
		List<Object> out = new ArrayList<>();
		for (Object k : list(keys)) {
			out.add(ApiServer.fileUrl(k));
		}
		return out;
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** An OK answer with a message of its own. */
	static Top msg(String msg, Object data) {
		Top t = new Top();
		t.put("msg", msg);
		t.put("data", data);
		return t;
	}

	/** A JSON array of strings sent as a param. */
	static List<String> json(String s) {
		try {
			List<String> l = GSON.fromJson(s, new TypeToken<List<String>>() {
			}.getType());
			return l == null ? new ArrayList<>() : l;
		} catch (RuntimeException e) {
			throw new ApiError(0, "参数格式错误");
		}
	}

	/** One page of the rows (page from the given param, from 1) with total_num and per_page beside data. */
	static <T> Top page(Req req, String pageParam, int per, List<T> rows, Function<T, Object> f) {
		int from = Math.min(rows.size(), (Math.max(1, num(req.param(pageParam))) - 1) * per);
		List<Object> data = new ArrayList<>();
		for (T r : rows.subList(from, Math.min(rows.size(), from + per))) {
			data.add(f.apply(r));
		}
		Top t = new Top();
		t.put("total_num", String.valueOf(rows.size()));
		t.put("per_page", String.valueOf(per));
		t.put("data", data);
		return t;
	}

	/** A user's grade string ("2" or "1,4") as the array the app reads. */
	static List<String> grades(Map<String, Object> u) {
		List<String> g = new ArrayList<>();
		for (String s : str(u.get("grade")).split(",")) {
			if (!s.trim().isEmpty()) {
				g.add(s.trim());
			}
		}
		return g;
	}

	static Map<String, Object> brief(Map<String, Object> u) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("user_uuid", str(u.get("user_uuid")));
		m.put("avatar_url", ApiServer.fileUrl(u.get("avatar_url")));
		m.put("nickname", str(u.get("nickname")));
		m.put("grade", grades(u));
		return m;
	}

	static String city(Object code) {
		for (String[] c : CITIES) {
			if (str(code).startsWith(c[0])) {
				return c[1];
			}
		}
		return "";
	}

	static boolean follows(Store st, Object from, Object to) {
		for (Map<String, Object> f : st.where("follows", "user_uuid", from)) {
			if (same(f.get("to_user_uuid"), to)) {
				return true;
			}
		}
		return false;
	}

	private static Map<String, Object> other(Store st, Map<String, Object> me, String uuid) {
		Map<String, Object> u = st.find("users", "user_uuid", uuid);
		if (u == null || u == me) {
			throw new ApiError(0, u == null ? "用户不存在" : "不能关注自己");
		}
		return u;
	}

	private static Map<String, Object> tag(Map<String, Object> t) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("tag_name", str(t.get("tag_name")));
		m.put("tag_code", str(t.get("tag_code")));
		m.put("type", num(t.get("type")));
		return m;
	}

	private static List<String> tagNames(Store st, Map<String, Object> p) {
		List<String> names = new ArrayList<>();
		for (Object code : list(p.get("tags"))) {
			Map<String, Object> t = st.find("tags", "tag_code", code);
			if (t != null) {
				names.add(str(t.get("tag_name")));
			}
		}
		return names;
	}

	/** The posts the user may see (not the ones they reported), newest first; optionally only field == value. */
	static List<Map<String, Object>> posts(Store st, Map<String, Object> me, String... fieldValue) {
		List<Map<String, Object>> ps = new ArrayList<>();
		for (Map<String, Object> p : st.table("posts")) {
			boolean reported = false;
			for (Map<String, Object> r : me == null ? new ArrayList<Map<String, Object>>() : st.where("reports", "circle_uuid", p.get("circle_uuid"))) {
				reported |= same(r.get("user_uuid"), me.get("user_uuid"));
			}
			if (!reported && (fieldValue.length == 0 || same(p.get(fieldValue[0]), fieldValue[1]))) {
				ps.add(p);
			}
		}
		ps.sort(Comparator.comparing((Map<String, Object> p) -> str(p.get("add_time"))).reversed());
		return ps;
	}

	static int likes(Store st, Map<String, Object> p) {
		int n = 0;
		for (Map<String, Object> l : st.where("likes", "circle_uuid", p.get("circle_uuid"))) {
			n += num(l.get("num"));
		}
		return n;
	}

	/** Sorts posts or users by their user's comment figures: reply/reach fastest first, score highest first. */
	private static void sortByStats(Store st, List<Map<String, Object>> rows, String sort) {
		if ("reply".equals(sort) || "reach".equals(sort) || "score".equals(sort)) {
			int sign = "score".equals(sort) ? -1 : 1;
			rows.sort(Comparator.comparing((Map<String, Object> r) -> sign * num(comment(st, str(r.get("user_uuid"))).get(sort))));
		}
	}

	private static boolean matches(Map<String, Object> u, Map<String, Object> info) {
		for (Map.Entry<String, Object> e : info.entrySet()) {
			String v = str(e.getValue());
			switch (e.getKey()) {
				case "nickname":
					if (!str(u.get("nickname")).contains(v)) {
						return false;
					}
					break;
				case "sex":
					if (num(v) != num(u.get("sex"))) {
						return false;
					}
					break;
				case "city":
					if (num(v) == 0 || !str(u.get("city")).startsWith(String.valueOf(num(v)))) {
						return false;
					}
					break;
				case "height":
				case "weight":
				case "bust":
				case "waistline":
				case "hipline":
					List<Double> range;
					try {
						range = GSON.fromJson(v, new TypeToken<List<Double>>() {
						}.getType());
					} catch (RuntimeException ex) {
						throw new ApiError(0, "参数格式错误");
					}
					Object x = u.get(e.getKey());
					if (range != null && range.size() == 2 && (x == null || money(x) < range.get(0) || money(x) > range.get(1))) {
						return false;
					}
					break;
				default:
			}
		}
		return true;
	}

	/**
	 * A user's comment summary (the app's CommentBean) from the comments table: rows {order_uuid, user_uuid (the
	 * writer), to_user_uuid, score "1" good/"0", content, add_time, reply (seconds to answer), reach (days to deliver)}.
	 */
	static Map<String, Object> comment(Store st, String uuid) {
		List<Map<String, Object>> cs = st.where("comments", "to_user_uuid", uuid);
		cs.sort(Comparator.comparing((Map<String, Object> c) -> str(c.get("add_time"))).reversed());
		int good = 0;
		int reply = 0;
		int reach = 0;
		List<Object> content = new ArrayList<>();
		for (Map<String, Object> c : cs) {
			good += "1".equals(str(c.get("score"))) ? 1 : 0;
			reply += num(c.get("reply"));
			reach += num(c.get("reach"));
			Map<String, Object> w = st.find("users", "user_uuid", c.get("user_uuid"));
			Map<String, Object> m = Store.pick(w == null ? brief(new HashMap<>()) : brief(w), "avatar_url", "nickname");
			m.put("content", str(c.get("content")));
			m.put("add_time", str(c.get("add_time")));
			content.add(m);
		}
		int n = cs.size();
		String score = n == 0 ? "0" : String.valueOf(good * 100 / n);
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("comment_num", String.valueOf(n));
		m.put("score", score);
		m.put("reach", String.valueOf(n == 0 ? 0 : reach / n));
		m.put("reply", String.valueOf(n == 0 ? 0 : reply / n));
		m.put("order_num", String.valueOf(n));
		m.put("business_score", score);
		m.put("business_order_num", String.valueOf(n));
		m.put("comment_content", content);
		return m;
	}

	/** A post as the app's circle item (CircleModel.DataBean), seen by me (null for a guest). */
	static Map<String, Object> circle(Store st, Map<String, Object> me, Map<String, Object> p) {
		Map<String, Object> u = st.find("users", "user_uuid", p.get("user_uuid"));
		u = u == null ? new HashMap<>() : u;
		Map<String, Object> c = brief(u);
		c.put("user_uuid", str(p.get("user_uuid")));
		c.put("circle_uuid", str(p.get("circle_uuid")));
		c.put("content", str(p.get("content")));
		List<Object> tags = new ArrayList<>();
		for (Object code : list(p.get("tags"))) {
			Map<String, Object> t = st.find("tags", "tag_code", code);
			if (t != null) {
				tags.add(Store.pick(tag(t), "tag_name", "tag_code"));
			}
		}
		c.put("tags", tags);
		c.put("circle_type", p.get("circle_type") == null ? "1" : str(p.get("circle_type")));
		Map<String, Object> video = new LinkedHashMap<>();
		video.put("thumb_img", ApiServer.fileUrl(p.get("thumb_img")));
		video.put("video_url", ApiServer.fileUrl(p.get("video_url")));
		c.put("video", video);
		c.put("images", urls(p.get("images")));
		List<Map<String, Object>> ls = st.where("likes", "circle_uuid", p.get("circle_uuid"));
		ls.sort(Comparator.comparing((Map<String, Object> l) -> -num(l.get("num"))));
		List<Object> link = new ArrayList<>();
		for (Map<String, Object> l : ls) {
			Map<String, Object> lu = st.find("users", "user_uuid", l.get("user_uuid"));
			if (lu != null) {
				Map<String, Object> m = brief(lu);
				m.put("tip_num", String.valueOf(num(l.get("num"))));
				link.add(m);
			}
		}
		c.put("link", link);
		c.put("is_release", p.get("is_release") == null ? "0" : str(p.get("is_release")));
		c.put("business_uuid", str(p.get("business_uuid")));
		String time = str(p.get("add_time"));
		c.put("add_time", time);
		c.put("created_date", time.length() >= 16 ? time.substring(5, 16) : time);
		c.put("total_like", String.valueOf(likes(st, p)));
		c.put("is_follow", me != null && follows(st, me.get("user_uuid"), p.get("user_uuid")) ? 1 : 0);
		Map<String, Object> stats = comment(st, str(p.get("user_uuid")));
		for (String f : new String[] {"reply", "reach", "score", "order_num"}) {
			c.put(f, stats.get(f));
		}
		if ("1".equals(u.get("user_type"))) {
			Map<String, Object> body = new LinkedHashMap<>();
			for (String f : new String[] {"height", "weight", "bust", "waistline", "hipline"}) {
				body.put(f, str(u.get(f)));
			}
			c.put("usermodel", body);
		}
		return c;
	}

	private static Map<String, Object> mallOrder(Req req, Map<String, Object> me) {
		Map<String, Object> o = req.store.find("mall_orders", "order_uuid", req.need("order_uuid"));
		if (o == null || !same(o.get("user_uuid"), me.get("user_uuid"))) {
			throw new ApiError(0, "订单不存在");
		}
		if ("1".equals(o.get("status"))) {
			throw new ApiError(0, "订单已支付");
		}
		return o;
	}
}
