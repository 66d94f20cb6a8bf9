/*
 * Feeds a carousel that never reaches an end: it reports Integer.MAX_VALUE items and maps each
 * position onto one of five fixed images by taking the position mod 5. Rows are inflated from
 * item_carousel with the LayoutInflater built in the constructor.
 */
package com.quaratra.yopro.ui.adapter.mainHomeAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.yopro.R;

public class CarouselAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;

    @Override
    public CarouselViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_carousel, parent, false);
        return new CarouselViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions are never negative, so p is 0 to 4; for example position 12 gives p = 2 and
        // shows carousel_3, and the images repeat every five rows.
        int p = position % 5;
        int src = p == 0 ? R.mipmap.carousel_1 :
                p == 1 ? R.mipmap.carousel_2 :
                        p == 2 ? R.mipmap.carousel_3 :
                                p == 3 ? R.mipmap.carousel_4 : R.mipmap.carousel_5;
        ((RoundedImageView) holder.itemView.findViewById(R.id.carousel_img)).setImageResource(src);
    }

    public CarouselAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // The huge count lets scrolling keep cycling through the five images without running out
        // of rows.
        return Integer.MAX_VALUE;
    }

    public class CarouselViewHolder extends RecyclerView.ViewHolder {

        public CarouselViewHolder(View itemView) {
            super(itemView);
        }
    }

}
