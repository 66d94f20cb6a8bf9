// Stand-in for the SKU library (io.github.wongxd.skulibray), written for this project from the app's calls.
package io.github.wongxd.skulibray.specSelect;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.github.wongxd.skulibray.specSelect.bean.GoodsSkuBean;
import io.github.wongxd.skulibray.specSelect.listener.ShowGoodImgListener;
import io.github.wongxd.skulibray.specSelect.listener.SubmitSpecCombListener;
import io.github.wongxd.skulibray.specSelect.sku.ProductModel;

/**
 * The spec chooser, shown from the bottom of the screen: the goods picture, price and stock of the
 * chosen combination, one row of values per spec group, the count, and a confirm button. A value
 * that cannot make an in-stock combination with the other chosen values is greyed out. Confirm
 * needs one value of every group and a combination with stock; it then hands the combination and
 * the count to the {@link SubmitSpecCombListener} and closes.
 */
public class SpecSelectFragment extends DialogFragment {
    public static final String TAG = "SpecSelectFragment";
    private static final int RED = Color.parseColor("#E83C3C");
    private static final int DARK = Color.parseColor("#333333");
    private static final int GREY = Color.parseColor("#BBBBBB");

    private String goodsImg;
    private List<ProductModel.AttributesEntity.AttributeMembersEntity> members = new ArrayList<>();
    private String chooseType;
    private GoodsSkuBean sku;
    private String noStockTip;
    private ShowGoodImgListener imgListener;
    private SubmitSpecCombListener submitListener;

    /** The chosen value id per spec group, -1 while none is chosen. */
    private int[] chosen = new int[0];
    private int count = 1;

    private ImageView ivGoods;
    private TextView tvPrice, tvStock, tvChosen, tvCount;
    private final List<List<TextView>> valueViews = new ArrayList<>();

    /**
     * Shows the chooser over the activity. chooseType "2" (activity buying) labels the confirm
     * button for joining the activity, anything else for buying; noStockTip is shown when the
     * chosen combination has no stock.
     */
    public static SpecSelectFragment showDialog(FragmentActivity activity, String goodsImg,
                                                List<ProductModel.AttributesEntity.AttributeMembersEntity> members,
                                                String chooseType, GoodsSkuBean sku, String noStockTip) {
        SpecSelectFragment f = new SpecSelectFragment();
        f.goodsImg = goodsImg;
        if (members != null) {
            f.members = new ArrayList<>(members);
        }
        f.chooseType = chooseType;
        f.sku = sku == null ? new GoodsSkuBean() : sku;
        f.noStockTip = noStockTip;
        List<GoodsSkuBean.AttrsBean> attrs = f.sku.getAttrs();
        f.chosen = new int[attrs.size()];
        for (int i = 0; i < attrs.size(); i++) {
            // A group with a single value needs no choice.
            f.chosen[i] = attrs.get(i).getValue().size() == 1 ? attrs.get(i).getValue().get(0).getId() : -1;
        }
        f.show(activity.getSupportFragmentManager(), TAG);
        return f;
    }

    public SpecSelectFragment setShowGoodImgListener(ShowGoodImgListener listener) {
        imgListener = listener;
        if (ivGoods != null) {
            refresh();
        }
        return this;
    }

    public SpecSelectFragment setSubmitSpecCombListener(SubmitSpecCombListener listener) {
        submitListener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The goods data is not parcelable; keep this instance across a rotation instead.
        setRetainInstance(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(buildView());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        refresh();
        return dialog;
    }

    private View buildView() {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(dp(16), dp(16), dp(16), dp(16));

        LinearLayout head = new LinearLayout(getActivity());
        head.setOrientation(LinearLayout.HORIZONTAL);
        ivGoods = new ImageView(getActivity());
        ivGoods.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivGoods.setBackgroundColor(Color.parseColor("#F2F2F2"));
        head.addView(ivGoods, new LinearLayout.LayoutParams(dp(90), dp(90)));
        LinearLayout info = new LinearLayout(getActivity());
        info.setOrientation(LinearLayout.VERTICAL);
        info.setPadding(dp(12), 0, 0, 0);
        tvPrice = text(18, RED);
        tvStock = text(13, DARK);
        tvChosen = text(13, DARK);
        info.addView(tvPrice);
        info.addView(tvStock);
        info.addView(tvChosen);
        head.addView(info, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView close = text(20, DARK);
        close.setText("×");
        close.setPadding(dp(8), 0, dp(4), dp(8));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        head.addView(close);
        root.addView(head);

        valueViews.clear();
        List<GoodsSkuBean.AttrsBean> attrs = sku.getAttrs();
        for (int a = 0; a < attrs.size(); a++) {
            final int group = a;
            TextView title = text(14, DARK);
            title.setText(attrs.get(a).getKeyName());
            title.setPadding(0, dp(14), 0, dp(8));
            root.addView(title);
            HorizontalScrollView scroll = new HorizontalScrollView(getActivity());
            LinearLayout row = new LinearLayout(getActivity());
            row.setOrientation(LinearLayout.HORIZONTAL);
            List<TextView> views = new ArrayList<>();
            for (final GoodsSkuBean.ValueBean value : attrs.get(a).getValue()) {
                TextView chip = text(13, DARK);
                chip.setText(value.getName());
                chip.setPadding(dp(14), dp(6), dp(14), dp(6));
                chip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chosen[group] = chosen[group] == value.getId() ? -1 : value.getId();
                        refresh();
                    }
                });
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.rightMargin = dp(10);
                row.addView(chip, lp);
                views.add(chip);
            }
            valueViews.add(views);
            scroll.addView(row);
            root.addView(scroll);
        }

