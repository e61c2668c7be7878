/*
 * Lets the user pick a place on an AMap 2D map and hands it back to the caller as a
 * MapLocationBean. A red pin is held at the map view's center pixel. Its coordinate comes from one
 * of three sources: the device's one-shot location fix, a one-finger drag of the map, or a
 * district or search result that the presenter resolves. Each path recenters the camera and calls
 * getNearShop. That search refills the list and marks its first row as chosen, and the adapter
 * stores the chosen row in mMapLocationBean, which the confirm button returns. isMapTouched and
 * mZoom are shared by all these callbacks to keep the camera and lookups consistent.
 */
package com.selvanor.zhidao.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.base.util.baseui.base.BaseActivity;
import com.base.util.baseui.widget.recycleview.CommonItemDecoration;
import com.base.util.baseui.widget.view.RTextView;
import com.base.util.utilcode.util.AdaptScreenUtils;
import com.base.util.utilcode.util.KeyboardUtils;
import com.base.util.utilcode.util.ListUtils;
import com.base.util.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanor.zhidao.Const;
import com.selvanor.zhidao.R;
import com.selvanor.zhidao.bean.CityInfoBean;
import com.selvanor.zhidao.bean.CityLocationBean;
import com.selvanor.zhidao.bean.MapLocationBean;
import com.selvanor.zhidao.presenter.IChooseMapPresenter;
import com.selvanor.zhidao.presenterimpl.ChooseMapPresenter;
import com.selvanor.zhidao.util.StringUtil;
import com.selvanor.zhidao.view.address.AreaPickerView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * 高德地图选择地址
 */

