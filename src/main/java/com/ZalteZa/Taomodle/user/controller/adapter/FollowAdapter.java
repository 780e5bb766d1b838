/*
 * RecyclerView adapter over Follow entries; each row shows an avatar, a nickname, a badge for the
 * first grade and a follow toggle. Entries with an empty user_uuid are not bound. A tap on the
 * toggle while logged in calls FollowModel.follow or cancelFollow, depending on is_follow. On
 * success the entry's is_follow flips, all rows are rebound and a UserEvent "follow" is posted on
 * EventBus. setContext and setRoleType should be called before binding, so that a row tap can open
 * the user's home page.
 */
package com.ZalteZa.Taomodle.user.controller.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.cms.model.FollowModel;
import com.ZalteZa.Taomodle.cms.model.GradeModel;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.user.model.entity.Follow;
import com.ZalteZa.Taomodle.user.model.entity.UserEvent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class FollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Follow> mList = new ArrayList<>();
    Context mContext;
    String roleType;

    /**
     * Appends rather than replaces, so two calls with 10 entries each leave 20 rows; call clear
     * first to reload.
     */
    public void setData(ArrayList<Follow> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * A null or empty roleType leaves rows without a click listener.
     */
    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item_fans, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates ItemViewHolder, so this check always passes.
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder item = (ItemViewHolder) holder;
            setDatatoView(item, mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    private void setDatatoView(final ItemViewHolder holder, final Follow item) {
        // For an entry with an empty user_uuid nothing is set, so none of the row's views or
        // listeners are updated.
        if(!TextUtils.isEmpty(item.getUser_uuid())) {
            holder.headImage.setImageURI(Uri.parse(item.getAvatar_url()));
            holder.tvName.setText(item.getNickname());
            //显示等级
            if (item.getGrade().size() > 0) {
                // The first grade string is parsed as an int and mapped to a drawable by
                // GradeModel.DrawableCmsLabel; a non-numeric grade throws NumberFormatException.
                holder.ivModelType.setImageDrawable(holder.ivModelType.getResources().getDrawable(GradeModel.DrawableCmsLabel(Integer.parseInt(item.getGrade().get(0)))));
            } else {
                // Clearing the badge matters because holders are recycled; otherwise an entry with
                // no grade would show the previous row's badge.
                holder.ivModelType.setImageDrawable(null);
            }
            follow(holder, item);
            if (!TextUtils.isEmpty(roleType)) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.showModelHomePageActivity(mContext, item.getUser_uuid(), item.getNickname(), roleType);
                    }
                });
            }
        }
    }

    private void follow(final ItemViewHolder holder, final Follow item) {
        // is_follow 0 shows the follow icon, and any other value shows the cancel icon.
        if (item.getIs_follow() == 0) {
            holder.ivFollow.setImageDrawable(holder.ivFollow.getResources().getDrawable(R.drawable.follow));

        } else {
            holder.ivFollow.setImageDrawable(holder.ivFollow.getResources().getDrawable(R.drawable.cancel_follow));
        }
        // The listener captures the item itself, so each tap reads the entry's current is_follow
        // rather than the value it had when the row was bound.
        holder.ivFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When not logged in, the tap leads to login and no request is sent.
                if (AppContext.getInstance().isLogin()) {
                    if (item.getIs_follow() == 0) {
                        // The icon changes before the request returns; after success,
                        // notifyDataSetChanged rebinds the row and follow() draws the icon from
                        // the new is_follow.
                        holder.ivFollow.setImageDrawable(holder.ivFollow.getResources().getDrawable(R.drawable.cancel_follow));
                        FollowModel.follow(item.getUser_uuid(), new AsyncHttpResponseHandler() {
                            @Override
                            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                                // The body is parsed as a Result only to show its message, and
                                // is_follow is set to 1 whenever onSuccess runs.
                                Result result = new Gson().fromJson(new String(bytes), Result.class);
                                AppContext.showToast(result.getMsg());
                                item.setIs_follow(1);
                                notifyDataSetChanged();
                                // Tells EventBus subscribers that a follow state changed; the
                                // cancel branch posts the same event.
                                EventBus.getDefault().post(new UserEvent("follow"));
                            }

                            @Override
                            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                                // Shows the network error text followed by the status code, so a
                                // 500 response shows that text with 500 appended.
                                AppContext.showToast(holder.ivFollow.getResources().getString(R.string.network_error) + i);
                            }
                        });
                    } else {
                        holder.ivFollow.setImageDrawable(holder.ivFollow.getResources().getDrawable(R.drawable.cms_follow));
                        FollowModel.cancelFollow(item.getUser_uuid(), new AsyncHttpResponseHandler() {
                            @Override
                            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                                Result result = new Gson().fromJson(new String(bytes), Result.class);
                                AppContext.showToast(result.getMsg());
                                item.setIs_follow(0);
                                notifyDataSetChanged();
                                EventBus.getDefault().post(new UserEvent("follow"));
                            }

                            @Override
                            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                                AppContext.showToast(holder.ivFollow.getResources().getString(R.string.network_error) + i);
                            }
                        });
                    }
                } else {
                    AppContext.login();
                }
            }
        });
    }

    static
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.head_image) SimpleDraweeView headImage;
        @InjectView(R.id.tv_name) TextView tvName;
        @InjectView(R.id.iv_model_type) ImageView ivModelType;
        @InjectView(R.id.iv_follow) ImageView ivFollow;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
