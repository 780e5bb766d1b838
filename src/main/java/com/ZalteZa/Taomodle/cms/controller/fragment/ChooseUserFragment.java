/*
 * Builds a search filter panel and keeps it in step with SearchActivity.chooseData. initView fills
 * five picker value lists and seeds default sex tags, city tags and ranges wherever chooseData has
 * none, then draws every control from chooseData. Taps on tags, range rows or clear labels first
 * write into chooseData and then post an EventBus event. The fragment listens for its own
 * SearchRangeEvent and redraws all ranges, and it updates the two tag adapters on tag add, tag
 * delete or ChooseLocalChange events. One OptionsPickerView serves all five range rows, and the
 * fragment is registered on the bus from onCreate to onDestroy, a longer span than its views live.
 */
package com.ZalteZa.Taomodle.cms.controller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.fragment.BaseFragment;
import com.ZalteZa.Taomodle.cms.controller.activity.SearchActivity;
import com.ZalteZa.Taomodle.cms.controller.adapter.SelectTagAdapter;
import com.ZalteZa.Taomodle.cms.model.SearchModel;
import com.ZalteZa.Taomodle.common.util.AgentUtils;
import com.ZalteZa.Taomodle.common.util.TDevice;
import com.ZalteZa.Taomodle.extend.thirdpart.pickerView.OptionsPickerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import static com.ZalteZa.Taomodle.cms.controller.activity.SearchActivity.chooseData;

/**
 * Filter panel for the user search: sex and city tag grids plus five min/max ranges (height,
 * weight, bust, waistline, hipline). All state lives in the static chooseData from
 * SearchActivity, so choices outlive this fragment; the views only mirror it.
 */
public class ChooseUserFragment extends BaseFragment {
    @InjectView(R.id.gridview_info)
    GridView gridviewInfo;
    @InjectView(R.id.gridview_address)
    GridView gridviewAddress;

    @InjectView(R.id.tv_height_min)
    TextView tvHeightMin;
    @InjectView(R.id.tv_height_select)
    TextView tvHeightSelect;
    @InjectView(R.id.tv_height_max)
    TextView tvHeightMax;
    @InjectView(R.id.ll_height)
    LinearLayout llHeight;

    @InjectView(R.id.tv_weight_min)
    TextView tvWeightMin;
    @InjectView(R.id.tv_weight_select)
    TextView tvWeightSelect;
    @InjectView(R.id.tv_weight_max)
    TextView tvWeightMax;
    @InjectView(R.id.ll_weight)
    LinearLayout llWeight;

    @InjectView(R.id.tv_bust_min)
    TextView tvBustMin;
    @InjectView(R.id.tv_bust_select)
    TextView tvBustSelect;
    @InjectView(R.id.tv_bust_max)
    TextView tvBustMax;
    @InjectView(R.id.ll_bust)
    LinearLayout llBust;

    @InjectView(R.id.tv_waistline_min)
    TextView tvWaistlineMin;
    @InjectView(R.id.tv_waistline_select)
    TextView tvWaistlineSelect;
    @InjectView(R.id.tv_waistline_max)
    TextView tvWaistlineMax;
    @InjectView(R.id.ll_waistline)
    LinearLayout llWaistline;

    @InjectView(R.id.tv_hipline_min)
    TextView tvHiplineMin;
    @InjectView(R.id.tv_hipline_select)
    TextView tvHiplineSelect;
    @InjectView(R.id.tv_hipline_max)
    TextView tvHiplineMax;
    @InjectView(R.id.ll_hipline)
    LinearLayout llHipline;


    /**
     * Both adapters are created in initView and read by the event handlers below, which therefore
     * rely on initView having run.
     */
    private SelectTagAdapter addressAdapter;
    private SelectTagAdapter infoAdapter;
    private static final String TAG = "ChooseUserFragment";

    /**
     * Each MIN/MAX pair is the default, unselected range written into chooseData. The same pair
     * bounds the picker list, which runs from MIN+1 to MAX.
     */
    private static final int HEIGHT_MIN = 50;
    private static final int HEIGHT_MAX = 250;