@Route(path = "/app/route/main/choose/map")
public class ChooseMapActivity extends BaseActivity<ChooseMapPresenter> implements IChooseMapPresenter.IChooseMapView, AMapLocationListener {
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rt_sure_place)
    RTextView rtSurePlace;
    @BindView(R.id.linear_return_location)
    LinearLayout linearReturnLocation;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.rt_choose_place)
    RTextView rtChoosePlace;
    @BindView(R.id.et_place)
    TextView etPlace;

    /**
     * Extra key under which the confirm button returns the chosen MapLocationBean.
     */
    public static final String FINAL_PLACE = "FINAL_PLACE";
    public static final int FINAL_PLACE_CODE = 300;

    private AMap mAMap;
    private List<MapLocationBean> mMapLocationBeanList;
    private BaseQuickAdapter mAdapter;
    /**
     * The row currently marked chosen. It is set while that row is bound in convert, so it stays
     * null until a chosen row has been rendered, and it is what the confirm button returns.
     */
    private MapLocationBean mMapLocationBean;
    /**
     * Built in initLocation and destroyed in onDestroy. Because once-location is set, each
     * startLocation gives a single onLocationChanged callback.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private AreaPickerView mAreaPickerView;

    private UiSettings mUiSettings;
    /**
     * The single pin for the screen. It is created on the first coordinate result and afterwards
     * only moved back to the map view's center pixel.
     */
    private Marker locationMarker;
    /**
     * True only after a one-finger drag. Every programmatic recenter clears it so that the camera
     * change it causes does not start another reverse lookup.
     */
    private boolean isMapTouched = false;
    /**
     * Zoom level reused by every animateCamera call. It starts at 10 and is replaced by the zoom
     * of each finished camera change, so recentering keeps whatever zoom the user last set.
     */
    private float mZoom = 10;


    @Override
    protected ChooseMapPresenter createPresenter() {
        return new ChooseMapPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView has to receive the activity's lifecycle calls: onCreate here with the saved
        // state, and the rest in onResume, onPause, onSaveInstanceState and onDestroy.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_choose_place_map;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        // The map is fetched once, and the listeners and UI settings below all act on this
        // instance.
        if (mAMap == null) {
            mAMap = mapView.getMap();
        }
        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Recorded after every finished move, whether from a drag or from an animation.
                mZoom = cameraPosition.zoom;
                // A drag leaves the pin over a new spot, so the camera target is reverse-geocoded.
                // The answer comes back in onGetCityInfoByLocation with a null bean.
                if (isMapTouched) {
                    //地图拖动 重新定位
                    presenter.getCityInfoByLocation(cameraPosition.target.latitude, cameraPosition.target.longitude, null);
                }
            }
        });
        mAMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
                // Only single-pointer moves count as drags. A move with two or more pointers sets
                // the flag false, so pinch-zooming does not trigger a lookup.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (event.getPointerCount() == 1) {
                            isMapTouched = true;
                        } else {
                            isMapTouched = false;
                        }
                        break;
                }
            }
        });
        mUiSettings = mAMap.getUiSettings();
        //设置缩放按钮是否显示
        mUiSettings.setZoomControlsEnabled(false);

        // The location client, list adapter and area picker must all exist before the permission
        // grant below can start locating or any result can be shown.
        initLocation();
        initRV();
        initAddress();

        // Locating starts only after fine location is granted, and the progress dialog shown here
        // is hidden in onLocationChanged. If permission is denied, only a toast appears and the
        // map stays unlocated.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.ACCESS_FINE_LOCATION")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        showProgress();
                        mLocationClient.startLocation();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ToastUtils.showShort("请开启定位权限");
                    }
                })
                .start();
    }

    /**
     * 分级选择地址
     */
    private void initAddress() {
        // The picker gets a deep copy of the shared address tree, while the callback reads labels
        // from the shared tree itself by the same indexes. The indexes match because the copy has
        // the same shape.
        List copy = ListUtils.deepCopy(Const.addressBeans);
        mAreaPickerView = new AreaPickerView(this, R.style.DialogStyle, copy);
        mAreaPickerView.setSelect(null);
        mAreaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
            @Override
            public void callback(int... selectIndex) {
                // Three indexes mean province, city and district, and the district label is used.
                // Otherwise the first two indexes pick province and city, and the city label is
                // used. For example, {2, 0, 5} shows and geocodes the sixth district of the first
                // city of the third province.
                if (selectIndex.length == 3) {
                    rtChoosePlace.setText(Const.addressBeans.get(selectIndex[0]).getChildren().get(selectIndex[1]).getChildren().get(selectIndex[2]).getLabel());
                    presenter.getCityLocation(Const.addressBeans.get(selectIndex[0]).getChildren().get(selectIndex[1]).getChildren().get(selectIndex[2]).getLabel());
                } else {
                    rtChoosePlace.setText(Const.addressBeans.get(selectIndex[0]).getChildren().get(selectIndex[1]).getLabel());
                    presenter.getCityLocation(Const.addressBeans.get(selectIndex[0]).getChildren().get(selectIndex[1]).getLabel());
                }
            }
        });
    }

    /**
     * 获取地区坐标回调
     */
    @Override
    public void onGetCityLocation(CityLocationBean cityLocation) {
        // Null means there was no geocode answer, and nothing changes.
        if (cityLocation != null) {
            // Only the first geocode is used. Its location text is split, with the first piece
            // read as longitude and the second as latitude.
            String[] location = StringUtil.getSplitString(cityLocation.getGeocodes().get(0).getLocation());
            if (location == null) {
                return;
            }
            LatLng shopLatLng = new LatLng(Double.parseDouble(location[1]),
                    Double.parseDouble(location[0]));
            // The pin is created only once. In both branches it is placed at the center pixel,
            // which is where the camera is about to put shopLatLng.
            if (locationMarker == null) {
                locationMarker = mAMap.addMarker(new MarkerOptions()
                        .position(shopLatLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_red_location)));
                locationMarker.setPositionByPixels(mapView.getWidth() / 2, mapView.getHeight() / 2);
            } else {
                locationMarker.setPositionByPixels(mapView.getWidth() / 2, mapView.getHeight() / 2);
            }
            // Cleared before animating so that the camera-change finish this causes does not
            // reverse-geocode again.
            isMapTouched = false;
            mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(shopLatLng, mZoom));
            // There is no bean to pin here, so the list shows only the search results.
            getNearShop(shopLatLng.latitude, shopLatLng.longitude, null);
        }
    }

    /**
     * 根据坐标获取地区回调
     */
    @Override
    public void onGetCityInfoByLocation(CityInfoBean cityInfo, MapLocationBean mapLocation, double lat, double lng) {
        if (cityInfo == null) {
            return;
        }
        // The district from the reverse geocode becomes the area button's text.
        rtChoosePlace.setText(cityInfo.getRegeocode().getAddressComponent().getDistrict());

        LatLng shopLatLng = new LatLng(lat, lng);
        if (locationMarker == null) {
            locationMarker = mAMap.addMarker(new MarkerOptions()
                    .position(shopLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_red_location)));
            locationMarker.setPositionByPixels(mapView.getWidth() / 2, mapView.getHeight() / 2);
        } else {
            locationMarker.setPositionByPixels(mapView.getWidth() / 2, mapView.getHeight() / 2);
        }
        isMapTouched = false;
        mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(shopLatLng, mZoom));
        // mapLocation is the place picked on the search screen, or null after a drag. When it is
        // given, getNearShop puts it at the top of the list as the chosen row.
        getNearShop(shopLatLng.latitude, shopLatLng.longitude, mapLocation);
    }

    private void initRV() {
        mMapLocationBeanList = new ArrayList<>();
        recyclerView.addItemDecoration(new CommonItemDecoration(this, LinearLayoutManager.VERTICAL, getResources().getDrawable(R.drawable.divider_gray_1_margin)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Binds each row's name and address. The chosen row is drawn in red with its marker icon
        // and is also stored in mMapLocationBean; all other rows are drawn in gray.
        mAdapter = new BaseQuickAdapter<MapLocationBean, BaseViewHolder>(R.layout.item_location_map, mMapLocationBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, MapLocationBean item) {
                helper
                        .setText(R.id.tv_place_name, item.getName())
                        .setText(R.id.tv_place_location, item.getLocation());
                if (item.isChoose()) {
                    mMapLocationBean = mMapLocationBeanList.get(helper.getAdapterPosition());
                    helper
                            .setTextColor(R.id.tv_place_name, getResources().getColor(R.color.color_d80c18))
                            .setTextColor(R.id.tv_place_location, getResources().getColor(R.color.color_d80c18))
                            .setVisible(R.id.iv_location, true);
                } else {
                    helper
                            .setTextColor(R.id.tv_place_name, getResources().getColor(R.color.color_333333))
                            .setTextColor(R.id.tv_place_location, getResources().getColor(R.color.color_6d6d6d))
                            .setVisible(R.id.iv_location, false);
                }
            }
        };
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only one row stays chosen: all rows are cleared, the tapped one is set, and the
                // full rebind lets convert record it in mMapLocationBean.
                for (MapLocationBean locationBean : mMapLocationBeanList) {
                    locationBean.setChoose(false);
                }
                mMapLocationBeanList.get(position).setChoose(true);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(getApplicationContext());
        // 设置定位监听
        mLocationClient.setLocationListener(this);
        // 初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        // 设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        // 设置单次定位是否取最新的定位结果
        mLocationOption.setOnceLocationLatest(true);
        // 设置是否强制刷新WIFI，默认为强制刷新
        mLocationOption.setWifiActiveScan(true);
        // 设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(true);
        // 给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
    }


    /**
     * 定位回调
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Hides the progress dialog from the permission grant on every callback, including failed
        // fixes.
        hideProgress();
        if (aMapLocation != null) {
            // The district text is shown whenever it is present, even if the error code below
            // reports a failure.
            if (!TextUtils.isEmpty(aMapLocation.getDistrict())) {
                rtChoosePlace.setText(aMapLocation.getDistrict());
            }
            // Error code 0 means a successful fix. Only then is the map recentered and searched;
            // otherwise the error is logged and the map stays as it is.
            if (aMapLocation.getErrorCode() == 0) {
                LatLng shopLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                if (locationMarker == null) {
                    locationMarker = mAMap.addMarker(new MarkerOptions()
                            .position(shopLatLng)
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_red_location)));
                    locationMarker.setPositionByPixels(mapView.getWidth() / 2, mapView.getHeight() / 2);
                } else {
                    locationMarker.setPositionByPixels(mapView.getWidth() / 2, mapView.getHeight() / 2);
                }
                isMapTouched = false;
                mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(shopLatLng, mZoom));
                getNearShop(shopLatLng.latitude, shopLatLng.longitude, null);
            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 查询坐标附近的地点
     */
    private void getNearShop(double latitude, double longitude, MapLocationBean mapLocation) {
        // With an empty keyword, category and city, the bound set below is the only filter on the
        // search.
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        // 设置每页最多返回多少条poiItem
        query.setPageSize(10);
        PoiSearch poiSearch = new PoiSearch(this, query);
        // A circle of radius 1000 meters around the given coordinate.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // 1000 is AMap's success code; a failed search has no result to show.
                if (rCode != 1000) {
                    return;
                }
                // Each POI becomes a row holding its title, its snippet as the address, its
                // province, city and district, and its coordinates.
                ArrayList<PoiItem> poiItems = poiResult.getPois();
                List<MapLocationBean> mapLocations = new ArrayList<>();
                for (PoiItem poiItem : poiItems) {
                    String name = poiItem.getTitle();
                    String location = poiItem.getSnippet();
                    String provinceName = poiItem.getProvinceName();
                    String cityName = poiItem.getCityName();
                    String district = poiItem.getAdName();
                    mapLocations.add(new MapLocationBean(name, location,
                            provinceName, cityName, district, poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()));
                }
                // The list is replaced in place because the adapter holds this same list object.
                mMapLocationBeanList.clear();
                mMapLocationBeanList.addAll(mapLocations);
                // For example, 10 nearby POIs plus a bean from the search screen give 11 rows,
                // with that bean at index 0 and chosen. Without a bean, the first POI becomes the
                // chosen row.
                if (mapLocation != null) {
                    mMapLocationBeanList.add(0, mapLocation);
                }
                if (mMapLocationBeanList != null && mMapLocationBeanList.size() > 0) {
                    mMapLocationBeanList.get(0).setChoose(true);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode) {

            }
        });
        // The search runs asynchronously, and the listener above updates the list when results
        // arrive.
        poiSearch.searchPOIAsyn();
    }

    @Override
    public Resources getResources() {
        // Every resource lookup in this activity, including the colors and divider used above, is
        // adapted to a design width of 1080.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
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
    public void showError(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    protected void onDestroy() {
        // The map and the location client are released before the base class tears down.
        mapView.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @OnClick({R.id.rt_sure_place, R.id.linear_return_location, R.id.linear_back, R.id.rt_choose_place, R.id.et_place})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Returns the chosen row under FINAL_PLACE with RESULT_OK. The extra is null if no
            // chosen row has been bound yet.
            case R.id.rt_sure_place:
                KeyboardUtils.hideSoftInput(this);
                Intent intent = new Intent();
                intent.putExtra(FINAL_PLACE, mMapLocationBean);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.linear_return_location:
                // Re-runs the one-shot fix without showing the progress dialog. Its callback
                // recenters the map and refreshes the list.
                if (mLocationClient != null) {
                    mLocationClient.startLocation();
                }
                break;
            case R.id.linear_back:
                finish();
                break;
            case R.id.rt_choose_place:
                // A selection here ends in presenter.getCityLocation, whose answer arrives in
                // onGetCityLocation.
                mAreaPickerView.show();
                break;
            case R.id.et_place:
                // SearchPlaceActivity.REQUEST_CODE is matched in onActivityResult. The current district
                // text is passed on as CITY_NAME.
                ARouter.getInstance()
                        .build("/app/route/main/choose/place")
                        .withString("CITY_NAME", rtChoosePlace.getText().toString().trim())
                        .navigation(this, SearchPlaceActivity.REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {
            KeyboardUtils.hideSoftInput(this);
            switch (requestCode) {
                case SearchPlaceActivity.REQUEST_CODE:
                    MapLocationBean mapLocationBean = (MapLocationBean) data.getSerializableExtra("LOCATION_BEAN");
                    // A picked place is reverse-geocoded so the district text updates and the
                    // place is pinned at the top of the list. With only a city name, the city is
                    // geocoded instead and the answer is handled by onGetCityLocation.
                    if (mapLocationBean != null) {
                        presenter.getCityInfoByLocation(mapLocationBean.getLat(), mapLocationBean.getLon(), mapLocationBean);
                    } else {
                        String cityName = data.getStringExtra("CITY_NAME");
                        rtChoosePlace.setText(cityName);
                        presenter.getCityLocation(cityName);
                    }
                    break;
            }
        }
    }
}