        LinearLayout countRow = new LinearLayout(getActivity());
        countRow.setOrientation(LinearLayout.HORIZONTAL);
        countRow.setGravity(Gravity.CENTER_VERTICAL);
        countRow.setPadding(0, dp(16), 0, dp(16));
        TextView countTitle = text(14, DARK);
        countTitle.setText("购买数量");
        countRow.addView(countTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView minus = stepper("－");
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (count > 1) {
                    count--;
                    refresh();
                }
            }
        });
        tvCount = text(14, DARK);
        tvCount.setGravity(Gravity.CENTER);
        TextView plus = stepper("＋");
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsSkuBean.CombsBean comb = chosenComb();
                if (comb != null && count >= comb.getStock()) {
                    toast("库存不足");
                    return;
                }
                count++;
                refresh();
            }
        });
        countRow.addView(minus, new LinearLayout.LayoutParams(dp(34), dp(30)));
        countRow.addView(tvCount, new LinearLayout.LayoutParams(dp(44), dp(30)));
        countRow.addView(plus, new LinearLayout.LayoutParams(dp(34), dp(30)));
        root.addView(countRow);

        TextView confirm = text(16, Color.WHITE);
        confirm.setText("2".equals(chooseType) ? "确定参与" : "确定购买");
        confirm.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(RED);
        bg.setCornerRadius(dp(22));
        confirm.setBackground(bg);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        root.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        return root;
    }

    private void submit() {
        List<GoodsSkuBean.AttrsBean> attrs = sku.getAttrs();
        for (int i = 0; i < attrs.size(); i++) {
            if (chosen[i] < 0) {
                toast("请选择" + attrs.get(i).getKeyName());
                return;
            }
        }
        GoodsSkuBean.CombsBean comb = chosenComb();
        if (comb == null || comb.getStock() <= 0 || count > comb.getStock()) {
            toast(TextUtils.isEmpty(noStockTip) ? "库存不足" : noStockTip);
            return;
        }
        List<ProductModel.AttributesEntity.AttributeMembersEntity> picked = new ArrayList<>();
        for (int i = 0; i < attrs.size(); i++) {
            picked.add(member(chosen[i], valueName(i, chosen[i])));
        }
        if (submitListener != null) {
            submitListener.onSubmit(comb, count, chosenText(), picked);
        }
        dismissAllowingStateLoss();
    }

    /** Redraws price, stock, chosen text, count and the state of every value. */
    private void refresh() {
        if (tvPrice == null) {
            return;
        }
        GoodsSkuBean.CombsBean comb = chosenComb();
        String price = comb != null ? comb.getPrice() : lowestPrice();
        tvPrice.setText(price == null ? "" : "¥" + price);
        if (comb != null) {
            tvStock.setText("库存" + comb.getStock() + "件");
            if (count > Math.max(1, comb.getStock())) {
                count = Math.max(1, comb.getStock());
            }
        } else {
            tvStock.setText("库存" + totalStock() + "件");
        }
        tvChosen.setText(chosenText());
        tvCount.setText(String.valueOf(count));
        if (imgListener != null) {
            String img = comb != null && !TextUtils.isEmpty(comb.getImg()) ? comb.getImg() : goodsImg;
            imgListener.displayImg(ivGoods, img);
        }
        List<GoodsSkuBean.AttrsBean> attrs = sku.getAttrs();
        for (int a = 0; a < valueViews.size(); a++) {
            List<GoodsSkuBean.ValueBean> values = attrs.get(a).getValue();
            for (int v = 0; v < values.size(); v++) {
                TextView chip = valueViews.get(a).get(v);
                int id = values.get(v).getId();
                boolean selected = chosen[a] == id;
                boolean possible = selected || canChoose(a, id);
                chip.setEnabled(possible);
                chip.setTextColor(selected ? RED : possible ? DARK : GREY);
                GradientDrawable bg = new GradientDrawable();
                bg.setCornerRadius(dp(4));
                bg.setColor(selected ? Color.parseColor("#FDECEC") : Color.parseColor("#F2F2F2"));
                bg.setStroke(dp(1), selected ? RED : Color.parseColor("#F2F2F2"));
                chip.setBackground(bg);
            }
        }
    }

    /** True when some combination with stock holds this value and every other chosen value. */
    private boolean canChoose(int group, int valueId) {
        for (GoodsSkuBean.CombsBean comb : sku.getCombs()) {
            if (comb.getStock() <= 0) {
                continue;
            }
            Set<String> ids = ids(comb);
            if (!ids.contains(String.valueOf(valueId))) {
                continue;
            }
            boolean fits = true;
            for (int i = 0; i < chosen.length; i++) {
                if (i != group && chosen[i] >= 0 && !ids.contains(String.valueOf(chosen[i]))) {
                    fits = false;
                    break;
                }
            }
            if (fits) {
                return true;
            }
        }
        return false;
    }

    /** The combination of exactly the chosen values, or null while a group has none. */
    private GoodsSkuBean.CombsBean chosenComb() {
        Set<String> want = new HashSet<>();
        for (int id : chosen) {
            if (id < 0) {
                return null;
            }
            want.add(String.valueOf(id));
        }
        for (GoodsSkuBean.CombsBean comb : sku.getCombs()) {
            if (ids(comb).equals(want)) {
                return comb;
            }
        }
        return null;
    }

    private static Set<String> ids(GoodsSkuBean.CombsBean comb) {
        Set<String> ids = new HashSet<>();
        if (comb.getComb() != null) {
            for (String s : Arrays.asList(comb.getComb().split(","))) {
                if (!s.trim().isEmpty()) {
                    ids.add(s.trim());
                }
            }
        }
        return ids;
    }

    private String chosenText() {
        List<GoodsSkuBean.AttrsBean> attrs = sku.getAttrs();
        StringBuilder done = new StringBuilder();
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < attrs.size(); i++) {
            if (chosen[i] >= 0) {
                done.append(done.length() == 0 ? "" : " ").append(attrs.get(i).getKeyName())
                        .append(":").append(valueName(i, chosen[i]));
            } else {
                missing.append(" ").append(attrs.get(i).getKeyName());
            }
        }
        return missing.length() > 0 ? "请选择" + missing : "已选 " + done;
    }

    private String valueName(int group, int id) {
        for (GoodsSkuBean.ValueBean v : sku.getAttrs().get(group).getValue()) {
            if (v.getId() == id) {
                return v.getName();
            }
        }
        return "";
    }

    private ProductModel.AttributesEntity.AttributeMembersEntity member(int id, String name) {
        for (ProductModel.AttributesEntity.AttributeMembersEntity m : members) {
            if (m.getAttributeMemberId() == id) {
                return m;
            }
        }
        return new ProductModel.AttributesEntity.AttributeMembersEntity(0, id, name);
    }

    private String lowestPrice() {
        String best = null;
        double low = Double.MAX_VALUE;
        for (GoodsSkuBean.CombsBean comb : sku.getCombs()) {
            try {
                double p = Double.parseDouble(comb.getPrice());
                if (p < low) {
                    low = p;
                    best = comb.getPrice();
                }
            } catch (RuntimeException ignored) {
                // no price on this combination
            }
        }
        return best;
    }

    private int totalStock() {
        int total = 0;
        for (GoodsSkuBean.CombsBean comb : sku.getCombs()) {
            total += Math.max(0, comb.getStock());
        }
        return total;
    }

    private TextView text(int sp, int color) {
        TextView tv = new TextView(getActivity());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        return tv;
    }

    private TextView stepper(String sign) {
        TextView tv = text(16, DARK);
        tv.setText(sign);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.parseColor("#F2F2F2"));
        return tv;
    }

    private void toast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
