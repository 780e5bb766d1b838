package com.ZalteZa.Taomodle.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.order.controller.activity.AddProductActivity;
import com.ZalteZa.Taomodle.order.controller.activity.AddProductCategoryActivity;
import com.ZalteZa.Taomodle.order.controller.activity.ProductCategoryActivity;
import com.ZalteZa.Taomodle.order.controller.activity.ProductTagActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The product form's 类目 picker, its last row a suggested text tag; and the product tag and category pickers (nothing
 * in the app opens them; they hand back the product form's category extras): tags with a custom one, several goods
 * categories, and a single category.
 */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

	@Rule
	public final Host.Api api = new Host.Api();

	@Test
	public void tagAndCategoryPickersHandBackTheProductsCategories() {
		Host.login("13800000001", "merchant123");
		Activity product = Robolectric.buildActivity(AddProductActivity.class, new Intent()
				.putStringArrayListExtra("productCategery", new ArrayList<>()).putStringArrayListExtra("productCategeryCode", new ArrayList<>())
				.putStringArrayListExtra("mImageList", new ArrayList<>())).setup().get();

		// The form's 类目 opens the cms picker, whose last row is the suggested text tag 美妆.
		Orders.tap(product, R.id.ll_category);
		Activity picker = Host.next();
		Host.waitUntil(() -> Orders.frame() && Host.texts(picker).contains("箱包"), 5000);
		RecyclerView rows = picker.findViewById(R.id.recycler_view);
		rows.smoothScrollToPosition(rows.getAdapter().getItemCount() - 1);
		Host.waitUntil(() -> Orders.frame() && Host.texts(picker).contains("美妆"), 5000);
		Orders.tapText(picker, "美妆");
		Orders.tapText(picker, "确定");
		Orders.back(product, picker);
		assertTrue(Host.texts(product).contains("美妆"));

		product.startActivityForResult(new Intent(product, ProductTagActivity.class).putExtra("fromType", "place_order"), AddProductActivity.CATEGORY_REQUEST);
		Activity tags = Host.next();
		// deleting with no tag chosen leaves the grid as it is
		Orders.tap(tags, R.id.btn_delete_tag);
		Orders.tapItem((GridView) tags.findViewById(R.id.hot_grid_View), "女装");
		Orders.tapItem((GridView) tags.findViewById(R.id.select_grid_view), "自定义");
		EditText custom = tags.findViewById(R.id.et_tag);
		custom.setText("复古");
		custom.onEditorAction(EditorInfo.IME_ACTION_DONE);
		Host.waitUntil(() -> api.server.store.find("tags", "tag_name", "复古") != null && custom.getText().length() == 0, 5000);
		Orders.bar(tags, R.id.category_bottombar);
		Orders.back(product, tags);
		assertTrue(Host.texts(product).contains("女装,复古"));

		product.startActivityForResult(new Intent(product, AddProductCategoryActivity.class), AddProductActivity.CATEGORY_REQUEST);
		Activity categories = Host.next();
		Host.waitUntil(() -> Orders.frame() && Host.texts(categories).contains("美妆"), 5000);
		Orders.tapText(categories, "男装");
		Orders.tapText(categories, "美妆");
		Orders.bar(categories, R.id.category_bottombar);
		Orders.back(product, categories);
		assertTrue(Host.texts(product).contains("男装,美妆"));

		product.startActivity(new Intent(product, ProductCategoryActivity.class));
		Activity one = Host.next();
		Orders.tapItem((GridView) one.findViewById(R.id.gv_category), "街拍");
		assertEquals("t03", shadowOf(one).getResultIntent().getStringExtra("productCategeryCode"));
	}
}
