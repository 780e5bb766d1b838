package com.ZalteZa.Taomodle.extend;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ZalteZa.Taomodle.Host;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.order.controller.activity.AddNewAddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The region picker of a new address: province and city wheels over the region data the app carries. */
@RunWith(RobolectricTestRunner.class)
public class RegionPickerTest {

	@Test
	public void aPlaceIsChosenWithTheWheels() {
		// the return address screen's "add an address" (ProductSentBackActivity starts it with no extras)
		AddNewAddressActivity screen = Robolectric.buildActivity(AddNewAddressActivity.class).setup().get();
		Host.settle(300);
		TextView place = (TextView) screen.findViewById(R.id.tv_province_city);
		place.performClick();
		Host.settle(300);
		NumberPicker province = (NumberPicker) screen.findViewById(R.id.pv_options1);
		NumberPicker city = (NumberPicker) screen.findViewById(R.id.pv_options2);
		assertEquals("广东", province.getDisplayedValues()[province.getValue()]);
		// one province up, then its second city
		drag(province, province.getHeight() / 3 + 5);
		drag(city, -(city.getHeight() / 3 + 5));
		screen.findViewById(R.id.pv_btn_submit).performClick();
		Host.settle(300);
		assertEquals("浙江宁波", place.getText().toString());
	}

	/** A finger drags the wheel by dy pixels. */
	private static void drag(View wheel, int dy) {
		long t = SystemClock.uptimeMillis();
		int y = wheel.getHeight() / 2;
		int start = y + Integer.signum(dy) * (ViewConfiguration.get(wheel.getContext()).getScaledTouchSlop() + 1);
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, start, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_MOVE, 10, start + dy, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1600, MotionEvent.ACTION_UP, 10, start + dy, 0));
		Host.settle(300);
	}
}
