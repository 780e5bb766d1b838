/*
 * Turns a list of file paths into fixed-size image views for CenterItemHorizontalScrollview. Each
 * view is tagged with its position, and the scroll view reads that tag back as the item index when
 * it reports the centred item.
 */
package com.ZalteZa.Taomodle.extend.customize.centerItemScrollView;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.ZalteZa.Taomodle.common.util.TDevice;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class CenterItemScrollViewAdapter extends BaseAdapter {
	//传入的参数
	private ArrayList<String> mlist = new ArrayList<>();
	private Context mContext;
	
	public CenterItemScrollViewAdapter(Context context, ArrayList<String> list) {
		// The caller's list is stored directly, so later changes to it show up in getCount and
		// getView.
		mlist = list;
		mContext = context;
	}
	
	public int getCount() {
		return mlist.size();
	}
	
	public Object getItem(int i) {
		return mlist.get(i);
	}
	
	public long getItemId(int i) {
		return i;
	}
	
	public View getView(int i, View view, ViewGroup viewGroup) {
		// The recycled view argument is ignored, and a new image view is built on every call.
		SimpleDraweeView imageview = new SimpleDraweeView(mContext);
		imageview.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, 0);
		// Each item is a 130 dp square with 5 dp side margins. The scroll view adds those margins
		// to widen its centring band.
		lp.width = TDevice.dip2px(mContext, 130);
		lp.height = TDevice.dip2px(mContext, 130);
		lp.setMargins(TDevice.dip2px(mContext, 5), 0, TDevice.dip2px(mContext, 5), 0);
		imageview.setLayoutParams(lp);
		imageview.setImageURI(Uri.parse("file://" + mlist.get(i)));
		// The position stored here is read back as an Integer in setCenterView.
		imageview.setTag(i);
		return imageview;
	}
}
