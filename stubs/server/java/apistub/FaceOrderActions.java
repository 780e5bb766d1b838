// Part of the API stand-in: the actions of the app's faceorder area. A merchant posts one face order for several
// models; each model who grabs it (pays the grab deposit) gets a child order, the merchant picks models among the
// grabbers, and each chosen model's child order runs its own steps (buyer show, shop order number, send back).
// Tables: face_orders (the merchant's orders), face_children (one per model who grabbed), face_acts (the face-order
// message feed), deals (wallet rows the wallet actions read), comments (the merchant's rating of a model).
//
// Status machine (who → action → next):
//   order 16 --(platform review, done here when the order is read apistub.faceReview seconds after creation)--> 17 (or 32)
//   order 17 merchant faceWalletPay --> 18;  16/17/18/19 merchant faceCancel --> 31 (paid money refunded)
//   order 18/19 model faceWalletPay (grab deposit) --> own child 19, order 19
//   order 19 merchant chooseModels --> chosen children 20, the others 32 (deposit back), order 20
//   child 20/23 model faceUploadShow --> 21;  21 merchant faceVerifyShow --> 22 (all pass) / 23
//   child 22/24/26 model faceFillTransId --> 24;  24/26 merchant faceVerifyTransId --> 25 / 26
//   child 25 model facePostBack --> 27;  27 merchant faceDelayReceive (once);  27 merchant faceComplete --> 28
//   child 28 merchant setUserComment (comment(...)); every chosen child 28 and rated --> order 28
package apistub;

import apistub.ApiServer.ApiError;
import apistub.ApiServer.Req;
import apistub.ApiServer.Top;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static apistub.CmsActions.brief;
import static apistub.CmsActions.list;
import static apistub.CmsActions.money;
import static apistub.CmsActions.msg;
import static apistub.CmsActions.now;
import static apistub.CmsActions.num;
import static apistub.CmsActions.same;
import static apistub.CmsActions.str;
import static apistub.CmsActions.urls;

/**
 * Keeps face orders as plain maps in the Store and moves them through their statuses only as the
 * actions run; no timer or background job exists, so a status 16 order is reviewed lazily by
 * review(), which order() and rows() call whenever an order is read. Actions given an order_uuid
 * resolve it with ctx into the main order, the asker's child order and which side they are on, and
 * refuse a request with ApiError when it comes from the wrong side or in the wrong status. Every
 * money move pairs credit, which rewrites the user's account_money, with deal, which appends a
 * wallet row, and most steps append a feed entry with act. The lists build {main, child, status
 * seen, sort key} rows in rows(), filter them with inCatalog and render them with row().
 */
final class FaceOrderActions {

	private static final Gson GSON = new Gson();
	private static final int PER_PAGE = 10;
	private static final String[] STAGES = {"发布面单", "平台审核", "支付", "麻豆抢单", "拍摄交片", "完成"};
	private static final String[][] MERCHANT_CATALOGS = {{"all", "全部面单", "您共有%d件面单"},
			{"review", "审核中", "您有%d件面单平台正在审核中"}, {"unpaid", "待付款", "您有%d件面单待付款"},
			{"grab", "抢单中", "您有%d件面单正在抢单中"}, {"confirm", "待确认", "您有%d件面单待确认中"},
			{"done", "已完成", "您有%d件面单已完成"}, {"closed", "已关闭", "您有%d件面单已关闭"}};
	private static final String[][] MODEL_CATALOGS = {{"all", "全部面单", "共有%d件面单"},
			{"open", "可抢单", "有%d件面单正在抢单中"}, {"grabbed", "已抢单", "您有%d件面单等待商家挑选"},
			{"doing", "进行中", "您有%d件面单正在进行中"}, {"done", "已完成", "您有%d件面单已完成"},
			{"closed", "已关闭", "您有%d件面单已关闭"}};

