/*
 * Lists the device's images from MediaStore, newest first, in a three-column grid and lets the
 * user pick one or several. onCreate reads the size limit and single flag from the Intent, loads
 * the paths, then binds the grid. In single mode a tap finishes at once; in multi mode taps toggle
 * a selection capped at the limit, and the confirm button finishes. finishWith wraps the chosen
 * paths as PhotoInfo objects and passes them to GalleryFinal.onSelected, which delivers them to
 * the waiting callback.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.model.PhotoInfo;
import com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.widget.GFImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择页: 列出手机相册 (MediaStore) 中的图片, 新的在前。
 * 单选时点一张即返回; 多选时最多选 max_size 张, 点"确定"返回。结果交给 GalleryFinal 的回调。
 */
public class PhotoSelectActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

    static final String EXTRA_MAX_SIZE = "max_size";
    static final String EXTRA_SINGLE = "single";

    private final ArrayList<String> mPhotoPaths = new ArrayList<String>();
    private final ArrayList<String> mSelectedPaths = new ArrayList<String>();
    private int mMaxSize;
    private boolean mSingle;
    private TextView mConfirm;
    private PhotoAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recorded in Global.mPhotoSelectActivity, and cleared in onDestroy only if that field
        // still points to this instance.
        Global.mPhotoSelectActivity = this;
        setContentView(R.layout.gf_activity_photo_select);
        // GalleryFinal.open puts both extras; the defaults apply only when they are missing.
        mMaxSize = getIntent().getIntExtra(EXTRA_MAX_SIZE, 1);
        mSingle = getIntent().getBooleanExtra(EXTRA_SINGLE, false);

        findViewById(R.id.gf_back).setOnClickListener(this);
        mConfirm = (TextView) findViewById(R.id.gf_confirm);
        mConfirm.setOnClickListener(this);
        // Single mode needs no confirm button since the first tap returns.
        mConfirm.setVisibility(mSingle ? View.GONE : View.VISIBLE);

        loadPhotos();
        // Loading runs before the adapter is set, so the empty view reflects the full query
        // result.
        findViewById(R.id.gf_empty).setVisibility(mPhotoPaths.isEmpty() ? View.VISIBLE : View.GONE);
        GridView gridView = (GridView) findViewById(R.id.gf_grid);
        mAdapter = new PhotoAdapter();
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(this);
        updateConfirm();
    }

    private void loadPhotos() {
        Cursor cursor = null;
        try {
            // Only the DATA column is requested, so column index 0 below is the file path.
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows without a path are skipped so the grid never tries to load a null path.
                if (path != null) {
                    mPhotoPaths.add(path);
                }
            }
        } catch (SecurityException e) {
            // Without read permission the list stays empty and the empty view is shown.
            Toast.makeText(this, "没有读取相册的权限", Toast.LENGTH_SHORT).show();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void updateConfirm() {
        // Shows the selected count over the limit, so 2 of 9 selected reads 确定(2/9).
        mConfirm.setText("确定(" + mSelectedPaths.size() + "/" + mMaxSize + ")");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = mPhotoPaths.get(position);
        if (mSingle) {
            List<String> single = new ArrayList<String>();
            single.add(path);
            finishWith(single);
            return;
        }
        // A second tap on a selected path removes it, which frees a slot even when the limit has
        // been reached.
        if (mSelectedPaths.contains(path)) {
            mSelectedPaths.remove(path);
        } else if (mSelectedPaths.size() >= mMaxSize) {
            Toast.makeText(this, "最多只能选择" + mMaxSize + "张", Toast.LENGTH_SHORT).show();
            return;
        } else {
            mSelectedPaths.add(path);
        }
        // Redraws the grid so the check marks follow mSelectedPaths.
        mAdapter.notifyDataSetChanged();
        updateConfirm();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.gf_back) {
            finish();
        } else if (v.getId() == R.id.gf_confirm) {
            // Confirming with nothing selected does not finish the page.
            if (mSelectedPaths.isEmpty()) {
                Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
            } else {
                finishWith(mSelectedPaths);
            }
        }
    }

    private void finishWith(List<String> paths) {
        List<PhotoInfo> photoList = new ArrayList<PhotoInfo>();
        for (String path : paths) {
            photoList.add(new PhotoInfo(path));
        }
        // The page finishes before the results are delivered, and the callback receives a new
        // PhotoInfo list rather than mSelectedPaths itself.
        finish();
        GalleryFinal.onSelected(photoList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Global.mPhotoSelectActivity == this) {
            Global.mPhotoSelectActivity = null;
        }
    }

    private class PhotoAdapter extends BaseAdapter {

        /**
         * Cells are square at a third of the screen width, such as 360 px on a 1080 px screen,
         * with a check box a fifth of that, 72 px.
         */
        private final int cellSize = getResources().getDisplayMetrics().widthPixels / 3;

        @Override
        public int getCount() {
            return mPhotoPaths.size();
        }

        @Override
        public String getItem(int position) {
            return mPhotoPaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells keep the image at child 0 and the check box at child 1, and the
            // lookups below rely on that order.
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(PhotoSelectActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                GFImageView imageView = new GFImageView(PhotoSelectActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(imageView, new FrameLayout.LayoutParams(cellSize, cellSize));
                TextView check = new TextView(PhotoSelectActivity.this);
                check.setGravity(Gravity.CENTER);
                check.setTextColor(Color.WHITE);
                int checkSize = cellSize / 5;
                cell.addView(check, new FrameLayout.LayoutParams(checkSize, checkSize, Gravity.TOP | Gravity.RIGHT));
            }
            String path = getItem(position);
            GFImageView imageView = (GFImageView) cell.getChildAt(0);
            TextView check = (TextView) cell.getChildAt(1);
            ImageLoader imageLoader = GalleryFinal.getImageLoader();
            // Without an image loader from GalleryFinal.init, the cell stays blank.
            if (imageLoader != null) {
                imageLoader.displayImage(PhotoSelectActivity.this, path, imageView, null, cellSize, cellSize);
            }
            boolean selected = mSelectedPaths.contains(path);
            // The check box shows only in multi mode; a selected cell gets a check mark and a
            // colored background.
            check.setVisibility(mSingle ? View.GONE : View.VISIBLE);
            check.setText(selected ? "✓" : "");
            check.setBackgroundColor(selected ? 0xFFFF4081 : 0x66000000);
            return cell;
        }
    }
}
