// Part of the API stand-in: the actions of the wallet: balance, deals, withdrawals, bound account, pay password.
// users: account_money (2-decimal string), pay_password, ispaypassword; bank_accounts {user_uuid, bank_name, bank_code, type}:
// the bound account.
// deals {uuid, user_uuid, kind income|pay|withdraw, title, money, created_at, status, remark, type ("2": no detail),
// order_uuid, [workflow "2": a face order], [withdrawals: bank_code, updated_at]}: the order and face-order actions
// write them too. payVerifyCode checks the code getVerifyCode (UserActions, type 4) last sent to the user's mobile.
package apistub;

import apistub.ApiServer.ApiError;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static apistub.CmsActions.money;
import static apistub.CmsActions.now;
import static apistub.CmsActions.num;
import static apistub.CmsActions.str;

final class WalletActions {

	static void register(ApiServer s) {
		s.on("walletDetail", req -> {
			Map<String, Object> me = req.user();
			int p = Math.max(1, num(req.param("p"))), per = num(req.param("per_page")) > 0 ? num(req.param("per_page")) : 10;
			Map<String, Object> bank = req.store.find("bank_accounts", "user_uuid", me.get("user_uuid"));
			Map<String, Object> w = new LinkedHashMap<>();
			w.put("account_money", amount(money(me.get("account_money"))));
			w.put("isset_account", bank == null ? "0" : "1");
			w.put("next_amount_date", LocalDate.now().plusDays(1).toString());
			bank = bank == null ? new LinkedHashMap<>() : bank;
			w.put("bank_code", str(bank.get("bank_code")));
			w.put("bank_name", str(bank.get("bank_name")));
			w.put("type", str(bank.get("type")));
			for (String kind : new String[] {"income", "pay", "withdraw"}) {
				List<Map<String, Object>> rows = deals(req.store, me, kind);
				List<Map<String, Object>> items = new ArrayList<>();
				for (int i = (p - 1) * per; i < Math.min(rows.size(), p * per); i++) {
					items.add(Store.pick(rows.get(i), "uuid", "title", "created_at", "money", "status", "remark", "type"));
				}
				w.put(kind + "_list", items);
			}
			return w;
		});
		s.on("moneyDetail", req -> {
			Map<String, Object> me = req.user();
			Map<String, Object> d = deal(req.store, me, req.need("uuid"));
			String workflow = "2".equals(d.get("workflow")) ? "2" : "1";
			Map<String, Object> o = req.store.find(workflow.equals("2") ? "face_orders" : "orders", "order_uuid", d.get("order_uuid"));
			Map<String, Object> child = req.store.find("face_children", "order_uuid", d.get("order_uuid"));
			if (o == null && child != null) {
				o = req.store.find("face_orders", "order_uuid", child.get("parent_uuid"));
			}
			o = o == null ? new LinkedHashMap<>() : o;
			Map<String, Object> other = me;
			for (String f : new String[] {"merchant_uuid", "model_uuid", "user_uuid"}) {
				Map<String, Object> u = req.store.find("users", "user_uuid", o.get(f));
				if (u != null && u != me) {
					other = u;
					break;
				}
			}
			Map<String, Object> line = new LinkedHashMap<>();
			line.put("msg", d.get("title"));
			line.put("money", d.get("money"));
			List<Object> lines = new ArrayList<>();
			lines.add(line);
			Map<String, Object> out = new LinkedHashMap<>();
			out.put("portrait_url", ApiServer.fileUrl(other.get("avatar_url")));
			out.put("nickname", other.get("nickname"));
			out.put("type_name", "2".equals(other.get("user_type")) ? "商家" : "模特");
			out.put("goods_img", CmsActions.urls(o.get("goods_img")));
			out.put("order_type_name", o.containsKey("order_type_name") || workflow.equals("1") ? str(o.get("order_type_name")) : "面单");
			out.put("goods_name", o.containsKey("goods_name") ? o.get("goods_name") : d.get("remark"));
			out.put("created_at", d.get("created_at"));
			out.put("money_list", lines);
			out.put("total_money", d.get("money"));
			out.put("workflow", workflow);
			out.put("order_uuid", str(d.get("order_uuid")));
			return out;
		});
		s.on("withdrawDetail", req -> Store.pick(deal(req.store, req.user(), req.need("withdraw_uuid")),
				"created_at", "updated_at", "bank_code", "money", "status"));
		s.on("applyWithdraw", req -> {
			Map<String, Object> me = req.user();
			Map<String, Object> bank = req.store.find("bank_accounts", "user_uuid", me.get("user_uuid"));
			if (bank == null) {
				throw new ApiError(0, "请先绑定支付宝");
			}
			double m = money(req.param("money"));
			if (m <= 0) {
				throw new ApiError(0, "请输入正确的提现金额");
			}
			if (m > money(me.get("account_money")) + 0.001) {
				throw new ApiError(0, "提现金额超过可提现余额");
			}
			me.put("account_money", amount(money(me.get("account_money")) - m));
			// a withdrawal: status "0" applied, "1" paid out (updated_at: the day it is due)
			Map<String, Object> d = req.store.add("deals", new LinkedHashMap<>());
			d.put("uuid", req.store.newId("d"));
			d.put("user_uuid", me.get("user_uuid"));
			d.put("kind", "withdraw");
			d.put("title", "提现到" + bank.get("bank_name"));
			d.put("money", amount(m));
			d.put("created_at", now());
			d.put("status", "0");
			d.put("remark", "");
			d.put("type", "1");
			d.put("order_uuid", "");
			d.put("bank_code", bank.get("bank_code"));
			d.put("updated_at", LocalDate.now().plusDays(1).toString());
			Map<String, Object> out = new LinkedHashMap<>();
			out.put("apply_time", d.get("created_at"));
			out.put("next_amount_time", d.get("updated_at"));
			return out;
		});
		s.on("bindBank", req -> {
			Map<String, Object> me = req.user();
			Map<String, Object> bank = req.store.find("bank_accounts", "user_uuid", me.get("user_uuid"));
			if (bank == null) {
				bank = req.store.add("bank_accounts", new LinkedHashMap<>());
				bank.put("user_uuid", me.get("user_uuid"));
			}
			bank.put("bank_name", req.need("bank_name"));
			bank.put("bank_code", req.need("bank_code").trim());
			bank.put("type", str(req.param("type")));
			return null;
		});
		s.on("payVerifyCode", req -> {
			checkCode(req);
			return null;
		});
		s.on("setPayPassword", req -> {
			Map<String, Object> me = checkCode(req);
			String pwd = req.need("pay_password");
			if (!pwd.matches("\\d{6}")) {
				throw new ApiError(0, "支付密码须为6位数字");
			}
			me.put("pay_password", pwd);
			me.put("ispaypassword", "1");
			req.store.codes.remove(str(me.get("mobile")));
			return null;
		});
	}

	private static String amount(double money) {
		return String.format("%.2f", money);
	}

	/** The user's deals of a kind, newest first. */
	private static List<Map<String, Object>> deals(Store st, Map<String, Object> u, String kind) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> d : st.where("deals", "user_uuid", u.get("user_uuid"))) {
			if (kind.equals(d.get("kind"))) {
				rows.add(0, d);
			}
		}
		rows.sort((a, b) -> str(b.get("created_at")).compareTo(str(a.get("created_at"))));
		return rows;
	}

	private static Map<String, Object> deal(Store st, Map<String, Object> u, String uuid) {
		Map<String, Object> d = st.find("deals", "uuid", uuid);
		if (d == null || !str(u.get("user_uuid")).equals(str(d.get("user_uuid")))) {
			throw new ApiError(0, "记录不存在");
		}
		return d;
	}

	/** The user, when verify_code is the code last sent to their mobile. */
	private static Map<String, Object> checkCode(ApiServer.Req req) {
		Map<String, Object> me = req.user();
		String code = req.store.codes.get(str(me.get("mobile")));
		if (code == null || !code.equals(str(req.param("verify_code")).trim())) {
			throw new ApiError(0, "验证码错误");
		}
		return me;
	}
}