	static void register(ApiServer s) {
		Store st = s.store;

		s.on("faceOrderEnterType", req -> {
			Map<String, Object> me = req.user();
			int n = 0;
			for (Object[] r : rows(st, me)) {
				n += r[1] != null || isMerchant(me) ? 1 : 0;
			}
			Map<String, Object> d = new LinkedHashMap<>();
			d.put("order_num", n);
			return d;
		});

		s.on("createFaceOrder", req -> {
			Map<String, Object> me = req.user();
			if (!isMerchant(me)) {
				throw new ApiError(0, "只有商家可以发布面单");
			}
			Map<String, Object> o = new LinkedHashMap<>();
			o.put("order_uuid", st.newId("fo"));
			o.put("user_uuid", me.get("user_uuid"));
			o.put("goods_name", req.need("goods_name").trim());
			o.put("goods_price", amt(number(req, "goods_price", false)));
			o.put("order_price", amt(number(req, "order_price", true)));
			o.put("deposit", amt(number(req, "deposit", false)));
			o.put("advance_amount", amt(number(req, "advance_amount", false)));
			int models = num(req.need("model_num"));
			if (models < 1 || !req.param("model_num").trim().matches("\\d+")) {
				throw new ApiError(0, "麻豆人数必须1个以上");
			}
			o.put("model_num", String.valueOf(models));
			List<String> types = strings(req.param("order_type"));
			if (types.isEmpty() || !Arrays.asList("1", "2").containsAll(types)) {
				throw new ApiError(0, "请填写拍摄类型");
			}
			o.put("order_type", types);
			String deadline = req.need("photo_deadline").trim();
			Date day = day(deadline);
			if (day == null || !day.after(new Date())) {
				throw new ApiError(0, "交片时间必须晚于今天");
			}
			o.put("photo_deadline", new SimpleDateFormat("yyyy-MM-dd").format(day));
			String deal = str(req.param("product_deal"));
			if (!deal.equals("1") && !deal.equals("2")) {
				throw new ApiError(0, "请填写产品寄回地址");
			}
			o.put("product_deal", deal);
			for (String f : new String[]{"receiver", "mobile", "pca", "detail_address"}) {
				o.put(f, deal.equals("1") ? req.need(f).trim() : str(req.param(f)).trim());
			}
			String logistics = str(req.param("logistics_type"));
			if (!logistics.equals("0") && !logistics.equals("1")) {
				throw new ApiError(0, "请选择物流方式");
			}
			o.put("logistics_type", logistics);
			// the service fee the order form adds: 2 for free logistics ("0"), 8 when the model orders it ("1")
			o.put("fee", logistics.equals("0") ? "2" : "8");
			String buyType = str(req.param("buy_type"));
			o.put("buy_type", buyType.equals("2") ? "2" : "1");
			o.put("buy_url", str(req.param("buy_url")).trim());
			o.put("fans_num", String.valueOf(Math.max(0, num(req.param("fans_num")))));
			o.put("weibo_fans_num", String.valueOf(Math.max(0, num(req.param("weibo_fans_num")))));
			o.put("model_badge", strings(req.param("model_badge")));
			o.put("goods_img", strings(req.param("goods_img")));
			o.put("goods_type", strings(req.param("goods_type")));
			o.put("photo_detail", str(req.param("photo_detail")).trim());
			o.put("photo_detail_img", strings(req.param("photo_detail_img")));
			List<Object> process = new ArrayList<>();
			for (Object p : objects(req.param("goods_process"))) {
				if (p instanceof Map) {
					Map<String, Object> b = new LinkedHashMap<>();
					b.put("title", str(((Map<?, ?>) p).get("title")));
					b.put("img", str(((Map<?, ?>) p).get("img")));
					process.add(b);
				}
			}
			o.put("goods_process", process);
			o.put("status", "16");
			o.put("created_at", now());
			o.put("created_ms", System.currentTimeMillis());
			o.put("evaluate_at", "0");
			st.add("face_orders", o);
			act(st, me.get("user_uuid"), 3, "你的面单「" + o.get("goods_name") + "」已提交，等待平台审核", o, o.get("order_uuid"));
			Map<String, Object> d = new LinkedHashMap<>();
			d.put("order_uuid", o.get("order_uuid"));
			return msg("发布成功，等待平台审核", d);
		});

		// user_type "2" the merchant's own orders; "1" the open orders and the model's own child orders
		s.on("faceOrderList", req -> {
			Map<String, Object> me = req.user();
			String side = str(me.get("user_type"));
			String asked = str(req.param("user_type"));
			if (!asked.isEmpty() && !asked.equals(side)) {
				throw new ApiError(0, "身份不符");
			}
			String[][] catalogs = isMerchant(me) ? MERCHANT_CATALOGS : MODEL_CATALOGS;
			String wanted = str(req.param("status_type"));
			boolean known = false;
			for (String[] c : catalogs) {
				known |= c[0].equals(wanted);
			}
			wanted = known ? wanted : "all";
			List<Object[]> all = rows(st, me);
			List<Object[]> shown = new ArrayList<>();
			for (Object[] r : all) {
				if (inCatalog(wanted, r)) {
					shown.add(r);
				}
			}
			Top t = CmsActions.page(req, "page", PER_PAGE, shown, r -> row(st, me, r));
			List<Object> cl = new ArrayList<>();
			for (String[] c : catalogs) {
				int n = 0;
				for (Object[] r : all) {
					n += inCatalog(c[0], r) ? 1 : 0;
				}
				Map<String, Object> m = new LinkedHashMap<>();
				m.put("catalog", c[0]);
				m.put("title", c[1]);
				m.put("alias_name", String.format(c[2], n));
				m.put("light", c[0].equals(wanted) ? "1" : "0");
				cl.add(m);
			}
			t.put("catalog_list", cl);
			return t;
		});

		s.on("faceOrderSnap", req -> {
			Map<String, Object> me = req.user();
			return snap(st, me, ctx(st, me, req.need("order_uuid")));
		});

		// the merchant pays the order (17 → 18); a model grabs it by paying the grab deposit (order 18/19)
		s.on("faceWalletPay", req -> {
			Map<String, Object> me = req.user();
			Ctx x = ctx(st, me, req.need("order_uuid"));
			String pwd = req.need("pay_password");
			Map<String, Object> o = x.main;
			double due = due(st, me, x);
			if (!"1".equals(str(me.get("ispaypassword"))) || str(me.get("pay_password")).isEmpty()) {
				throw new ApiError(0, "请先设置支付密码");
			}
			if (!pwd.equals(str(me.get("pay_password")))) {
				throw new ApiError(0, "支付密码错误");
			}
			if (money(me.get("account_money")) - due < -0.001) {
				throw new ApiError(0, "余额不足");
			}
			credit(me, -due);
			if (x.merchant) {
				o.put("status", "18");
				o.put("paid_at", now());
				o.put("paid_money", money2(due));
				deal(st, me, "pay", "面单付款：" + o.get("goods_name"), due, "余额支付，报酬托管在平台", o.get("order_uuid"));
				act(st, me.get("user_uuid"), 3, "面单「" + o.get("goods_name") + "」付款成功，已开放麻豆抢单", o, o.get("order_uuid"));
				return msg("支付成功", null);
			}
			Map<String, Object> c = new LinkedHashMap<>();
			c.put("order_uuid", st.newId("fc"));
			c.put("parent_uuid", o.get("order_uuid"));
			c.put("user_uuid", me.get("user_uuid"));
			c.put("status", "19");
			c.put("grab_money", money2(due));
			c.put("grabbed_at", now());
			c.put("chosen", "0");
			c.put("evaluate_at", "0");
			c.put("resources", new ArrayList<>());
			st.add("face_children", c);
			o.put("status", "19");
			deal(st, me, "pay", "面单抢单押金：" + o.get("goods_name"), due, "押金托管在平台，完成或未被选中时退回", c.get("order_uuid"));
			act(st, me.get("user_uuid"), 2, "抢单成功，等待商家挑选：" + o.get("goods_name"), o, c.get("order_uuid"));
			act(st, o.get("user_uuid"), 3, me.get("nickname") + "抢了你的面单「" + o.get("goods_name") + "」", o, o.get("order_uuid"));
			return msg("抢单成功", null);
		});

		// the same payment as faceWalletPay through Alipay: only its billing info (the billing stand-in answers unpaid)
		s.on("facePayInfo", req -> {
			Map<String, Object> me = req.user();
			Ctx x = ctx(st, me, req.need("order_uuid"));
			double due = due(st, me, x);
			Map<String, Object> trades = map(x.main, "trades");
			String key = str(me.get("user_uuid"));
			if (trades.get(key) == null) {
				trades.put(key, st.newId("F"));
			}
			Map<String, Object> d = new LinkedHashMap<>();
			d.put("trade_no", trades.get(key));
			d.put("title", (x.merchant ? "面单付款：" : "面单抢单押金：") + x.main.get("goods_name"));
			d.put("description", "云麻豆面单" + x.main.get("order_uuid"));
			d.put("money", money2(due));
			return d;
		});

		// the grabbers the merchant picks from; type TOTAL (orders), REPLY, REACH (faster first), SCORE
		s.on("faceModelList", req -> {
			Map<String, Object> me = req.user();
			Ctx x = ctx(st, me, req.need("order_uuid"));
			merchantOnly(x);
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Map<String, Object> c : children(st, x.main)) {
				Map<String, Object> u = st.find("users", "user_uuid", c.get("user_uuid"));
				if ("19".equals(str(c.get("status"))) && u != null) {
					Map<String, Object> stats = CmsActions.comment(st, str(u.get("user_uuid")));
					Map<String, Object> m = face(u);
					m.put("city", CmsActions.city(u.get("city")));
					m.put("height", str(u.get("height")));
					m.put("order_num", str(stats.get("order_num")));
					m.put("_reply", num(stats.get("reply")));
					m.put("_reach", num(stats.get("reach")));
					m.put("_score", num(stats.get("score")));
					rows.add(m);
				}
			}
			String type = str(req.param("type"));
			String key = type.equals("REPLY") ? "_reply" : type.equals("REACH") ? "_reach" : type.equals("SCORE") ? "_score" : "order_num";
			int sign = type.equals("REPLY") || type.equals("REACH") ? 1 : -1;
			rows.sort(Comparator.comparing((Map<String, Object> m) -> sign * num(m.get(key))));
			return CmsActions.page(req, "page", PER_PAGE, rows, m -> {
				Map<String, Object> out = new LinkedHashMap<>(m);
				out.keySet().removeIf(k -> k.startsWith("_"));
				return out;
			});
		});

