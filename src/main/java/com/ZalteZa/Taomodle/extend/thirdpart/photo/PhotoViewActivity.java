/*
 * Full-screen viewer that pages through a list of image URLs passed in the launching intent.
 * initView reads the URL list, the start index and a head icon URL, then builds a
 * PhotoViewAdapter. The adapter receives a tap listener that closes the screen, plus the hidden
 * merge layout and its image views. The pager, the dot indicator and the adapter are then linked,
 * and the pager jumps to the requested page.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.photo;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 多张图片放大浏览
 */

public class PhotoViewActivity extends BaseActivity {

    /**
     * Intent keys callers use for the URL list and the starting page.
     */
    public static final String EXTRA_IMAGE_URLS = "extra_image_urls";
    public static final String EXTRA_INDEX = "extra_index";
    @InjectView(R.id.view_pager)
    PhotoViewPager viewPager;
    @InjectView(R.id.indicator)
    CircleIndicator indicator;
    @InjectView(R.id.mergeimage)
    RelativeLayout mMergeImageLayout;
    @InjectView(R.id.merge_bigimage)
    SimpleDraweeView mMergeBigImage;
    @InjectView(R.id.merge_icon)
    SimpleDraweeView mMergeIcon;
    @InjectView(R.id.merge_qr)
    SimpleDraweeView mMergeQr;
    private ArrayList<String> mImgUrls;
    private int mIndex;
    private PhotoViewAdapter mAdapter;
    private PhotoViewAttacher.OnViewTapListener onViewTapListener;
    /**
     * Order matters: the adapter reads index 0 as the big-image slot and index 1 as the QR slot.
     */
    private ArrayList<SimpleDraweeView> mMergeViewList = new ArrayList<>();
    private String head_url;

    @Override
    protected int getLayoutId() {
        return R.layout.image_activity_photoview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields through the generated PhotoViewActivity$$ViewInjector.
        ButterKnife.inject(this);
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        mImgUrls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        // Defaults to the first page when the caller passes no index.
        mIndex = getIntent().getIntExtra(EXTRA_INDEX, 0);
        // Head icon URL under a literal key; it is shown in the merge layout that gets saved.
        head_url = getIntent().getStringExtra("headicon");
        mMergeIcon.setImageURI(head_url);
        mMergeViewList.add(mMergeBigImage);
        mMergeViewList.add(mMergeQr);

        // A missing URL list aborts the screen immediately, because the adapter's getCount needs a
        // list.
        if (mImgUrls == null)
            throw new IllegalArgumentException("mImgUrls must not be null ...");
        mAdapter = new PhotoViewAdapter(mImgUrls, this, new uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener() {

            @Override
            public void onViewTap(View view, float x, float y) {
                // The second call replaces the default exit animation, so it must run right after
                // finish().
                finish();
                PhotoViewActivity.this.overridePendingTransition(R.anim.noanim, R.anim.zoom_alpha_out);

            }
        }, mMergeViewList, mMergeImageLayout);



        viewPager.setAdapter(mAdapter);
        indicator.setViewPager(viewPager);
        // Lets the indicator redraw its dots if the adapter's data set changes later.
        mAdapter.registerDataSetObserver(indicator.getDataSetObserver());
        // Runs after setAdapter so the requested page exists; an index past the end is left to
        // ViewPager to handle.
        viewPager.setCurrentItem(mIndex);
    }


}
