package com.quaratra.praise.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a path through levels of choices (province, city, district; or category, sub-category):
 * a row of tabs, one per level, over the list of the current level.
 * <p>
 * The owner loads each level and hands it over with {@link #setCities}. Tapping a choice names its
 * tab after it and calls {@link OnItemClickListener#itemClick}; the owner then loads the children
 * of that choice, and a non-empty list given next opens a new tab "请选择" for them (an empty one
 * leaves the path as it is, complete). Tapping an earlier tab goes back to that level: the tabs
 * after it close, the tab shows its list again and {@link OnTabSelectedListener#onTabSelected} lets
 * the owner reload it with {@link Tab#getTabId()} (the id of the choice above it, null for the
 * first level). An empty or null list shows "暂无数据，点击重试"; tapping it calls
 * {@link OnNoAddressListener#onNoAddress}.
 */
public class AddressSelector extends LinearLayout {

    /** One level of the path. */
    public static class Tab {
        private final int index;
        private final String tabId;
        private String text = PICK;
        /**
         * -1 means no choice made on this level.
         */
        private int selected = -1;
        private List<CityInterface> cities = new ArrayList<>();

        Tab(int index, String tabId) {
            this.index = index;
            this.tabId = tabId;
        }

        /** 0 for the first level. */
        public int getIndex() {
            return index;
        }

        /** The id of the choice this level's list belongs to; null for the first level. */
        public String getTabId() {
            return tabId;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(AddressSelector selector, Tab tab);

        void onTabReselected(AddressSelector selector, Tab tab);
    }

    public interface OnNoAddressListener {
        void onNoAddress();
    }

    private static final String PICK = "请选择";
    private static final int SELECTED_COLOR = Color.parseColor("#E83C3C");
    private static final int TEXT_COLOR = Color.parseColor("#333333");

    /**
     * Always holds at least the first tab, and the tab at position i has index i. current is a
     * position in this list.
     */
    private final List<Tab> tabs = new ArrayList<>();
    private int current;
    /**
     * Set by a tap. The next setCities is then taken as the children of the tapped choice.
     */
    private boolean waitingChildren;
    /**
     * Id of the tapped choice, which becomes the next tab's tabId.
     */
    private String pendingParentId;

    private final LinearLayout tabBar;
    private final ListView listView;
    private final TextView emptyView;
    private final CityAdapter adapter = new CityAdapter();

    private OnItemClickListener onItemClickListener;
    private OnTabSelectedListener onTabSelectedListener;
    private OnNoAddressListener onNoAddressListener;

    public AddressSelector(Context context) {
        this(context, null);
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The first level exists from the start, so tabs.get(current) never fails.
        tabs.add(new Tab(0, null));
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        HorizontalScrollView tabScroll = new HorizontalScrollView(context);
        tabScroll.setHorizontalScrollBarEnabled(false);
        tabBar = new LinearLayout(context);
        tabBar.setOrientation(HORIZONTAL);
        // With many levels, the tab row scrolls sideways instead of squeezing.
        tabScroll.addView(tabBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        addView(tabScroll, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // Half a dp, at least 1 px. At density 1, dp(1)/2 is 0, so the line is 1 px.
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(1) / 2)));

        FrameLayout body = new FrameLayout(context);
        listView = new ListView(context);
        listView.setDividerHeight(0);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(position);
            }
        });
        body.addView(listView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        emptyView = new TextView(context);
        emptyView.setText("暂无数据，点击重试");
        emptyView.setTextColor(Color.parseColor("#999999"));
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(GONE);
        emptyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNoAddressListener != null) onNoAddressListener.onNoAddress();
            }
        });
        body.addView(emptyView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Height 0 with weight 1 gives the list all the height left under the tabs.
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        refreshTabs();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        onTabSelectedListener = listener;
    }

    public void setOnNoAddressListener(OnNoAddressListener listener) {
        onNoAddressListener = listener;
    }

    /**
     * Hands over a loaded list. Right after a choice was tapped it is the list of that choice's
     * children: a non-empty one opens the next tab; otherwise it is the current tab's list.
     */
    public void setCities(List<? extends CityInterface> cities) {
        // Copying keeps later changes to the caller's list out of this view. Dropping null entries
        // spares choose and getView a null check.
        List<CityInterface> list = new ArrayList<>();
        if (cities != null) {
            for (CityInterface c : cities) {
                if (c != null) list.add(c);
            }
        }
        if (waitingChildren) {
            waitingChildren = false;
            if (list.isEmpty()) {
                return; // the chosen item has no children: the path is complete
            }
            // The new tab remembers which choice its list belongs to, for onTabSelected to reload
            // it.
            Tab next = new Tab(current + 1, pendingParentId);
            tabs.add(next);
            current = next.index;
        }
        Tab tab = tabs.get(current);
        tab.cities = list;
        // A fresh list clears the earlier choice and the tab's name.
        tab.selected = -1;
        tab.text = PICK;
        showCurrent();
    }

    private void choose(int position) {
        Tab tab = tabs.get(current);
        if (position < 0 || position >= tab.cities.size()) return;
        CityInterface city = tab.cities.get(position);
        tab.selected = position;
        tab.text = city.getCityName() == null ? "" : city.getCityName();
        // A new choice makes any deeper levels stale.
        removeTabsAfter(current);
        // Set before the listener runs, since the owner may call setCities from inside itemClick.
        waitingChildren = true;
        pendingParentId = city.getCityId();
        // Shows the check mark and the renamed tab before the owner is told.
        showCurrent();
        if (onItemClickListener != null) {
            onItemClickListener.itemClick(this, city, current, position);
        }
    }

    private void selectTab(int index) {
        if (index < 0 || index >= tabs.size()) return;
        Tab tab = tabs.get(index);
        // Tapping the current tab keeps its choice; only onTabReselected is called.
        if (index == current) {
            if (onTabSelectedListener != null) onTabSelectedListener.onTabReselected(this, tab);
            return;
        }
        current = index;
        // Going back drops the pending child load. The next setCities fills this tab.
        waitingChildren = false;
        removeTabsAfter(index);
        // The level is offered again for picking, so its old choice is cleared.
        tab.selected = -1;
        tab.text = PICK;
        showCurrent();
        if (onTabSelectedListener != null) onTabSelectedListener.onTabSelected(this, tab);
    }

    private void removeTabsAfter(int index) {
        while (tabs.size() > index + 1) {
            tabs.remove(tabs.size() - 1);
        }
    }

    private void showCurrent() {
        refreshTabs();
        adapter.notifyDataSetChanged();
        boolean empty = tabs.get(current).cities.isEmpty();
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        listView.setVisibility(empty ? GONE : VISIBLE);
        int selected = tabs.get(current).selected;
        // Scrolls the list to the chosen item.
        if (selected >= 0) listView.setSelection(selected);
    }

    private void refreshTabs() {
        // All tab views are rebuilt on every change, since their count, names and colours can all
        // change.
        tabBar.removeAllViews();
        for (final Tab tab : tabs) {
            TextView tv = new TextView(getContext());
            tv.setText(tab.text);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setTextColor(tab.index == current ? SELECTED_COLOR : TEXT_COLOR);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(dp(12), 0, dp(12), 0);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Safe to hold the index, because tabs are only added or removed at the end.
                    selectTab(tab.index);
                }
            });
            tabBar.addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    private class CityAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The adapter always reads the current tab, so changing current and notifying swaps
            // the whole list.
            return tabs.get(current).cities.size();
        }

        @Override
        public Object getItem(int position) {
            return tabs.get(current).cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions and hold only for the list shown.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            // Style is applied only to a newly made row; reused rows keep theirs.
            if (convertView == null) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setPadding(dp(16), 0, dp(16), 0);
                tv.setMinHeight(dp(44));
            }
            Tab tab = tabs.get(current);
            CityInterface city = tab.cities.get(position);
            boolean chosen = position == tab.selected;
            String name = city.getCityName() == null ? "" : city.getCityName();
            // The chosen item carries a check mark.
            tv.setText(chosen ? name + "  ✓" : name);
            tv.setTextColor(chosen ? SELECTED_COLOR : TEXT_COLOR);
            return tv;
        }
    }
}