		s.on("chooseModels", req -> {
			Map<String, Object> me = req.user();
			Ctx x = ctx(st, me, req.need("order_uuid"));
			merchantOnly(x);
			Map<String, Object> o = x.main;
			if (!"19".equals(str(o.get("status")))) {
				throw new ApiError(0, "当前面单不能挑选麻豆");
			}
			Set<String> picked = new LinkedHashSet<>();
			for (String u : req.need("user_uuid").split(",")) {
				if (!u.trim().isEmpty()) {
					picked.add(u.trim());
				}
			}
			int wanted = num(o.get("model_num"));
			if (picked.isEmpty() || picked.size() > wanted) {
				throw new ApiError(0, "请挑选1到" + wanted + "位麻豆");
			}
			for (String u : picked) {
				Map<String, Object> c = mine(st, o, u);
				if (c == null || !"19".equals(str(c.get("status")))) {
					throw new ApiError(0, "所选麻豆没有抢这个面单");
				}
			}
			for (Map<String, Object> c : children(st, o)) {
				if (!"19".equals(str(c.get("status")))) {
					continue;
				}
				if (picked.contains(str(c.get("user_uuid")))) {
					c.put("status", "20");
					c.put("chosen", "1");
					c.put("chosen_at", now());
					c.put("chosen_ms", System.currentTimeMillis());
					act(st, c.get("user_uuid"), 2, "你被商家选中，请购买商品并上传买家秀：" + o.get("goods_name"), o, c.get("order_uuid"));
				} else {
					close(st, o, c, "32", "未被商家选中，押金已退回");
				}
			}
			// the places left empty are paid back to the merchant
			int left = wanted - picked.size();
			if (left > 0) {
				double back = (money(o.get("order_price")) + money(o.get("advance_amount"))) * left;
				credit(me, back);
				deal(st, me, "income", "面单退款：" + o.get("goods_name"), back, left + "个名额未选麻豆，报酬退回", o.get("order_uuid"));
			}
			o.put("status", "20");
			o.put("chosen_num", String.valueOf(picked.size()));
			act(st, me.get("user_uuid"), 3, "已选定" + picked.size() + "位麻豆，麻豆开始拍摄：" + o.get("goods_name"), o, o.get("order_uuid"));
			return msg("挑选成功", null);
		});

		s.on("faceChildOrderList", req -> {
			Map<String, Object> me = req.user();
			Ctx x = ctx(st, me, req.need("order_uuid"));
			merchantOnly(x);
			List<Map<String, Object>> chosen = new ArrayList<>();
			for (Map<String, Object> c : children(st, x.main)) {
				if ("1".equals(str(c.get("chosen")))) {
					chosen.add(c);
				}
			}
			return CmsActions.page(req, "page", 50, chosen, c -> {
				Map<String, Object> u = st.find("users", "user_uuid", c.get("user_uuid"));
				Map<String, Object> m = face(u == null ? new LinkedHashMap<>() : u);
				m.put("order_uuid", c.get("order_uuid"));
				m.put("status", str(c.get("status")));
				m.put("status_name", name(num(c.get("status")), true, c));
				m.put("evaluate_at", str(c.get("evaluate_at")));
				m.put("shop_trans_id", str(c.get("shop_trans_id")));
				return m;
			});
		});

		s.on("faceProductShow", req -> {
			Map<String, Object> me = req.user();
			List<Object> l = productShow(st, me, req.need("order_uuid"));
			if (l == null) {
				throw new ApiError(0, "面单不存在");
			}
			return l;
		});

		// the model's buyer show: photo/video JSON lists of {url, resource_uuid, width, height}; kept items carry
		// their resource_uuid (re-upload after a rejection), new ones an empty one
		s.on("faceUploadShow", req -> {
			Map<String, Object> me = req.user();
			Ctx x = ctx(st, me, req.need("order_uuid"));
			Map<String, Object> c = modelChild(x);
			int status = num(c.get("status"));
			if (status != 20 && status != 23) {
				throw new ApiError(0, "当前状态不能上传买家秀");
			}
			String feel = str(req.param("product_show_remark")).trim();
			if (status == 20 && feel.isEmpty()) {
				throw new ApiError(0, "请填写买家秀感受");
			}
			List<Object> old = list(c.get("resources"));
			List<Object> next = new ArrayList<>();
			int photos = take(st, old, objects(req.param("photo")), "3", next);
			int videos = take(st, old, objects(req.param("video")), "4", next);
			List<Object> types = list(x.main.get("order_type"));
			if (types.contains("1") && photos == 0) {
				throw new ApiError(0, "请上传买家秀照片");
			}
			if (types.contains("2") && videos == 0) {
				throw new ApiError(0, "请上传买家秀视频");
			}
			c.put("resources", next);
			if (!feel.isEmpty()) {
				c.put("product_show_remark", feel);
			}
			if (c.get("uploaded_ms") == null) {
				c.put("uploaded_ms", System.currentTimeMillis());
			}
			c.put("status", "21");
			act(st, x.main.get("user_uuid"), 3, me.get("nickname") + "上传了买家秀，请审核：" + x.main.get("goods_name"), x.main, x.main.get("order_uuid"));
			return msg("上传成功，等待商家审核", null);
		});

