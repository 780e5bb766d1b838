// Part of the API stand-in: the actions of the app's order area (orders between a merchant, user_type "2", and a
// model, user_type "1"). Tables read and written here: orders, order_shows, trades, deals, addresses, comments,
// logistics_types, and users (account_money, pay_password, photo_price/video_price).
package apistub;

import apistub.ApiServer.ApiError;
import apistub.ApiServer.Req;
import apistub.ApiServer.Top;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static apistub.CmsActions.list;
import static apistub.CmsActions.money;
import static apistub.CmsActions.now;
import static apistub.CmsActions.num;
import static apistub.CmsActions.same;
import static apistub.CmsActions.str;
import static apistub.CmsActions.urls;

/**
 * The order's life (status "1".."15", as the app's list and detail screens label and offer them):
 * 1 unpaid -> merchant orderPay -> 2 -> model orderPay (deposit) -> 3 shooting -> model uploadProductShow -> 4 ->
 * merchant verifyProductShow -> 6 (something rejected; model uploads again -> 4) or, all passed, 5 (shop logistics:
 * model fillShopOrder -> 7 -> merchant verifyShopOrder) -> 8 when the product goes back (model productPostBack -> 10
 * -> merchant finishOrder) -> 11 finished; a product the model keeps finishes at once. Cancelling: 1 -> 12 (merchant),
 * 2 -> 12 (either side), 3/4/6 -> 15 (merchant outright) or 13 (merchant asks; model agrees -> 14, refuses or the
 * merchant withdraws -> back where it was). Money moves by wallet: the merchant pays order_price + fee +
 * advance_amount, the model a deposit (deposit + illegal_money); cancelling refunds both, finishing pays the model
 * its reward, the advance and its deposit back.
 */
final class OrderActions {

	static final int PER_PAGE = 10;
	private static final Gson GSON = new Gson();
	static final String[] NAMES = {"", "待付款", "待接单", "拍摄中", "待审核", "待填写店铺订单号", "待重新上传",
			"待确认店铺订单号", "待寄回商品", "沟通中", "已寄回", "已完成", "已关闭", "取消协商中", "已协商取消", "商家已取消"};
	/** The line under the status title, for the merchant and for the model ({d} deadline, {t} shop order, {r} receive by). */
	private static final String[][] REMARKS = {{"", ""},
			{"请尽快付款，付款后麻豆才能接单", "等待商家付款"},
			{"等待麻豆接单", "支付押金后即可接单"},
			{"麻豆拍摄中，交片日期{d}", "请在{d}前上传作品"},
			{"请审核麻豆上传的作品", "等待商家审核作品"},
			{"等待麻豆填写第三方店铺订单号", "请在商家店铺下单后填写订单号"},
			{"等待麻豆重新上传作品", "有作品未通过审核，请重新上传"},
			{"请确认第三方店铺订单号{t}", "等待商家确认店铺订单号"},
			{"等待麻豆寄回商品", "请将商品寄回商家"},
			{"请与对方沟通", "请与对方沟通"},
			{"请在{r}前确认收货", "等待商家确认收货"},
			{"订单已完成", "订单已完成"},
			{"订单已关闭", "订单已关闭"},
			{"已申请取消订单，等待麻豆处理", "商家申请取消订单，请处理"},
			{"双方协商取消了订单", "双方协商取消了订单"},
			{"商家取消了订单", "商家取消了订单"}};
	/** The list tabs (HeadFlag) and the statuses each holds; catalog_all holds them all. */
	private static final String[][] CATALOGS = {{"catalog_pay", "1"}, {"catalog_receive", "2"},
			{"catalog_accept", "3", "4", "5", "6", "7", "8", "9", "13"}, {"catalog_back", "10"},
			{"catalog_end", "11", "12", "14", "15"}};

