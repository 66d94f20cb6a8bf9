package com.quaratra.praise.view.pageMenu.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * One cell of a PageMenuLayout page. The cell's views are looked up once in initView, which the
 * constructor calls, and bindView fills them for each item the page shows.
 *
 * @param <T> type of the menu items
 */
public abstract class AbstractHolder<T> extends RecyclerView.ViewHolder {

    public AbstractHolder(View itemView) {
        super(itemView);
        // initView runs before the subclass's field initializers. A field with an initializer is
        // reset after initView assigns it, so fields set there should have none.
        initView(itemView);
    }

    /**
     * Finds the cell's child views; runs once, from the constructor.
     */
    protected abstract void initView(View itemView);

    /**
     * Fills the cell for one item.
     *
     * @param holder   this holder, so that callers can reach holder.itemView
     * @param data     the item shown in the cell
     * @param position the item's index in the whole list given to PageMenuLayout.setPageDatas
     */
    public abstract void bindView(RecyclerView.ViewHolder holder, T data, int position);
}
