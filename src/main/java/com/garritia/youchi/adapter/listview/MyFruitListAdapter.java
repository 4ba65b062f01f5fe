/*
 * Backs a ListView with a list of TestData, where the count and the items come straight from the
 * list and each position serves as its own id. Each row inflates adapter_my_fruitlist_item once
 * and is then reused through a ViewHolder kept in the view's tag.
 */
package com.garritia.youchi.adapter.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.vo.TestData;

import java.util.List;

public class MyFruitListAdapter extends BaseAdapter {
    private Context context;
    private List<TestData> testDataList;//临时数据
    private LayoutInflater inflater;

    public MyFruitListAdapter(Context context,List<TestData> testDataList) {
        this.context = context;
        this.testDataList = testDataList;
        //通过Context，来获得LayoutInflater
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must be non-null; the constructor stores the caller's reference, so later
        // changes to it show after the next notification.
        return testDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return testDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder in the tag, so the layout is not inflated
        // again.
        if(convertView != null){
            viewHolder = (ViewHolder) convertView.getTag();
        }else{
            convertView = inflater.inflate(R.layout.adapter_my_fruitlist_item,null);
            viewHolder = new ViewHolder(convertView);
            //设置tag
            convertView.setTag(viewHolder);
        }

        return convertView;
    }

    static class ViewHolder{
        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