	static void register(ApiServer s) {
		Store st = s.store;

		s.on("getLogisticsType", req -> {
			List<Object> out = new ArrayList<>();
			for (Map<String, Object> t : st.table("logistics_types")) {
				Map<String, Object> m = Store.pick(t, "type", "title", "description");
				m.put("fee", amount(t.get("fee")));
				out.add(m);
			}
			return out;
		});
		// product categories: the circle tags that are neither feed tabs nor users' own
		s.on("getGoodsTag", req -> {
			List<Object> out = new ArrayList<>();
			for (Map<String, Object> t : st.table("tags")) {
				if (t.get("feed") == null && !"0".equals(str(t.get("type")))) {
					out.add(Store.pick(t, "tag_name", "tag_code"));
				}
			}
			return out;
		});
		s.on("modelPrice", req -> {
			Map<String, Object> u = model(st, req.need("user_id"));
			Map<String, Object> d = new LinkedHashMap<>();
			d.put("lowest_price", amount(u.get("photo_price")));
			d.put("video_price", amount(u.get("video_price")));
			return d;
		});

		// the user's return addresses, newest first
		s.on("getAddress", req -> {
			Map<String, Object> me = req.user();
			List<Object> out = new ArrayList<>();
			for (Map<String, Object> a : st.where("addresses", "user_uuid", me.get("user_uuid"))) {
				out.add(0, Store.pick(a, "contacts", "mobile", "address_no", "address", "detail", "zip_code"));
			}
			return out;
		});
		s.on("setAddress", req -> {
			Map<String, Object> me = req.user();
			Map<String, Object> in = obj(req.need("address_data"));
			Map<String, Object> a = new LinkedHashMap<>();
			a.put("user_uuid", me.get("user_uuid"));
			for (String f : new String[] {"contacts", "mobile", "address", "detail"}) {
				if (str(in.get(f)).trim().isEmpty()) {
					throw new ApiError(0, "请填写完整的地址");
				}
				a.put(f, str(in.get(f)).trim());
			}
			a.put("address_no", str(in.get("address_no")));
			a.put("zip_code", str(in.get("zip_code")));
			a.put("add_time", now());
			st.add("addresses", a);
			return null;
		});

		// a merchant invites a model: the reward comes from the model's prices, the fee from the logistics type
		s.on("addOrder", req -> {
			Map<String, Object> me = req.user();
			if (!"2".equals(str(me.get("user_type")))) {
				throw new ApiError(0, "只有商家可以下单");
			}
			Map<String, Object> m = model(st, req.need("user_uuid"));
			List<String> types = CmsActions.json(req.need("order_type"));
			double reward = 0;
			for (String t : types) {
				if (!t.equals("1") && !t.equals("2")) {
					throw new ApiError(0, "拍摄类型错误");
				}
				double price = money(m.get(t.equals("1") ? "photo_price" : "video_price"));
				if (price <= 0) {
					throw new ApiError(0, "该麻豆未设置" + (t.equals("1") ? "买家秀" : "视频秀") + "价格");
				}
				reward += price;
			}
			if (types.isEmpty() || types.size() != new HashSet<>(types).size()) {
				throw new ApiError(0, "请选择拍摄类型");
			}
			Map<String, Object> logistic = st.find("logistics_types", "type", req.need("logistics_type"));
			if (logistic == null) {
				throw new ApiError(0, "请选择物流方式");
			}
			boolean shop = "1".equals(str(logistic.get("type")));
			List<String> images = keys(CmsActions.json(req.need("goods_img")));
			List<Object> goodsTypes = new ArrayList<>();
			for (String code : CmsActions.json(req.need("goods_type"))) {
				if (st.find("tags", "tag_code", code) == null) {
					throw new ApiError(0, "商品分类不存在");
				}
				goodsTypes.add(code);
			}
			if (images.isEmpty() || goodsTypes.isEmpty()) {
				throw new ApiError(0, "请完善商品信息");
			}
			String deadline = req.need("photo_deadline");
			if (!afterToday(deadline)) {
				throw new ApiError(0, "交片日期必须大于当前日期");
			}
			String deal = req.need("product_deal");
			if (!deal.equals("1") && !deal.equals("2")) {
				throw new ApiError(0, "请选择商品处理方式");
			}
			Map<String, Object> o = new LinkedHashMap<>();
			o.put("order_uuid", st.newId("o"));
			o.put("merchant_uuid", me.get("user_uuid"));
			o.put("model_uuid", m.get("user_uuid"));
			o.put("order_type", String.join(",", types));
			o.put("order_type_name", typeName(String.join(",", types)));
			o.put("goods_type", goodsTypes);
			o.put("goods_name", req.need("goods_name").trim());
			o.put("market_price", amount(req.param("market_price")));
			o.put("goods_price", amount(number(req, "goods_price", "商品价格")));
			o.put("goods_img", images);
			o.put("logistics_type", logistic.get("type"));
			o.put("buy_type", "");
			o.put("buy_url", "");
			List<Object> process = new ArrayList<>();
			double advance = 0;
			if (shop) {
				String buyType = req.need("buy_type");
				if (buyType.equals("2") && !str(req.param("buy_url")).trim().isEmpty()) {
					o.put("buy_url", req.param("buy_url").trim());
				} else if (buyType.equals("1")) {
					for (Map<String, Object> p : objs(req.need("goods_process"))) {
						Map<String, Object> step = new LinkedHashMap<>();
						step.put("title", str(p.get("title")));
						step.put("img", key(str(p.get("img"))));
						process.add(step);
					}
				}
				if (process.isEmpty() && o.get("buy_url").equals("")) {
					throw new ApiError(0, "请填写购买方式");
				}
				o.put("buy_type", buyType);
				advance = money(number(req, "advance_amount", "垫付金额"));
			}
			o.put("goods_process", process);
			o.put("deposit", amount(number(req, "deposit", "押金")));
			o.put("illegal_money", "0.00");
			o.put("photo_detail", new ArrayList<>(Arrays.asList(req.need("photo_detail").trim())));
			o.put("photo_detail_img", keys(CmsActions.json(str(req.param("photo_detail_img")).isEmpty() ? "[]" : req.param("photo_detail_img"))));
			o.put("photo_deadline", deadline);
			o.put("product_deal", deal);
			for (String f : new String[] {"receiver", "mobile", "pca", "detail_address"}) {
				String v = str(req.param(f)).trim();
				if (deal.equals("1") && v.isEmpty()) {
					throw new ApiError(0, "请选择寄回地址");
				}
				o.put(f, deal.equals("1") ? v : "");
			}
			double fee = money(logistic.get("fee"));
			o.put("order_price", amount(reward));
			o.put("fee", amount(fee));
			o.put("advance_amount", amount(advance));
			if (Math.abs(money(number(req, "order_price", "订单金额")) - (reward + fee + advance)) > 0.005) {
				throw new ApiError(0, "订单金额有误，请重新下单");
			}
			// a re-order of an unchanged product keeps its product id
			String goods = str(req.param("goods_uuid"));
			boolean known = false;
			for (Map<String, Object> old : st.where("orders", "goods_uuid", goods)) {
				known |= same(old.get("merchant_uuid"), me.get("user_uuid"));
			}
			o.put("goods_uuid", known ? goods : st.newId("g"));
			for (String f : new String[] {"shop_trans_id", "remark", "paid_at", "signed_at", "submited_at", "confirmed_at",
					"expressed_at", "finished_at", "canceled_at", "cancel_reason", "deadline", "prev_status"}) {
				o.put(f, "");
			}
			o.put("evaluate_at", "0");
			o.put("model_evaluate_at", "0");
			o.put("created_at", now());
			status(o, "1");
			st.add("orders", o);
			Map<String, Object> d = new LinkedHashMap<>();
			d.put("order_uuid", o.get("order_uuid"));
			return d;
		});

		s.on("orderSnap", req -> {
			Map<String, Object> me = req.user();
			return detail(st, order(req, me), me);
		});
		// my orders on my side (user_type) in one tab, with the counts of every tab
		s.on("orderList", req -> {
			Map<String, Object> me = req.user();
			String side = str(req.param("user_type"));
			if (!side.equals("1") && !side.equals("2")) {
				side = str(me.get("user_type"));
			}
			String tab = str(req.param("status_type"));
			List<Map<String, Object>> rows = new ArrayList<>();
			Map<String, Integer> counts = new LinkedHashMap<>();
			for (String[] c : CATALOGS) {
				counts.put(c[0], 0);
			}
			for (Map<String, Object> o : st.table("orders")) {
				if (!same(o.get(side.equals("2") ? "merchant_uuid" : "model_uuid"), me.get("user_uuid"))) {
					continue;
				}
				String c = catalog(o);
				counts.put(c, counts.get(c) + 1);
				if (tab.isEmpty() || tab.equals("catalog_all") || tab.equals(c)) {
					rows.add(0, o);
				}
			}
			rows.sort(Comparator.comparing((Map<String, Object> o) -> str(o.get("created_at"))).reversed());
			Top t = CmsActions.page(req, "page", PER_PAGE, rows, o -> item(st, o, me));
			Map<String, Object> flag = new LinkedHashMap<>();
			for (Map.Entry<String, Integer> e : counts.entrySet()) {
				flag.put(e.getKey(), String.valueOf(e.getValue()));
			}
			t.put("catalog", flag);
			return t;
		});

		// Alipay billing info for one order or several (a trade); the billing stand-in never pays it
		s.on("payInfo", req -> {
			Map<String, Object> me = req.user();
			Map<String, Object> o = order(req, me);
			return payInfo(trade(st, me, side(o, me), Arrays.asList(o)));
		});
		s.on("combinePayInfo", req -> {
			Map<String, Object> me = req.user();
			List<Map<String, Object>> os = new ArrayList<>();
			for (String id : CmsActions.json(req.need("order_uuid"))) {
				Map<String, Object> o = st.find("orders", "order_uuid", id);
				if (o == null || side(o, me) == null || os.contains(o)) {
					throw new ApiError(0, "订单不存在");
				}
				os.add(o);
			}
			if (os.isEmpty()) {
				throw new ApiError(0, "请选择订单");
			}
			String side = str(req.param("user_type")).isEmpty() ? side(os.get(0), me) : req.param("user_type");
			return payInfo(trade(st, me, side, os));
		});
		// wallet payment of an order (or of a trade from combinePayInfo): the merchant pays it, the model its deposit
		s.on("orderPay", req -> {
			Map<String, Object> me = req.user();
			String id = req.need("order_uuid");
			Map<String, Object> trade = st.find("trades", "trade_no", id);
			List<Map<String, Object>> os = new ArrayList<>();
			String side;
			if (trade != null && same(trade.get("user_uuid"), me.get("user_uuid"))) {
				side = str(trade.get("side"));
				for (Object o : list(trade.get("order_uuids"))) {
					os.add(st.find("orders", "order_uuid", o));
				}
			} else {
				Map<String, Object> o = order(req, me);
				side = side(o, me);
				os.add(o);
			}
			double total = 0;
			for (Map<String, Object> o : os) {
				payable(o, me, side);
				total += due(o, side);
			}
			if (!"1".equals(str(me.get("ispaypassword"))) || str(me.get("pay_password")).isEmpty()) {
				throw new ApiError(0, "请先设置支付密码");
			}
			if (!str(req.param("pay_password")).equals(str(me.get("pay_password")))) {
				throw new ApiError(0, "支付密码错误");
			}
			if (money(me.get("account_money")) - total < -0.005) {
				throw new ApiError(0, "余额不足");
			}
			me.put("account_money", amount(money(me.get("account_money")) - total));
			for (Map<String, Object> o : os) {
				deal(st, me, "pay", side.equals("2") ? "订单付款" : "接单押金", due(o, side), o);
				if (side.equals("2")) {
					o.put("paid_at", now());
					status(o, "2");
				} else {
					o.put("signed_at", now());
					status(o, "3");
				}
			}
			if (trade != null) {
				trade.put("status", "1");
			}
			return CmsActions.msg("支付成功", null);
		});

		s.on("cancelOrder", req -> {
			Map<String, Object> me = req.user();
			Map<String, Object> o = order(req, me);
			String side = side(o, me);
			String at = str(o.get("status"));
			String next;
			if (at.equals("1") && side.equals("2") || at.equals("2")) {
				next = "12";
				o.put("cancel_reason", side.equals("2") ? "商家取消订单" : "麻豆拒绝接单");
			} else if (side.equals("2") && (at.equals("3") || at.equals("4") || at.equals("6"))) {
				next = "15";
				o.put("cancel_reason", "商家取消订单");
			} else if (side.equals("1") && at.equals("13")) {
				next = "14";
				o.put("cancel_reason", "双方协商取消");
			} else {
				throw new ApiError(0, "当前订单状态不能取消");
			}
			refund(st, o);
			o.put("canceled_at", now());
			status(o, next);
			return CmsActions.msg("订单已取消", null);
		});
		s.on("cancelRequest", req -> {
			Map<String, Object> me = req.user();
			Map<String, Object> o = order(req, me);
			at(o, me, "2", "当前订单状态不能申请取消", "3", "4", "6");
			o.put("prev_status", o.get("status"));
			status(o, "13");
			return CmsActions.msg("已申请取消，等待麻豆处理", null);
		});
		// the merchant withdraws the request, or the model refuses it: the order goes back where it was
		s.on("cancelReject", req -> {
			Map<String, Object> me = req.user();
			Map<String, Object> o = order(req, me);
			if (!"13".equals(str(o.get("status")))) {
				throw new ApiError(0, "订单不在取消协商中");
			}
			status(o, str(o.get("prev_status")));
			o.put("prev_status", "");
			return null;
		});
		s.on("modifyShowDeadline", req -> {
			Map<String, Object> me = req.user();
			Map<String, Object> o = order(req, me);
			at(o, me, "2", "当前订单状态不能修改交片时间", "2", "3");
			String d = req.need("photo_deadline");
			if (!afterToday(d)) {
				throw new ApiError(0, "交片日期必须大于当前日期");
			}
			o.put("photo_deadline", d);
			return null;
		});

		s.on("productShow", req -> {
			Map<String, Object> me = req.user();
			List<Object> face = FaceOrderActions.productShow(st, me, req.need("order_uuid"));
			if (face != null) {
				return face;
			}
			Map<String, Object> o = order(req, me);
			List<Object> out = new ArrayList<>();
			for (Map<String, Object> r : shows(st, o)) {
				Map<String, Object> m = Store.pick(r, "resource_uuid", "url", "type", "status", "remark", "thumb_img", "width", "height");
				m.put("url", ApiServer.fileUrl(r.get("url")));
				m.put("thumb_img", ApiServer.fileUrl(r.get("thumb_img")));
				out.add(m);
			}
			return out;
		});
		// the model's show: new entries (no resource_uuid) are uploaded keys; entries kept must have passed review
		s.on("uploadProductShow", req -> {
			Map<String, Object> me = req.user();
			Map<String, Object> o = order(req, me);
			at(o, me, "1", "当前订单状态不能上传作品", "3", "6");
			String remark = str(req.param("product_show_remark")).trim();
			if (o.get("status").equals("3") && remark.isEmpty()) {
				throw new ApiError(0, "请填写拍摄感受");
			}
			List<Map<String, Object>> old = shows(st, o);
			List<Map<String, Object>> kept = new ArrayList<>();
			List<Map<String, Object>> added = new ArrayList<>();
			String[][] kinds = {{"photo", "3"}, {"video", "4"}};
			for (String[] k : kinds) {
				int n = 0;
				for (Map<String, Object> v : objs(str(req.param(k[0])).isEmpty() ? "[]" : req.param(k[0]))) {
					n++;
					String uuid = str(v.get("resource_uuid"));
					if (!uuid.isEmpty()) {
						Map<String, Object> r = st.find("order_shows", "resource_uuid", uuid);
						if (r == null || !old.contains(r) || !"1".equals(r.get("status"))) {
							throw new ApiError(0, "作品不存在或未通过审核");
						}
						kept.add(r);
						continue;
					}
					String key = key(str(v.get("url")));
					byte[] file = key.isEmpty() ? null : st.file(key);
					if (file == null) {
						throw new ApiError(0, "作品文件不存在，请重新上传");
					}
					Map<String, Object> r = new LinkedHashMap<>();
					r.put("resource_uuid", st.newId("r"));
					r.put("order_uuid", o.get("order_uuid"));
					r.put("user_uuid", me.get("user_uuid"));
					r.put("url", key);
					r.put("type", k[1]);
					r.put("status", "0");
					r.put("remark", "");
					r.put("thumb_img", "");
					int[] size = size(k[1], file, v);
					r.put("width", String.valueOf(size[0]));
					r.put("height", String.valueOf(size[1]));
					r.put("add_time", now());
					added.add(r);
				}
				if (n == 0 && str(o.get("order_type")).contains(k[0].equals("photo") ? "1" : "2")) {
					throw new ApiError(0, k[0].equals("photo") ? "请上传买家秀照片" : "请上传视频秀视频");
				}
			}
			st.table("order_shows").removeIf(r -> old.contains(r) && !kept.contains(r));
			st.table("order_shows").addAll(added);
			if (!remark.isEmpty()) {
				o.put("remark", remark);
			}
			o.put("submited_at", now());
			status(o, "4");
			return CmsActions.msg("上传成功", null);
		});
		// the merchant's review: every entry waiting must be passed ("1") or rejected ("2" with a reason)
		s.on("verifyProductShow", req -> {
			Map<String, Object> me = req.user();
			Map<String, Object> o = order(req, me);
			at(o, me, "2", "当前订单状态不能审核作品", "4");
			Map<Map<String, Object>, Map<String, Object>> verdicts = new HashMap<>();
			for (Map<String, Object> v : objs(req.need("verify_result"))) {
				Map<String, Object> r = st.find("order_shows", "resource_uuid", v.get("resource_uuid"));
				if (r == null || !same(r.get("order_uuid"), o.get("order_uuid"))) {
					throw new ApiError(0, "作品不存在");
				}
				String vs = str(v.get("status"));
				if (!vs.equals("1") && !vs.equals("2") || vs.equals("2") && str(v.get("remark")).trim().isEmpty()) {
					throw new ApiError(0, "请填写不通过的原因");
				}
				verdicts.put(r, v);
			}
			boolean rejected = false;
			for (Map<String, Object> r : shows(st, o)) {
				if ("0".equals(r.get("status")) && !verdicts.containsKey(r)) {
					throw new ApiError(0, "请审核全部作品");
				}
				Map<String, Object> v = verdicts.get(r);
				String vs = v == null ? str(r.get("status")) : str(v.get("status"));
				rejected |= vs.equals("2");
			}
			for (Map.Entry<Map<String, Object>, Map<String, Object>> e : verdicts.entrySet()) {
				e.getKey().put("status", str(e.getValue().get("status")));
				e.getKey().put("remark", "2".equals(e.getKey().get("status")) ? str(e.getValue().get("remark")).trim() : "");
			}
			if (rejected) {
				status(o, "6");
			} else if ("1".equals(str(o.get("logistics_type")))) {
				status(o, "5");
			} else {
				confirmed(st, o);
			}
			return CmsActions.msg("审核完成", null);
		});

		s.on("fillShopOrder", req -> {
			Map<String, Object> me = req.user();
			Map<String, Object> o = order(req, me);
			at(o, me, "1", "当前订单状态不能填写订单号", "5");
			String id = str(req.param("trans_id")).trim();
			if (id.isEmpty()) {
				throw new ApiError(0, "请输入第三方店铺订单号");
			}
			o.put("shop_trans_id", id);
			status(o, "7");
			return null;
		});
		s.on("verifyShopOrder", req -> {
			Map<String, Object> me = req.user();
			Map<String, Object> o = order(req, me);
			at(o, me, "2", "当前订单状态不能确认订单号", "7");
			if ("1".equals(req.param("verify_result"))) {
				confirmed(st, o);
			} else {
				o.put("shop_trans_id", "");
				status(o, "5");
			}
			return null;
		});
		s.on("productPostBack", req -> {
			Map<String, Object> me = req.user();
			Map<String, Object> o = order(req, me);
			at(o, me, "1", "当前订单状态不能寄回", "8");
			o.put("expressed_at", now());
			o.put("deadline", later(now(), 7));
			status(o, "10");
			return null;
		});
		s.on("delayReceive", req -> {
			Map<String, Object> me = req.user();
			Map<String, Object> o = order(req, me);
			at(o, me, "2", "当前订单状态不能延长收货", "10");
			if ("1".equals(o.get("delayed"))) {
				throw new ApiError(0, "只能延长一次收货时间");
			}
			o.put("deadline", later(str(o.get("deadline")), 7));
			o.put("delayed", "1");
			return CmsActions.msg("已延长7天收货时间", null);
		});
		s.on("finishOrder", req -> {
			Map<String, Object> me = req.user();
			Map<String, Object> o = order(req, me);
			at(o, me, "2", "当前订单状态不能确认收货", "10");
			finish(st, o);
			return null;
		});
		// a comment on the other side of a finished (or, by the model, a cancelled) order, once each
		s.on("setUserComment", req -> {
			Map<String, Object> me = req.user();
			if (FaceOrderActions.comment(st, me, req.need("order_uuid"), req.need("score"), str(req.param("content")).trim())) {
				return null;
			}
			Map<String, Object> o = order(req, me);
			String side = side(o, me);
			String at = str(o.get("status"));
			if (!at.equals("11") && !(side.equals("1") && (at.equals("14") || at.equals("15")))) {
				throw new ApiError(0, "当前订单状态不能评价");
			}
			String field = side.equals("2") ? "evaluate_at" : "model_evaluate_at";
			if (!"0".equals(str(o.get(field)))) {
				throw new ApiError(0, "您已评价过该订单");
			}
			String score = req.need("score");
			if (!score.equals("1") && !score.equals("0")) {
				throw new ApiError(0, "请选择评价");
			}
			Map<String, Object> c = new LinkedHashMap<>();
			c.put("order_uuid", o.get("order_uuid"));
			c.put("user_uuid", me.get("user_uuid"));
			c.put("to_user_uuid", o.get(side.equals("2") ? "model_uuid" : "merchant_uuid"));
			c.put("score", score);
			c.put("content", str(req.param("content")).trim());
			c.put("add_time", now());
			// reply: seconds from payment to the model taking the order; reach: days from then to the first upload
			long reply = seconds(str(o.get("paid_at")), str(o.get("signed_at")));
			long reach = seconds(str(o.get("signed_at")), str(o.get("submited_at")));
			c.put("reply", String.valueOf(Math.max(0, reply)));
			c.put("reach", String.valueOf(Math.max(0, (reach + 86399) / 86400)));
			st.add("comments", c);
			o.put(field, now());
			return CmsActions.msg("评价成功", null);
		});
	}

