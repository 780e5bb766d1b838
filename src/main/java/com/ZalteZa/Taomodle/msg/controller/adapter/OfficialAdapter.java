/*
 * Displays official messages from the base RecyclerViewAdapter's list, one row per item. Each bind
 * fills the texts, loads or clears the image, and sets a click that opens the item's URL in a web
 * view. The row layout also holds a footer, shown only on the last item overall or on the last
 * item of the loaded pages. On that second row the bind itself asks the load-more listener for the
 * next page.
 */
package com.ZalteZa.Taomodle.msg.controller.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.adapter.RecyclerViewAdapter;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.msg.model.entity.Official;
import com.squareup.picasso.Picasso;

public class OfficialAdapter extends RecyclerViewAdapter<Official.DataBean.ListBean, OfficialAdapter.ViewHolder> {

    @Override
    public OfficialAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OfficialAdapter.ViewHolder(getLayoutInflater().inflate(R.layout.msg_adapter_official, parent, false));
    }

    @Override
    public void onBindViewHolder(OfficialAdapter.ViewHolder holder, int position) {
        final Official.DataBean.ListBean bean = getList().get(position);
        holder.time.setText(bean.getTime());
        holder.title.setText(bean.getTitle());
        holder.content.setText(bean.getContent());
        // An empty image field cancels any pending Picasso load and clears the drawable. This
        // stops a recycled holder from keeping or later receiving the previous item's picture.
        if (!TextUtils.isEmpty(bean.getImage())) {
            Picasso.with(getContext()).load(bean.getImage()).into(holder.image);
        } else {
            Picasso.with(getContext()).cancelRequest(holder.image);
            holder.image.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items without a URL still receive a click listener, but the click does nothing.
                if (!TextUtils.isEmpty(bean.getUrl())){
                    UIHelper.showWebViewActivity(getContext(), bean.getUrl(), bean.getContent());
                }
            }
        });

        // Example with getPagePre() 10, getPage() 2 and getPageTotal() 35: the row at position 34
        // shows the static "加载全部" footer. The row at position 19 (19 + 1 == 10 * 2) shows the
        // spinner and requests more; every other row hides the footer.
        if (getPageTotal() == position + 1) {
            holder.moreLl.setVisibility(View.VISIBLE);
            holder.progress.setVisibility(View.GONE);
            holder.moreTv.setText("加载全部");
        } else if (getPageTotal() > position + 1 && position + 1 == getPagePre() * getPage()) {
            holder.moreLl.setVisibility(View.VISIBLE);
            holder.progress.setVisibility(View.VISIBLE);
            holder.moreTv.setText("加载中...");
            // onLoadMore runs on every bind of that row, so scrolling it back into view can
            // request again.
            if (getLoadMoreLitetner() != null) {
                getLoadMoreLitetner().onLoadMore();
            }
        } else if (getPageTotal() <= getPagePre()) {
            holder.moreLl.setVisibility(View.GONE);
        } else {
            holder.moreLl.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return getList().size();
    }

    static class ViewHolder extends RecyclerViewAdapter.ViewHolder {
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.image)
        ImageView image;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.progress)
        ProgressBar progress;
        @InjectView(R.id.more_tv)
        TextView moreTv;
        @InjectView(R.id.more_ll)
        LinearLayout moreLl;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
