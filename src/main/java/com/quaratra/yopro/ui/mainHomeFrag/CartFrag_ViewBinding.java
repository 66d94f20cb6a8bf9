/*
 * Binds the cart fragment's views to its fields through ButterKnife's Utils lookups, routes clicks
 * on seven views to its single onViewClicked(View), and undoes both in unbind. The constructor
 * must run against the inflated layout root: findRequiredView throws when an id is missing, and
 * castView throws when the found view is not the declared type. The fields set on the target and
 * the seven remembered click views are the state the two methods share. unbind works once only; it
 * nulls the target reference, so a second call throws IllegalStateException.
 */
package com.quaratra.yopro.ui.mainHomeFrag;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.yopro.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CartFrag_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. unbind sets it to null, which is also how a repeated unbind is
   * caught.
   */
  private CartFrag target;

  /**
   * Views that got a click listener, kept so unbind can detach each one. rlMoneyClickView is the
   * only one with no matching field on the target.
   */
  private View rlEditClickView;
  private View tvClearClickView;
  private View cbAllClickView;
  private View tvTotalClickView;
  private View tvSolveClickView;
  private View tvDeleteClickView;
  private View rlMoneyClickView;

  public CartFrag_ViewBinding(final CartFrag target, View source) {
    this.target = target;

    View view;
    // The description strings are used only in the error message when a lookup fails, naming the
    // field that could not be bound.
    target.vHead = Utils.findRequiredView(source, R.id.frag_cart_head, "field 'vHead'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.frag_cart_tv_edit, "field 'tvEdit'", TextView.class);
    // A view that is both a field and a click source is found once as a plain View. The same
    // object is then cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.frag_cart_rl_edit, "field 'rlEdit' and method 'onViewClicked'");
    target.rlEdit = Utils.castView(view, R.id.frag_cart_rl_edit, "field 'rlEdit'", RelativeLayout.class);
    rlEditClickView = view;
    // DebouncingOnClickListener drops a second click that arrives before its debounce is reset on
    // the main thread, so a fast double tap reaches onViewClicked once. The view is passed on so
    // the fragment can tell the seven sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.shopping_cart_rlBottom, "field 'llBottom'", LinearLayout.class);
    target.accountInfo = Utils.findRequiredViewAsType(source, R.id.rl_cart_account_info, "field 'accountInfo'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopping_cart_check, "field 'cbAll' and method 'onViewClicked'");
    target.cbAll = Utils.castView(view, R.id.shopping_cart_check, "field 'cbAll'", CheckBox.class);
    cbAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shoppingCartTv1 = Utils.findRequiredViewAsType(source, R.id.shopping_cart_tv1, "field 'shoppingCartTv1'", TextView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopping_cat_total, "field 'tvTotal' and method 'onViewClicked'");
    target.tvTotal = Utils.castView(view, R.id.shopping_cat_total, "field 'tvTotal'", TextView.class);
    tvTotalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_cart_tv_solve, "field 'tvSolve' and method 'onViewClicked'");
    target.tvSolve = Utils.castView(view, R.id.frag_cart_tv_solve, "field 'tvSolve'", TextView.class);
    tvSolveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_cart_tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.frag_cart_tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    // This view is bound only for its click, so the description names the method alone and nothing
    // is stored on the target.
    view = Utils.findRequiredView(source, R.id.frag_cart_rl_money, "method 'onViewClicked'");
    rlMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CartFrag target = this.target;
    // Guards against a second unbind, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view hierarchy it was bound to.
    target.vHead = null;
    target.titleTv = null;
    target.tvEdit = null;
    target.rlEdit = null;
    target.llBottom = null;
    target.accountInfo = null;
    target.tvClear = null;
    target.cbAll = null;
    target.shoppingCartTv1 = null;
    target.tvGoodNum = null;
    target.tvTotal = null;
    target.tvSolve = null;
    target.tvDelete = null;
    target.mRecyclerView = null;
    target.mProgressLayout = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the fragment.
    rlEditClickView.setOnClickListener(null);
    rlEditClickView = null;
    tvClearClickView.setOnClickListener(null);
    tvClearClickView = null;
    cbAllClickView.setOnClickListener(null);
    cbAllClickView = null;
    tvTotalClickView.setOnClickListener(null);
    tvTotalClickView = null;
    tvSolveClickView.setOnClickListener(null);
    tvSolveClickView = null;
    tvDeleteClickView.setOnClickListener(null);
    tvDeleteClickView = null;
    rlMoneyClickView.setOnClickListener(null);
    rlMoneyClickView = null;
  }
}
