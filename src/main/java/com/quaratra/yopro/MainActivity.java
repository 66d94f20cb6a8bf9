/*
 * Shows one fragment per tab of a radio-button tab bar. A check change maps the radio id to a tab
 * index, and showTab hides the other fragments and either shows the chosen one or adds it the
 * first time, tagged "tab" plus its index. Both the starting intent and any later one pick a tab
 * through pageOf and selectPage. The current field holds the shown index and is shared by all of
 * these paths.
 */
package com.quaratra.yopro;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.ui.fragment.ConverHomeFrag;
import com.quaratra.yopro.ui.mainHomeFrag.CartFrag;
import com.quaratra.yopro.ui.mainHomeFrag.MainHomeFrag;
import com.quaratra.yopro.ui.mainHomeFrag.MineFrag;
import com.quaratra.yopro.ui.mainHomeFrag.StoreFrag;

/**
 * The main screen: the tab bar and its tabs, home ("0"), convert mall ("1"), cart ("2"),
 * messages ("3") and mine ("4"). Other screens choose the tab with the "page" extra, a String
 * or an int.
 */
public class MainActivity extends BaseActivity {
    /**
     * The order here gives the tab indexes 0 to 4 that pageOf, createTab and the tabs array all
     * share.
     */
    private static final int[] TAB_IDS = {R.id.main_tab_home, R.id.main_tab_convert, R.id.main_tab_cart,
            R.id.main_tab_msg, R.id.main_tab_mine};
    private final Fragment[] tabs = new Fragment[TAB_IDS.length];
    private RadioGroup tabBar;
    /**
     * -1 means no tab has been shown yet, so the first showTab always runs.
     */
    private int current = -1;

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        hideTitle();
        tabBar = findViewById(R.id.main_tab_bar);
        tabBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        showTab(i);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        selectPage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the intent makes getIntent return the newest one later.
        setIntent(intent);
        selectPage(intent);
    }

    /**
     * The tab that the "page" extra names; home when it names none.
     */
    static int pageOf(Intent intent) {
        // An Integer extra is used as is, and a String is trimmed and parsed, so " 2 " gives 2 and
        // "cart" gives 0; any other type, a missing extra, or an index outside 0 to 4 such as 7
        // gives home.
        Object page = intent == null || intent.getExtras() == null ? null : intent.getExtras().get("page");
        int index = 0;
        if (page instanceof Integer) {
            index = (Integer) page;
        } else if (page instanceof String) {
            try {
                index = Integer.parseInt(((String) page).trim());
            } catch (NumberFormatException e) {
                index = 0;
            }
        }
        return index >= 0 && index < TAB_IDS.length ? index : 0;
    }

    private void selectPage(Intent intent) {
        int index = pageOf(intent);
        RadioButton button = findViewById(TAB_IDS[index]);
        // RadioGroup reports only changes, so a button that is already checked needs showTab
        // called directly.
        if (button.isChecked()) {
            showTab(index);
        } else {
            button.setChecked(true);
        }
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 1:
                return new ConverHomeFrag();
            case 2:
                return new CartFrag();
            case 3:
                return new StoreFrag();
            case 4:
                return new MineFrag();
            default:
                return new MainHomeFrag();
        }
    }

    private void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == null) {
                // After the activity is recreated, the fragment manager can still hold fragments
                // under these tags, and reusing them avoids adding a second copy.
                tabs[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            }
            if (i != index && tabs[i] != null) {
                transaction.hide(tabs[i]);
            }
        }
        if (current >= 0) {
            transaction.hide(tabs[current]);
        }
        // A tab's fragment is created only on its first visit and is kept, hidden, afterwards.
        if (tabs[index] == null) {
            tabs[index] = createTab(index);
            transaction.add(R.id.main_fragment_container, tabs[index], "tab" + index);
        } else {
            transaction.show(tabs[index]);
        }
        // This commit also goes through after the state is saved, such as when a new intent
        // arrives in the background, at the cost of losing the change if that state is restored.
        transaction.commitAllowingStateLoss();
        current = index;
    }

    public int getCurrentPage() {
        return current;
    }
}
