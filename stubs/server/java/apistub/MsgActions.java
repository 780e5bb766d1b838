// Part of the API stand-in: the actions of the app's msg area (message centre, notices, rankings, official
// activities, groups, chat helpers, cloud beans). Tables read and written here: activities, officials,
// official_menus, official_seen, notices, ranks, rank_prev, messages, beans, chat_unlocks, groups (and users,
// posts, likes, follows, comments through CmsActions' helpers).
package apistub;

import static apistub.CmsActions.brief;
import static apistub.CmsActions.list;
import static apistub.CmsActions.num;
import static apistub.CmsActions.same;
import static apistub.CmsActions.str;
import static apistub.CmsActions.urls;
import static apistub.CmsActions.who;

import apistub.ApiServer.ApiError;
import apistub.ApiServer.Top;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MsgActions {

	/** Cloud beans an unlocked chat costs, and how long it stays open. */
	static final int CHAT_BEANS = 1000;
	static final long CHAT_HOURS = 12;

	static void register(ApiServer s) {
		Store st = s.store;

		// the message centre head: unread notices and the activity entries (official: the ones not yet seen)
		s.on("messageHome", req -> {
			Map<String, Object> me = who(req);
			int unread = 0;
			for (Map<String, Object> n : me == null ? new ArrayList<Map<String, Object>>() : st.where("notices", "user_uuid", me.get("user_uuid"))) {
				unread += "0".equals(str(n.get("status"))) ? 1 : 0;
			}
			List<Object> acts = new ArrayList<>();
			for (Map<String, Object> a : st.table("activities")) {
				Map<String, Object> m = new LinkedHashMap<>();
				String link = str(a.get("link"));
				m.put("num", String.valueOf("official".equals(link) ? st.table("officials").size() - seen(st, me) : 0));
				m.put("icon", ApiServer.fileUrl(a.get("icon")));
				m.put("title", str(a.get("title")));
				m.put("content", str(a.get("content")));
				m.put("images", urls(a.get("images")));
				m.put("link", "3".equals(str(a.get("type"))) ? ApiServer.fileUrl(link) : link);
				m.put("type", str(a.get("type")));
				acts.add(m);
			}
			Map<String, Object> d = new LinkedHashMap<>();
			d.put("notice_num", String.valueOf(unread));
			d.put("activity", acts);
			return d;
		});
		s.on("officialActivity", req -> {
			Map<String, Object> me = who(req);
			List<Map<String, Object>> os = new ArrayList<>(st.table("officials"));
			os.sort(Comparator.comparing((Map<String, Object> o) -> str(o.get("time"))).reversed());
			Top t = CmsActions.page(req, "page", CmsActions.PER_PAGE, os, o -> {
				Map<String, Object> m = Store.pick(o, "time", "title", "content");
				m.put("image", ApiServer.fileUrl(o.get("image")));
				m.put("url", ApiServer.fileUrl(o.get("url")));
				return m;
			});
			List<Object> menu = new ArrayList<>();
			for (Map<String, Object> mb : st.table("official_menus")) {
				List<Object> sub = new ArrayList<>();
				for (Object o : list(mb.get("subMenu"))) {
					@SuppressWarnings("unchecked")
					Map<String, Object> sm = (Map<String, Object>) o;
					Map<String, Object> m = new LinkedHashMap<>();
					m.put("subMenu_title", str(sm.get("subMenu_title")));
					m.put("subMenu_url", ApiServer.fileUrl(sm.get("subMenu_url")));
					sub.add(m);
				}
				Map<String, Object> m = new LinkedHashMap<>();
				m.put("menu_title", str(mb.get("menu_title")));
				m.put("subMenu", sub);
				menu.add(m);
			}
			Map<String, Object> d = new LinkedHashMap<>();
			d.put("list", t.get("data"));
			d.put("menu", menu);
			t.put("data", d);
			if (me != null) {
				Map<String, Object> row = st.find("official_seen", "user_uuid", me.get("user_uuid"));
				row = row != null ? row : st.add("official_seen", new LinkedHashMap<>());
				row.put("user_uuid", me.get("user_uuid"));
				row.put("num", st.table("officials").size());
			}
			return t;
		});
		// notices (kind notice: system notices) and popularity (kind hot: follows, likes), newest first
		s.on("noticeHot", req -> {
			Map<String, Object> me = req.user();
			List<Map<String, Object>> ns = st.where("notices", "user_uuid", me.get("user_uuid"));
			ns.sort(Comparator.comparing((Map<String, Object> n) -> str(n.get("created_at"))).reversed());
			List<Object> notice = new ArrayList<>();
			List<Object> hot = new ArrayList<>();
			for (Map<String, Object> n : ns) {
				Map<String, Object> from = st.find("users", "user_uuid", n.get("link_uuid"));
				Map<String, Object> m = new LinkedHashMap<>();
				m.put("notice_uuid", str(n.get("notice_uuid")));
				m.put("status", num(n.get("status")));
				m.put("type", num(n.get("type")));
				m.put("link_uuid", str(n.get("link_uuid")));
				m.put("avatar_url", from == null ? "" : ApiServer.fileUrl(from.get("avatar_url")));
				m.put("nickname", from == null ? "" : str(from.get("nickname")));
				m.put("title", str(n.get("title")));
				m.put("content", str(n.get("content")));
				m.put("created_at", str(n.get("created_at")));
				("hot".equals(n.get("kind")) ? hot : notice).add(m);
			}
			Map<String, Object> d = new LinkedHashMap<>();
			d.put("notice", notice);
			d.put("hot", hot);
			return d;
		});
		s.on("readNotice", req -> {
			Map<String, Object> me = req.user();
			Map<String, Object> n = st.find("notices", "notice_uuid", req.need("notice_uuid"));
			if (n == null || !same(n.get("user_uuid"), me.get("user_uuid"))) {
				throw new ApiError(0, "通知不存在");
			}
			n.put("status", "1");
			return null;
		});
		// models by popularity (likes received + fans) and by orders (comments received); the move since
		// the last ranking is kept in rank_prev
		s.on("rankList", req -> {
			Map<String, Object> d = new LinkedHashMap<>();
			for (String kind : new String[] {"hot", "order"}) {
				Map<String, Integer> score = new HashMap<>();
				List<Map<String, Object>> us = st.where("users", "user_type", "1");
				for (Map<String, Object> u : us) {
					String id = str(u.get("user_uuid"));
					int n = num(CmsActions.comment(st, id).get("order_num"));
					if (kind.equals("hot")) {
						n = st.where("follows", "to_user_uuid", id).size();
						for (Map<String, Object> p : st.where("posts", "user_uuid", id)) {
							n += CmsActions.likes(st, p);
						}
					}
					score.put(id, n);
				}
				us.sort(Comparator.comparing((Map<String, Object> u) -> -score.get(str(u.get("user_uuid")))));
				List<Object> rows = new ArrayList<>();
				for (int i = 0; i < us.size() && i < 10; i++) {
					String id = str(us.get(i).get("user_uuid"));
					Map<String, Object> prev = null;
					for (Map<String, Object> r : st.where("rank_prev", "kind", kind)) {
						prev = same(r.get("user_uuid"), id) ? r : prev;
					}
					int was = prev == null ? -1 : num(prev.get("pos"));
					if (prev == null) {
						prev = st.add("rank_prev", new LinkedHashMap<>());
						prev.put("kind", kind);
						prev.put("user_uuid", id);
					}
					prev.put("pos", i);
					Map<String, Object> m = brief(us.get(i));
					m.put("num", String.valueOf(score.get(id)));
					m.put("status", was < 0 ? "3" : was > i ? "1" : was < i ? "2" : "4");
					m.put("hot_num", String.valueOf(was < 0 ? 0 : Math.abs(was - i)));
					if (((List<?>) m.get("grade")).isEmpty()) {
						m.put("grade", Collections.singletonList("1"));
					}
					rows.add(m);
				}
				Map<String, Object> look = st.find("ranks", "kind", kind);
				Map<String, Object> r = new LinkedHashMap<>();
				r.put("hot_img", look == null ? "" : ApiServer.fileUrl(look.get("hot_img")));
				r.put("hot", rows);
				d.put(kind + "Rank", r);
			}
			return d;
		});

		// chat history: saveHistoryMsg keeps each message for the logged-in user; searchMsg finds them by keyword
		s.on("saveHistoryMsg", req -> {
			Map<String, Object> me = req.user();
			String from = req.need("fromUserId");
			String to = req.need("toId");
			String content = req.need("content");
			long sent = (long) CmsActions.money(req.param("sentTime"));
			for (Map<String, Object> m : st.where("messages", "owner", me.get("user_uuid"))) {
				if (same(m.get("from_uuid"), from) && content.equals(m.get("content")) && CmsActions.money(m.get("sent_time")) == sent) {
					return null;
				}
			}
			Map<String, Object> m = st.add("messages", new LinkedHashMap<>());
			m.put("owner", me.get("user_uuid"));
			m.put("other", same(to, me.get("user_uuid")) ? from : to);
			m.put("from_uuid", from);
			m.put("chat_type", str(req.param("chat_type")));
			m.put("object_name", str(req.param("objectName")));
			m.put("content", content);
			m.put("sent_time", sent);
			m.put("received_time", (long) CmsActions.money(req.param("receivedTime")));
			return null;
		});
		s.on("searchMsg", req -> {
			Map<String, Object> me = req.user();
			String key = req.need("keyword");
			Map<String, Map<String, Object>> byOther = new LinkedHashMap<>();
			List<Map<String, Object>> ms = st.where("messages", "owner", me.get("user_uuid"));
			ms.sort(Comparator.comparing((Map<String, Object> m) -> -CmsActions.money(m.get("sent_time"))));
			for (Map<String, Object> m : ms) {
				if (!str(m.get("content")).contains(key)) {
					continue;
				}
				String other = str(m.get("other"));
				Map<String, Object> row = byOther.get(other);
				if (row == null) {
					Map<String, Object> who = named(st, other);
					row = new LinkedHashMap<>();
					row.put("nickname", who.get("nickname"));
					// a file key: the app puts its file address before it
					Map<String, Object> u = st.find("users", "user_uuid", other);
					Map<String, Object> g = st.find("groups", "group_uuid", other);
					row.put("avatar_url", str(u != null ? u.get("avatar_url") : g != null ? g.get("group_avatar") : ""));
					row.put("message", new ArrayList<>());
					byOther.put(other, row);
				}
				Map<String, Object> one = new LinkedHashMap<>();
				one.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date((long) CmsActions.money(m.get("sent_time")))));
				one.put("type", same(m.get("from_uuid"), me.get("user_uuid")) ? "1" : "0");
				one.put("content", str(m.get("content")));
				list(row.get("message")).add(one);
			}
			return new ArrayList<>(byOther.values());
		});
		// the IM demo's login (imdemo.IMLoginActivity): mobile or nickname and password -> the user with its IM token
		s.on("im/loginToken", req -> {
			String name = req.need("username");
			Map<String, Object> u = st.find("users", "mobile", name);
			u = u != null ? u : st.find("users", "nickname", name);
			if (u == null || !req.need("password").equals(u.get("password"))) {
				throw new ApiError(0, "账号或密码错误");
			}
			return UserActions.loggedIn(st, u);
		});
		s.on("getAvatarNickname", req -> {
			String id = req.need("user_uuid");
			Map<String, Object> w = named(st, id);
			if (str(w.get("user_uuid")).isEmpty()) {
				throw new ApiError(0, "用户不存在");
			}
			return w;
		});
		// the chat's top bar for each user id (comma separated): the order talked about (without order_uuid: the
		// latest open order between us), or the model's prices; a group id gets its name and avatar
		s.on("getMChatTopInfo", req -> {
			Map<String, Object> me = who(req);
			Map<String, Object> given = st.find("orders", "order_uuid", req.param("order_uuid"));
			Map<String, Object> d = new LinkedHashMap<>();
			for (String id : req.need("user_uuid").split(",")) {
				Map<String, Object> u = st.find("users", "user_uuid", id.trim());
				Map<String, Object> g = st.find("groups", "group_uuid", id.trim());
				if (g != null) {
					Map<String, Object> m = new LinkedHashMap<>();
					m.put("info_type", "");
					m.put("target_nickname", str(g.get("group_name")));
					m.put("target_avatar", ApiServer.fileUrl(g.get("group_avatar")));
					d.put(id.trim(), m);
				}
				if (u == null) {
					continue;
				}
				Map<String, Object> order = given != null || me == null ? given : latestOrder(st, me.get("user_uuid"), u.get("user_uuid"));
				Map<String, Object> m = new LinkedHashMap<>();
				m.put("info_type", order != null ? "order" : "1".equals(u.get("user_type")) ? "user" : "");
				m.put("user_uuid", str(u.get("user_uuid")));
				m.put("avatar_url", ApiServer.fileUrl(u.get("avatar_url")));
				m.put("target_nickname", str(u.get("nickname")));
				m.put("target_avatar", ApiServer.fileUrl(u.get("avatar_url")));
				m.put("grade", CmsActions.grades(u));
				m.put("bean", me == null ? "0" : String.valueOf(num(beans(st, me.get("user_uuid")).get("bean"))));
				List<Object> content = new ArrayList<>();
				for (String[] k : new String[][] {{"photo_show", "photo_price"}, {"video_show", "video_price"}}) {
					if (!str(u.get(k[1])).isEmpty()) {
						Map<String, Object> c = new LinkedHashMap<>();
						c.put("type", k[0]);
						c.put("price", str(u.get(k[1])));
						content.add(c);
					}
				}
				m.put("content", content);
				if (order != null) {
					List<Object> goods = list(order.get("goods_img"));
					m.put("order_uuid", str(order.get("order_uuid")));
					m.put("goods_img", ApiServer.fileUrl(goods.isEmpty() ? order.get("goods_img") instanceof String ? order.get("goods_img") : "" : goods.get(0)));
					m.put("order_type_name", str(order.get("order_type_name")));
					m.put("order_price", str(order.get("order_price")));
					m.put("status", num(order.get("status")));
					m.put("status_name", str(order.get("status_name")));
				}
				d.put(str(u.get("user_uuid")), m);
			}
			return d;
		});

		// cloud beans (beans: user_uuid, bean): give some to another user; open a 12-hour chat for 1000
		s.on("checkConsumeStatus/giveCredit", req -> {
			Map<String, Object> me = req.user();
			Map<String, Object> to = st.find("users", "user_uuid", req.need("user_uuid"));
			int n = num(req.need("bean"));
			if (to == null || to == me) {
				throw new ApiError(0, "用户不存在");
			}
			if (n <= 0 || !req.param("bean").trim().matches("\\d+")) {
				throw new ApiError(0, "请输入正确的云小豆数量");
			}
			Map<String, Object> mine = beans(st, me.get("user_uuid"));
			if (num(mine.get("bean")) < n) {
				throw new ApiError(0, "您的云小豆不足");
			}
			Map<String, Object> theirs = beans(st, to.get("user_uuid"));
			mine.put("bean", num(mine.get("bean")) - n);
			theirs.put("bean", num(theirs.get("bean")) + n);
			return CmsActions.msg("赠送成功", null);
		});
		s.on("checkConsumeNewStatus", req -> chat(st, req.user(), req.need("to_user_uuid"), false));
		s.on("checkConsumeStatus", req -> chat(st, req.user(), req.need("to_user_uuid"), true));

		// groups (groups: group_uuid, group_name, group_avatar, group_qrcode, group_notice, group_master,
		// group_intro {user_uuid, date, content}, members [{user_uuid, group_grade "1" master/"3" member}])
		s.on("addUserToGroup", req -> {
			Map<String, Object> me = req.user();
			Map<String, Object> g = st.find("groups", "group_uuid", req.need("group_uuid"));
			if (g == null) {
				throw new ApiError(0, "群组不存在");
			}
			List<Object> members = list(g.get("members"));
			for (Object o : members) {
				if (same(((Map<?, ?>) o).get("user_uuid"), me.get("user_uuid"))) {
					throw new ApiError(0, "您已加入群组中");
				}
			}
			Map<String, Object> m = new LinkedHashMap<>();
			m.put("user_uuid", me.get("user_uuid"));
			m.put("group_grade", "3");
			members.add(m);
			g.put("members", members);
			return CmsActions.msg("加入成功", null);
		});
		s.on("groupInfo", req -> {
			Map<String, Object> me = who(req);
			Map<String, Object> g = st.find("groups", "group_uuid", req.need("group_uuid"));
			if (g == null) {
				throw new ApiError(0, "群组不存在");
			}
			Map<String, String> grades = new HashMap<>();
			List<Object> members = new ArrayList<>();
			for (Object o : list(g.get("members"))) {
				Map<?, ?> mb = (Map<?, ?>) o;
				Map<String, Object> u = st.find("users", "user_uuid", mb.get("user_uuid"));
				if (u != null) {
					grades.put(str(mb.get("user_uuid")), str(mb.get("group_grade")));
					Map<String, Object> m = Store.pick(brief(u), "nickname", "avatar_url", "user_uuid");
					m.put("group_grade", str(mb.get("group_grade")));
					if (str(m.get("avatar_url")).isEmpty()) {
						m.remove("avatar_url"); // none: the member grid hands it to Picasso, which refuses ""
					}
					members.add(m);
				}
			}
			Map<?, ?> intro = g.get("group_intro") instanceof Map ? (Map<?, ?>) g.get("group_intro") : new HashMap<>();
			Map<String, Object> author = st.find("users", "user_uuid", intro.get("user_uuid"));
			Map<String, Object> in = new LinkedHashMap<>();
			in.put("user_uuid", str(intro.get("user_uuid")));
			// left out when the author has none (the intro screen hands it to Picasso, which refuses "")
			in.put("avatar_url", author == null || str(author.get("avatar_url")).isEmpty() ? null : ApiServer.fileUrl(author.get("avatar_url")));
			in.put("group_grade", grades.containsKey(str(intro.get("user_uuid"))) ? grades.get(str(intro.get("user_uuid"))) : "");
			in.put("nickname", author == null ? "" : str(author.get("nickname")));
			in.put("date", str(intro.get("date")));
			in.put("content", str(intro.get("content")));
			Map<String, Object> d = new LinkedHashMap<>();
			d.put("group_uuid", str(g.get("group_uuid")));
			d.put("group_name", str(g.get("group_name")));
			d.put("group_intro", in);
			d.put("group_notice", str(g.get("group_notice")));
			d.put("group_avatar", ApiServer.fileUrl(g.get("group_avatar")));
			d.put("group_qrcode", ApiServer.fileUrl(g.get("group_qrcode")));
			d.put("myGrade", me == null || !grades.containsKey(str(me.get("user_uuid"))) ? "" : grades.get(str(me.get("user_uuid"))));
			d.put("group_master", str(g.get("group_master")));
			d.put("members", members);
			return d;
		});
	}

	/** Adds a notice for a user: kind "notice" (system) or "hot" (popularity); type 1 opens link_uuid's page, 2 the auth check. */
	static void notice(Store st, String to, String kind, String type, String link, String title, String content) {
		Map<String, Object> n = st.add("notices", new LinkedHashMap<>());
		n.put("notice_uuid", st.newId("n"));
		n.put("user_uuid", to);
		n.put("kind", kind);
		n.put("type", type);
		n.put("link_uuid", link);
		n.put("title", title);
		n.put("content", content);
		n.put("created_at", CmsActions.now());
		n.put("status", "0");
	}

	/** How many official activities the user has seen (all of them when they last opened the list). */
	private static int seen(Store st, Map<String, Object> me) {
		Map<String, Object> row = me == null ? null : st.find("official_seen", "user_uuid", me.get("user_uuid"));
		return row == null ? 0 : num(row.get("num"));
	}

	/** {user_uuid, nickname, avatar_url} of a user or a group ("" fields when neither). */
	private static Map<String, Object> named(Store st, String id) {
		Map<String, Object> u = st.find("users", "user_uuid", id);
		Map<String, Object> g = st.find("groups", "group_uuid", id);
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("user_uuid", u != null || g != null ? id : "");
		m.put("nickname", u != null ? str(u.get("nickname")) : g != null ? str(g.get("group_name")) : "");
		m.put("avatar_url", ApiServer.fileUrl(u != null ? u.get("avatar_url") : g != null ? g.get("group_avatar") : ""));
		return m;
	}

	/** The latest open order between two users (either side merchant or model; not finished, closed or cancelled), or null. */
	private static Map<String, Object> latestOrder(Store st, Object a, Object b) {
		Map<String, Object> latest = null;
		for (Map<String, Object> o : st.table("orders")) {
			boolean ours = same(o.get("merchant_uuid"), a) && same(o.get("model_uuid"), b)
					|| same(o.get("merchant_uuid"), b) && same(o.get("model_uuid"), a);
			ours = ours && !Arrays.asList("11", "12", "14", "15").contains(str(o.get("status")));
			if (ours && (latest == null || str(o.get("created_at")).compareTo(str(latest.get("created_at"))) >= 0)) {
				latest = o;
			}
		}
		return latest;
	}

	private static Map<String, Object> beans(Store st, Object uuid) {
		Map<String, Object> b = st.find("beans", "user_uuid", uuid);
		if (b == null) {
			b = st.add("beans", new LinkedHashMap<>());
			b.put("user_uuid", uuid);
			b.put("bean", 0);
		}
		return b;
	}

	/** The state of my paid chat with a user {status "1" open/"0", bean, expire_time}; open it (pay) when asked. */
	private static Map<String, Object> chat(Store st, Map<String, Object> me, String to, boolean open) {
		if (st.find("users", "user_uuid", to) == null) {
			throw new ApiError(0, "用户不存在");
		}
		Map<String, Object> u = null;
		for (Map<String, Object> c : st.where("chat_unlocks", "user_uuid", me.get("user_uuid"))) {
			u = same(c.get("to_user_uuid"), to) ? c : u;
		}
		long now = System.currentTimeMillis();
		boolean isOpen = u != null && CmsActions.money(u.get("expire")) > now;
		Map<String, Object> mine = beans(st, me.get("user_uuid"));
		if (open && !isOpen) {
			if (num(mine.get("bean")) < CHAT_BEANS) {
				throw new ApiError(0, "您的云小豆不足");
			}
			mine.put("bean", num(mine.get("bean")) - CHAT_BEANS);
			u = u != null ? u : st.add("chat_unlocks", new LinkedHashMap<>());
			u.put("user_uuid", me.get("user_uuid"));
			u.put("to_user_uuid", to);
			u.put("expire", now + CHAT_HOURS * 3600 * 1000);
			isOpen = true;
		}
		Map<String, Object> d = new LinkedHashMap<>();
		d.put("status", isOpen ? "1" : "0");
		d.put("bean", String.valueOf(num(mine.get("bean"))));
		d.put("expire_time", isOpen ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date((long) CmsActions.money(u.get("expire")))) : "");
		return d;
	}
}
