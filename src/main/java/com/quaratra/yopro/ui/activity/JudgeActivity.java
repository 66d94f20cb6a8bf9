/*
 * Loads one goods' comments page by page for the selected tab. initView reads the extras, and
 * initData sets up the adapter and loading listener before starting a refresh. Refresh and
 * load-more set pageNum and call load, which posts encrypted params carrying the current type. A
 * good answer goes to show, which updates the tab counts and the shared comments list. done ends
 * the matching spinner. A tab click changes type, clears the rows and refreshes, so pageNum, type
 * and comments always describe the tab on screen.
 */
package com.quaratra.yopro.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.base.http.HttpListBeanCallback;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.GoodsCommentData;
import com.quaratra.yopro.entity.GoodsCommentEntity;
import com.quaratra.yopro.ui.adapter.GoodCommentImgAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The comments of one goods (extra "goodsId"; "goodsType" carries the store id), paged, under five
 * tabs: all, newest first, good (4-5 stars), average (3) and bad (1-2). The tab titles show the
 * counts the backend sends with each page.
 */
public class JudgeActivity extends BaseActivity {
    private static final String TAG = "JudgeActivity";
    /**
     * One AES key is made when the class loads, and every request from this class reuses it.
     */
    private static final String AES_KEY = HttpUtils.newAesKey();

    XRecyclerView mRecyclerView;
    ProgressLayout mProgressLayout;
    View vLine;
    LinearLayout llTop;
    TextView tvAll;
    TextView tvNew;
    TextView tvGoodJudge;
    TextView tvAverageJudge;
    TextView tvBadReviewJudge;

