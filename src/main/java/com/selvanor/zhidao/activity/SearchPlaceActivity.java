/*
 * Lets the user pick a place: text typed in etPlace runs an asynchronous AMap POI search limited
 * to the region code mCode, and the results fill a RecyclerView. Tapping a result returns it as a
 * MapLocationBean under LOCATION_BEAN and finishes. mCode is set from the first geocode of the
 * presenter's lookup of the incoming city name, or by a pick in the area picker, which also
 * searches by the picked label. Results are shown only when their query equals mQuery, and
 * clearing the text drops mQuery. Leaving with the back button or back key returns the displayed
 * city name under CITY_NAME.
 */
package com.selvanor.zhidao.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.base.util.baseui.base.BaseActivity;
import com.base.util.baseui.widget.recycleview.CommonItemDecoration;
import com.base.util.baseui.widget.view.RTextView;
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.base.util.utilcode.util.KeyboardUtils;
import com.base.util.utilcode.util.ListUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanor.zhidao.Const;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.bean.CityLocationBean;
import com.selvanor.zhidao.bean.MapLocationBean;
import com.selvanor.zhidao.presenter.ISearchPlacePresenter;
import com.selvanor.zhidao.presenterimpl.SearchPlacePresenter;
import com.selvanor.zhidao.view.address.AddressBean;
import com.selvanor.zhidao.view.address.AreaPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索地址界面
 */

@Route(path = "/app/route/main/choose/place")
public class SearchPlaceActivity extends BaseActivity<SearchPlacePresenter> implements ISearchPlacePresenter.ISearchPlaceView, PoiSearch.OnPoiSearchListener {

    /**
     * Bound views are assigned by SearchPlaceActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.rt_choose_place)
    RTextView rtChoosePlace;
    @BindView(R.id.et_place)
    EditText etPlace;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created in initAddress and shown when rt_choose_place is tapped.
     */
    private AreaPickerView mAreaPickerView;

    /**
     * Extra key used both ways: the city name read in initData and the displayed city name
     * returned on back.
     */
    public static final String CITY_NAME = "CITY_NAME";
    /**
     * Result extra key for the tapped MapLocationBean.
     */
    public static final String LOCATION_BEAN = "LOCATION_BEAN";

    public static final int REQUEST_CODE = 200;

    /**
     * City name from the launching intent; it is shown on rtChoosePlace and looked up by the
     * presenter in loadData.
     */
    private String mName;
    /**
     * Region code passed as the search area; null until onGetCityLocation or the area picker sets
     * it.
     */
    private String mCode;
    /** The latest search, the only one whose results are shown. */
    private PoiSearch.Query mQuery;
    /**
     * Shared with mAdapter, so it is changed in place and followed by notifyDataSetChanged.
     */
    private List<MapLocationBean> mMapLocationBeanList;
    private BaseQuickAdapter mAdapter;