	/** The model user of the id, or an error. */
	private static Map<String, Object> model(Store st, String uuid) {
		Map<String, Object> u = st.find("users", "user_uuid", uuid);
		if (u == null || !"1".equals(str(u.get("user_type")))) {
			throw new ApiError(0, "麻豆不存在");
		}
		return u;
	}

	/** The order of the order_uuid param, if the user is on one of its sides. */
	private static Map<String, Object> order(Req req, Map<String, Object> me) {
		Map<String, Object> o = req.store.find("orders", "order_uuid", req.need("order_uuid"));
		if (o == null || side(o, me) == null) {
			throw new ApiError(0, "订单不存在");
		}
		return o;
	}

	/** "2" when the user is the order's merchant, "1" its model, else null. */
	static String side(Map<String, Object> o, Map<String, Object> me) {
		return same(o.get("merchant_uuid"), me.get("user_uuid")) ? "2" : same(o.get("model_uuid"), me.get("user_uuid")) ? "1" : null;
	}

	/** Refuses unless the user is on the given side and the order in one of the statuses. */
	private static void at(Map<String, Object> o, Map<String, Object> me, String side, String msg, String... statuses) {
		if (!side.equals(side(o, me)) || !Arrays.asList(statuses).contains(str(o.get("status")))) {
			throw new ApiError(0, msg);
		}
	}

