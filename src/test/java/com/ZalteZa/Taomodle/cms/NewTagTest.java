/*
 * Opens the product tag picker from a plain activity, picks a hot tag, adds a custom one typed
 * into its field, then confirms and reads the result intent. Names and codes come back in two
 * parallel lists in pick order. The custom tag's code is the one the API store gave when it
 * created the tag.
 */
package com.ZalteZa.Taomodle.cms;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.cms.controller.activity.NewTagActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The product tag picker: a hot tag and a new custom tag, returned to the screen that opened it. */
@RunWith(RobolectricTestRunner.class)
public class NewTagTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void picksAHotTagAndACustomTag() {
		Host.login("13800000001", "merchant123");
		Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
		NewTagActivity.startTheme1(caller, 10);
		Activity picker = Host.next();
		Host.waitUntil(() -> Host.texts(picker).contains("街拍"), 5000);
		SearchTest.click(picker.getWindow().getDecorView(), "街拍");
		// Tapping 自定义 shows the custom tag field; the settle lets it appear before it is filled
		// in.
		SearchTest.click(picker.getWindow().getDecorView(), "自定义");
		Host.settle(300);
		EditText custom = (EditText) picker.findViewById(R.id.tag_other_et);
		custom.setText("复古");
		// The keyboard's Done adds the typed tag, which the wait below expects to show as a text
		// in the picker.
		custom.onEditorAction(EditorInfo.IME_ACTION_DONE);
		Host.waitUntil(() -> Host.texts(picker).contains("复古"), 5000);
		SearchTest.click(picker.getWindow().getDecorView(), "确定");
		assertTrue(picker.isFinishing());
		Intent result = shadowOf(picker).getResultIntent();
		assertEquals(Arrays.asList("街拍", "复古"), result.getStringArrayListExtra("productCategery"));
		// The new tag's code is read back from the store, so the test does not depend on how the
		// API numbers new tags.
		assertEquals(Arrays.asList("t03", api.server.store.find("tags", "tag_name", "复古").get("tag_code")),
				result.getStringArrayListExtra("productCategeryCode"));
	}
}
