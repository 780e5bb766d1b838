// Stand-in for RongCloud IMKit's CameraInputProvider: the "拍照" input button; opens a camera app when one is installed.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import io.rong.imkit.RongContext;

public class CameraInputProvider extends InputProvider.ExtendProvider {
    public CameraInputProvider(RongContext context) {
        super(context);
    }

    @Override
    public CharSequence getTitle(Context context) {
        return "拍照";
    }

    @Override
    public void onPluginClick(View view) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(view.getContext().getPackageManager()) != null) {
            view.getContext().startActivity(intent);
        }
    }
}
