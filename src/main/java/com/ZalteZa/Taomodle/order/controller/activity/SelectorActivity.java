/*
 * Lets the user pick photos, or videos when the "type" extra is "video", from the device's recent
 * media and returns the picks to the calling activity. initData builds a PhotoGalleyAdapter from
 * the intent extras and asks PhotoSelectorHelper for the recent list. The helper answers through
 * onPhotoLoaded or onVideoLoaded, which refill the adapter. Picks accumulate in the static
 * PhotoGalleyAdapter.mSelectedImage. The next button copies them into the result and clears them,
 * the back button only clears them, and grid taps preview one file. onResume and onPause report
 * page start and end to MobclickAgent.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.order.controller.adapter.PhotoGalleyAdapter;
import com.ZalteZa.Taomodle.order.controller.adapter.PhotoSelectorHelper;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SelectorActivity extends BaseActivity implements PhotoSelectorHelper.OnLoadPhotoListener, AdapterView.OnItemClickListener {

    @InjectView(R.id.rl_photo_title)
    RelativeLayout rlPhotoTitle;

    @InjectView(R.id.iv_big_pic)
    ImageView ivBigPic;

    @InjectView(R.id.gv_photo_list)
    GridView gvPhotoList;

    @InjectView(R.id.tv_next_titile)
    TextView tvNextTitile;

    @InjectView(R.id.iv_back)
    ImageView ivBack;

    @InjectView(R.id.tv_title_arrow)
    TextView tvTitleArrow;

    private PhotoGalleyAdapter mAdapter;

    /**
     * Taken from the "index" extra, default 0, and put back unchanged into the result intent so
     * the caller can match the result to its request.
     */
    private int index;

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_photo_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        tvNextTitile.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvTitleArrow.setOnClickListener(this);
        gvPhotoList.setOnItemClickListener(this);
    }


    @Override
    public void onPhotoLoaded(List<String> photos) {
        // Both load callbacks pass true along with the new list; the adapter decides what that
        // flag means.
        mAdapter.notifyDataSetChanged(photos, true);
    }

    @Override
    public void onVideoLoaded(List<String> videos) {
        mAdapter.notifyDataSetChanged(videos, true);

    }

    /**
     * The selection is copied into an ArrayList because putStringArrayListExtra needs one. The
     * copy also matters because the static set is cleared right after. Clearing it keeps these
     * picks from showing up as preselected the next time the selector opens.
     */
    public void btnClick(View v) {
        ArrayList<String> list = new ArrayList<String>();
        for (String str : PhotoGalleyAdapter.mSelectedImage) {
            list.add(str);
        }
        PhotoGalleyAdapter.mSelectedImage.clear();
        Intent intent = new Intent();
        intent.putStringArrayListExtra("list", list);
        intent.putExtra("index", index);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initData() {
        // "maxItem" defaults to 1 and "selected_image" to 0 when the caller omits them; both go
        // straight to the adapter.
        int id = getIntent().getIntExtra("selected_image", 0);
        int maxItem = getIntent().getIntExtra("maxItem", 1);
        String type = getIntent().getStringExtra("type");
        index = getIntent().getIntExtra("index", 0);
        gvPhotoList.setAdapter(mAdapter = new PhotoGalleyAdapter(this, id, maxItem));
        // Any type other than exactly "video", including a missing extra, loads photos. The
        // adapter is told the type only for videos.
        if ("video".equals(type)) {
            mAdapter.setType(type);
            new PhotoSelectorHelper(this).getReccentVideoList(this);
        } else {
            new PhotoSelectorHelper(this).getReccentPhotoList(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Clears the shared selection before leaving, so a cancelled session leaves no
                // picks behind; no result is set.
                PhotoGalleyAdapter.mSelectedImage.clear();
                finish();
                break;
            case R.id.tv_title_arrow:
                // Only flips the arrow's selected state; nothing else in this class reads it.
                if (tvTitleArrow.isSelected()) {
                    tvTitleArrow.setSelected(false);
                } else {
                    tvTitleArrow.setSelected(true);
                }
                break;
            case R.id.tv_next_titile:
                btnClick(v);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is never previewed. Other items are loaded as local files, cropped to 400 by
        // 400 and decoded as RGB_565.
        if (position != 0) {
            Picasso.with(this).load("file://" + mAdapter.getItem(position)).centerCrop()
                    .config(Bitmap.Config.RGB_565).resize(400, 400).into(ivBigPic);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // The page name passed to onPageEnd matches the one in onPageStart, so the two analytics
        // calls pair up.
        MobclickAgent.onPageEnd("SelectorActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("SelectorActivity");
    }
}
