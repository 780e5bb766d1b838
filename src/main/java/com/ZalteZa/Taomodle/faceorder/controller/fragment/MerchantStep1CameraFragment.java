/*
 * Collects the first step of a merchant's face-order form. Each row of the screen opens a
 * sub-screen, and the choices come back as events on the AppBus that this fragment subscribes to.
 * Each @Subscribe handler stores or shows its event in the matching row and copies its values into
 * the host activity's FaceOrderParams. The host must be a FaceOrderMerchantStep1Activity, cast in
 * onAttach. The fragment is registered on the bus only from onViewCreated to onDestroyView, the
 * span in which the injected views exist.
 */
package com.ZalteZa.Taomodle.faceorder.controller.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.fragment.BaseFragment;
import com.ZalteZa.Taomodle.common.util.AppBus;
import com.ZalteZa.Taomodle.common.util.StringUtils;
import com.ZalteZa.Taomodle.faceorder.controller.activity.AddProductActivity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMerchantStep1Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceProductSentBackActivity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceShootDetailActivity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceShootTypeActivity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceShopStepActivity;
import com.ZalteZa.Taomodle.faceorder.model.entity.AddProduct;
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceOrderParams;
import com.ZalteZa.Taomodle.faceorder.model.entity.ProductMain;
import com.ZalteZa.Taomodle.faceorder.model.entity.ReturnAddress;
import com.ZalteZa.Taomodle.faceorder.model.entity.ShootType;
import com.ZalteZa.Taomodle.faceorder.model.entity.ShopStep;
import com.ZalteZa.Taomodle.faceorder.model.entity.ShopStepFragment;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The shootType, addProduct and productMain fields hold the last event of each kind, so reopening
 * a row hands the earlier choice back to its sub-screen. They stay null until that event arrives.
 */
public class MerchantStep1CameraFragment extends BaseFragment {

    @InjectView(R.id.free_logistics_rl)
    RelativeLayout freeLogistics;
    @InjectView(R.id.store_logistics_rl)
    RelativeLayout storeLogistics;
    @InjectView(R.id.camera_type_tv)
    TextView cameraTypeTv;
    @InjectView(R.id.type_rl)
    RelativeLayout typeRl;

