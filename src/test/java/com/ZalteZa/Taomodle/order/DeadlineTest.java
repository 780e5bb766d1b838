/*
 * Seeds a paid order, opens the merchant's list and picks a date one year ahead in the deadline
 * picker. The test waits until both the stored photo_deadline and the list show that date.
 */
package com.ZalteZa.Taomodle.order;

import android.app.Activity;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.thirdpart.pickerView.lib.WheelView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The merchant moves the photo deadline of a paid order in the date picker over the list. */
@RunWith(RobolectricTestRunner.class)
public class DeadlineTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void merchantMovesThePhotoDeadline() {
		Map<String, Object> order = Orders.order(api.server, "白色T恤", "2");
		Host.login("13800000001", "merchant123");
		Activity list = Orders.orders("2", "待接单");
		Orders.tap(Orders.rowButton(list, "白色T恤", "修改交片时间"));
		Calendar day = Calendar.getInstance();
		// The year wheel's item index is year minus 1990, so for a current year N the wheel is set
		// to item N + 1 - 1990.
		day.add(Calendar.YEAR, 1);
		((WheelView) Orders.shown(list.getWindow().getDecorView(), R.id.pv_year)).setCurrentItem(day.get(Calendar.YEAR) - 1990);
		Orders.tap(list, R.id.pv_btn_submit);
		// %tF gives yyyy-MM-dd, the form both the stored field and the list text are compared in.
		String deadline = String.format("%tF", day);
		Host.waitUntil(() -> deadline.equals(order.get("photo_deadline")), 5000);
		Host.waitUntil(() -> Host.texts(list).contains(deadline), 5000);
	}
}