	private static void status(Map<String, Object> o, String s) {
		o.put("status", s);
		o.put("status_name", NAMES[num(s)]);
	}

	private static String catalog(Map<String, Object> o) {
		for (String[] c : CATALOGS) {
			if (Arrays.asList(c).subList(1, c.length).contains(str(o.get("status")))) {
				return c[0];
			}
		}
		return "catalog_all";
	}

	/** What each side pays: the merchant the reward, fee and advance; the model its deposit. */
	private static double due(Map<String, Object> o, String side) {
		return side.equals("2") ? money(o.get("order_price")) + money(o.get("fee")) + money(o.get("advance_amount"))
				: money(o.get("deposit")) + money(o.get("illegal_money"));
	}

	private static void payable(Map<String, Object> o, Map<String, Object> me, String side) {
		if (o == null || side == null || !side.equals(side(o, me))) {
			throw new ApiError(0, "订单不存在");
		}
		if (!str(o.get("status")).equals(side.equals("2") ? "1" : "2")) {
			throw new ApiError(0, "订单状态已变更，无需支付");
		}
	}

	/** The open trade of the user for just these orders, or a new one. */
	private static Map<String, Object> trade(Store st, Map<String, Object> me, String side, List<Map<String, Object>> os) {
		List<Object> ids = new ArrayList<>();
		double total = 0;
		for (Map<String, Object> o : os) {
			payable(o, me, side);
			ids.add(o.get("order_uuid"));
			total += due(o, side);
		}
		for (Map<String, Object> t : st.where("trades", "user_uuid", me.get("user_uuid"))) {
			if ("0".equals(t.get("status")) && side.equals(t.get("side")) && ids.equals(t.get("order_uuids"))) {
				t.put("money", amount(total));
				return t;
			}
		}
		Map<String, Object> t = st.add("trades", new LinkedHashMap<>());
		t.put("trade_no", st.newId("T"));
		t.put("user_uuid", me.get("user_uuid"));
		t.put("side", side);
		t.put("order_uuids", ids);
		t.put("money", amount(total));
		t.put("status", "0");
		t.put("created_at", now());
		List<String> names = new ArrayList<>();
		for (Map<String, Object> o : os) {
			names.add(str(o.get("goods_name")));
		}
		t.put("title", (side.equals("2") ? "云麻豆订单付款-" : "云麻豆接单押金-") + String.join("、", names));
		return t;
	}

