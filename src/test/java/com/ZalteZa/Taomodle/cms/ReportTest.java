/*
 * Reports a feed post as a logged-in user. Submitting with no reason must only show a hint dialog
 * and store nothing. Submitting with two reasons must store one report for that post, with the
 * reasons joined, and the page finishes on the final confirm.
 */
package com.ZalteZa.Taomodle.cms;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.cms.controller.activity.AccusationActivity;
import com.ZalteZa.Taomodle.index.controller.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Reporting a post: with no reason checked a hint shows; with reasons it is sent and the page says so. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void aReportNeedsAReasonAndIsStored() {
		Host.login("13800000001", "merchant123");
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Host.waitUntil(() -> Host.texts(main).contains("热门"), 5000);
		View row = Feed.row(Feed.list(main.findViewById(android.R.id.content)), "男士夹克街拍");
		row.findViewById(R.id.btn_report).performClick();
		Activity report = Host.next();
		assertTrue(report instanceof AccusationActivity);
		assertTrue(Host.texts(report).contains("阿杰模特"));

		Feed.tap(report, "提交");
		Dialog hint = ShadowDialog.getLatestDialog();
		assertTrue(hint.isShowing());
		// While no reason is checked, nothing may reach the reports table.
		assertTrue(api.server.store.table("reports").isEmpty());
		// Tapping the dialog's root view closes the hint so that the reasons underneath can be
		// tapped.
		hint.findViewById(R.id.rl_rootview).performClick();

		Feed.tap(report, "广告骚扰");
		Feed.tap(report, "谣言");
		Feed.tap(report, "提交");
		Host.waitUntil(() -> Host.texts(report).contains("举报成功"), 5000);
		List<Map<String, Object>> reports = api.server.store.where("reports", "circle_uuid", "c2002");
		// The reasons are joined by a comma with no space, in the order they were tapped above.
		assertEquals("广告骚扰,谣言", reports.get(0).get("remark"));
		assertEquals("u1001", reports.get(0).get("user_uuid"));

		Feed.tap(report, "确定");
		// Tapping 确定 must finish the page at once.
		assertTrue(report.isFinishing());
	}
}
