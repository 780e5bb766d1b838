/*
 * Lists the photo urls passed in the intent under the key urls in a selectable grid and downloads
 * the selected ones. initData builds a DownloadAdapter over the list and registers the activity as
 * the DownloadUtils callback. The adapter's select map, keyed by grid position, is read and
 * written by both the download button and the title's select-all toggle. The download button
 * collects every selected url and hands the batch to DownloadUtils.downloadFile.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.common.util.DownloadUtils;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.user.controller.adapter.DownloadAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DownloadPhotoActivity extends BaseActivity implements DownloadUtils.DownloadInteface {

    @InjectView(R.id.download_photo_title)
    CommonTitle downloadPhotoTitle;
    @InjectView(R.id.iv_big_pic)
    ImageView ivBigPic;
    @InjectView(R.id.gv_photo_list)
    GridView gvPhotoList;
    @InjectView(R.id.iv_sweep_img)
    ImageView ivSweepImg;
    @InjectView(R.id.ll_pay_ewm)
    LinearLayout llPayEwm;
    @InjectView(R.id.tv_pay_button)
    TextView tvPayButton;
    @InjectView(R.id.ll_bottom_btn)
    LinearLayout llBottomBtn;

    private DownloadAdapter downloadAdapter;


    /**
     * Replaced by the intent list in initData; positions in this list line up with the keys of the
     * adapter's select map.
     */
    private List<String> pathList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.order_photo_download_layout;
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    public void initView() {
        downloadPhotoTitle.setOnCommonTitleClick(this);
        tvPayButton.setOnClickListener(this);

    }

    /**
     * The body is empty, so the activity takes no action on this callback.
     */
    @Override
    public void downloadResult() {

    }

    @Override
    public void initData() {
        pathList = getIntent().getStringArrayListExtra("urls");
        downloadAdapter = new DownloadAdapter(pathList, this);
        DownloadUtils.setDownloadInteface(this);

        gvPhotoList.setAdapter(downloadAdapter);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay_button: {
                // Walks positions 0 to size-1, so the map is expected to hold one entry per url.
                // For example, selections {0:true, 1:false, 2:true} download urls 0 and 2.
                final Map<Integer, Boolean> selectMap = downloadAdapter.getSelectMap();
                List<String> downloadList = new ArrayList<String>();
                for (int i = 0; i < selectMap.size(); i++) {
                    if (selectMap.get(i)) {
                        downloadList.add(pathList.get(i));
                    }
                }
                //开启下载
                if (downloadList.size() > 0) {
                    try {
                        DownloadUtils.downloadFile(this, downloadList);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, "下载失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    public void onCommonTitleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_title: {
                finish();
            }
            break;
            case R.id.tv_right_title: {
                final Map<Integer, Boolean> selectMap = downloadAdapter.getSelectMap();
                //全选
                if (downloadPhotoTitle != null && downloadPhotoTitle.getRightTitle().getText().toString().equals("全选")) {
                    downloadPhotoTitle.getRightTitle().setText("取消");
                    downloadAdapter.setSelectMap(setSelectMap(selectMap, true));
                } else if (downloadPhotoTitle.getRightTitle().getText().toString().equals("取消")) {
                    downloadPhotoTitle.getRightTitle().setText("全选");
                    downloadAdapter.setSelectMap(setSelectMap(selectMap, false));
                }
                downloadAdapter.notifyDataSetChanged();
            }
            break;
        }

    }

    /**
     * Sets every position from 0 to size-1 to select in place and returns the same map object it
     * was given.
     */
    private Map<Integer, Boolean> setSelectMap(Map<Integer, Boolean> selectMap, boolean select) {
        for (int i = 0; i < selectMap.size(); i++) {
            if (selectMap.get(i) != select) {
                selectMap.put(i, select);
            }
        }
        return selectMap;
    }

    /**
     * Reports the session and this page name to Umeng analytics as matched end and start calls.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("DownloadPhotoActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("DownloadPhotoActivity");
    }
}
