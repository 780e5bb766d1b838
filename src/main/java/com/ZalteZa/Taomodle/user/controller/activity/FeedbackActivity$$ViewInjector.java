/*
 * Binds the five view fields of FeedbackActivity for ButterKnife: inject looks each view up by id
 * in the given source and casts it to the field's declared type, and reset clears the same fields.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class FeedbackActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.user.controller.activity.FeedbackActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required, so a layout lacking any of these ids makes inject fail at that field;
   * the quoted field name only labels the error and the cast.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feedback_title, "field 'feedbackTitle'");
    target.feedbackTitle = finder.castView(view, R.id.feedback_title, "field 'feedbackTitle'");
    view = finder.findRequiredView(source, R.id.head_image, "field 'headImage'");
    target.headImage = finder.castView(view, R.id.head_image, "field 'headImage'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.et_feed_back, "field 'etFeedBack'");
    target.etFeedBack = finder.castView(view, R.id.et_feed_back, "field 'etFeedBack'");
    view = finder.findRequiredView(source, R.id.feedback_picture, "field 'feedbackPicture'");
    target.feedbackPicture = finder.castView(view, R.id.feedback_picture, "field 'feedbackPicture'");
  }

  /**
   * Drops every view reference set by inject, so the activity keeps none afterwards.
   */
  @Override public void reset(T target) {
    target.feedbackTitle = null;
    target.headImage = null;
    target.tvDescribe = null;
    target.etFeedBack = null;
    target.feedbackPicture = null;
  }
}