		// verify_result: JSON list of the resources with status "1" (pass) or "2" (reject, remark needed)
		s.on("faceVerifyShow", req -> {
			Map<String, Object> me = req.user();
			Ctx x = ctx(st, me, req.need("order_uuid"));
			Map<String, Object> c = merchantChild(x);
			if (!"21".equals(str(c.get("status")))) {
				throw new ApiError(0, "当前状态不能审核买家秀");
			}
			Map<String, Map<?, ?>> verdicts = new LinkedHashMap<>();
			for (Object v : objects(req.need("verify_result"))) {
				if (v instanceof Map) {
					verdicts.put(str(((Map<?, ?>) v).get("resource_uuid")), (Map<?, ?>) v);
				}
			}
			List<Map<String, Object>> open = new ArrayList<>();
			for (Object r : list(c.get("resources"))) {
				@SuppressWarnings("unchecked")
				Map<String, Object> res = (Map<String, Object>) r;
				if (!"1".equals(str(res.get("status")))) {
					Map<?, ?> v = verdicts.get(str(res.get("resource_uuid")));
					String vs = v == null ? "" : str(v.get("status"));
					String remark = v == null ? "" : str(v.get("remark")).trim();
					if (!vs.equals("1") && !vs.equals("2")) {
						throw new ApiError(0, "还有未审核买家秀!");
					}
					if (vs.equals("2") && remark.isEmpty()) {
						throw new ApiError(0, "不通过的买家秀,必须填写不通过原因!");
					}
					open.add(res);
				}
			}
			boolean rejected = false;
			for (Map<String, Object> res : open) {
				Map<?, ?> v = verdicts.get(str(res.get("resource_uuid")));
				res.put("status", str(v.get("status")));
				res.put("remark", str(v.get("status")).equals("2") ? str(v.get("remark")).trim() : "");
				rejected |= str(v.get("status")).equals("2");
			}
			c.put("status", rejected ? "23" : "22");
			act(st, c.get("user_uuid"), 2, rejected ? "买家秀未通过审核，请重新上传：" + x.main.get("goods_name")
					: "买家秀已通过审核，请填写店铺订单号：" + x.main.get("goods_name"), x.main, c.get("order_uuid"));
			return msg(rejected ? "审核完成，已通知麻豆重新上传" : "审核通过", null);
		});

		s.on("faceFillTransId", req -> {
			Map<String, Object> me = req.user();
			Ctx x = ctx(st, me, req.need("order_uuid"));
			Map<String, Object> c = modelChild(x);
			int status = num(c.get("status"));
			if (status != 22 && status != 24 && status != 26) {
				throw new ApiError(0, "当前状态不能填写订单号");
			}
			String id = req.need("trans_id").trim();
			if (!id.matches("\\d+")) {
				throw new ApiError(0, "请输入正确的订单号");
			}
			c.put("shop_trans_id", id);
			c.put("status", "24");
			act(st, x.main.get("user_uuid"), 3, me.get("nickname") + "填写了店铺订单号，请确认：" + x.main.get("goods_name"), x.main, x.main.get("order_uuid"));
			return msg("提交成功，等待商家确认", null);
		});

		s.on("faceVerifyTransId", req -> {
			Map<String, Object> me = req.user();
			Ctx x = ctx(st, me, req.need("order_uuid"));
			Map<String, Object> c = merchantChild(x);
			int status = num(c.get("status"));
			if (status != 24 && status != 26) {
				throw new ApiError(0, "当前状态不能确认订单号");
			}
			boolean pass = "1".equals(str(req.param("verify_result")));
			c.put("status", pass ? "25" : "26");
			act(st, c.get("user_uuid"), 2, pass ? "店铺订单号已确认，请寄回商品：" + x.main.get("goods_name")
					: "店铺订单号未通过，请重新填写：" + x.main.get("goods_name"), x.main, c.get("order_uuid"));
			return msg(pass ? "确认成功" : "已退回麻豆重新填写", null);
		});

		s.on("facePostBack", req -> {
			Map<String, Object> me = req.user();
			Ctx x = ctx(st, me, req.need("order_uuid"));
			Map<String, Object> c = modelChild(x);
			if (!"25".equals(str(c.get("status")))) {
				throw new ApiError(0, "当前状态不能寄回");
			}
			String no = req.need("express_number").trim();
			if (!no.matches("[0-9A-Za-z]+")) {
				throw new ApiError(0, "请输入正确的快递单号");
			}
			c.put("express_number", no);
			c.put("posted_at", now());
			c.put("status", "27");
			act(st, x.main.get("user_uuid"), 3, me.get("nickname") + "已寄回商品，快递单号" + no + "：" + x.main.get("goods_name"), x.main, x.main.get("order_uuid"));
			return msg("提交成功", null);
		});

		s.on("faceDelayReceive", req -> {
			Map<String, Object> me = req.user();
			Ctx x = ctx(st, me, req.need("order_uuid"));
			Map<String, Object> c = merchantChild(x);
			if (!"27".equals(str(c.get("status")))) {
				throw new ApiError(0, "当前状态不能延长收货");
			}
			if (c.get("delayed_at") != null) {
				throw new ApiError(0, "已经延长过收货时间");
			}
			c.put("delayed_at", now());
			act(st, c.get("user_uuid"), 2, "商家延长了收货时间3天：" + x.main.get("goods_name"), x.main, c.get("order_uuid"));
			return msg("已延长收货3天", null);
		});

		// the merchant got the product back: the model is paid the reward and gets the grab deposit back
		s.on("faceComplete", req -> {
			Map<String, Object> me = req.user();
			Ctx x = ctx(st, me, req.need("order_uuid"));
			Map<String, Object> c = merchantChild(x);
			if (!"27".equals(str(c.get("status")))) {
				throw new ApiError(0, "当前状态不能确认收货");
			}
			c.put("status", "28");
			c.put("completed_at", now());
			Map<String, Object> model = st.find("users", "user_uuid", c.get("user_uuid"));
			if (model != null) {
				double reward = money(x.main.get("order_price")) + money(x.main.get("advance_amount"));
				credit(model, reward);
				deal(st, model, "income", "面单报酬：" + x.main.get("goods_name"), reward, "报酬与垫付的商品款", c.get("order_uuid"));
				double back = money(c.get("grab_money"));
				if (back > 0) {
					credit(model, back);
					deal(st, model, "income", "面单押金退还：" + x.main.get("goods_name"), back, "订单完成，押金退回", c.get("order_uuid"));
				}
			}
			act(st, c.get("user_uuid"), 2, "商家已确认收货，报酬已到账：" + x.main.get("goods_name"), x.main, c.get("order_uuid"));
			return msg("确认收货成功", null);
		});

		s.on("faceCancel", req -> {
			Map<String, Object> me = req.user();
			Ctx x = ctx(st, me, req.need("order_uuid"));
			if (!x.merchant) {
				throw new ApiError(0, "麻豆不能取消面单");
			}
			Map<String, Object> o = x.main;
			int status = num(o.get("status"));
			if (status >= 28) {
				throw new ApiError(0, "面单已结束");
			}
			if (status >= 20) {
				throw new ApiError(0, "麻豆已开始拍摄，不能取消");
			}
			if (status >= 18) {
				double back = money(o.get("paid_money"));
				credit(me, back);
				deal(st, me, "income", "面单退款：" + o.get("goods_name"), back, "结束活动，金额退回", o.get("order_uuid"));
				for (Map<String, Object> c : children(st, o)) {
					if ("19".equals(str(c.get("status")))) {
						close(st, o, c, "32", "商家结束了活动，押金已退回");
					}
				}
			}
			o.put("stop_at", String.valueOf(status));
			o.put("status", "31");
			o.put("remark", "商家取消了面单");
			act(st, me.get("user_uuid"), 3, "面单「" + o.get("goods_name") + "」已取消" + (status >= 18 ? "，金额已退回" : ""), o, o.get("order_uuid"));
			return msg("取消成功", null);
		});

