/*
 * Shows and manages the search history for one module and starts searches. onCreate reads the
 * module number from the "intent_type_data" extra and opens a HistorySearchDao. Each onResume
 * reloads that module's history and builds one row per entry; tapping a row's text reopens that
 * search, and its cancel button deletes the entry. The search button stores the typed text as
 * history before opening SearchResultActivity. Delete-all clears the rows, the module's stored
 * history and the in-memory list, keeping the view, the database and historySearchModelList in
 * step.
 */
package com.garritia.youchi.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.db.dao.HistorySearchDao;
import com.garritia.youchi.db.model.HistorySearchModel;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.vo.SearchVo;

import java.util.List;

public class SearchActivity extends BaseActivity {
    /**
     * Extra key for the module number; the same key hands the module on to SearchResultActivity.
     */
    public static final String INTENT_TYPE_DATA = "intent_type_data";//数据的类型
    @Bind(R.id.evSearchContent)
    EditText evSearchContent;
    @Bind(R.id.ibBack)
    ImageButton ibBack;
    @Bind(R.id.btSearch)
    Button btSearch;
    @Bind(R.id.tvNoHistory)
    TextView tvNoHistory;
    @Bind(R.id.btnDeleteAllHistory)
    Button btnDeleteAllHistory;
    @Bind(R.id.llSearchHistory)
    LinearLayout llSearchHistory;

    private String searchContent;//输入的搜索内容


    private int currentPageNumber = 0;
    private SearchVo searchVo;//接收数据的对象

    /**
     * A single model instance reused for every search: each click overwrites its title and module
     * before passing it to add.
     */
    HistorySearchModel historySearchModel=new HistorySearchModel();//搜索的历史记录数据库的model
    HistorySearchDao historySearchDao;//搜索的历史记录数据库的dao
    List<HistorySearchModel>   historySearchModelList;//记录从数据库中获取的信息
    /**
     * Module number taken from the intent; it selects which history rows are loaded, deleted and
     * passed on.
     */
    int moudle;//记录是哪里的数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        Bundle bundleType = this.getIntent().getExtras();
        // Bundle.getInt returns 0 when the key is absent, so a caller that omits the extra gets
        // module 0.
        moudle= bundleType.getInt(INTENT_TYPE_DATA);
        historySearchDao=new HistorySearchDao(SearchActivity.this.getApplicationContext());
    }

    @Override
    public void onResume() {
        // Loading in onResume rather than onCreate means a search made from this screen shows up
        // in the list when the user comes back.
        super.onResume();
        //取得moudle的数据
        historySearchModelList=historySearchDao.findListOrderId(moudle);
        if(historySearchModelList!=null&& !historySearchModelList.isEmpty()){
            //先将所有的控件删除
            llSearchHistory.removeAllViews();
            tvNoHistory.setVisibility(View.GONE);
            for(int i=0;i<historySearchModelList.size();i++){
                // This local shadows the field and is final, so the row's two listeners each
                // capture their own entry.
                final HistorySearchModel historySearchModel=historySearchModelList.get(i);
                //每一个控件
                final View view= LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_search_history_search,null);
                final ViewHolder viewHolder = new ViewHolder(view);
                viewHolder.tvSearchHistory.setText(historySearchModel.getTitle());
                viewHolder.ibCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the row, its database record and its list entry together, then
                        // shows the empty message once the last entry is gone.
                        llSearchHistory.removeView(view);
                        //数据库中也要删除
                        historySearchDao.deleteById(historySearchModel.getId());
                        //集合中的数据删除
                        historySearchModelList.remove(historySearchModel);
                        if (historySearchModelList.isEmpty()) {
                            tvNoHistory.setVisibility(View.VISIBLE);
                        }
                    }
                });
                llSearchHistory.addView(view);
                viewHolder.tvSearchHistory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView textView = (TextView) v;
                        String searchKey = textView.getText().toString();//点击之后的搜索内容
                        Intent intent = new Intent(getApplicationContext(), SearchResultActivity.class);
                        // Unlike a new search from btSearchOnClick, a tapped history row also
                        // passes the entry's id.
                        intent.putExtra("intent_search_id",historySearchModel.getId());
                        intent.putExtra("intent_search_content",searchKey);
                        intent.putExtra(INTENT_TYPE_DATA,moudle);
                        startActivity(intent);
                    }
                });
            }


        }
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
    }

    @OnClick(R.id.btnDeleteAllHistory)
    public void btnDeleteAllHistoryOnClick() {
        llSearchHistory.removeAllViews();//控件全部删除
        // Only the current module's history is removed from the database.
        historySearchDao.deletemoudleAllInfo(moudle);//数据库中moudle的数据全部删除
        // The list is null until onResume has loaded it, hence the check.
        if (historySearchModelList != null) {
            historySearchModelList.clear();
        }
        tvNoHistory.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btSearch)
    public void btSearchOnClick() {
        // The trimmed text in this local variable, not the searchContent field, is what gets
        // stored and searched.
        String searchContent = evSearchContent.getText().toString().trim();
        LogUtils.i("输入的搜索数据", searchContent);
        if (TextUtils.isEmpty(searchContent)) {
            ToastUtil.getToastMeg(getApplicationContext(), "请输入搜索内容");
        } else {
            //在数据库中添加该数据
            historySearchModel.setTitle(searchContent);
            historySearchModel.setMoudle(moudle);
            //搜索的历史记录数据库的dao
            historySearchDao=new HistorySearchDao(SearchActivity.this.getApplicationContext());
            historySearchDao.add(historySearchModel);

            Intent intent = new Intent(getApplicationContext(), SearchResultActivity.class);
            intent.putExtra("intent_search_content", searchContent);
            intent.putExtra(INTENT_TYPE_DATA,moudle);
            startActivity(intent);
        }
    }


    /**
     * Holds the two views of one history row, bound in the constructor from the inflated row view.
     */
    static class ViewHolder {
        @Bind(R.id.ibCancel)
        ImageButton ibCancel;
        @Bind(R.id.tvSearchHistory)
        TextView tvSearchHistory;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