	private static Map<String, Object> payInfo(Map<String, Object> t) {
		Map<String, Object> d = new LinkedHashMap<>();
		d.put("trade_no", t.get("trade_no"));
		d.put("title", t.get("title"));
		List<String> ids = new ArrayList<>();
		for (Object id : list(t.get("order_uuids"))) {
			ids.add(str(id));
		}
		d.put("description", "订单" + String.join(",", ids));
		d.put("money", t.get("money"));
		return d;
	}

	/** Money into a user's wallet, with its deal row. */
	private static void credit(Store st, Object userUuid, String title, double money, Map<String, Object> o) {
		Map<String, Object> u = st.find("users", "user_uuid", userUuid);
		if (u != null && money > 0) {
			u.put("account_money", amount(money(u.get("account_money")) + money));
			deal(st, u, "income", title, money, o);
		}
	}

	private static void deal(Store st, Map<String, Object> u, String kind, String title, double money, Map<String, Object> o) {
		if (money <= 0) {
			return;
		}
		Map<String, Object> d = st.add("deals", new LinkedHashMap<>());
		d.put("uuid", st.newId("d"));
		d.put("user_uuid", u.get("user_uuid"));
		d.put("kind", kind);
		d.put("title", title);
		d.put("money", amount(money));
		d.put("created_at", now());
		d.put("status", "1");
		d.put("remark", str(o.get("goods_name")));
		d.put("type", "1");
		d.put("order_uuid", o.get("order_uuid"));
	}