		// what happened to the user's face orders (face_type 2 as a model, 3 as a merchant) and the articles (1)
		s.on("getFaceOrderActList", req -> {
			Map<String, Object> me = req.user();
			List<Map<String, Object>> acts = new ArrayList<>();
			List<Map<String, Object>> all = st.table("face_acts");
			for (int i = all.size() - 1; i >= 0; i--) {
				Map<String, Object> a = all.get(i);
				if (str(a.get("user_uuid")).isEmpty() || same(a.get("user_uuid"), me.get("user_uuid"))) {
					acts.add(a);
				}
			}
			acts.sort(Comparator.comparing((Map<String, Object> a) -> str(a.get("time"))).reversed());
			return CmsActions.page(req, "page", PER_PAGE, acts, a -> {
				List<Object> items = new ArrayList<>();
				for (Object i : a.get("list") instanceof List ? list(a.get("list")) : Arrays.asList((Object) a)) {
					Map<?, ?> m = (Map<?, ?>) i;
					Map<String, Object> b = new LinkedHashMap<>();
					b.put("title", str(m.get("title")));
					b.put("cover_img", ApiServer.fileUrl(m.get("cover_img")));
					b.put("url", ApiServer.fileUrl(m.get("url")));
					b.put("link_uuid", str(m.get("link_uuid")));
					items.add(b);
				}
				Map<String, Object> d = new LinkedHashMap<>();
				d.put("face_type", num(a.get("face_type")));
				d.put("time", str(a.get("time")));
				d.put("list", items);
				return d;
			});
		});
	}

	// ---- for OrderActions (actions the order and face-order screens share) ----

	/**
	 * setUserComment for a face order: the merchant rates a model's finished child order (status 28, not rated yet).
	 * False when the uuid is no face order (the caller then treats it as an ordinary order); refusals throw ApiError.
	 */
	static boolean comment(Store st, Map<String, Object> user, String orderUuid, String score, String content) {
		if (st.find("face_children", "order_uuid", orderUuid) == null && st.find("face_orders", "order_uuid", orderUuid) == null) {
			return false;
		}
		Ctx x = ctx(st, user, orderUuid);
		Map<String, Object> c = merchantChild(x);
		if (!"28".equals(str(c.get("status"))) || !"0".equals(str(c.get("evaluate_at")))) {
			throw new ApiError(0, "28".equals(str(c.get("status"))) ? "已经评价过了" : "订单完成后才能评价");
		}
		if (!"1".equals(score) && !"0".equals(score)) {
			throw new ApiError(0, "请选择满意或不满意");
		}
		long chosen = c.get("chosen_ms") == null ? 0 : (long) money(c.get("chosen_ms"));
		long uploaded = c.get("uploaded_ms") == null ? chosen : (long) money(c.get("uploaded_ms"));
		Map<String, Object> row = st.add("comments", new LinkedHashMap<>());
		row.put("order_uuid", c.get("order_uuid"));
		row.put("user_uuid", user.get("user_uuid"));
		row.put("to_user_uuid", c.get("user_uuid"));
		row.put("score", score);
		row.put("content", content == null || content.trim().isEmpty() ? ("1".equals(score) ? "满意" : "不满意") : content.trim());
		row.put("add_time", now());
		row.put("reply", String.valueOf(Math.max(0, seconds(x.main.get("paid_at"), c.get("grabbed_at")))));
		row.put("reach", String.valueOf(Math.max(0, (uploaded - chosen) / 86400000L)));
		c.put("evaluate_at", now());
		act(st, c.get("user_uuid"), 2, "商家评价了你：" + row.get("content"), x.main, c.get("order_uuid"));
		boolean done = true;
		for (Map<String, Object> k : children(st, x.main)) {
			if ("1".equals(str(k.get("chosen")))) {
				done &= "28".equals(str(k.get("status"))) && !"0".equals(str(k.get("evaluate_at")));
			}
		}
		if (done) {
			x.main.put("status", "28");
			x.main.put("evaluate_at", now());
			act(st, x.main.get("user_uuid"), 3, "面单「" + x.main.get("goods_name") + "」已全部完成", x.main, x.main.get("order_uuid"));
		}
		return true;
	}

	/**
	 * The buyer show of a face child order (the app's ResourceBean list), for the model or the merchant; null when the
	 * uuid is no face order. The model's check screen asks the order action productShow for it.
	 */
	static List<Object> productShow(Store st, Map<String, Object> user, String orderUuid) {
		if (st.find("face_children", "order_uuid", orderUuid) == null && st.find("face_orders", "order_uuid", orderUuid) == null) {
			return null;
		}
		Ctx x = ctx(st, user, orderUuid);
		Map<String, Object> c = x.child;
		if (c == null) {
			throw new ApiError(0, x.merchant ? "请选择麻豆的子订单" : "你没有抢这个面单");
		}
		List<Object> out = new ArrayList<>();
		for (Object r : list(c.get("resources"))) {
			Map<String, Object> m = Store.pick(cast(r), "resource_uuid", "type", "url", "thumb_img", "status", "remark", "width", "height");
			m.put("url", ApiServer.fileUrl(m.get("url")));
			m.put("thumb_img", ApiServer.fileUrl(m.get("thumb_img")));
			m.replaceAll((k, v) -> str(v));
			out.add(m);
		}
		return out;
	}

	// ---- the order a request names, seen by its user ----

	/** A face order as one user sees it: the main order, the child order in question (or null), which side. */
	private static final class Ctx {
		Map<String, Object> main;
		Map<String, Object> child;
		boolean merchant;
	}

	/**
	 * The order behind a uuid (a main or a child order's): its merchant sees the main order (and the child named);
	 * a model sees their own child order of it, or the open order when they have none.
	 */
	private static Ctx ctx(Store st, Map<String, Object> me, String uuid) {
		Map<String, Object> c = st.find("face_children", "order_uuid", uuid);
		Map<String, Object> m = order(st, c != null ? str(c.get("parent_uuid")) : uuid);
		if (m == null) {
			throw new ApiError(0, "面单不存在");
		}
		Ctx x = new Ctx();
		x.main = m;
		if (same(m.get("user_uuid"), me.get("user_uuid"))) {
			x.merchant = true;
			x.child = c;
			return x;
		}
		if (isMerchant(me)) {
			throw new ApiError(0, "无权查看该面单");
		}
		x.child = mine(st, m, me.get("user_uuid"));
		if (x.child == null && m.get("paid_at") == null) {
			throw new ApiError(0, "面单不存在");
		}
		return x;
	}

	/** The status the asker sees: the main order's for its merchant, the own child's for a model, else open/closed. */
	private static int seen(Ctx x) {
		if (x.merchant || x.child == null) {
			int s = num(x.main.get("status"));
			return x.merchant ? s : s == 18 || s == 19 ? 18 : 32;
		}
		return num(x.child.get("status"));
	}

	private static void merchantOnly(Ctx x) {
		if (!x.merchant) {
			throw new ApiError(0, "只有发布面单的商家可以操作");
		}
	}

	private static Map<String, Object> merchantChild(Ctx x) {
		merchantOnly(x);
		if (x.child == null) {
			throw new ApiError(0, "请选择麻豆的子订单");
		}
		return x.child;
	}

	private static Map<String, Object> modelChild(Ctx x) {
		if (x.merchant) {
			throw new ApiError(0, "只有麻豆可以操作");
		}
		if (x.child == null) {
			throw new ApiError(0, "你没有抢这个面单");
		}
		return x.child;
	}

	/** What the asker pays now: the merchant the order (status 17), a model the grab deposit (open order, no grab yet). */
	private static double due(Store st, Map<String, Object> me, Ctx x) {
		Map<String, Object> o = x.main;
		int status = num(o.get("status"));
		if (x.merchant) {
			if (status != 17) {
				throw new ApiError(0, status == 16 ? "面单正在审核中，审核通过后才能付款" : "该面单不需要付款");
			}
			return round((money(o.get("order_price")) + money(o.get("advance_amount"))) * num(o.get("model_num")) + money(o.get("fee")));
		}
		if (x.child != null) {
			throw new ApiError(0, "你已经抢过这个面单");
		}
		if (status != 18 && status != 19) {
			throw new ApiError(0, "该面单已停止抢单");
		}
		List<Object> badges = list(o.get("model_badge"));
		boolean fits = badges.isEmpty();
		for (String g : CmsActions.grades(me)) {
			fits |= badges.contains(g);
		}
		if (!fits) {
			throw new ApiError(0, "你不符合该面单要求的麻豆类型");
		}
		if (st.where("follows", "to_user_uuid", me.get("user_uuid")).size() < num(o.get("fans_num"))) {
			throw new ApiError(0, "你的云麻豆粉丝数不足" + o.get("fans_num") + "人");
		}
		// what the grab screen shows: the deposit plus 30% of the reward
		return round(money(o.get("deposit")) + money(o.get("order_price")) * 0.3);
	}

	// ---- tables ----

	/** A main order by uuid, after the platform review that is due on it. */
	private static Map<String, Object> order(Store st, String uuid) {
		Map<String, Object> o = st.find("face_orders", "order_uuid", uuid);
		if (o != null) {
			review(st, o);
		}
		return o;
	}

	/** The platform review (no back office here): apistub.faceReview seconds (5) after creation a sound order passes to 17. */
	private static void review(Store st, Map<String, Object> o) {
		if (!"16".equals(str(o.get("status")))
				|| System.currentTimeMillis() - (long) money(o.get("created_ms")) < Long.getLong("apistub.faceReview", 5) * 1000) {
			return;
		}
		Date day = day(str(o.get("photo_deadline")));
		if (day != null && day.after(new Date())) {
			o.put("status", "17");
			act(st, o.get("user_uuid"), 3, "面单「" + o.get("goods_name") + "」已通过审核，请付款", o, o.get("order_uuid"));
		} else {
			o.put("stop_at", "16");
			o.put("status", "32");
			o.put("remark", "交片时间已过，审核未通过");
			act(st, o.get("user_uuid"), 3, "面单「" + o.get("goods_name") + "」未通过审核：交片时间已过", o, o.get("order_uuid"));
		}
	}

	private static List<Map<String, Object>> children(Store st, Map<String, Object> o) {
		return st.where("face_children", "parent_uuid", o.get("order_uuid"));
	}

	/** The model's child order of a main order, or null. */
	private static Map<String, Object> mine(Store st, Map<String, Object> o, Object model) {
		for (Map<String, Object> c : children(st, o)) {
			if (same(c.get("user_uuid"), model)) {
				return c;
			}
		}
		return null;
	}

	/** Ends a grabber's child order and gives the grab deposit back. */
	private static void close(Store st, Map<String, Object> o, Map<String, Object> c, String status, String why) {
		c.put("stop_at", str(c.get("status")));
		c.put("status", status);
		c.put("remark", why);
		Map<String, Object> model = st.find("users", "user_uuid", c.get("user_uuid"));
		double back = money(c.get("grab_money"));
		if (model != null && back > 0) {
			credit(model, back);
			deal(st, model, "income", "面单押金退还：" + o.get("goods_name"), back, why, c.get("order_uuid"));
		}
		act(st, c.get("user_uuid"), 2, why + "：" + o.get("goods_name"), o, c.get("order_uuid"));
	}

	/** The user's face orders as list rows {main, child or null, status seen}: the merchant's own; a model's own and the open ones. */
	private static List<Object[]> rows(Store st, Map<String, Object> me) {
		List<Object[]> rows = new ArrayList<>();
		boolean merchant = isMerchant(me);
		for (Map<String, Object> o : new ArrayList<>(st.table("face_orders"))) {
			review(st, o);
			int status = num(o.get("status"));
			if (merchant) {
				if (same(o.get("user_uuid"), me.get("user_uuid"))) {
					rows.add(new Object[]{o, null, status, str(o.get("created_at"))});
				}
				continue;
			}
			Map<String, Object> c = mine(st, o, me.get("user_uuid"));
			if (c != null) {
				rows.add(new Object[]{o, c, num(c.get("status")), str(c.get("grabbed_at"))});
			} else if (status == 18 || status == 19) {
				rows.add(new Object[]{o, null, 18, str(o.get("paid_at"))});
			}
		}
		rows.sort(Comparator.comparing((Object[] r) -> (String) r[3]).reversed());
		return rows;
	}

	private static boolean inCatalog(String catalog, Object[] r) {
		int s = (Integer) r[2];
		switch (catalog) {
			case "review":
				return s == 16;
			case "unpaid":
				return s == 17;
			case "grab":
				return s == 18 || s == 19;
			case "confirm":
				return s >= 20 && s <= 27;
			case "open":
				return r[1] == null;
			case "grabbed":
				return r[1] != null && s == 19;
			case "doing":
				return s >= 20 && s <= 27;
			case "done":
				return s == 28;
			case "closed":
				return s >= 29;
			default:
				return true;
		}
	}

	/** A list row (the app's GoodsList.DataBean). */
	private static Map<String, Object> row(Store st, Map<String, Object> me, Object[] r) {
		Map<String, Object> o = cast(r[0]);
		Map<String, Object> c = cast(r[1]);
		int s = (Integer) r[2];
		Map<String, Object> merchant = user(st, o.get("user_uuid"));
		int done = 0;
		for (Map<String, Object> k : children(st, o)) {
			done += "28".equals(str(k.get("status"))) ? 1 : 0;
		}
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("order_uuid", c != null ? c.get("order_uuid") : o.get("order_uuid"));
		m.put("status", String.valueOf(s));
		m.put("status_name", name(s, isMerchant(me), c));
		m.put("font_color", colors(s)[0]);
		m.put("status_color", colors(s)[1]);
		m.put("portrait_url", avatar(merchant));
		m.put("nickname", str(merchant.get("nickname")));
		m.put("goods_name", str(o.get("goods_name")));
		m.put("goods_img", urls(o.get("goods_img")));
		m.put("order_price", str(o.get("order_price")));
		m.put("deadline", str(o.get("photo_deadline")) + " 23:59:59");
		m.put("complete_num", String.valueOf(done));
		m.put("model_num", str(o.get("model_num")));
		m.put("photo_deadline", str(o.get("photo_deadline")));
		m.put("product_deal", str(o.get("product_deal")));
		m.put("product_deal_name", "1".equals(str(o.get("product_deal"))) ? "需寄回" : "赠送");
		m.put("model_badge", texts(o.get("model_badge")));
		return m;
	}

	/** The app's FaceOrderSnap data for the asker. */
	private static Map<String, Object> snap(Store st, Map<String, Object> me, Ctx x) {
		Map<String, Object> o = x.main;
		Map<String, Object> own = x.merchant ? null : x.child;
		int s = seen(x);
		Map<String, Object> merchant = user(st, o.get("user_uuid"));
		Map<String, Object> d = new LinkedHashMap<>();
		d.put("status", String.valueOf(s));
		d.put("order_uuid", own != null ? own.get("order_uuid") : o.get("order_uuid"));
		d.put("user_uuid", str(o.get("user_uuid")));
		d.put("user_type", str(me.get("user_type")));
		d.put("nickname", str(merchant.get("nickname")));
		d.put("portrait_url", avatar(merchant));
		d.put("status_line_remark", remark(st, x, s));
		for (String f : new String[]{"order_price", "deposit", "advance_amount", "fee", "model_num", "goods_name",
				"goods_price", "photo_deadline", "fans_num", "weibo_fans_num", "created_at", "product_deal", "receiver",
				"mobile", "pca", "detail_address", "logistics_type", "buy_type", "buy_url"}) {
			d.put(f, str(o.get(f)));
		}
		d.put("order_type", String.join(",", texts(o.get("order_type"))));
		d.put("evaluate_at", str((own != null ? own : o).get("evaluate_at")));
		d.put("status_line", statusLine(x, s));
		List<Object> models = new ArrayList<>();
		boolean picked = num(o.get("status")) >= 20;
		for (Map<String, Object> c : children(st, o)) {
			if (picked ? "1".equals(str(c.get("chosen"))) : "19".equals(str(c.get("status")))) {
				models.add(face(user(st, c.get("user_uuid"))));
			}
		}
		d.put("model_list", models);
		d.put("model_badge", texts(o.get("model_badge")));
		d.put("goods_img", urls(o.get("goods_img")));
		List<String> detail = new ArrayList<>();
		for (String line : str(o.get("photo_detail")).split("\n")) {
			if (!line.trim().isEmpty()) {
				detail.add(line.trim());
			}
		}
		d.put("photo_detail", detail);
		d.put("photo_detail_img", urls(o.get("photo_detail_img")));
		List<Object> types = new ArrayList<>();
		for (String code : texts(o.get("goods_type"))) {
			Map<String, Object> tag = st.find("tags", "tag_code", code);
			Map<String, Object> b = new LinkedHashMap<>();
			b.put("tag_name", tag == null ? code : str(tag.get("tag_name")));
			types.add(b);
		}
		d.put("goods_type", types);
		List<Object> process = new ArrayList<>();
		for (Object p : list(o.get("goods_process"))) {
			Map<String, Object> b = new LinkedHashMap<>();
			b.put("title", str(((Map<?, ?>) p).get("title")));
			b.put("img", ApiServer.fileUrl(((Map<?, ?>) p).get("img")));
			process.add(b);
		}
		d.put("goods_process", process);
		return d;
	}

	/** The six stages with the reached ones lit; a closed order shows the stages it reached and then its end. */
	private static List<Object> statusLine(Ctx x, int s) {
		boolean closed = s >= 29;
		int at = s;
		if (closed) {
			Map<String, Object> src = x.merchant || x.child == null ? x.main : x.child;
			at = src != null && src.get("stop_at") != null ? num(src.get("stop_at")) : 19;
		}
		int reached = at <= 16 ? 1 : at == 17 ? 2 : at <= 19 ? 3 : at <= 27 ? 4 : 6;
		List<Object> line = new ArrayList<>();
		for (int i = 0; i < (closed ? reached : STAGES.length); i++) {
			line.add(stage(STAGES[i], i < reached));
		}
		if (closed) {
			line.add(stage(s == 31 ? "已取消" : "已关闭", true));
		}
		return line;
	}

	private static Map<String, Object> stage(String title, boolean light) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("title", title);
		m.put("light", light ? "1" : "0");
		return m;
	}

	private static String name(int s, boolean merchant, Map<String, Object> c) {
		switch (s) {
			case 16:
				return "待审核";
			case 17:
				return "待付款";
			case 18:
				return "抢单中";
			case 19:
				return merchant ? "待挑选麻豆" : "已抢单";
			case 20:
				return merchant && c == null ? "进行中" : "待上传买家秀";
			case 21:
				return "待审核作品";
			case 22:
				return "待填订单号";
			case 23:
				return "作品未通过";
			case 24:
				return "待确认订单号";
			case 25:
				return "待寄回";
			case 26:
				return "订单号未通过";
			case 27:
				return "已寄回";
			case 28:
				return merchant && c != null && "0".equals(str(c.get("evaluate_at"))) ? "待评价" : "已完成";
			case 29:
				return "订单异常";
			case 30:
				return "取消中";
			case 31:
				return "已取消";
			default:
				return "已关闭";
		}
	}

	private static String[] colors(int s) {
		if (s <= 17) {
			return new String[]{"#ff9f00", "#fff4e0"};
		}
		if (s <= 27) {
			return new String[]{"#13b4f4", "#e3f6fe"};
		}
		return s == 28 ? new String[]{"#5ac35a", "#e6f6e6"} : new String[]{"#999999", "#eeeeee"};
	}

	private static String remark(Store st, Ctx x, int s) {
		Map<String, Object> c = x.merchant ? null : x.child;
		switch (s) {
			case 16:
				return "面单已提交，等待平台审核";
			case 17:
				return "审核已通过，请尽快付款";
			case 18:
				return x.merchant ? "付款成功，等待麻豆抢单" : "商家已托管报酬，快来抢单吧";
			case 19:
				if (x.merchant) {
					int n = 0;
					for (Map<String, Object> k : children(st, x.main)) {
						n += "19".equals(str(k.get("status"))) ? 1 : 0;
					}
					return "已有" + n + "位麻豆抢单，请挑选麻豆";
				}
				return "抢单成功，等待商家挑选";
			case 20:
				return x.merchant ? "麻豆拍摄中，请及时确认作品" : "你已被选中，请购买商品并上传买家秀";
			case 21:
				return "买家秀已上传，等待商家审核";
			case 22:
				return "买家秀审核通过，请填写店铺订单号";
			case 23:
				return "买家秀未通过审核，请重新上传";
			case 24:
				return "店铺订单号已提交，等待商家确认";
			case 25:
				return "店铺订单号已确认，请寄回商品";
			case 26:
				return "店铺订单号未通过，请重新填写";
			case 27:
				return "商品已寄回，等待商家确认收货";
			case 28:
				return "订单已完成";
			default:
				String why = str((c != null && c.get("remark") != null ? c : x.main).get("remark"));
				return why.isEmpty() ? (x.merchant || c != null ? "订单已关闭" : "抢单已结束") : why;
		}
	}

	/** Adds the items of one kind (type "3" photo, "4" video) to next: kept passed items, the rest as new ones. */
	private static int take(Store st, List<Object> old, List<Object> sent, String type, List<Object> next) {
		int n = 0;
		for (Object i : sent) {
			if (!(i instanceof Map)) {
				continue;
			}
			Map<?, ?> item = (Map<?, ?>) i;
			String rid = str(item.get("resource_uuid"));
			Map<String, Object> kept = null;
			for (Object r : old) {
				if (!rid.isEmpty() && rid.equals(str(cast(r).get("resource_uuid"))) && "1".equals(str(cast(r).get("status")))) {
					kept = cast(r);
				}
			}
			if (kept == null) {
				String url = str(item.get("url")).trim();
				if (url.isEmpty()) {
					throw new ApiError(0, "买家秀地址不能为空");
				}
				kept = new LinkedHashMap<>();
				kept.put("resource_uuid", st.newId("r"));
				kept.put("type", type);
				kept.put("url", url);
				kept.put("thumb_img", "");
				kept.put("status", "0");
				kept.put("remark", "");
				kept.put("width", str(item.get("width")));
				kept.put("height", str(item.get("height")));
			}
			next.add(kept);
			n++;
		}
		return n;
	}

	// ---- money, the wallet rows, the message feed ----

	private static void credit(Map<String, Object> u, double amount) {
		u.put("account_money", money2(money(u.get("account_money")) + amount));
	}

	/** A wallet row: kind income|pay|withdraw; type "1" opens its detail, workflow "2" marks a face order. */
	private static void deal(Store st, Map<String, Object> u, String kind, String title, double amount, String remark, Object order) {
		Map<String, Object> d = st.add("deals", new LinkedHashMap<>());
		d.put("uuid", st.newId("d"));
		d.put("user_uuid", u.get("user_uuid"));
		d.put("kind", kind);
		d.put("title", title);
		d.put("money", money2(amount));
		d.put("created_at", now());
		d.put("status", "1");
		d.put("remark", remark);
		d.put("type", "1");
		d.put("order_uuid", order);
		d.put("workflow", "2");
	}

	/** A message feed entry: face_type 2 for a model, 3 for a merchant; link_uuid the order to open. */
	private static void act(Store st, Object to, int faceType, String title, Map<String, Object> o, Object link) {
		Map<String, Object> a = st.add("face_acts", new LinkedHashMap<>());
		a.put("act_uuid", st.newId("fa"));
		a.put("user_uuid", to);
		a.put("face_type", faceType);
		a.put("time", now());
		a.put("title", title);
		List<String> imgs = texts(o.get("goods_img"));
		a.put("cover_img", imgs.isEmpty() ? "" : imgs.get(0));
		a.put("url", "");
		a.put("link_uuid", link);
	}

	// ---- small helpers ----

	private static boolean isMerchant(Map<String, Object> u) {
		return "2".equals(str(u.get("user_type")));
	}

	/** The user's avatar URL; the default avatar for a user who has set none (the screens load it as given). */
	private static String avatar(Map<String, Object> u) {
		return ApiServer.fileUrl(str(u.get("avatar_url")).isEmpty() ? "seed/avatar.png" : u.get("avatar_url"));
	}

	/** CmsActions.brief with the avatar URL always set. */
	private static Map<String, Object> face(Map<String, Object> u) {
		Map<String, Object> m = brief(u);
		m.put("avatar_url", avatar(u));
		return m;
	}

	private static Map<String, Object> user(Store st, Object uuid) {
		Map<String, Object> u = st.find("users", "user_uuid", uuid);
		return u == null ? new LinkedHashMap<>() : u;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> cast(Object o) {
		return (Map<String, Object>) o;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> map(Map<String, Object> row, String field) {
		if (!(row.get(field) instanceof Map)) {
			row.put(field, new LinkedHashMap<String, Object>());
		}
		return (Map<String, Object>) row.get(field);
	}

	/** A JSON list param ("" or "null" for none). */
	private static List<Object> objects(String json) {
		if (json == null || json.trim().isEmpty()) {
			return new ArrayList<>();
		}
		try {
			List<?> l = GSON.fromJson(json, List.class);
			return l == null ? new ArrayList<>() : new ArrayList<>(l);
		} catch (RuntimeException e) {
			throw new ApiError(0, "参数格式错误");
		}
	}

	private static List<String> strings(String json) {
		List<String> out = new ArrayList<>();
		for (Object o : objects(json)) {
			if (o != null && !str(o).trim().isEmpty()) {
				out.add(str(o).trim());
			}
		}
		return out;
	}

	private static List<String> texts(Object l) {
		List<String> out = new ArrayList<>();
		for (Object o : list(l)) {
			out.add(str(o));
		}
		return out;
	}

	/** A non-negative amount param; a required one must be above 0. */
	private static double number(Req req, String name, boolean required) {
		String v = required ? req.need(name).trim() : str(req.param(name)).trim();
		if (v.isEmpty()) {
			return 0;
		}
		if (!v.matches("\\d+(\\.\\d+)?") || required && money(v) <= 0) {
			throw new ApiError(0, "金额格式不正确");
		}
		return money(v);
	}

	private static double round(double d) {
		return Math.round(d * 100) / 100.0;
	}

	/** An amount as the app sends it: "150", "150.5". */
	private static String amt(double d) {
		String s = String.format(Locale.ROOT, "%.2f", d);
		return s.replaceAll("0+$", "").replaceAll("\\.$", "");
	}

	private static String money2(double d) {
		return String.format(Locale.ROOT, "%.2f", d);
	}

	/** A date the form sends ("2027-3-5"), at the end of that day; null when it is none. */
	private static Date day(String s) {
		try {
			SimpleDateFormat f = new SimpleDateFormat("yyyy-M-d");
			f.setLenient(false);
			Calendar c = Calendar.getInstance();
			c.setTime(f.parse(s.trim()));
			c.add(Calendar.DAY_OF_MONTH, 1);
			c.add(Calendar.SECOND, -1);
			return c.getTime();
		} catch (ParseException e) {
			return null;
		}
	}

	private static long seconds(Object from, Object to) {
		try {
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			return (f.parse(str(to)).getTime() - f.parse(str(from)).getTime()) / 1000;
		} catch (ParseException e) {
			return 0;
		}
	}
}