    /**
     * A null intent leaves mName null; an empty name keeps the layout's text on rtChoosePlace.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        mName = intent.getStringExtra(CITY_NAME);
        if (!TextUtils.isEmpty(mName)) {
            rtChoosePlace.setText(mName);
        }
    }

    @Override
    protected void initView() {
        KeyboardUtils.showSoftInput(this);
        etPlace.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each edit starts a new search with the trimmed text, so typing "ab" then "abc"
            // issues two searches. Whitespace-only text clears mQuery first, so results still in
            // flight fail the check in onPoiSearched, then empties the list.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    getNearShop(s.toString().trim(), mCode);
                } else {
                    mQuery = null;
                    mMapLocationBeanList.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        // initRV creates the list and adapter that the watcher's else branch uses.
        initRV();
        initAddress();
    }

    private void initAddress() {
        // The picker gets a deep copy, while the callback reads labels and values from
        // Const.addressBeans by the same positions.
        List<AddressBean> list = ListUtils.deepCopy(Const.addressBeans);

        mAreaPickerView = new AreaPickerView(this, R.style.DialogStyle, list);
        mAreaPickerView.setSelect(null);
        mAreaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
            @Override
            public void callback(int... positions) {
                // Three positions select a third-level entry, two a city without districts. Its
                // label is shown and searched, and its value becomes mCode.
                if (positions.length == 3) {
                    rtChoosePlace.setText(Const.addressBeans.get(positions[0]).getChildren().get(positions[1]).getChildren().get(positions[2]).getLabel());
                    mCode = Const.addressBeans.get(positions[0]).getChildren().get(positions[1]).getChildren().get(positions[2]).getValue();
                    getNearShop(Const.addressBeans.get(positions[0]).getChildren().get(positions[1]).getChildren().get(positions[2]).getLabel(), mCode);
                } else {
                    rtChoosePlace.setText(Const.addressBeans.get(positions[0]).getChildren().get(positions[1]).getLabel());
                    mCode = Const.addressBeans.get(positions[0]).getChildren().get(positions[1]).getValue();
                    getNearShop(Const.addressBeans.get(positions[0]).getChildren().get(positions[1]).getLabel(), mCode);
                }
            }
        });
    }

    private void initRV() {
        mMapLocationBeanList = new ArrayList<>();
        recyclerView.addItemDecoration(new CommonItemDecoration(this, LinearLayoutManager.VERTICAL, getResources().getDrawable(R.drawable.divider_gray_1_margin)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows show name and location; the chosen row is drawn in red with iv_location visible,
        // others in grey with it hidden.
        mAdapter = new BaseQuickAdapter<MapLocationBean, BaseViewHolder>(R.layout.item_location_map, mMapLocationBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, MapLocationBean mapLocationBean) {
                helper.setText(R.id.tv_place_name, mapLocationBean.getName())
                        .setText(R.id.tv_place_location, mapLocationBean.getLocation());
                if (mapLocationBean.isChoose()) {
                    helper.setTextColor(R.id.tv_place_name, getResources().getColor(R.color.color_d80c18))
                            .setTextColor(R.id.tv_place_location, getResources().getColor(R.color.color_d80c18))
                            .setVisible(R.id.iv_location, true);
                } else {
                    helper.setTextColor(R.id.tv_place_name, getResources().getColor(R.color.color_333333))
                            .setTextColor(R.id.tv_place_location, getResources().getColor(R.color.color_6d6d6d))
                            .setVisible(R.id.iv_location, false);
                }
            }
        };
        recyclerView.setAdapter(mAdapter);
        // Marks only the tapped row as chosen, then returns that bean with RESULT_OK and closes
        // the keyboard before finishing.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (MapLocationBean mapLocationBean : mMapLocationBeanList) {
                    mapLocationBean.setChoose(false);
                }
                mMapLocationBeanList.get(position).setChoose(true);
                mAdapter.notifyDataSetChanged();

                Intent intent = new Intent();
                // Putting the bean in an Intent requires MapLocationBean to be Serializable or
                // Parcelable.
                intent.putExtra(LOCATION_BEAN, mMapLocationBeanList.get(position));
                setResult(RESULT_OK, intent);
                KeyboardUtils.hideSoftInput(SearchPlaceActivity.this);
                finish();
            }
        });
    }

    /**
     * 地址检索
     */
    private void getNearShop(String keyword, String code) {
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", code);//第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        //查询page分页数据
        query.setPageSize(10);//每页10个数据

        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // mQuery is set before the search starts so onPoiSearched can drop results of any earlier,
        // slower search whose query no longer equals it.
        mQuery = query;

        // Runs asynchronously. Results arrive in onPoiSearched and replace the list when they
        // belong to the latest search.
        poiSearch.searchPOIAsyn();
    }

    @Override
    protected void loadData() {
        // The answer arrives in onGetCityLocation, which sets mCode.
        presenter.getCityLocation(mName);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_search_place;
    }

    @Override
    protected SearchPlacePresenter createPresenter() {
        return new SearchPlacePresenter(this);
    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        hideLoadingDialog();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onGetCityLocation(CityLocationBean bean) {
        if (bean != null) {
            mCode = bean.getGeocodes().get(0).getAdcode();
        }
    }

    @OnClick({R.id.linear_back, R.id.rt_choose_place})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                KeyboardUtils.hideSoftInput(this);
                Intent intent = new Intent();
                // Returns the city currently on rtChoosePlace, which may be a label picked in the
                // area picker rather than the incoming name.
                intent.putExtra(CITY_NAME, rtChoosePlace.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.rt_choose_place:
                mAreaPickerView.show();
                break;
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // 1000 is AMap's success code; a failed search has no result to show.
        if (rCode != 1000 || !poiResult.getQuery().equals(mQuery)) {
            return;
        }
        // The new list is built completely before it replaces the old contents, so the adapter
        // sees one swap.
        List<PoiItem> pois = poiResult.getPois();
        List<MapLocationBean> list = new ArrayList<>();

        for (PoiItem poiItem : pois) {
            String name = poiItem.getTitle();
            String location = poiItem.getSnippet();
            String provinceName = poiItem.getProvinceName();
            String cityName = poiItem.getCityName();
            String adName = poiItem.getAdName();
            MapLocationBean mapLocationBean = new MapLocationBean(name, location, provinceName, cityName, adName, poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
            list.add(mapLocationBean);
        }

        // Replaced in place because mAdapter holds a reference to this list.
        mMapLocationBeanList.clear();
        mMapLocationBeanList.addAll(list);

        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Sets the same CITY_NAME result as the back button, then leaves the key to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            KeyboardUtils.hideSoftInput(this);
            Intent intent = new Intent();
            intent.putExtra(CITY_NAME, rtChoosePlace.getText().toString().trim());
            setResult(RESULT_OK, intent);
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public Resources getResources() {
        // Scales resources to a 1080-wide design, and every getResources call in this activity,
        // including the adapter's colors, goes through it.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }
}
