// Part of the API stand-in: the actions of the app's order area.
// So far the ones the face-order screens share: the return addresses (table addresses), the merchant's rating and
// the buyer show of a face child order (FaceOrderActions.comment / productShow).
package apistub;

import apistub.ApiServer.ApiError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static apistub.CmsActions.msg;
import static apistub.CmsActions.str;

final class OrderActions {

	static void register(ApiServer s) {
		Store st = s.store;

		// the user's return addresses (BackAddress {contacts, mobile, address_no, address, detail, zip_code})
		s.on("getAddress", req -> {
			Map<String, Object> me = req.user();
			List<Object> out = new ArrayList<>();
			for (Map<String, Object> a : st.where("addresses", "user_uuid", me.get("user_uuid"))) {
				out.add(Store.pick(a, "contacts", "mobile", "address_no", "address", "detail", "zip_code"));
			}
			return out;
		});

		s.on("setAddress", req -> {
			Map<String, Object> me = req.user();
			Map<?, ?> in = new Gson().fromJson(req.need("address_data"), Map.class);
			Map<String, Object> a = new LinkedHashMap<>();
			a.put("user_uuid", me.get("user_uuid"));
			for (String f : new String[]{"contacts", "mobile", "address_no", "address", "detail", "zip_code"}) {
				a.put(f, in == null ? "" : str(in.get(f)).trim());
			}
			if (str(a.get("contacts")).isEmpty() || !str(a.get("mobile")).matches("1\\d{10}")
					|| str(a.get("address")).isEmpty() || str(a.get("detail")).isEmpty()) {
				throw new ApiError(0, "请填写完整的收货地址");
			}
			st.add("addresses", a);
			return msg("保存成功", null);
		});

		s.on("setUserComment", req -> {
			Map<String, Object> me = req.user();
			if (!FaceOrderActions.comment(st, me, req.need("order_uuid"), str(req.param("score")), req.param("content"))) {
				throw new ApiError(0, "订单不存在");
			}
			return msg("评价成功", null);
		});

		s.on("productShow", req -> {
			List<Object> l = FaceOrderActions.productShow(st, req.user(), req.need("order_uuid"));
			if (l == null) {
				throw new ApiError(0, "订单不存在");
			}
			return l;
		});
	}
}
