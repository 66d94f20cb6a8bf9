/*
 * Order search screen: the user types a keyword into etContent and submits it from the keyboard,
 * and the single order-list fragment in the ViewPager reloads with that keyword. Every reload goes
 * through doFragRefresh, which takes the fragment at the pager's current item and passes it the
 * keyWord field. The same path runs after a clean click, a new intent, an EventBus
 * SwitchViewPageEvent, a matching activity result, and the first resume after setIsAlipay(true).
 * The activity registers with EventBus in initView and unregisters in onDestroy.
 */
package com.quaratra.yopro.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.praise.common_util.KeyBoardUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.event.SwitchViewPageEvent;
import com.quaratra.yopro.ui.adapter.MineOrderTabAdapter;
import com.quaratra.yopro.ui.fragment.MineOrderFrag;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineOrderSearchActivity extends BaseActivity {
  @BindView(R.id.mine_order_tablayout)
  TabLayout tabLayout;
  @BindView(R.id.viewpager)
  ViewPager mViewpager;
  @BindView(R.id.drawerlayout)
  DrawerLayout drawer;
  @BindView(R.id.et_content)
  EditText etContent;
  @BindView(R.id.iv_clean)
  ImageView ivClean;
  @BindView(R.id.mine_order_title)
  RelativeLayout rlTitle;
  @BindView(R.id.mine_order_vline)
  View vLine2;
  private String page;

  /**
   * searchTag holds the last submitted text, while keyWord, declared further down, is the value
   * doFragRefresh actually passes on.
   */
  private String searchTag = "";

  private List<String> mTitle = new ArrayList<>();
  private List<Fragment> mFragment = new ArrayList<>();

  @Override
  protected void initView() {
    EventBus.getDefault().register(this);
    page=getIntent().getStringExtra("page");
    setTitleColor(getResources().getColor(R.color.black));
    setBlackVisibility();
    setTablayoutColor(getResources().getColor(R.color.white));

    // Only one tab title is added, so the loop creates exactly one fragment: at i = 0 it calls
    // MineOrderFrag.instant(-1).
    mTitle.add("全部");
    for (int i = 0; i < mTitle.size(); i++) {
      mFragment.add(MineOrderFrag.instant(i-1));
    }
    // The adapter and the TabLayout both use mTitle and mFragment, so fragment index i matches tab
    // i, and doFragRefresh relies on that match.
    MineOrderTabAdapter Adapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment, true);
    mViewpager.setAdapter(Adapter);
    tabLayout.setupWithViewPager(mViewpager);
    tabLayout.setTabsFromPagerAdapter(Adapter);

    etContent.addTextChangedListener(new EditChangedListener());

    //点击键盘的搜索搜索键进行搜索数据
    etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The Enter key check also covers keyboards that send a key event instead of the IME
        // search action.
        if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN)) {
          LogUtils.i("ActionID的值" + actionId);
          LogUtils.i("IMEACTIONSEARCH的值3");
          // The submitted text is copied into keyWord before the refresh, and returning true
          // consumes the editor action.
          searchTag = etContent.getText().toString();
          KeyBoardUtils.hintKb(MineOrderSearchActivity.this);
          keyWord = searchTag;
          doFragRefresh();
          return true;
        }
        return false;
      }
    });

  }
  /**
   * isAliPay is a one-shot flag: setIsAlipay(true) makes the next onResume refresh the list and
   * reset the flag, so later resumes don't reload.
   */
  private boolean isAliPay=false;
  public void setIsAlipay(boolean isAliPay){
    this.isAliPay=isAliPay;
  }

  @Override
  protected void onResume() {
    super.onResume();
    if(isAliPay) {
      //更新列表数据
      doFragRefresh();
      isAliPay=false;
    }

  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // The page extra is read again from the new intent, and the list is refreshed with the current
    // keyWord.
    mViewpager.setCurrentItem(intent.getIntExtra("page",0));
    doFragRefresh();
  }
  @Override
  protected void initData() {
    showShadow();
    mViewpager.setCurrentItem(getIntent().getIntExtra("page",0));
  }
  private void showShadow(){
    // setElevation and setOutlineProvider exist only from API 21, hence the version check; below
    // that level the divider vLine2 stays visible.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      rlTitle.setElevation(getResources().getDimension(R.dimen.dis2));
      rlTitle.setOutlineProvider(ViewOutlineProvider.BOUNDS);
      vLine2.setVisibility(View.GONE);// 去掉多余的线
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    LogUtils.i("resultCode" + resultCode);
    // A refresh happens only when both codes equal 10376 and the result carries a non-empty
    // refresh extra; TextUtils.isEmpty also treats a missing extra as empty.
    if (requestCode == 10376) {
      if (resultCode == 10376) {
        LogUtils.i("我进入resultCode相等了");
        if (data != null) {
          if (!TextUtils.isEmpty(data.getStringExtra("refresh"))) {
            LogUtils.i("我进入refresh了");
            doFragRefresh();
          }
        }
      }
    }
  }

  @Override
  protected int getContentView() {
    return R.layout.activity_my_project_orders;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * ThreadMode.MAIN delivers the event on the main thread, so the refresh runs on the UI thread
   * whatever thread posted the event.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onFollowEvent(SwitchViewPageEvent event) {
    doFragRefresh();
  }
  private String keyWord="";
  public void doFragRefresh() {
    // The cast expects every pager entry to be a MineOrderFrag. With the single fragment, the
    // current item is 0 and index 0 is read.
    MineOrderFrag frag = (MineOrderFrag) mFragment.get(mViewpager.getCurrentItem());
    if (frag != null) {
      frag.doRefresh(keyWord);
    }
  }

  @OnClick({
    R.id.search_modify_clean,
    R.id.search_rl_back
          })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // Clearing empties the field and keyWord, reloads with an empty keyword, and then moves the
      // pager to page 0.
      case R.id.search_modify_clean:// 清空填写的内容
        etContent.setText("");
        keyWord="";
        doFragRefresh();
        mViewpager.setCurrentItem(0);
        break;
      case R.id.search_rl_back:
        onBackPressed();
        break;
    }
  }

  private class EditChangedListener implements TextWatcher {
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      LogUtils.i("我onTextChange了" + s);
      // The clean icon shows only while the field holds text: typing one character shows it, and
      // deleting that character hides it again.
      if (!"".equals(s.toString())) {
        ivClean.setVisibility(View.VISIBLE);
      } else {
        ivClean.setVisibility(View.GONE);
      }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
  }

}