    private static final int WEIGHT_MIN = 10;
    private static final int WEIGHT_MAX = 200;

    private static final int BUST_MIN = 50;
    private static final int BUST_MAX = 150;

    private static final int WAIST_MIN = 50;
    private static final int WAIST_MAX = 150;

    private static final int HIP_MIN = 50;
    private static final int HIP_MAX = 150;

    /**
     * These range type codes are stored in SearchModel.Range, and setDataToLocal switches on them
     * to pick which chooseData range to update. onClick passes the same values as the literals 1
     * to 5.
     */
    public static final int HEIGHT = 1;
    public static final int WEIGHT = 2;
    public static final int BUST = 3;
    public static final int WAISTLINE = 4;
    public static final int HIPLINE = 5;

    /**
     * A single picker is shared by all five range rows. showPickView replaces its data, starting
     * positions and listener each time it opens.
     */
    private OptionsPickerView pvOptions;

    /**
     * Holds the wheel values as strings, filled once by initPickData. Each _2 list holds the
     * matching list as its only element, for the picker's second level.
     */
    private ArrayList<String> heightDatas = new ArrayList<>();
    private ArrayList<ArrayList<String>> heightDatas_2 = new ArrayList<>();

    private ArrayList<String> weightDatas = new ArrayList<>();
    private ArrayList<ArrayList<String>> weightDatas_2 = new ArrayList<>();

    private ArrayList<String> bustDatas = new ArrayList<>();
    private ArrayList<ArrayList<String>> bustDatas_2 = new ArrayList<>();

    private ArrayList<String> waistDatas = new ArrayList<>();
    private ArrayList<ArrayList<String>> waistDatas_2 = new ArrayList<>();