	/** Cancelling gives each side back what it paid. */
	private static void refund(Store st, Map<String, Object> o) {
		if (!str(o.get("paid_at")).isEmpty()) {
			credit(st, o.get("merchant_uuid"), "订单退款", due(o, "2"), o);
		}
		if (!str(o.get("signed_at")).isEmpty()) {
			credit(st, o.get("model_uuid"), "押金退还", due(o, "1"), o);
		}
	}

	/** The show (and shop order) accepted: the product goes back, or the model keeps it and the order finishes. */
	private static void confirmed(Store st, Map<String, Object> o) {
		o.put("confirmed_at", now());
		if ("1".equals(str(o.get("product_deal")))) {
			status(o, "8");
		} else {
			finish(st, o);
		}
	}

	/** Finished: the model gets its reward and the advance, and its deposit back. */
	private static void finish(Store st, Map<String, Object> o) {
		o.put("finished_at", now());
		status(o, "11");
		credit(st, o.get("model_uuid"), "订单收入", money(o.get("order_price")) + money(o.get("advance_amount")), o);
		credit(st, o.get("model_uuid"), "押金退还", due(o, "1"), o);
	}

	/** The order's show entries, photos first. */
	private static List<Map<String, Object>> shows(Store st, Map<String, Object> o) {
		List<Map<String, Object>> rs = st.where("order_shows", "order_uuid", o.get("order_uuid"));
		rs.sort(Comparator.comparing((Map<String, Object> r) -> str(r.get("type"))));
		return rs;
	}

