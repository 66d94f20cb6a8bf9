// Stand-in for cc.shinichi.library (BigImageViewer image preview), written for this project from the app's calls.
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.view.listener.OnBigImageClickListener;
import cc.shinichi.library.view.listener.OnBigImageLongClickListener;
import cc.shinichi.library.view.listener.OnBigImagePageChangeListener;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

/**
 * Full-screen preview of a list of pictures: a black dialog with a pager, one picture a page
 * (loaded with Glide, the error picture when it can't be had), "n/all" at the top, a close icon,
 * and a tap to close. Built with the setters, shown by start().
 *
 * <p>Kept but not acted on here: the load strategy (the given URL is always loaded), the zoom
 * transition, drag to close and the download button.
 */
public class ImagePreview {

    /** The progress layout "circle with text": a ProgressBar sh_progress_view and a TextView sh_progress_text. */
    public static final int PROGRESS_THEME_CIRCLE_TEXT = com.quaratra.yopro.R.layout.sh_default_progress_layout;

    public enum LoadStrategy {
        Default, AlwaysThumb, NetworkAuto
    }

    private Context context;
    private List<String> imageList = new ArrayList<>();
    private int index;
    private LoadStrategy loadStrategy = LoadStrategy.Default;
    private int zoomTransitionDuration;
    private boolean enableClickClose = true;
    private boolean enableDragClose;
    private int closeIconResId;
    private boolean showDownButton;
    private int downIconResId;
    private boolean showIndicator = true;
    private int errorPlaceHolder;
    private OnBigImageClickListener bigImageClickListener;
    private OnBigImageLongClickListener bigImageLongClickListener;
    private OnBigImagePageChangeListener bigImagePageChangeListener;
    private int progressLayoutId;
    private OnOriginProgressListener progressListener;

    /** A fresh preview, each call: nothing of an earlier preview carries over. */
    public static ImagePreview getInstance() {
        // Each call builds a new preview, unlike the library, whose getInstance() hands back one
        // shared instance that keeps its settings until reset() is called.
        return new ImagePreview();
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList = imageList == null ? new ArrayList<String>() : new ArrayList<>(imageList);
        return this;
    }

    public ImagePreview setLoadStrategy(LoadStrategy loadStrategy) {
        this.loadStrategy = loadStrategy;
        return this;
    }

    public ImagePreview setZoomTransitionDuration(int duration) {
        this.zoomTransitionDuration = duration;
        return this;
    }

    public ImagePreview setEnableClickClose(boolean enableClickClose) {
        this.enableClickClose = enableClickClose;
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enableDragClose) {
        this.enableDragClose = enableDragClose;
        return this;
    }

    public ImagePreview setCloseIconResId(int closeIconResId) {
        this.closeIconResId = closeIconResId;
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    public ImagePreview setDownIconResId(int downIconResId) {
        this.downIconResId = downIconResId;
        return this;
    }

    public ImagePreview setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        return this;
    }

    public ImagePreview setErrorPlaceHolder(int errorPlaceHolder) {
        this.errorPlaceHolder = errorPlaceHolder;
        return this;
    }

    public ImagePreview setBigImageClickListener(OnBigImageClickListener listener) {
        this.bigImageClickListener = listener;
        return this;
    }

    public ImagePreview setBigImageLongClickListener(OnBigImageLongClickListener listener) {
        this.bigImageLongClickListener = listener;
        return this;
    }

    public ImagePreview setBigImagePageChangeListener(OnBigImagePageChangeListener listener) {
        this.bigImagePageChangeListener = listener;
        return this;
    }

    /** A layout shown over each picture while it loads, and who hears of the loading. */
    public ImagePreview setProgressLayoutId(int progressLayoutId, OnOriginProgressListener listener) {
        this.progressLayoutId = progressLayoutId;
        this.progressListener = listener;
        return this;
    }

    /** Shows the preview; nothing happens without a context or pictures. Returns the dialog shown. */
    public Dialog start() {
        // Without a context or with an empty list, this stub shows nothing and returns null, where
        // the library's start() throws an IllegalArgumentException.
        if (context == null || imageList.isEmpty()) {
            return null;
        }
        // The library opens its preview as an activity of its own, and its start() returns
        // nothing. This stub shows a full-screen dialog on the given context instead and returns
        // that dialog.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);

        ViewPager pager = new ViewPager(context);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final TextView indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        FrameLayout.LayoutParams top = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        top.topMargin = dp(16);
        root.addView(indicator, top);
        indicator.setVisibility(showIndicator && imageList.size() > 1 ? View.VISIBLE : View.GONE);

        if (closeIconResId != 0) {
            ImageView close = new ImageView(context);
            close.setImageResource(closeIconResId);
            close.setContentDescription("关闭");
            close.setPadding(dp(8), dp(8), dp(8), dp(8));
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            FrameLayout.LayoutParams corner = new FrameLayout.LayoutParams(dp(44), dp(44), Gravity.TOP | Gravity.RIGHT);
            corner.topMargin = dp(8);
            corner.rightMargin = dp(8);
            root.addView(close, corner);
        }

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = page(dialog, position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (bigImagePageChangeListener != null) {
                    bigImagePageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + imageList.size());
                if (bigImagePageChangeListener != null) {
                    bigImagePageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (bigImagePageChangeListener != null) {
                    bigImagePageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        int start = Math.max(0, Math.min(index, imageList.size() - 1));
        pager.setCurrentItem(start, false);
        indicator.setText((start + 1) + "/" + imageList.size());

        dialog.setContentView(root);
        dialog.show();
        return dialog;
    }

    /** One picture, with the progress layout over it until the picture (or the error picture) is in. */
    private View page(final Dialog dialog, final int position) {
        FrameLayout page = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final View progress = progressLayoutId == 0 ? null
                : LayoutInflater.from(context).inflate(progressLayoutId, page, false);
        if (progress != null) {
            FrameLayout.LayoutParams centre = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            page.addView(progress, centre);
            if (progressListener != null) {
                progressListener.progress(progress, 0);
            }
        }

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bigImageClickListener != null) {
                    bigImageClickListener.onClick(v, position);
                }
                if (enableClickClose) {
                    dialog.dismiss();
                }
            }
        });
        image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return bigImageLongClickListener != null && bigImageLongClickListener.onLongClick(v, position);
            }
        });

        String url = imageList.get(position);
        if (url == null || url.isEmpty()) {
            if (errorPlaceHolder != 0) {
                image.setImageResource(errorPlaceHolder);
            }
            loaded(progress);
            return page;
        }
        com.bumptech.glide.DrawableRequestBuilder<String> request = Glide.with(context).load(url)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        loaded(progress);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                                   boolean isFromMemoryCache, boolean isFirstResource) {
                        if (progress != null && progressListener != null) {
                            progressListener.progress(progress, 100);
                        }
                        loaded(progress);
                        return false;
                    }
                });
        if (errorPlaceHolder != 0) {
            request = request.error(errorPlaceHolder);
        }
        request.into(image);
        return page;
    }

    private void loaded(View progress) {
        if (progress == null) {
            return;
        }
        progress.setVisibility(View.GONE);
        if (progressListener != null) {
            progressListener.finish(progress);
        }
    }

    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
