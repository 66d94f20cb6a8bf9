/*
 * Puts the stores from HttpUtils.getShopAddress on an AMap map. initView forwards creation to the
 * MapView, wires marker-window taps to the store page, and centres on the user's last position at
 * ZOOM. initData fetches the stores, and showStores replaces every marker with one per store, each
 * carrying the store's shopId as its object. When the user has no position, the camera falls back
 * to the first store. The MapView is also handed the activity's resume, pause and destroy calls,
 * as the map view requires.
 */
package com.quaratra.yopro.ui.activity;

import android.util.Log;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.http.HttpListBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.ShopBean;
import com.quaratra.yopro.utils.IntentUtils;

import java.util.List;

import okhttp3.Call;

/**
 * The map of the home feed's stores (the map button of the feed's tab strip): the map centred
 * where the user is, a marker for each store of /app/home/getShopAddress with its name and
 * address; a tap on a store's marker window opens the store's page.
 */
public class StoreMapActivity extends BaseActivity {
    private static final String TAG = "StoreMapActivity";
    /**
     * The zoom used both when centring on the user and when falling back to the first store.
     */
    private static final float ZOOM = 13f;

    MapView mapView;
    private AMap map;

    @Override
    protected int getContentView() {
        return R.layout.activity_store_map;
    }

    @Override
    protected void initView() {
        setTitleText("附近商家");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        mapView = findViewById(R.id.store_map_view);
        // The MapView must get onCreate before getMap is used. No saved state is passed, so the
        // map starts fresh each time.
        mapView.onCreate(null);
        map = mapView.getMap();
        map.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // Markers whose object is a String, as set from shopId in showStores, open the
                // store page; any other marker is ignored.
                if (marker.getObject() instanceof String) {
                    IntentUtils.IntentToStoreDetail(StoreMapActivity.this, (String) marker.getObject());
                }
            }
        });
        LatLng here = userPosition();
        if (here != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(here, ZOOM));
        }
    }

    @Override
    protected void initData() {
        HttpUtils.getShopAddress(new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                if (code != 200) {
                    ToastUtils.showToast(StoreMapActivity.this, msg);
                    return;
                }
                BaseListEntity<ShopBean> entity = new Gson().fromJson(response, new TypeToken<BaseListEntity<ShopBean>>() {
                }.getType());
                showStores(entity.getData());
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                Log.i(TAG, "onError: " + e);
                ToastUtils.showToast(StoreMapActivity.this, "网络故障,请稍后再试");
            }
        });
    }

    private void showStores(List<ShopBean> stores) {
        // Clearing first keeps a repeated load from stacking duplicate markers.
        map.clear();
        if (stores == null || stores.isEmpty()) {
            ToastUtils.showToast(this, "附近暂无商家");
            return;
        }
        for (ShopBean store : stores) {
            Marker marker = map.addMarker(new MarkerOptions()
                    .position(new LatLng(store.shopLatitude, store.shopLongitude))
                    .title(store.shopName)
                    .snippet(store.addressDetail));
            marker.setObject(store.shopId);
        }
        // The camera moves here only when the user has no position, and then it goes to the first
        // store. With a position, the centring done in initView stays.
        if (userPosition() == null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(stores.get(0).shopLatitude, stores.get(0).shopLongitude), ZOOM));
        }
    }

    /** Where the user was last located, or null when the app has no position yet. */
    private LatLng userPosition() {
        // Double.parseDouble throws NullPointerException on null and NumberFormatException on an
        // empty or malformed value. Both are caught below and mean no position.
        try {
            double lat = Double.parseDouble(mUtils.getLatitude());
            double lng = Double.parseDouble(mUtils.getLongitude());
            // 0,0 is read as never located: "0" and "0" give null, while "31.2" and "0" give a
            // position.
            return lat == 0 && lng == 0 ? null : new LatLng(lat, lng);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // Pause and destroy reach the MapView before the superclass call; resume reaches it after.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
