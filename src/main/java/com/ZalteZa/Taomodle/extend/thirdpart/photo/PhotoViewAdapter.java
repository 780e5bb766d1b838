/*
 * Pager adapter that shows one zoomable PhotoView per image URL and loads each image through
 * ImageLoader. Every page shares the tap listener from the activity. A long press opens a save
 * dialog. Choosing save copies the page's rendered bitmap into the first merge view and a
 * generated QR code into the second. The merge layout's drawing cache is then handed to
 * SaveImageUtils. The merge views and layout belong to PhotoViewActivity; this class only fills
 * and captures them.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.photo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.util.EncodingHandler;
import com.ZalteZa.Taomodle.common.util.SaveImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.zxing.WriterException;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoViewAdapter extends PagerAdapter {
    private List<String> mImgUrls =new ArrayList<>() ;
    private PhotoViewAttacher.OnViewTapListener onViewTapListener;
    private ArrayList<SimpleDraweeView> mMergeViewList;
    private RelativeLayout mMergeImageLayout;
    private Context context;

    public  PhotoViewAdapter(List<String> mImgUrls, Context context, PhotoViewAttacher.OnViewTapListener onViewTapListener, ArrayList<SimpleDraweeView> mMergeViewList, RelativeLayout mMergeImageLayout) {
        super();
        this.mImgUrls = mImgUrls;
        this.context = context;
        this.onViewTapListener = onViewTapListener;
        this.mMergeViewList = mMergeViewList;
        this.mMergeImageLayout = mMergeImageLayout;
    }

    @Override
    public int getCount() {
        return mImgUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page itself as its key, so identity comparison is
        // enough here.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent; the addView call below attaches it.
        View view = ViewGroup.inflate(context, R.layout.widget_item_photo_view, null);
        final PhotoView mPhotoView = (PhotoView) view.findViewById(R.id.photo);
        ImageLoader.getInstance().displayImage(mImgUrls.get(position), mPhotoView);
        container.addView(view);
        mPhotoView.setOnViewTapListener(onViewTapListener);
        // Returning true consumes the long press, so no further click handling fires on the photo.
        mPhotoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // Option 0 saves and option 1 dismisses, matching the which checks below.
                final String[] items = {context.getResources().getString(R.string.save_picture), "取消"};
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (which == 0) {
                            Log.i("1111", "onClick: tabnchukuang " + which);

                            //获得mPhotoView中的Drawable
                            mPhotoView.setDrawingCacheEnabled(true);


                            Bitmap imageBitmap = mPhotoView.getDrawingCache();
                            // Enables and builds the merge layout's cache so it can be read as one
                            // bitmap after its children are updated.
                            mMergeImageLayout.buildDrawingCache();
                            mMergeImageLayout.setDrawingCacheEnabled(true);
                            if (imageBitmap != null) {
                                // Index 0 is the big-image view, added first by PhotoViewActivity.
                                mMergeViewList.get(0).setImageBitmap(imageBitmap);
                                try {
                                    // Creates the QR bitmap from a fixed URL at size 116; if
                                    // encoding fails, the trace is printed and saving still
                                    // continues with whatever the QR view already shows.
                                    Bitmap QRBMP = EncodingHandler.createQRCodeDeleteWhite("http://res.demo-app.example/jump/circle.html?circle_uuid=&dev=1C14764204791852590", 116);
                                    mMergeViewList.get(1).setImageBitmap(QRBMP);
                                } catch (WriterException e) {
                                    e.printStackTrace();
                                }
                                // Captured only after both child images are set, so the saved
                                // bitmap is the combined photo, icon and QR layout.
                                Bitmap resultBitmap = mMergeImageLayout.getDrawingCache();
                                new SaveImageUtils(context, mMergeImageLayout).execute(resultBitmap);
                                mPhotoView.setDrawingCacheEnabled(false);
                            }

                        } else {
                            dialog.cancel();
                            Log.i("1111", "onClick: tabnchukuang " + which);
                        }
                    }
                });
                builder.show();
                return true;
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Counterpart to instantiateItem: the key object is the page view, so it can be removed
        // directly.
        container.removeView((View) object);
    }
}
