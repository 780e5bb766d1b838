/*
 * Shows one chat image message full-screen inside a PhotoFragment and closes when the title bar's
 * left icon is tapped. onCreate reads the Message from the intent extra "message", treats its
 * content as an ImageMessage and picks the image source by direction: the local URI for sent
 * messages, the remote URI for received ones, with the thumbnail URI in both cases.
 */
package com.ZalteZa.Taomodle.msg.controller.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

import io.rong.imkit.tools.PhotoFragment;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

public class PhotoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.msg_big_picture);
		CommonTitle commonTitle = (CommonTitle) findViewById(R.id.common_title);
		commonTitle.setOnCommonTitleClick(this);
		PhotoFragment photoFragment = (PhotoFragment) getSupportFragmentManager().findFragmentById(R.id.photo_fragment);
		// The caller must put a Parcelable Message under the key "message"; the cast on the next
		// line assumes its content is an ImageMessage.
		Message message = getIntent().getParcelableExtra("message");
		ImageMessage content = (ImageMessage) message.getContent();

		if (content != null) {
			// Directions are compared by their int values; a message that is neither SEND nor
			// RECEIVE leaves the fragment uninitialised.
			if (message.getMessageDirection().getValue() == Message.MessageDirection.SEND.getValue()) {
				photoFragment.initPhoto(content.getLocalUri(), content.getThumUri(), new photoListener());
			} else if (message.getMessageDirection().getValue() == Message.MessageDirection.RECEIVE.getValue()) {
				photoFragment.initPhoto(content.getRemoteUri(), content.getThumUri(), new photoListener());
			}
		}
	}

	@Override
	public void initView() {

	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onCommonTitleClick(View view) {
		// Only the left title icon is handled; any other title view id falls through to default
		// and does nothing.
		switch (view.getId()) {
			case R.id.iv_left_title:
				finish();
				break;
			default:
				break;
		}
	}

	/**
	 * Passed to PhotoFragment.initPhoto as the download callback.
	 */
	class photoListener implements PhotoFragment.PhotoDownloadListener {

		public void onDownloaded(Uri uri) {
			
		}

		public void onDownloadError() {

		}
	}

}
