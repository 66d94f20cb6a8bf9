/*
 * Looks up the views of a StoreSettleInActivity layout by id, stores them in the activity's
 * fields, and routes clicks from eighteen of those views to the activity's single onViewClicked
 * method. The constructor does all the lookup and listener wiring in one pass over the given root
 * view. unbind later reverses that work by nulling the activity's fields and detaching each
 * listener. Between the two calls this binding holds the activity and each clickable view in its
 * own fields, so unbind may run at most once.
 */
package com.quaratra.yopro.ui.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.praise.view.SwitchView;
import com.quaratra.yopro.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ButterKnife's Unbinder so the owner can drop every view reference and click listener
 * with one call to unbind.
 */
public class StoreSettleInActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards; unbind uses that null to detect
   * a second call.
   */
  private StoreSettleInActivity target;

  /**
   * Each View field below keeps one clicked view so unbind can remove its listener. They are
   * assigned in a different order from their declarations; for example, view2131231612 holds the
   * judge_offer7_rl7 view.
   */
  private View view2131231097;

  private View view2131232592;

  private View view2131231098;

  private View view2131232549;

  private View view2131232547;

  private View view2131231612;

  private View view2131232921;

  private View view2131232389;

  private View view2131232546;

  private View view2131231865;

  private View view2131232484;

  private View view2131231606;

  private View view2131231607;

  private View view2131231608;

  private View view2131231609;

  private View view2131231610;

  private View view2131231611;

  private View view2131231613;

  /**
   * Binds against the activity's window decor view, so it has to run after the activity has set
   * its layout. Otherwise the required lookups find nothing and throw.
   */
  public StoreSettleInActivity_ViewBinding(StoreSettleInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view asked for by a required lookup must exist under source, or ButterKnife throws an
   * IllegalStateException naming the field or method from the description string. castView also
   * throws when the found view is not of the requested class. target is final because each
   * anonymous listener captures it.
   */
  public StoreSettleInActivity_ViewBinding(final StoreSettleInActivity target, View source) {
    this.target = target;

    // Reused scratch variable. Each lookup that also takes a click listener assigns it inline, so
    // the same view can be cast into an activity field and also stored here for later listener
    // removal.
    View view;
    target.etMyinfoIdNum = Utils.castView(view = Utils.findRequiredView(source, R.id.et_myinfo_id_num, "field 'etMyinfoIdNum' and method 'onViewClicked'"), R.id.et_myinfo_id_num, "field 'etMyinfoIdNum'", EditText.class);
    view2131231097 = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls this same method, so onViewClicked has to tell
        // the sources apart by the view passed in, for example by its id.
        target.onViewClicked(v);
      }
    });
    // Bound as a field only; no click listener is attached, so taps on it never reach
    // onViewClicked.
    target.tvStorePhone = Utils.findRequiredViewAsType(source, R.id.tv_store_phone, "field 'tvStorePhone'", EditText.class);
    target.tvCity = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_city_, "field 'tvCity' and method 'onViewClicked'"), R.id.tv_city_, "field 'tvCity'", TextView.class);
    view2131232592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    // tvShopType is looked up with et_myinfo_id_num_, the id ending in an underscore. That is a
    // different view from et_myinfo_id_num, which is bound to etMyinfoIdNum above.
    target.tvShopType = Utils.castView(view = Utils.findRequiredView(source, R.id.et_myinfo_id_num_, "field 'tvShopType' and method 'onViewClicked'"), R.id.et_myinfo_id_num_, "field 'tvShopType'", TextView.class);
    view2131231098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBankOther = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_bank_other, "field 'tvBankOther' and method 'onViewClicked'"), R.id.tv_bank_other, "field 'tvBankOther'", TextView.class);
    view2131232549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBankCityOther = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_bank_city_other, "field 'tvBankCityOther' and method 'onViewClicked'"), R.id.tv_bank_city_other, "field 'tvBankCityOther'", TextView.class);
    view2131232547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // None of the eight image fields gets a listener. Clicks in that area come from the eight
    // separate judge_offer containers bound near the end of the constructor.
    target.showImg1 = Utils.findRequiredViewAsType(source, R.id.judge_show_offer1, "field 'showImg1'", RoundedImageView.class);
    target.showImg2 = Utils.findRequiredViewAsType(source, R.id.judge_show_offer2, "field 'showImg2'", RoundedImageView.class);
    target.showImg3 = Utils.findRequiredViewAsType(source, R.id.judge_show_offer3, "field 'showImg3'", RoundedImageView.class);
    target.showImg4 = Utils.findRequiredViewAsType(source, R.id.judge_show_offer4, "field 'showImg4'", RoundedImageView.class);
    target.showImg5 = Utils.findRequiredViewAsType(source, R.id.judge_show_offer5, "field 'showImg5'", RoundedImageView.class);
    target.showImg6 = Utils.findRequiredViewAsType(source, R.id.judge_show_offer6, "field 'showImg6'", RoundedImageView.class);
    target.showImg7 = Utils.findRequiredViewAsType(source, R.id.judge_show_offer7, "field 'showImg7'", RoundedImageView.class);
    target.showImg8 = Utils.findRequiredViewAsType(source, R.id.judge_show_offer8, "field 'showImg8'", RoundedImageView.class);
    target.tvCityDetail = Utils.findRequiredViewAsType(source, R.id.tv_city_detail, "field 'tvCityDetail'", AutoCompleteTextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", EditText.class);
    target.tvStoreTel = Utils.findRequiredViewAsType(source, R.id.tv_store_tel, "field 'tvStoreTel'", EditText.class);
    target.evBranchbank = Utils.findRequiredViewAsType(source, R.id.ev_bank_branch, "field 'evBranchbank'", EditText.class);
    // The checkbox is only stored; its checked state is not observed here, so any reaction to it
    // is left to the activity.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_protoro, "field 'checkBox'", CheckBox.class);
    target.tvPolicy = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_policy, "field 'tvPolicy' and method 'onViewClicked'"), R.id.tv_policy, "field 'tvPolicy'", TextView.class);
    view2131232921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.evBankCardNum = Utils.findRequiredViewAsType(source, R.id.ev_bank_cardnum, "field 'evBankCardNum'", EditText.class);
    target.tvStoreState = Utils.findRequiredViewAsType(source, R.id.tv_store_state, "field 'tvStoreState'", TextView.class);
    // The SwitchView gets a plain click listener like the text views. A toggle therefore reaches
    // onViewClicked only as a click, with no separate checked-change callback set here.
    target.switchBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.settlement_cart_switch_btn, "field 'switchBtn' and method 'onViewClicked'"), R.id.settlement_cart_switch_btn, "field 'switchBtn'", SwitchView.class);
    view2131232389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBankBranch = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_bank_branch, "field 'tvBankBranch' and method 'onViewClicked'"), R.id.tv_bank_branch, "field 'tvBankBranch'", TextView.class);
    view2131232546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.minePersonalPwdBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.mine_personal_pwd_btn, "field 'minePersonalPwdBtn' and method 'onViewClicked'"), R.id.mine_personal_pwd_btn, "field 'minePersonalPwdBtn'", TextView.class);
    view2131231865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Stored without a listener, like tvStorePhone, so this view's taps are not routed to
    // onViewClicked.
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.mine_personal_tel_verify, "field 'tvSend'", TextView.class);
    // From here on, the bindings are listener-only. The title bar image and the eight judge_offer
    // containers have no activity field, so their views are kept only in this class for unbind.
    view = Utils.findRequiredView(source, R.id.title_ll_white_iv, "method 'onViewClicked'");
    view2131232484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.judge_offer1_rl1, "method 'onViewClicked'");
    view2131231606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.judge_offer2_rl2, "method 'onViewClicked'");
    view2131231607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.judge_offer3_rl3, "method 'onViewClicked'");
    view2131231608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.judge_offer4_rl4, "method 'onViewClicked'");
    view2131231609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.judge_offer5_rl5, "method 'onViewClicked'");
    view2131231610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.judge_offer6_rl6, "method 'onViewClicked'");
    view2131231611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.judge_offer7_rl7, "method 'onViewClicked'");
    view2131231612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.judge_offer8_rl8, "method 'onViewClicked'");
    view2131231613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Runs at most once. After it returns, the activity's bound fields are null, and any later use
   * of them in the activity throws NullPointerException.
   */
  @Override
  public void unbind() {
    StoreSettleInActivity target = this.target;
    // A second call fails here rather than calling setOnClickListener on fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so this binding stops referencing the activity from this
    // point on.
    this.target = null;

    // Nulls each of the 27 view fields the constructor set, including those without a listener
    // such as tvSend and the image views.
    target.etMyinfoIdNum = null;
    target.tvStorePhone = null;
    target.tvCity = null;
    target.tvTitle = null;
    target.tvShopType = null;
    target.tvBankOther = null;
    target.tvBankCityOther = null;
    target.showImg1 = null;
    target.showImg2 = null;
    target.showImg3 = null;
    target.showImg4 = null;
    target.showImg5 = null;
    target.showImg6 = null;
    target.showImg7 = null;
    target.showImg8 = null;
    target.tvCityDetail = null;
    target.tvStoreName = null;
    target.tvStoreTel = null;
    target.evBranchbank = null;
    target.checkBox = null;
    target.tvPolicy = null;
    target.evBankCardNum = null;
    target.tvStoreState = null;
    target.switchBtn = null;
    target.tvBankBranch = null;
    target.minePersonalPwdBtn = null;
    target.tvSend = null;

    // Removing each listener matters because every listener captured the activity; a view that
    // outlived the activity would otherwise keep it reachable. Each field is nulled right after
    // its listener is removed, so this binding drops the view too.
    view2131231097.setOnClickListener(null);
    view2131231097 = null;
    view2131232592.setOnClickListener(null);
    view2131232592 = null;
    view2131231098.setOnClickListener(null);
    view2131231098 = null;
    view2131232549.setOnClickListener(null);
    view2131232549 = null;
    view2131232547.setOnClickListener(null);
    view2131232547 = null;
    view2131232921.setOnClickListener(null);
    view2131232921 = null;
    view2131232389.setOnClickListener(null);
    view2131232389 = null;
    view2131232546.setOnClickListener(null);
    view2131232546 = null;
    view2131231865.setOnClickListener(null);
    view2131231865 = null;
    view2131232484.setOnClickListener(null);
    view2131232484 = null;
    view2131231606.setOnClickListener(null);
    view2131231606 = null;
    view2131231607.setOnClickListener(null);
    view2131231607 = null;
    view2131231608.setOnClickListener(null);
    view2131231608 = null;
    view2131231609.setOnClickListener(null);
    view2131231609 = null;
    view2131231610.setOnClickListener(null);
    view2131231610 = null;
    view2131231611.setOnClickListener(null);
    view2131231611 = null;
    view2131231612.setOnClickListener(null);
    view2131231612 = null;
    view2131231613.setOnClickListener(null);
    view2131231613 = null;
  }
}
