/*
 * The merchant files a report on a status-3 order through the accusation screen and picks two
 * reasons. The test then checks that the stub stored a report row whose remark joins both reason
 * labels. A second bottom-bar tap closes the screen.
 */
package com.ZalteZa.Taomodle.order;

import android.app.Activity;
import android.widget.TextView;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.cms.model.AccusationModel;
import com.ZalteZa.Taomodle.common.util.UIHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The merchant reports an order (the screen UIHelper.showOrderAccusationActivity opens) with two reasons. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void merchantReportsAnOrder() {
		// Status 3 keeps the copied paid_at and signed_at values, because Orders.order clears them
		// only below 2 and 3.
		Map<String, Object> order = Orders.order(api.server, "白色T恤", "3");
		Host.login("13800000001", "merchant123");
		AccusationModel who = new AccusationModel();
		who.setNickname("小麦模特");
		who.setAvatar_url("");
		UIHelper.showOrderAccusationActivity(Orders.screen(), (String) order.get("order_uuid"), who);
		Activity report = Host.next();
		assertTrue(Host.texts(report).contains("小麦模特"));
		Orders.tap(report, R.id.tv_cont1);
		Orders.tap(report, R.id.tv_cont3);
		Orders.bar(report, R.id.bottom_bar_title);
		Host.waitUntil(() -> Host.texts(report).contains("举报成功"), 5000);
		Map<String, Object> row = api.server.store.find("reports", "order_uuid", order.get("order_uuid"));
		// The remark is the two labels joined by a comma, in the order they were tapped.
		assertEquals(((TextView) report.findViewById(R.id.tv_cont1)).getText() + "," + ((TextView) report.findViewById(R.id.tv_cont3)).getText(),
				row.get("remark"));
		// Once 举报成功 shows, the same bottom bar finishes the screen instead of submitting again.
		Orders.bar(report, R.id.bottom_bar_title);
		assertTrue(report.isFinishing());
	}
}