    private String goodsId;
    private String shopId;
    /** "0" all, "1" newest, "2" good, "3" average, "4" bad: the tab shown and the request's type. */
    private String type = "0";
    /**
     * The page last asked for. Load-more raises it first, and a failed or empty later page steps
     * it back so the same page is asked for again.
     */
    private int pageNum = 1;
    /**
     * Shared with the adapter, which reads rows straight from this list.
     */
    private final List<GoodsCommentEntity.CommentsBean> comments = new ArrayList<>();
    private JudgeListAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_judge;
    }

    @Override
    protected void initView() {
        setTitleText("商品评价");
        vLine.setVisibility(View.GONE);
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        goodsId = getIntent().getStringExtra("goodsId");
        shopId = getIntent().getStringExtra("goodsType");
    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new JudgeListAdapter();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                load(true);
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                load(false);
            }
        });
        // The "all" tab is marked before the first answer arrives.
        showTab();
        // Starts a pull-refresh, whose listener sets page 1 and calls load(true).
        mRecyclerView.refresh();
    }

    /**
     * Maps a tab view to its type. Any other view returns before touching the list, so a stray
     * click neither clears nor reloads.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                type = "0";
                break;
            case R.id.tv_new:
                type = "1";
                break;
            case R.id.tv_good_judge:
                type = "2";
                break;
            case R.id.tv_average_judge:
                type = "3";
                break;
            case R.id.tv_bad_review_judge:
                type = "4";
                break;
            default:
                return;
        }
        showTab();
        // The old tab's rows are cleared at once so they don't show while the new tab loads.
        comments.clear();
        adapter.notifyDataSetChanged();
        mRecyclerView.refresh();
    }

    /** Marks the tab of the current type. */
    private void showTab() {
        // The array order must match the type numbers: index i is the tab for type
        // String.valueOf(i). For example, type "3" marks tvAverageJudge. Reordering this array
        // breaks that pairing.
        TextView[] tabs = {tvAll, tvNew, tvGoodJudge, tvAverageJudge, tvBadReviewJudge};
        for (int i = 0; i < tabs.length; i++) {
            boolean on = String.valueOf(i).equals(type);
            tabs[i].setTextColor(getResources().getColor(on ? R.color.white : R.color.black_333333));
            tabs[i].setBackgroundResource(on ? R.drawable.h9_tab_on_bg : R.drawable.h9_tab_off_bg);
        }
    }

    private void load(final boolean refresh) {
        Map<String, String> params = new HashMap<>();
        // A missing goods id is sent as an empty string rather than left out.
        params.put("productId", goodsId == null ? "" : goodsId);
        // The shop id is sent only when the extra is non-empty.
        if (!TextUtils.isEmpty(shopId)) {
            params.put("shopId", shopId);
        }
        params.put("type", type);
        params.put("pageNum", String.valueOf(pageNum));
        // Ten comments are asked for per page.
        params.put("pageSize", "10");
        try {
            OkHttpUtils.post()
                    .url(URLBuilder.getUrl(URLBuilder.GETCOMMENT))
                    .addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(AES_KEY))
                    .tag(this)
                    .build()
                    .execute(new HttpListBeanCallback() {
                        @Override
                        public void onSuccess(int code, String msg, String json) {
                            // The body is parsed before the code is checked, so a non-200 answer
                            // is parsed too.
                            BaseEntity<GoodsCommentData> entity = new Gson().fromJson(json,
                                    new TypeToken<BaseEntity<GoodsCommentData>>() {
                                    }.getType());
                            // A 200 answer without data counts as a failure and shows the msg.
                            if (code == 200 && entity.getData() != null) {
                                show(entity.getData(), refresh);
                            } else {
                                ToastUtils.showToast(JudgeActivity.this, msg);
                                // Only load-more steps the page back. A failed refresh keeps page
                                // 1 and the rows it already had.
                                if (!refresh) {
                                    pageNum--;
                                }
                            }
                            // The spinner is ended on both branches so the list can be pulled or
                            // scrolled again.
                            done(refresh);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i(TAG + " 故障" + e);
                            // A cancelled call returns here without touching the progress layout,
                            // pageNum or the spinners.
                            if (call.isCanceled()) {
                                return;
                            }
                            if (refresh) {
                                // A failed refresh replaces the content with a network-error view
                                // whose retry starts another refresh.
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mRecyclerView.refresh();
                                    }
                                });
                            } else {
                                pageNum--;
                            }
                            done(refresh);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void show(GoodsCommentData data, boolean refresh) {
        // Every answer rewrites four of the counts; the "newest" tab keeps its title. For example,
        // a null goodNumber shows "好评(0)".
        tvAll.setText("全部(" + count(data.commentNum1) + ")");
        tvGoodJudge.setText("好评(" + count(data.goodNumber) + ")");
        tvAverageJudge.setText("中评(" + count(data.commonlyNumber) + ")");
        tvBadReviewJudge.setText("差评(" + count(data.BadNumber) + ")");
        List<GoodsCommentEntity.CommentsBean> page = data.getComments() == null
                ? new ArrayList<GoodsCommentEntity.CommentsBean>() : data.getComments();
        // A refresh replaces the rows. An empty later page instead steps pageNum back and turns
        // load-more off; for example, an empty page 3 leaves pageNum at 2.
        if (refresh) {
            comments.clear();
        } else if (page.isEmpty()) {
            pageNum--;
            mRecyclerView.setNoMore(true);
        }
        // Rows are appended after the clear, so a refresh that returns no comments leaves the list
        // empty.
        comments.addAll(page);
        adapter.notifyDataSetChanged();
        if (comments.isEmpty()) {
            // An empty list shows the "none" view with a click listener that does nothing.
            mProgressLayout.showNone(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            mProgressLayout.showContent();
        }
    }

    /**
     * TextUtils.isEmpty is true for null and "", so both show as "0".
     */
    private static String count(String n) {
        return TextUtils.isEmpty(n) ? "0" : n;
    }

    /**
     * Ends the spinner that matches how this load was started.
     */
    private void done(boolean refresh) {
        if (refresh) {
            mRecyclerView.refreshComplete();
        } else {
            mRecyclerView.loadMoreComplete();
        }
    }

    /** One row per comment: who, when, the stars, the text and the pictures. */
    private class JudgeListAdapter extends RecyclerView.Adapter<JudgeListAdapter.JudgeViewHolder> {

        @Override
        public JudgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new JudgeViewHolder(LayoutInflater.from(JudgeActivity.this).inflate(R.layout.item_judge_list, parent, false));
        }

        @Override
        public void onBindViewHolder(JudgeViewHolder holder, int position) {
            GoodsCommentEntity.CommentsBean bean = comments.get(position);
            holder.tvName.setText(bean.getUser_nickname());
            holder.tvTime.setText(bean.getInsert_time());
            holder.tvContent.setText(bean.getComment_content());
            int score = 0;
            try {
                // The score is clamped to 0..5. For example, "7" gives 5 and "-1" gives 0. A null
                // or non-numeric score throws NumberFormatException, which is caught and leaves 0.
                score = Math.max(0, Math.min(5, Integer.parseInt(bean.getComment_score())));
            } catch (RuntimeException ignored) {
                // no score
            }
            StringBuilder stars = new StringBuilder();
            // Always five characters. For example, score 3 gives "★★★☆☆".
            for (int i = 0; i < 5; i++) {
                stars.append(i < score ? "★" : "☆");
            }
            holder.tvScore.setText(stars);
            // A null head-image path becomes an empty string instead of going through
            // URLBuilder.getUrl; default_avatar is the error image.
            Glide.with(JudgeActivity.this).load(bean.getUser_headimg() == null ? "" : URLBuilder.getUrl(bean.getUser_headimg()))
                    .error(R.mipmap.default_avatar).into(holder.ivHead);
            List<String> imgs = bean.getComment_img();
            if (imgs != null && !imgs.isEmpty()) {
                holder.ryImgs.setVisibility(View.VISIBLE);
                // A new picture adapter is set on each bind, so a recycled row shows this
                // comment's pictures.
                holder.ryImgs.setAdapter(new GoodCommentImgAdapter(JudgeActivity.this, imgs));
            } else {
                // The picture row is hidden when there are no pictures, so a recycled row doesn't
                // show another comment's images.
                holder.ryImgs.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return comments.size();
        }

        class JudgeViewHolder extends RecyclerView.ViewHolder {
            final ImageView ivHead;
            final TextView tvName;
            final TextView tvTime;
            final TextView tvScore;
            final TextView tvContent;
            final RecyclerView ryImgs;

            JudgeViewHolder(View itemView) {
                super(itemView);
                ivHead = itemView.findViewById(R.id.judge_item_head);
                tvName = itemView.findViewById(R.id.judge_item_name);
                tvTime = itemView.findViewById(R.id.judge_item_time);
                tvScore = itemView.findViewById(R.id.judge_item_score);
                tvContent = itemView.findViewById(R.id.judge_item_content);
                ryImgs = itemView.findViewById(R.id.judge_item_imgs);
                // The horizontal layout manager is set once per holder; each bind only swaps the
                // adapter.
                ryImgs.setLayoutManager(new LinearLayoutManager(JudgeActivity.this, LinearLayoutManager.HORIZONTAL, false));
            }
        }
    }
}
