/*
 * Lets the user choose pictures from the device's image store. onCreate reads the limit, fills
 * pictures from MediaStore before any view is set up, then wires the done and back buttons and a
 * grid whose adapter reads pictures and selected from the enclosing activity. A tap toggles a path
 * in selected, redraws the grid so the check marks follow, and updates the count on the done
 * button. Done returns the selected list only when it is not empty.
 */
package com.garritia.youchi.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks up to "intent_max_num" pictures from the device's images (MediaStore), newest first,
 * and answers RESULT_OK with their file paths in "intent_selected_picture" (ArrayList<String>).
 */
public class SelectPictureActivity extends BaseActivity {

    /**
     * Limit on selected.size(); it is 1 when the intent has no "intent_max_num" extra.
     */
    private int maxNum;
    private final List<String> pictures = new ArrayList<>();
    /**
     * Declared as an ArrayList so that putExtra can take it directly as the result extra.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private Button btnDone;
    private PictureAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_picture);
        maxNum = getIntent().getIntExtra("intent_max_num", 1);
        // Has to run before the empty-text check below, which reads pictures.
        loadPictures();

        btnDone = (Button) findViewById(R.id.btnDone);
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing chosen, the screen stays open and no result is set.
                if (selected.isEmpty()) {
                    ToastUtil.getToastMeg(getApplicationContext(), R.string.select_picture_none);
                    return;
                }
                Intent data = new Intent();
                data.putExtra("intent_selected_picture", selected);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        findViewById(R.id.ibBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The empty text shows only when the query found no images or returned no cursor.
        findViewById(R.id.tvEmpty).setVisibility(pictures.isEmpty() ? View.VISIBLE : View.GONE);

        GridView gvPicture = (GridView) findViewById(R.id.gvPicture);
        adapter = new PictureAdapter(this);
        gvPicture.setAdapter(adapter);
        gvPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = pictures.get(position);
                // Tapping a chosen picture always removes it, even at the limit. A new picture is
                // refused once selected.size() reaches maxNum: with maxNum 3 and three chosen, a
                // fourth tap only shows the toast and changes nothing.
                if (selected.contains(path)) {
                    selected.remove(path);
                } else if (selected.size() >= maxNum) {
                    ToastUtil.getToastMeg(getApplicationContext(), getString(R.string.select_picture_max, maxNum));
                    return;
                } else {
                    selected.add(path);
                }
                // The adapter reads selected again when it redraws, so this refresh is what shows
                // or hides the check mark.
                adapter.notifyDataSetChanged();
                updateDone();
            }
        });
        updateDone();
    }

    private void loadPictures() {
        // Asks only for the DATA column, which holds the file path, with the newest images first;
        // a null cursor leaves pictures empty.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                pictures.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
    }

    private void updateDone() {
        btnDone.setText(getString(R.string.select_picture_done, selected.size(), maxNum));
    }

    class PictureAdapter extends BaseAdapter {
        private final Context context;

        PictureAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public Object getItem(int position) {
            return pictures.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused as it is; only its image and the visibility of its check
            // mark are set again below.
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                // square cells, a third of the grid wide; the grid measures its first cell before
                // it has a width of its own, and it spans the screen
                int size = (parent.getWidth() > 0 ? parent.getWidth() : parent.getResources().getDisplayMetrics().widthPixels) / 3;
                cell = new FrameLayout(context);
                // The cell fills its column in width and is size pixels high, so on a
                // 1080-pixel-wide grid each row is 360 pixels high.
                cell.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView check = new TextView(context);
                check.setTextColor(Color.WHITE);
                check.setBackgroundColor(0x99000000);
                check.setGravity(Gravity.CENTER);
                check.setText("✓");
                cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            String path = pictures.get(position);
            // Child 0 is the ImageView and child 1 the check TextView, in the order they were
            // added. The image is set on every call because a recycled cell still shows its
            // previous picture.
            ImageUtil.loadMobileImage(path, (ImageView) cell.getChildAt(0));
            cell.getChildAt(1).setVisibility(selected.contains(path) ? View.VISIBLE : View.GONE);
            return cell;
        }
    }
}