	/** A photo's size as sent, else as read from the file; a video's as sent, else 16:9. */
	private static int[] size(String type, byte[] file, Map<String, Object> v) {
		int w = num(v.get("width"));
		int h = num(v.get("height"));
		if (w > 0 && h > 0) {
			return new int[] {w, h};
		}
		if (type.equals("3")) {
			try {
				BufferedImage img = ImageIO.read(new ByteArrayInputStream(file));
				if (img != null) {
					return new int[] {img.getWidth(), img.getHeight()};
				}
			} catch (Exception e) {
				// not an image the JDK reads
			}
		}
		return type.equals("3") ? new int[] {1, 1} : new int[] {16, 9};
	}

	/** The order as the app's OrderDetail, seen by me. */
	private static Map<String, Object> detail(Store st, Map<String, Object> o, Map<String, Object> me) {
		String side = side(o, me);
		Map<String, Object> other = st.find("users", "user_uuid", o.get(side.equals("2") ? "model_uuid" : "merchant_uuid"));
		other = other == null ? new HashMap<>() : other;
		String s = str(o.get("status"));
		Map<String, Object> d = new LinkedHashMap<>();
		d.put("order_uuid", str(o.get("order_uuid")));
		d.put("user_type", side);
		d.put("user_uuid", str(other.get("user_uuid")));
		d.put("nickname", str(other.get("nickname")));
		d.put("portrait_url", ApiServer.fileUrl(other.get("avatar_url")));
		d.put("status", s);
		d.put("status_name", NAMES[num(s)]);
		d.put("status_remark", amountRemark(o, side));
		String line = REMARKS[num(s)][side.equals("2") ? 0 : 1];
		d.put("status_line_remark", line.replace("{d}", str(o.get("photo_deadline"))).replace("{t}", str(o.get("shop_trans_id")))
				.replace("{r}", str(o.get("deadline"))));
		d.put("status_line", statusLine(o));
		d.put("catalog", catalog(o));
		for (String f : new String[] {"order_type", "order_type_name", "logistics_type", "remark", "goods_name", "goods_uuid",
				"photo_deadline", "shop_trans_id", "deadline", "created_at", "signed_at", "expressed_at", "canceled_at",
				"cancel_reason", "buy_type", "buy_url", "receiver", "mobile", "pca", "detail_address", "product_deal"}) {
			d.put(f, str(o.get(f)));
		}
		d.put("paying_time", str(o.get("paid_at")));
		for (String f : new String[] {"order_price", "deposit", "illegal_money", "goods_price", "advance_amount", "fee"}) {
			d.put(f, amount(o.get(f)));
		}
		d.put("evaluate_at", o.get("evaluate_at") == null ? "0" : str(o.get("evaluate_at")));
		d.put("model_evaluate_at", o.get("model_evaluate_at") == null ? "0" : str(o.get("model_evaluate_at")));
		List<Object> tags = new ArrayList<>();
		List<String> names = new ArrayList<>();
		for (Object code : list(o.get("goods_type"))) {
			Map<String, Object> t = st.find("tags", "tag_code", code);
			if (t != null) {
				tags.add(Store.pick(t, "tag_name", "tag_code"));
				names.add(str(t.get("tag_name")));
			}
		}
		d.put("goods_type", tags);
		d.put("goods_type_name", String.join(",", names));
		List<Object> process = new ArrayList<>();
		for (Object p : list(o.get("goods_process"))) {
			@SuppressWarnings("unchecked")
			Map<String, Object> step = (Map<String, Object>) p;
			Map<String, Object> m = new LinkedHashMap<>();
			m.put("title", str(step.get("title")));
			m.put("img", ApiServer.fileUrl(step.get("img")));
			process.add(m);
		}
		d.put("goods_process", process);
		List<Object> require = new ArrayList<>();
		for (Object r : list(o.get("photo_detail"))) {
			require.add(str(r));
		}
		d.put("photo_detail", require);
		d.put("photo_detail_img", urls(o.get("photo_detail_img")));
		d.put("goods_img", urls(o.get("goods_img")));
		return d;
	}

