// Stand-in for the AMap (Gaode) 2D/3D map SDK, written for this project from the app's calls.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.Locale;

/**
 * The map view. No map is drawn here (the map service can't be had): the view shows where the
 * map is centred and, one under the other, each marker's title and snippet (for a store its name
 * and address). Tapping a marker's text is a click on its info window.
 */
public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final LinearLayout rows;
    private final TextView centre;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#EEF3F7"));
        ScrollView scroll = new ScrollView(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(12);
        rows.setPadding(pad, pad, pad, pad);
        centre = new TextView(context);
        centre.setTextColor(Color.parseColor("#999999"));
        centre.setTextSize(12);
        centre.setVisibility(GONE);
        rows.addView(centre);
        scroll.addView(rows);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public AMap getMap() {
        return map;
    }

    // The lifecycle calls of the real view; nothing to do here.
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    void showCamera(LatLng target) {
        centre.setText(String.format(Locale.ROOT, "地图中心 %.4f, %.4f", target.latitude, target.longitude));
        centre.setVisibility(VISIBLE);
    }

    void showMarker(final Marker marker) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setBackgroundColor(Color.WHITE);
        int pad = dp(12);
        row.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(getContext());
        title.setText(marker.getTitle());
        title.setTextColor(Color.parseColor("#222222"));
        title.setTextSize(15);
        row.addView(title);
        if (marker.getSnippet() != null) {
            TextView snippet = new TextView(getContext());
            snippet.setText(marker.getSnippet());
            snippet.setTextColor(Color.parseColor("#666666"));
            snippet.setTextSize(13);
            row.addView(snippet);
        }
        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.infoWindowClicked(marker);
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(8);
        rows.addView(row, lp);
    }

    void clearMarkers() {
        rows.removeViews(1, rows.getChildCount() - 1);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