    private ArrayList<String> hipDatas = new ArrayList<>();
    private ArrayList<ArrayList<String>> hipDatas_2 = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cms_search_user_choose, null);
        // Injection must come before initView, because initView reads the injected grids and text
        // views.
        ButterKnife.inject(this, view);
        initView(view);
        return view;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        //封装数据
        pvOptions = new OptionsPickerView<>(getActivity());
        initPickData(heightDatas, heightDatas_2, HEIGHT_MIN, HEIGHT_MAX);
        initPickData(weightDatas, weightDatas_2, WEIGHT_MIN, WEIGHT_MAX);
        initPickData(bustDatas, bustDatas_2, BUST_MIN, BUST_MAX);
        initPickData(waistDatas, waistDatas_2, WAIST_MIN, WAIST_MAX);
        initPickData(hipDatas, hipDatas_2, HIP_MIN, HIP_MAX);

        // Tag grids are set up first, then the ranges. initRangeView also creates any missing
        // chooseData range, which setDataToLocal later needs to be non-null.
        initInfoView();
        initCityView();
        initRangeView();

    }

    /**
     * 身材范围数据初始化
     */
    private void initRangeView() {
        // A null range means none has been stored yet, so it is created with the full default
        // bounds and marked unselected. An existing range is shown as stored, which keeps a choice
        // made before the view was rebuilt.
        if (chooseData.heightRange == null) {
            chooseData.heightRange = new SearchModel.Range(HEIGHT, HEIGHT_MIN, HEIGHT_MAX, false);
        }
        // The min is shown with a leading '<' and the max with a trailing '>'. For example, the
        // default height reads <50 and 250>.
        tvHeightMin.setText("<" + chooseData.heightRange.getMin());
        tvHeightMax.setText(chooseData.heightRange.getMax() + ">");
        // The select label doubles as a delete button. It reads 删除 and is clickable only while a
        // range is chosen; otherwise it reads 未选择 and is disabled.
        if (chooseData.heightRange.isSelect()) {
            tvHeightSelect.setText("删除");
            tvHeightSelect.setEnabled(true);
        } else {
            tvHeightSelect.setText("未选择");
            tvHeightSelect.setEnabled(false);
        }
        // Clearing writes the defaults back into chooseData with select false and redraws the row.
        // It then posts SearchRangeEvent, which makes this fragment run initRangeView again and
        // rebind these listeners.
        tvHeightSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgentUtils.onEvent(getActivity(), "v3_search_user");
                setDataToLocal(HEIGHT, HEIGHT_MIN, HEIGHT_MAX, false);
                tvHeightMin.setText("<" + HEIGHT_MIN);
                tvHeightMax.setText(HEIGHT_MAX + ">");
                tvHeightSelect.setText("未选择");
                tvHeightSelect.setEnabled(false);
                EventBus.getDefault().post(new SearchModel.SearchRangeEvent());
            }
        });


        // The weight, bust, waistline and hipline blocks repeat the height steps, each with its
        // own bounds and type code.
        if (chooseData.weightRange == null) {
            chooseData.weightRange = new SearchModel.Range(WEIGHT, WEIGHT_MIN, WEIGHT_MAX, false);
        }
        tvWeightMin.setText("<" + chooseData.weightRange.getMin());
        tvWeightMax.setText(chooseData.weightRange.getMax() + ">");
        if (chooseData.weightRange.isSelect()) {
            tvWeightSelect.setText("删除");
            tvWeightSelect.setEnabled(true);
        } else {
            tvWeightSelect.setText("未选择");
            tvWeightSelect.setEnabled(false);
        }
        tvWeightSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgentUtils.onEvent(getActivity(), "v3_search_user");
                setDataToLocal(WEIGHT, WEIGHT_MIN, WEIGHT_MAX, false);
                tvWeightMin.setText("<" + WEIGHT_MIN);
                tvWeightMax.setText(WEIGHT_MAX + ">");
                tvWeightSelect.setText("未选择");
                tvWeightSelect.setEnabled(false);
                EventBus.getDefault().post(new SearchModel.SearchRangeEvent());
            }
        });


        if (chooseData.bustRange == null) {
            chooseData.bustRange = new SearchModel.Range(BUST, BUST_MIN, BUST_MAX, false);
        }
        tvBustMin.setText("<" + chooseData.bustRange.getMin());
        tvBustMax.setText(chooseData.bustRange.getMax() + ">");
        if (chooseData.bustRange.isSelect()) {
            tvBustSelect.setText("删除");
            tvBustSelect.setEnabled(true);
        } else {
            tvBustSelect.setText("未选择");
            tvBustSelect.setEnabled(false);
        }
        tvBustSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgentUtils.onEvent(getActivity(), "v3_search_user");
                setDataToLocal(BUST, BUST_MIN, BUST_MAX, false);
                tvBustMin.setText("<" + BUST_MIN);
                tvBustMax.setText(BUST_MAX + ">");
                tvBustSelect.setText("未选择");
                tvBustSelect.setEnabled(false);
                EventBus.getDefault().post(new SearchModel.SearchRangeEvent());
            }
        });


        if (chooseData.waistlineRange == null) {
            chooseData.waistlineRange = new SearchModel.Range(WAISTLINE, WAIST_MIN, WAIST_MAX, false);
        }
        tvWaistlineMin.setText("<" + chooseData.waistlineRange.getMin());
        tvWaistlineMax.setText(chooseData.waistlineRange.getMax() + ">");
        if (chooseData.waistlineRange.isSelect()) {
            tvWaistlineSelect.setText("删除");
            tvWaistlineSelect.setEnabled(true);
        } else {
            tvWaistlineSelect.setText("未选择");
            tvWaistlineSelect.setEnabled(false);
        }
        tvWaistlineSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgentUtils.onEvent(getActivity(), "v3_search_user");
                setDataToLocal(WAISTLINE, WAIST_MIN, WAIST_MAX, false);
                tvWaistlineMin.setText("<" + WAIST_MIN);
                tvWaistlineMax.setText(WAIST_MAX + ">");
                tvWaistlineSelect.setText("未选择");
                tvWaistlineSelect.setEnabled(false);
                EventBus.getDefault().post(new SearchModel.SearchRangeEvent());
            }
        });

        if (chooseData.hiplineRange == null) {
            chooseData.hiplineRange = new SearchModel.Range(HIPLINE, HIP_MIN, HIP_MAX, false);
        }
        tvHiplineMin.setText("<" + chooseData.hiplineRange.getMin());
        tvHiplineMax.setText(chooseData.hiplineRange.getMax() + ">");
        if (chooseData.hiplineRange.isSelect()) {
            tvHiplineSelect.setText("删除");
            tvHiplineSelect.setEnabled(true);
        } else {
            tvHiplineSelect.setText("未选择");
            tvHiplineSelect.setEnabled(false);
        }
        tvHiplineSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDataToLocal(HIPLINE, HIP_MIN, HIP_MAX, false);
                tvHiplineMin.setText("<" + HIP_MIN);
                tvHiplineMax.setText(HIP_MAX + ">");
                tvHiplineSelect.setText("未选择");
                tvHiplineSelect.setEnabled(false);
                EventBus.getDefault().post(new SearchModel.SearchRangeEvent());
            }
        });
    }


    /**
     * 初始化info view
     */
    private void initInfoView() {
        infoAdapter = new SelectTagAdapter();
        gridviewInfo.setAdapter(infoAdapter);
        // Default sex tags are added only when chooseData has none. Tags and their check state
        // therefore survive the fragment being recreated.
        if (chooseData.sexTags.size() == 0) {
            SearchModel.SearchTag male = new SearchModel.SearchTag(false, "男", 124, 128);
            SearchModel.SearchTag female = new SearchModel.SearchTag(false, "女", 124, 128);
            chooseData.sexTags.add(male);
            chooseData.sexTags.add(female);
            infoAdapter.updateList(chooseData.sexTags);
        } else {
            infoAdapter.updateList(chooseData.sexTags);
        }
        // The height is set after the adapter holds the list, because setGridViewHeight counts the
        // adapter's items.
        setGridViewHeight(gridviewInfo);
        infoAdapter.setOnSelectListener(new SelectTagAdapter.OnSelectListener() {
            @Override
            public void onCheckChanged(SearchModel.SearchTag tag) {
                AgentUtils.onEvent(getActivity(), "v3_search_user");

                // Keeps at most one sex tag checked: every tag is unchecked, then the tag whose
                // name matches the tapped one is checked again. For example, with 男 checked,
                // tapping 女 clears both and rechecks index 1. If names repeat, the last match
                // wins.
                if (tag.isCheck()) {

                    int check = -1;
                    for (int i = 0; i < chooseData.sexTags.size(); i++) {
                        if (tag.getTagName().equals(chooseData.sexTags.get(i).getTagName())) {
                            check = i;
                        }
                        chooseData.sexTags.get(i).setCheck(false);
                    }
                    if (check != -1) {
                        chooseData.sexTags.get(check).setCheck(true);
                    }

                } else {
                    // Unchecking the tapped tag clears every tag, so no sex filter remains.
                    for (int i = 0; i < chooseData.sexTags.size(); i++) {
                        chooseData.sexTags.get(i).setCheck(false);
                    }
                }

                // Posted after chooseData is updated, so any subscriber that reads chooseData sees
                // the new check state.
                EventBus.getDefault().post(new SearchModel.ChooseUserSexChange());
            }
        });
    }


    /**
     * Redraws both grids from chooseData's current tag lists. This relies on the adapters created
     * in initView.
     */
    public void onEventMainThread(SearchModel.ChooseLocalChange event) {
        infoAdapter.updateList(chooseData.sexTags);
        addressAdapter.updateList(chooseData.cityTags);
    }

    /**
     * 初始化city view
     */
    private void initCityView() {
        addressAdapter = new SelectTagAdapter();
        gridviewAddress.setAdapter(addressAdapter);
        // The six default cities are seeded only into an empty list. The tap handler below applies
        // the same single-choice rule as the sex tags and reports changes as ChooseUserCityChange.
        if (chooseData.cityTags.size() == 0) {
            String[] cityArray = {"宁波", "杭州", "上海", "北京", "深圳", "广州"};
            for (int i = 0; i < cityArray.length; i++) {
                SearchModel.SearchTag tag = new SearchModel.SearchTag(false, cityArray[i], 124, 129);
                chooseData.cityTags.add(tag);
            }
        }

        addressAdapter.updateList(chooseData.cityTags);
        setGridViewHeight(gridviewAddress);
        addressAdapter.setOnSelectListener(new SelectTagAdapter.OnSelectListener() {
            @Override
            public void onCheckChanged(SearchModel.SearchTag tag) {
                AgentUtils.onEvent(getActivity(), "v3_search_user");

                if (tag.isCheck()) {

                    int check = -1;
                    for (int i = 0; i < chooseData.cityTags.size(); i++) {
                        if (tag.getTagName().equals(chooseData.cityTags.get(i).getTagName())) {
                            check = i;
                        }
                        chooseData.cityTags.get(i).setCheck(false);
                    }
                    if (check != -1) {
                        chooseData.cityTags.get(check).setCheck(true);
                    }

                } else {
                    for (int i = 0; i < chooseData.cityTags.size(); i++) {
                        chooseData.cityTags.get(i).setCheck(false);
                    }
                }

                EventBus.getDefault().post(new SearchModel.ChooseUserCityChange());
            }
        });
    }


    /**
     * 按每行4个、每行50dp设置gridview的高度
     */
    private void setGridViewHeight(GridView gridView) {
        // The cast requires the grid's parent to be a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) gridView.getLayoutParams();
        int itemNum = gridView.getAdapter().getCount();
        int lines;
        // Rounds the row count up at four items per row. For example, 6 cities give 6/4 = 1 plus 1
        // for the remainder of 2, so 2 rows and 100dp. Two sex tags give 1 row, or 50dp, and an
        // empty list gives 0.
        if (itemNum % 4 > 0) {
            lines = itemNum / 4 + 1;
        } else {
            lines = itemNum / 4;
        }
        lp.height = TDevice.dip2px(getContext(), 50) * lines;
        gridView.setLayoutParams(lp);
    }

    /**
     * Acts only on a tag that is now unchecked. The name is applied to both grids rather than
     * working out which grid the tag belongs to.
     */
    public void onEventMainThread(SearchModel.DeleteTagEvent event) {
        SearchModel.SearchTag tag = event.getSearchTag();
        String tagName = tag.getTagName();
        boolean isSelect = tag.isCheck();
        if (!isSelect) {
            infoAdapter.unCheckTag(tagName);
            addressAdapter.unCheckTag(tagName);
        }
    }

    /**
     * Mirrors the tag's check state into both grids by name, checking or unchecking to match.
     */
    public void onEventMainThread(SearchModel.AddTagEvent event) {
        SearchModel.SearchTag tag = event.getSearchTag();
        String tagName = tag.getTagName();
        boolean isSelect = tag.isCheck();
        if (isSelect) {
            infoAdapter.checkTag(tagName);
            addressAdapter.checkTag(tagName);
        } else {
            infoAdapter.unCheckTag(tagName);
            addressAdapter.unCheckTag(tagName);
        }

    }

    /**
     * Redraws every range row from chooseData and rebinds the clear listeners. This also happens
     * after this fragment's own posts.
     */
    public void onEventMainThread(SearchModel.SearchRangeEvent event) {
        initRangeView();
    }

    /**
     * Reached through the injector's debouncing listeners. super.onClick runs first, then the row
     * id chooses the value list, views, starting positions and range type.
     */
    @OnClick({R.id.ll_height, R.id.ll_weight, R.id.ll_bust, R.id.ll_waistline, R.id.ll_hipline})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_height:
                // 30 and 100 are 1-based starting positions. The height list starts at 51, so the
                // wheels open on 80 and 150.
                showPickView(heightDatas, heightDatas_2, tvHeightMin, tvHeightMax, tvHeightSelect, 30, 100, 1);
                break;
            case R.id.ll_weight:
                // The weight list starts at 11, so the same positions open on 40 and 110.
                showPickView(weightDatas, weightDatas_2, tvWeightMin, tvWeightMax, tvWeightSelect, 30, 100, 2);
                break;
            case R.id.ll_bust:
                // The bust, waistline and hipline lists start at 51, so positions 30 and 50 open
                // on 80 and 100.
                showPickView(bustDatas, bustDatas_2, tvBustMin, tvBustMax, tvBustSelect, 30, 50, 3);
                break;
            case R.id.ll_waistline:
                showPickView(waistDatas, waistDatas_2, tvWaistlineMin, tvWaistlineMax, tvWaistlineSelect, 30, 50, 4);
                break;
            case R.id.ll_hipline:
                showPickView(hipDatas, hipDatas_2, tvHiplineMin, tvHiplineMax, tvHiplineSelect, 30, 50, 5);
                break;
        }
    }


    // 选项为 min+1 到 max
    private void initPickData(ArrayList<String> itemPickData, ArrayList<ArrayList<String>> totalPickData, int min, int max) {
        // For example, height yields 200 entries (51 to 250), weight 190 (11 to 200), and bust,
        // waistline and hipline 100 each (51 to 150).
        for (int i = min + 1; i <= max; i++) {
            itemPickData.add(i + "");
        }
        // The list itself is added as the single element of the second-level list.
        totalPickData.add(itemPickData);
    }

    private void showPickView(final ArrayList<String> datas, ArrayList<ArrayList<String>> datas2, final TextView tvMin, final TextView tvMax, final TextView tvSelect, int index1, int index2, final int rangType) {
        pvOptions.setPicker(datas, datas2, false);
        // Converts the 1-based positions passed by onClick into 0-based indexes.
        pvOptions.setSelectOptions(index1 - 1, index2 - 1);
        //设置是否循环滚动
        pvOptions.setCyclic(false);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Both indexes are read from the same ascending list, so comparing indexes
                // compares values. The max must be strictly greater; an equal or lower pick only
                // shows a toast and leaves chooseData unchanged.
                if (option2 > options1) {
                    tvMin.setText("<" + datas.get(options1));
                    tvMax.setText(datas.get(option2) + ">");
                    // The values are parsed back from the list strings, which initPickData built
                    // from integers.
                    setDataToLocal(rangType, Integer.parseInt(datas.get(options1)), Integer.parseInt(datas.get(option2)), true);
                    tvSelect.setText("删除");
                    tvSelect.setEnabled(true);
                    // select true turns the label into the delete button. The posted event then
                    // makes this fragment redraw all rows from chooseData.
                    EventBus.getDefault().post(new SearchModel.SearchRangeEvent());
                } else {
                    AppContext.showToast("亲请重新选择~");
                }
            }
        });
        pvOptions.show();
    }


    /**
     * 数据存入内存
     */
    private void setDataToLocal(int rangType, int min, int max, boolean isSelect) {
        // Updates the stored range in place through chained setters, so the range must already
        // exist, which initRangeView ensures. An unknown rangType changes nothing.
        switch (rangType) {
            case HEIGHT:
                chooseData.heightRange.setMin(min).setMax(max).setSelect(isSelect).setType(rangType);
                break;
            case WEIGHT:
                chooseData.weightRange.setMin(min).setMax(max).setSelect(isSelect).setType(rangType);
                break;
            case BUST:
                chooseData.bustRange.setMin(min).setMax(max).setSelect(isSelect).setType(rangType);
                break;
            case WAISTLINE:
                chooseData.waistlineRange.setMin(min).setMax(max).setSelect(isSelect).setType(rangType);
                break;
            case HIPLINE:
                chooseData.hiplineRange.setMin(min).setMax(max).setSelect(isSelect).setType(rangType);
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields through the injector's reset. The bus registration stays
        // until onDestroy.
        ButterKnife.reset(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate, before the view exists, means events are delivered for the
        // fragment's whole life, which is longer than the life of its views.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here ends event delivery to this fragment.
        EventBus.getDefault().unregister(this);
    }

}
