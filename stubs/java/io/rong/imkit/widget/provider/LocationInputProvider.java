// Stand-in for RongCloud IMKit's LocationInputProvider: the "位置" input button; there is no location service here, so it sends nothing.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import io.rong.imkit.RongContext;

public class LocationInputProvider extends InputProvider.ExtendProvider {
    public LocationInputProvider(RongContext context) {
        super(context);
    }

    @Override
    public CharSequence getTitle(Context context) {
        return "位置";
    }

    @Override
    public void onPluginClick(View view) {
        Toast.makeText(view.getContext(), "无法获取位置", Toast.LENGTH_SHORT).show();
    }
}