	/** The order as a row of the app's order list (BusinessOrder), seen by me. */
	private static Map<String, Object> item(Store st, Map<String, Object> o, Map<String, Object> me) {
		Map<String, Object> d = detail(st, o, me);
		Map<String, Object> m = Store.pick(d, "user_type", "user_uuid", "nickname", "status", "status_name", "order_uuid",
				"order_type", "shop_trans_id", "order_type_name", "photo_deadline", "evaluate_at", "model_evaluate_at",
				"deposit", "illegal_money", "logistics_type", "advance_amount", "goods_name", "goods_img", "order_price",
				"catalog", "fee");
		m.put("avatar_url", d.get("portrait_url"));
		return m;
	}

	/** The five steps of the progress line (four when the product is not sent back), lit once reached. */
	private static List<Object> statusLine(Map<String, Object> o) {
		String[][] steps = {{"已付款", "paid_at"}, {"已接单", "signed_at"}, {"已确认", "confirmed_at"}, {"已寄回", "expressed_at"},
				{"完成", "finished_at"}};
		List<Object> out = new ArrayList<>();
		for (String[] step : steps) {
			if (step[1].equals("expressed_at") && "2".equals(str(o.get("product_deal")))) {
				continue;
			}
			Map<String, Object> m = new LinkedHashMap<>();
			m.put("title", step[0]);
			m.put("light", str(o.get(step[1])).isEmpty() ? "0" : "1");
			out.add(m);
		}
		return out;
	}

	/** The note beside my amount: whether the merchant's payment / the model's deposit is due, paid or returned. */
	private static String amountRemark(Map<String, Object> o, String side) {
		String s = str(o.get("status"));
		boolean paid = !str(o.get(side.equals("2") ? "paid_at" : "signed_at")).isEmpty();
		boolean closed = Arrays.asList("12", "14", "15").contains(s);
		if (!paid) {
			return closed ? "" : s.equals(side.equals("2") ? "1" : "2") ? "待支付" : "";
		}
		return closed || side.equals("1") && s.equals("11") ? "已退还" : "已支付";
	}

	private static String typeName(String orderType) {
		return orderType.equals("1") ? "买家秀" : orderType.equals("2") ? "视频秀" : "视频秀&买家秀";
	}

	/** A file key from what the app sends back: a key, or one of this server's file URLs. */
	private static String key(String v) {
		int at = v.indexOf("/files/");
		return v.startsWith("http") && at >= 0 ? v.substring(at + "/files/".length()) : v.trim();
	}

	private static List<String> keys(List<String> vs) {
		List<String> out = new ArrayList<>();
		for (String v : vs) {
			if (!key(v).isEmpty()) {
				out.add(key(v));
			}
		}
		return out;
	}

	/** A money amount as text with two decimals. */
	static String amount(Object v) {
		return String.format("%.2f", v instanceof Double ? (Double) v : money(v));
	}

	/** A param that must be a number (0 or more). */
	private static String number(Req req, String name, String label) {
		String v = str(req.param(name)).trim();
		try {
			if (Double.parseDouble(v) >= 0) {
				return v;
			}
		} catch (NumberFormatException e) {
			// below
		}
		throw new ApiError(0, label + "格式错误");
	}

	private static List<Map<String, Object>> objs(String json) {
		try {
			List<Map<String, Object>> l = GSON.fromJson(json, new TypeToken<List<Map<String, Object>>>() {
			}.getType());
			return l == null ? new ArrayList<>() : l;
		} catch (RuntimeException e) {
			throw new ApiError(0, "参数格式错误");
		}
	}

	private static Map<String, Object> obj(String json) {
		try {
			Map<String, Object> m = GSON.fromJson(json, new TypeToken<Map<String, Object>>() {
			}.getType());
			return m == null ? new HashMap<>() : m;
		} catch (RuntimeException e) {
			throw new ApiError(0, "参数格式错误");
		}
	}

	private static boolean afterToday(String day) {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		f.setLenient(false);
		try {
			return day.length() == 10 && f.parse(day).after(f.parse(f.format(new Date())));
		} catch (ParseException e) {
			return false;
		}
	}

	private static final String TIME = "yyyy-MM-dd HH:mm:ss";

	/** The time some days after the given one (or after now when it is blank). */
	private static String later(String time, int days) {
		SimpleDateFormat f = new SimpleDateFormat(TIME);
		try {
			Date from = time.isEmpty() ? new Date() : f.parse(time);
			return f.format(new Date(from.getTime() + days * 86400000L));
		} catch (ParseException e) {
			return f.format(new Date(System.currentTimeMillis() + days * 86400000L));
		}
	}

	/** Seconds between two times (0 when either is missing). */
	private static long seconds(String from, String to) {
		SimpleDateFormat f = new SimpleDateFormat(TIME);
		try {
			return from.isEmpty() || to.isEmpty() ? 0 : (f.parse(to).getTime() - f.parse(from).getTime()) / 1000;
		} catch (ParseException e) {
			return 0;
		}
	}
}