    /**
     * Host activity captured in onAttach. It owns the FaceOrderParams being filled and receives
     * the price parts that the handlers pass to setFree, setProductPrice, setDeposit and
     * setAdvanceAmount.
     */
    FaceOrderMerchantStep1Activity mActivity;
    @InjectView(R.id.product_title_tv)
    TextView productTitleTv;
    @InjectView(R.id.product_price_tv)
    TextView productPriceTv;
    @InjectView(R.id.product_tag_tv)
    TextView productTagTv;
    @InjectView(R.id.product_info_rl)
    RelativeLayout productInfoRl;
    @InjectView(R.id.price_tv)
    TextView priceTv;
    @InjectView(R.id.description_content_ll)
    LinearLayout descriptionContentLl;
    @InjectView(R.id.desc_ll)
    LinearLayout descLl;
    @InjectView(R.id.username_tv)
    TextView usernameTv;
    @InjectView(R.id.tel_tv)
    TextView telTv;
    @InjectView(R.id.city_tv)
    TextView cityTv;
    @InjectView(R.id.address_tv)
    TextView addressTv;
    @InjectView(R.id.adress_ll)
    LinearLayout adressLl;
    @InjectView(R.id.product_info_ll)
    LinearLayout productInfoLl;
    @InjectView(R.id.product_address_ll)
    LinearLayout productAddressLl;
    ShootType shootType;
    AddProduct addProduct;
    ProductMain productMain;
    /**
     * Base prepended to the first image entry of an AddProduct to build the thumbnail address
     * handed to Picasso.
     */
    public static final String URL = "http://images.example/";
    @InjectView(R.id.product_img_tv)
    ImageView productImgTv;
    @InjectView(R.id.product_return_tv)
    TextView productReturnTv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.face_order_merchant_fragment_step1_camera, container, false);

        // Must run before any handler touches a view field. The injector throws here if a bound id
        // is missing from this layout.
        ButterKnife.inject(this, view);

        return view;
    }

    /**
     * Arguments are set to an empty Bundle, and nothing in this class reads them.
     */
    public static MerchantStep1CameraFragment newInstance() {
        Bundle args = new Bundle();
        MerchantStep1CameraFragment fragment = new MerchantStep1CameraFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered here rather than earlier, so that bus events, which write straight into view
        // fields, can arrive only after inject has filled those fields.
        AppBus.getInstance().register(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException under any other host. Every handler and every click
        // relies on mActivity.
        mActivity = (FaceOrderMerchantStep1Activity) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onViewCreated, so a recreated view is injected and registered
        // again.
        ButterKnife.reset(this);
        AppBus.getInstance().unregister(this);
    }


    /**
     * Receives every click bound by the injector and dispatches on view id. Rows that open a
     * sub-screen pass the last stored event for that row, which is null until one has arrived.
     */
    @Override
    @OnClick({R.id.store_logistics_rl,
            R.id.free_logistics_rl,
            R.id.type_rl, R.id.product_info_ll,
            R.id.desc_ll, R.id.product_address_ll,
            R.id.price_sotre_view, R.id.price_logistics})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.free_logistics_rl://物流包邮
                // This fragment subscribes to ShopStepFragment, so the post reaches onLogistics
                // here, which restyles both buttons and calls setFree(2d).
                AppBus.getInstance().post(new ShopStepFragment(true));
                break;
            case R.id.store_logistics_rl://需自行下单
                // Opens the shop-step screen with the current order params, then posts false so
                // the buttons switch to the second style at once. Any ShopStep event that screen
                // posts is handled by onShopStep.
                FaceShopStepActivity.start(getActivity(), mActivity.getFaceOrder());
                AppBus.getInstance().post(new ShopStepFragment(false));
                break;
            case R.id.type_rl:
                FaceShootTypeActivity.start(getActivity(), shootType);
                break;
            case R.id.product_info_ll://商品信息
                AddProductActivity.start(getActivity(), addProduct);
                break;
            case R.id.desc_ll://拍摄介绍
                FaceShootDetailActivity.start(getActivity(), productMain);
                break;
            case R.id.product_address_ll://商品寄回
                FaceProductSentBackActivity.start(getActivity());
                break;
        }
    }

    /**
     * 设置物流方式：包邮或自行下单
     *
     * @param free 是否包邮
     */
    public void setLogistics(boolean free) {
        // Exactly one button shows the selected look. The chosen one gets the logistics_button
        // background and white text; the other gets logistics_button2 and black text.
        // mActivity.setFree receives 2 when free is true and 8 otherwise.
        if (free) {
            mActivity.setFree(2d);
            freeLogistics.setBackgroundResource(R.drawable.face_order_activity_order_info_logistics_button);
            // Assumes the label is the first child of each RelativeLayout; any other child type
            // fails the TextView cast.
            TextView freeTv = (TextView) freeLogistics.getChildAt(0);
            freeTv.setTextColor(Color.parseColor("#ffffff"));

            storeLogistics.setBackgroundResource(R.drawable.face_order_activity_order_info_logistics_button2);
            TextView storeTv = (TextView) storeLogistics.getChildAt(0);
            storeTv.setTextColor(Color.parseColor("#000000"));
        } else {
            mActivity.setFree(8d);
            freeLogistics.setBackgroundResource(R.drawable.face_order_activity_order_info_logistics_button2);
            TextView freeTv = (TextView) freeLogistics.getChildAt(0);
            freeTv.setTextColor(Color.parseColor("#000000"));

            storeLogistics.setBackgroundResource(R.drawable.face_order_activity_order_info_logistics_button);
            TextView storeTv = (TextView) storeLogistics.getChildAt(0);
            storeTv.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * 商品信息
     */
    @Subscribe
    public void onAddProduct(AddProduct addProduct) {
        // Kept so a later tap on product_info_ll reopens AddProductActivity with these values.
        this.addProduct = addProduct;

        productInfoRl.setVisibility(View.VISIBLE);
        productTitleTv.setText(addProduct.getTitle());
        productPriceTv.setText("市场价：￥" + addProduct.getPrice());
        // The tags are joined with '#' as the separator and a '#' is placed in front of the
        // result.
        productTagTv.setText("#" + StringUtils.join(addProduct.getTags(), "#"));
        // Only the first image is loaded, so the event must carry at least one image or get(0)
        // throws.
        Picasso.with(getActivity()).load(URL+addProduct.getImages().get(0)).into(productImgTv);
        // Each handler reports its own number to onTypeNumber: shoot type 1, product 2, shoot
        // detail 3, return address 4, logistics 5.
        mActivity.onTypeNumber(2);

        FaceOrderParams faceOrder = mActivity.getFaceOrder();
        faceOrder.setGoods_name(addProduct.getTitle());
        faceOrder.setGoods_price(addProduct.getPrice());
        faceOrder.setGoods_img(addProduct.getImages());
        // The tag codes go into a new list, so the order params do not hold the event's own list
        // object.
        List<String> strings = new ArrayList<>();
        for (String string : addProduct.getTagsCode()) {
            strings.add(string);
        }
        faceOrder.setGoods_type(strings);

        mActivity.setProductPrice(Double.valueOf(addProduct.getPrice()));

    }

    /**
     * 拍摄介绍
     */
    @Subscribe
    public void onProductMain(ProductMain productMain) {
        this.productMain = productMain;

        descriptionContentLl.setVisibility(View.VISIBLE);
        // The deposit is shown with a ￥ prefix and also stored as text in the order params.
        priceTv.setText("￥" + productMain.getDeposit());

        mActivity.onTypeNumber(3);
        FaceOrderParams faceOrder = mActivity.getFaceOrder();
        faceOrder.setDeposit(productMain.getDeposit());
        faceOrder.setPhoto_detail(productMain.getShootRequire());
        faceOrder.setPhoto_detail_img(productMain.getImages());

        mActivity.setDeposit(Double.valueOf(productMain.getDeposit()));
    }

    /**
     * 商品寄回
     */
    @Subscribe
    public void onReturnAddress(ReturnAddress returnAddress) {
        FaceOrderParams faceOrder = mActivity.getFaceOrder();

        mActivity.onTypeNumber(4);
        // Type 0 shows the address block, copies the receiver, mobile, region and address into the
        // params and sets product_deal to "1". Any other type hides the block, shows 赠送 and sets
        // product_deal to "2". That branch leaves the receiver fields untouched, so values from an
        // earlier type-0 event remain in the params.
        if (returnAddress.getType() == 0) {
            adressLl.setVisibility(View.VISIBLE);
            usernameTv.setText(returnAddress.getProductReceiver());
            telTv.setText(returnAddress.getProductMobile());
            cityTv.setText(returnAddress.getProductRegion());
            addressTv.setText(returnAddress.getProductAddress());
            // Clears the 赠送 label that an earlier non-zero event may have set.
            productReturnTv.setText("");

            faceOrder.setProduct_deal("1");
            faceOrder.setReceiver(returnAddress.getProductReceiver());
            faceOrder.setMobile(returnAddress.getProductMobile());
            faceOrder.setPca(returnAddress.getProductRegion());
            faceOrder.setDetail_address(returnAddress.getProductAddress());
        } else {
            adressLl.setVisibility(View.GONE);
            productReturnTv.setText("赠送");
            faceOrder.setProduct_deal("2");
        }

    }

    /**
     * 拍摄类型
     */
    @Subscribe
    public void onShootType(ShootType shootType) {
        this.shootType = shootType;

        // Example: product and video both set give the title "产品秀 视频秀" and order_type ["1", "2"].
        // Video alone gives " 视频秀" with a leading space and ["2"]. Neither set gives an empty
        // title and an empty list.
        String title = "";
        List<String> order_type = new ArrayList<>();
        if (shootType.isProduct()) {
            title += "产品秀";
            order_type.add("1");
        }
        if (shootType.isVideo()) {
            order_type.add("2");
            title += " 视频秀";
        }


        // The order type list is replaced each time, never merged with an earlier one.
        mActivity.getFaceOrder().setOrder_type(order_type);
        mActivity.onTypeNumber(1);
        cameraTypeTv.setText(title);
    }

    @Subscribe
    public void onShopStep(ShopStep shopStep) {
        if(shopStep != null) {
            FaceOrderParams faceOrder = mActivity.getFaceOrder();

            faceOrder.setBuy_type(shopStep.getBuy_type());
            faceOrder.setAdvance_amount(shopStep.getAdvance_amount());
            // A null buy_url is stored as an empty string.
            faceOrder.setBuy_url(shopStep.getBuy_url() == null ? "" : shopStep.getBuy_url());

            mActivity.setAdvanceAmount(Double.valueOf(shopStep.getAdvance_amount()));

            // The goods-process list is rebuilt only when titles are present. With null or empty
            // titles, any list set by an earlier ShopStep stays in the params.
            if (shopStep.getTitle() != null && shopStep.getTitle().size() > 0) {
                List<FaceOrderParams.GoodsProcessBean> goodsProcesses = new ArrayList<>();

                for (int i = 0; i < shopStep.getTitle().size(); i++) {
                    FaceOrderParams.GoodsProcessBean bean = new FaceOrderParams.GoodsProcessBean();
                    bean.setTitle(shopStep.getTitle().get(i));


                    // An empty url list gives every entry an empty image. Otherwise each title
                    // takes the url at the same index, and a null or empty url becomes "".
                    if (shopStep.getUrl().isEmpty()) {
                        bean.setImg("");

                    } else {
                        String url = shopStep.getUrl().get(i);
                        if (TextUtils.isEmpty(url)) {
                            url = "";
                        }

                        bean.setImg(url);

                    }

                    goodsProcesses.add(bean);

                }
                faceOrder.setGoods_process(goodsProcesses);
            }
        }
    }

    /**
     * 物流方式
     */
    @Subscribe
    public void onLogistics(ShopStepFragment shopStepFragment) {
        // Applies the choice to the buttons and to mActivity's free value, then reports 5 to
        // onTypeNumber.
        setLogistics(shopStepFragment.isFree());

        mActivity.onTypeNumber(5);
    }
}
