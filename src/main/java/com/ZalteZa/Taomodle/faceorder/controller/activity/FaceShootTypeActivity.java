/*
 * Lets the user pick which kinds of shoot an order needs, product, video or both, and posts the
 * choice on AppBus as a new ShootType when the bottom bar is clicked. Each check-box ImageView
 * keeps its checked state as a Boolean in its view tag. initView sets every tag to false, then
 * replays the ShootType passed through start. checkProduct and checkVideo each toggle one box,
 * then bring the all box and the bar's selected look into line; isAll toggles all three together.
 * The bar's click listener is the activity only while at least one box is checked, so confirming
 * with nothing selected does nothing.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.common.util.AppBus;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.faceorder.model.entity.ShootType;

/**
 * 拍摄需求
 */
public class FaceShootTypeActivity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick{

    /**
     * Extra key for the Serializable ShootType that start writes and getShootType reads.
     */
    private static final String KEY_PARAMS = "PARAMS";
    ShootType shootType;

    @InjectView(R.id.wallet_settings_title)
    CommonTitle walletSettingsTitle;
    @InjectView(R.id.cb_all)
    ImageView cbAll;
    @InjectView(R.id.cb_video)
    ImageView cbVideo;
    @InjectView(R.id.cb_product)
    ImageView cbProduct;
    @InjectView(R.id.bottom_bar_title)
    CommonBottomBar bottomBarTitle;


    @Override
    protected int getLayoutId() {
        return R.layout.face_order_activity_shoot_type;
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    public void initView() {
        // The bar starts unselected with no listener and gets one only when a box becomes checked.
        bottomBarTitle.setSelected(false);
        bottomBarTitle.setOnCommonBottomBarClick(null);
        walletSettingsTitle.setOnCommonTitleClick(this);
        // Tags must hold Booleans before any toggle, because every toggle and onResultData unbox
        // getTag(), and a null tag would throw a NullPointerException.
        cbVideo.setTag(false);
        cbProduct.setTag(false);
        cbAll.setTag(false);

        if(getShootType()!=null){
            // All tags are false here, so each call checks its boxes; for example, isVideo true
            // and isProduct false reaches checkVideo, which checks only video and gives the bar
            // its listener.
            if(getShootType().isProduct()&&getShootType().isVideo()){
                isAll();
            }else if(getShootType().isVideo()){
                checkVideo();
            }else if(getShootType().isProduct()){
                checkProduct();
            }
        }

    }

    public static void start(Context context,ShootType shootType) {
        Intent starter = new Intent(context, FaceShootTypeActivity.class);
        starter.putExtra(KEY_PARAMS,shootType);
        context.startActivity(starter);
    }
    public ShootType getShootType(){
        // Reads the intent extra once and caches it; if the extra is missing the field stays null
        // and the read repeats on each call.
        if(shootType==null){
            shootType=(ShootType)getIntent().getSerializableExtra(KEY_PARAMS);
        }
        return shootType;
    }
    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    public void onCommonTitleClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
        }
    }

    @Override
    public void onCommonBottomBarClick(View view) {
        // The selection is posted before finish, while the views still hold their tags.
        onResultData();
        finish();
    }

    public void onResultData(){
        // The product flag is passed first and the video flag second.
        AppBus.getInstance().post(new ShootType((Boolean)cbProduct.getTag(),(Boolean)cbVideo.getTag()));
    }

    /**
     * A tap on a row or on its box image runs the same toggle.
     */
    @OnClick({R.id.ll_all_check, R.id.ll_video_check, R.id.cb_video, R.id.ll_product_check, R.id.cb_product})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_all_check:
                isAll();
                break;
            case R.id.cb_video:
            case R.id.ll_video_check:
                checkVideo();
                break;
            case R.id.cb_product:
            case R.id.ll_product_check:
                checkProduct();
                break;
        }
    }

    private void checkProduct(){
        boolean check=(boolean)cbProduct.getTag();
        check=check?false:true;
        if(check){
            cbProduct.setImageResource(R.drawable.check_box_blue_select);
            bottomBarTitle.setOnCommonBottomBarClick(this);
        }else{
            cbProduct.setImageResource(R.drawable.check_box_blue_unselect);
            // Unchecking product keeps the bar's listener only if video is still checked: a video
            // tag of true gives this, false gives null.
            bottomBarTitle.setOnCommonBottomBarClick((boolean)cbVideo.getTag()?this:null);
        }
        cbProduct.setTag(check);
        // Both sync steps run after the new tag is stored, so they see the updated state.
        checkUnAll();
        checkAll();
    }

    private void checkVideo(){
        boolean check=(boolean)cbVideo.getTag();
        check=check?false:true;
        if(check){
            cbVideo.setImageResource(R.drawable.check_box_blue_select);
            bottomBarTitle.setOnCommonBottomBarClick(this);
        }else{
            cbVideo.setImageResource(R.drawable.check_box_blue_unselect);
            bottomBarTitle.setOnCommonBottomBarClick((boolean)cbProduct.getTag()?this:null);
        }
        cbVideo.setTag(check);
        checkUnAll();
        checkAll();
    }

    private void checkAll() {
        // The all box mirrors the AND of the two tags, while checkUnAll uses their OR for the bar.
        if(((boolean)cbVideo.getTag())&&((boolean)cbProduct.getTag())){
            cbAll.setImageResource(R.drawable.check_box_blue_select);
            cbAll.setTag(true);
        }else{
            cbAll.setImageResource(R.drawable.check_box_blue_unselect);
            cbAll.setTag(false);
        }
    }

    private void checkUnAll(){
        if((boolean)cbVideo.getTag()||(boolean)cbProduct.getTag()){
            bottomBarTitle.setSelected(true);
        }else{
            bottomBarTitle.setSelected(false);
        }
    }

    private void isAll() {
        // Toggles from the all box's own tag: with product checked and video not, that tag is
        // false, so a tap checks both boxes.
        boolean check=(boolean)cbAll.getTag();
        check=check?false:true;

        if(check){
            cbAll.setImageResource(R.drawable.check_box_blue_select);
            cbProduct.setImageResource(R.drawable.check_box_blue_select);
            cbVideo.setImageResource(R.drawable.check_box_blue_select);
            bottomBarTitle.setOnCommonBottomBarClick(this);
        }else{
            cbAll.setImageResource(R.drawable.check_box_blue_unselect);
            cbProduct.setImageResource(R.drawable.check_box_blue_unselect);
            cbVideo.setImageResource(R.drawable.check_box_blue_unselect);
            bottomBarTitle.setOnCommonBottomBarClick(null);
        }
        // The bar's selected state and all three tags take the same value.
        bottomBarTitle.setSelected(check);
        cbAll.setTag(check);
        cbProduct.setTag(check);
        cbVideo.setTag(check);
    }
}
