/*
 * Renders wallet records as list rows, choosing how the amount is shown from a tab type that the
 * owner sets before the list is drawn. getRealView either reuses a row's tagged ViewHolder or
 * inflates a new row. It then fills in the title, creation time and amount, and shows the remark
 * line only when there is one. The tab type changes only how the price is shown: 0 formats
 * positive amounts through a string resource, 1 colours every amount red, and 2 picks the colour
 * from the item's status.
 */
package com.ZalteZa.Taomodle.user.controller.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.adapter.ListBaseAdapter;
import com.ZalteZa.Taomodle.common.util.NumberUtils;
import com.ZalteZa.Taomodle.common.util.StringUtils;
import com.ZalteZa.Taomodle.user.model.entity.OrderItem;

public class WalletAdapter extends ListBaseAdapter<OrderItem> {
	/**
	 * Selects the price rule in getRealView; values other than 0, 1 or 2 set no price text or
	 * colour at all.
	 */
	private int walletTabType;

	@Override
	protected View getRealView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null tag means no holder is attached to this row, so a fresh row is inflated and
		// tagged instead of casting null; otherwise the stored holder is reused without another
		// view lookup.
		if (convertView == null || convertView.getTag() == null) {
			convertView = getLayoutInflater(parent.getContext()).inflate(
					R.layout.user_activity_wallet_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		OrderItem orderItem = mDatas.get(position);
		holder.tvProductName.setText(orderItem.getTitle());
		holder.tvOrderTimeValue.setText(orderItem.getCreated_at());
		if (walletTabType == 0) {
			// Only amounts above zero pass through the wallet_font_color format string; an amount
			// of zero or below is shown as the plain trimmed number.
			if (Double.valueOf(orderItem.getMoney())>0) {
				holder.tvPriceValue.setText(StringUtils.getFormatString(
						context.getResources().getString(R.string.wallet_font_color),
						NumberUtils.trimZeroOrDot(orderItem.getMoney())));
			} else {
				holder.tvPriceValue.setText(
						NumberUtils.trimZeroOrDot(orderItem.getMoney()));
			}
		} else if (1 == walletTabType) {
			holder.tvPriceValue.setTextColor(context.getResources().getColor(R.color.red));
			holder.tvPriceValue.setText(
					NumberUtils.trimZeroOrDot(orderItem.getMoney()));
		} else if (2 == walletTabType) {
			// Status is compared as a string: "2" is shown black, "1" opt_red, and any other
			// status, including null, red.
			if ("2".equals(orderItem.getStatus())) {
				holder.tvPriceValue.setTextColor(context.getResources().getColor(R.color.black));
				holder.tvPriceValue.setText(
						NumberUtils.trimZeroOrDot(orderItem.getMoney()));
			} else if ("1".equals(orderItem.getStatus())) {
				holder.tvPriceValue.setTextColor(context.getResources().getColor(R.color.opt_red));
				holder.tvPriceValue.setText(
						NumberUtils.trimZeroOrDot(orderItem.getMoney()));
			} else {
				holder.tvPriceValue.setTextColor(context.getResources().getColor(R.color.red));
				holder.tvPriceValue.setText(
						NumberUtils.trimZeroOrDot(orderItem.getMoney()));
			}
		}
		// For an empty remark the text is cleared and the view hidden, so a recycled row does not
		// keep the remark of an earlier item.
		if (!TextUtils.isEmpty(orderItem.getRemark()) && orderItem.getRemark().length() > 0) {
			holder.tvRemark.setText(orderItem.getRemark());
			holder.tvRemark.setVisibility(View.VISIBLE);
		} else {
			holder.tvRemark.setText("");
			holder.tvRemark.setVisibility(View.GONE);
		}
		return convertView;
	}

	static class ViewHolder {
		@InjectView(R.id.rl_root)
		RelativeLayout rlRoot;
		@InjectView(R.id.tv_product_name)
		TextView tvProductName;
		@InjectView(R.id.tv_order_time)
		TextView tvOrderTime;
		@InjectView(R.id.tv_order_time_value)
		TextView tvOrderTimeValue;
		@InjectView(R.id.tv_price_value)
		TextView tvPriceValue;
		@InjectView(R.id.tv_remark)
		TextView tvRemark;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	public int getWalletTabType() {
		return walletTabType;
	}

	public void setWalletTabType(int walletTabType) {
		this.walletTabType = walletTabType;
	}
}
