/*
 * Feeds a cover-flow view from a list of State objects, each shown as a card with a square image,
 * a name and a description. Count and items are read straight from the list, and the item id is
 * the position. Cards are recycled: a new view is inflated only when none is handed back, and its
 * ViewHolder is kept as the view's tag.
 */
package com.garritia.youchi.adapter.fancycoverflow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.garritia.youchi.R;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.view.fancycoverflow.FancyCoverFlow;
import com.garritia.youchi.view.fancycoverflow.FancyCoverFlowAdapter;
import com.garritia.youchi.vo.serverobj.State;

import java.util.List;

public class StateAdapter extends FancyCoverFlowAdapter {
	
	private Context context;
	/**
	 * Held by reference, so getCount and getCoverFlowItem read its current contents on each call.
	 */
	private List<State> stateVoList;
	private LayoutInflater inflater;
	
	public StateAdapter(Context context,List<State> stateVoList) {
		this.context = context;
		this.stateVoList = stateVoList;
		this.inflater =LayoutInflater.from(context);
	}
	
	
	@Override
	public int getCount() {
		return stateVoList.size();
	}
	
	@Override
	public Object getItem(int position) {
		return stateVoList.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// The id is just the position, so it changes if items are inserted or removed.
		return position;
	}
	
	static class ViewHolder {
		@Bind(R.id.ivPicture)
		ImageView ivPicture;

		@Bind(R.id.tvTitle)
		TextView tvTitle;

		@Bind(R.id.tvContent)
		TextView tvContent;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	@Override
	public View getCoverFlowItem(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView != null) {
			// A recycled view reuses the holder stored in its tag instead of finding its child
			// views again.
			viewHolder = (ViewHolder) convertView.getTag();
		} else {
			// Inflated with no parent, so the view gets no layout params from the parent;
			// wrap-content FancyCoverFlow params are set explicitly below.
			convertView = inflater.inflate(R.layout.adapter_privaterecommend_state, null);
			viewHolder = new ViewHolder(convertView);

			convertView.setLayoutParams(new FancyCoverFlow.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT));
			convertView.setTag(viewHolder);
		}

		// The image, name and description are set on every call, overwriting whatever a recycled
		// card showed before.
		ImageUtil.loadImageToSmall(context,stateVoList.get(position).getSquareImagePath(),viewHolder.ivPicture);
		System.gc();
		viewHolder.tvContent.setText(stateVoList.get(position).getDescription());
		viewHolder.tvTitle.setText(stateVoList.get(position).getName());
		return convertView;
	}


}
