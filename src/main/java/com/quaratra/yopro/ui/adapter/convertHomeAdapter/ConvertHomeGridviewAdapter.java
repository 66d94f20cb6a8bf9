/*
 * Feeds one page of a paged grid from a shared list, with curIndex as the page number and pageSize
 * as the page length. Grid positions are offset by curIndex * pageSize to reach items in the full
 * list. getView inflates each cell layout once and keeps its child views in a tagged holder for
 * reuse.
 */
package com.quaratra.yopro.ui.adapter.convertHomeAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.mConvertListEntity;

import java.util.List;

public class ConvertHomeGridviewAdapter extends BaseAdapter {
	private Context context;//上下文
	private int pageSize;// 每一页显示的最大条目数目
	private int curIndex;// 当前页的索引

	List<mConvertListEntity> data;
	private LayoutInflater layoutInflater;// 指定布局

	public ConvertHomeGridviewAdapter(Context context,List<mConvertListEntity> datas,int curIndex,int pageSize){
		this.context = context;
		this.data = datas;
		this.curIndex = curIndex;
		this.pageSize = pageSize;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list gives an empty grid.
		if(data != null) {
			//最后一页最后一个item的索引数大于分页的总数目
			if (data.size() > (curIndex + 1) * pageSize)
				return pageSize;

			// Requires curIndex to name a page that still has items, or the count goes negative.
			return data.size() - curIndex * pageSize;
		}
		return 0;
	}

	@Override
	public Object getItem(int arg0) {
		// Maps a grid position to its index in the full list.
		return data.get(arg0 + curIndex * pageSize);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0 + curIndex * pageSize;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A recycled cell already carries its holder as a tag, so only new cells are inflated and
		// looked up.
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.item_home_gridview_item,parent,false);
			holder = new ViewHolder();
			holder.tv = (TextView) convertView.findViewById(R.id.home_gridview_item_tv);
			holder.iv = (RoundedImageView) convertView.findViewById(R.id.home_gridview_item_iv);
			holder.ivs = (ImageView)convertView.findViewById(R.id.home_gridview_item_ivs);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		//内容索引数
		int curTrueIndex = position + curIndex * pageSize;
		return convertView;
	}

	class ViewHolder{
		TextView tv;
		RoundedImageView iv;
		ImageView ivs ;
	}
}
