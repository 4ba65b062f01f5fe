/*
 * Shows the product search entry screen: a text box, a search button and a list of earlier
 * searches read from the history store. onCreate binds the views, then builds one row per stored
 * history entry. Each row is kept in a map keyed by the entry's id, so that row's delete button
 * can remove both the row and the stored entry. Tapping the search button or a history title opens
 * the result screen with that text and then finishes this screen.
 */
package com.garritia.youchi.activity.shop.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.db.dao.SearchProductHistoryDao;
import com.garritia.youchi.db.model.SearchProductHistoryModel;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class SearchProductRequestActivity extends BaseActivity {

    @Bind(R.id.etSearchText)
    EditText etSearchText;
    @Bind(R.id.tvSearch)
    TextView tvSearch;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.LlSearchProductHistory)
    LinearLayout LlSearchProductHistory;


    /**
     * Maps each history entry id to its inflated row, so the shared delete listener can find the
     * row to take out of the layout. It is filled while the list is built and shrinks on each
     * delete.
     */
    Map<Integer,View> layoutViewMap = new Hashtable<>();

    private SearchProductHistoryDao searchProductHistoryDao;
    private List<SearchProductHistoryModel> searchProductHistoryModels = new ArrayList<>();

    //点击删除图标
    private View.OnClickListener deleteButtonClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the history entry's id, set when the row was built, which lets one
            // listener instance serve every row's delete button.
            int id = (int)v.getTag();
            LlSearchProductHistory.removeView(layoutViewMap.get(id));
            searchProductHistoryDao.deleteById(id);
            layoutViewMap.remove(id);
        }
    };

    //点击搜索列表进行搜索
    private View.OnClickListener searchHistoryClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the title text views get this listener, so the cast to TextView holds.
            TextView searchTitle = (TextView)v;
            String searchTitleS = searchTitle.getText().toString().trim();
            goToSearch(searchTitleS);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_product_request);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This must run after ButterKnife.bind, because the rows are added to
        // LlSearchProductHistory.
        initSearchHitoryList();
    }

    //获取历史搜索记录
    private void initSearchHitoryList(){
        // The dao is created here, and delete clicks depend on it.
        searchProductHistoryDao = new SearchProductHistoryDao(getApplicationContext());
        searchProductHistoryModels = searchProductHistoryDao.findList();
        // A null or empty history leaves the list area with no rows.
        if(searchProductHistoryModels==null || searchProductHistoryModels.isEmpty()){
        }else{
            int countOne =0;
            for (SearchProductHistoryModel searchProductHistoryModel : searchProductHistoryModels){
                LinearLayout inflaterView = (LinearLayout)this.getLayoutInflater().inflate(R.layout.layout_search_product_item,null);
                layoutViewMap.put(searchProductHistoryModel.getId(),inflaterView);
                TextView tvSearchTextDisplay = (TextView)inflaterView.findViewById(R.id.tvSearchTextDisplay);
                tvSearchTextDisplay.setText(searchProductHistoryModel.getTitle());
                ImageButton imageButton =(ImageButton)inflaterView.findViewById(R.id.ibDelete);
                imageButton.setTag(searchProductHistoryModel.getId());
                tvSearchTextDisplay.setOnClickListener(searchHistoryClick);
                imageButton.setOnClickListener(deleteButtonClick);
                // Hides the divider on the last row only. With 3 entries, countOne takes the
                // values 0, 1 and 2, and only at 2 does countOne+1 reach the size 3.
                if(countOne+1>=searchProductHistoryModels.size()){
                    inflaterView.findViewById(R.id.viewLine).setVisibility(View.GONE);
                }
                LlSearchProductHistory.addView(inflaterView);
                countOne++;
            }
        }
    }

    //点击搜索
    @OnClick(R.id.tvSearch)
    public void tvSearchOnClick() {
        String searchText = etSearchText.getText().toString().trim();
        // The text is already trimmed, so whitespace-only input counts as empty and shows the
        // prompt instead of searching.
        if (searchText.trim().isEmpty()) {
            Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
        } else {
            // The result screen saves the text to history, as it does for every search.
            goToSearch(searchText);
        }
    }

    //进行搜索
    private void goToSearch(String target){
        // The text goes under the result screen's key, and that screen's onCreate throws if it is
        // empty. Calling finish afterwards takes this request screen off the back stack.
        Intent intent = new Intent(getApplication().getApplicationContext(),SearchProductResultAcivity.class);
        intent.putExtra(SearchProductResultAcivity.INTENT_KEY_SEARCH_TARGET_TEXT,target);
        startActivity(intent);
        finish();
    }

}
