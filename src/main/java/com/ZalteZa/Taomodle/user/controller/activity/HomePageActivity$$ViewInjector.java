/*
 * Binds the views of HomePageActivity's layout to its fields and sends eight buttons' clicks to
 * its onClick. inject looks up each id in source through the ButterKnife Finder, casts the view to
 * the field's declared type and stores it on the target. For the clickable buttons it then
 * attaches a debouncing listener that forwards to target.onClick. reset undoes only the field half
 * by setting every bound field back to null. inject must run before the activity reads any of
 * these fields.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;

/**
 * Generic in T so the same injector also serves subclasses of HomePageActivity; ButterKnife finds
 * it by the "$$ViewInjector" suffix on the activity's class name.
 */
public class HomePageActivity$$ViewInjector<T extends HomePageActivity> implements ButterKnife.Injector<T> {
    /**
     * Each binding takes two steps on the shared local view. findRequiredView returns the view for
     * the id or throws with the quoted field in its message. castView then converts it to the
     * field's type, and throws if the layout holds a view of another class. Each id is handled on
     * its own, so the order of bindings does not change the result.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text only appears in error messages, so renaming a field without updating it
        // changes only the message.
        view = finder.findRequiredView(source, R.id.image_attention_other_model, "field 'imageAttentionOtherModel'");
        target.imageAttentionOtherModel = finder.castView(view, R.id.image_attention_other_model, "field 'imageAttentionOtherModel'");
        view = finder.findRequiredView(source, R.id.tv_attention_other_model, "field 'tvAttentionOtherModel'");
        target.tvAttentionOtherModel = finder.castView(view, R.id.tv_attention_other_model, "field 'tvAttentionOtherModel'");
        // The description names both the field and onClick because this id is also a click target;
        // the listener goes on the same view object that was just stored.
        view = finder.findRequiredView(source, R.id.btn_attention_other_model, "field 'btnAttentionOtherModel' and method 'onClick'");
        target.btnAttentionOtherModel = finder.castView(view, R.id.btn_attention_other_model, "field 'btnAttentionOtherModel'");
        // DebouncingOnClickListener ignores clicks that arrive before its re-enable step has run
        // on the main thread, so a fast double tap reaches onClick once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    // Every bound button forwards to the single target.onClick, which tells them
                    // apart by v.getId().
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.btn_chat_other_model, "field 'btnChatOtherModel' and method 'onClick'");
        target.btnChatOtherModel = finder.castView(view, R.id.btn_chat_other_model, "field 'btnChatOtherModel'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });
        // The deal button exists only in the model bar; the doumin and business bars bind only
        // attention and chat buttons.
        view = finder.findRequiredView(source, R.id.btn_deal_other_model, "field 'btnDealOtherModel' and method 'onClick'");
        target.btnDealOtherModel = finder.castView(view, R.id.btn_deal_other_model, "field 'btnDealOtherModel'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // Bar containers are bound as plain fields with no listener; the activity toggles their
        // visibility to choose which bar is shown.
        view = finder.findRequiredView(source, R.id.bottom_other_model, "field 'bottomOtherModel'");
        target.bottomOtherModel = finder.castView(view, R.id.bottom_other_model, "field 'bottomOtherModel'");
        view = finder.findRequiredView(source, R.id.image_attention_other_doumin, "field 'imageAttentionOtherDoumin'");
        target.imageAttentionOtherDoumin = finder.castView(view, R.id.image_attention_other_doumin, "field 'imageAttentionOtherDoumin'");
        view = finder.findRequiredView(source, R.id.tv_attention_other_doumin, "field 'tvAttentionOtherDoumin'");
        target.tvAttentionOtherDoumin = finder.castView(view, R.id.tv_attention_other_doumin, "field 'tvAttentionOtherDoumin'");
        view = finder.findRequiredView(source, R.id.btn_attention_other_doumin, "field 'btnAttentionOtherDoumin' and method 'onClick'");
        target.btnAttentionOtherDoumin = finder.castView(view, R.id.btn_attention_other_doumin, "field 'btnAttentionOtherDoumin'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });

        view = finder.findRequiredView(source, R.id.btn_chat_other_doumin, "field 'btnChatOtherDoumin' and method 'onClick'");
        target.btnChatOtherDoumin = finder.castView(view, R.id.btn_chat_other_doumin, "field 'btnChatOtherDoumin'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });

        view = finder.findRequiredView(source, R.id.bottom_other_doumin, "field 'bottomOtherDoumin'");
        target.bottomOtherDoumin = finder.castView(view, R.id.bottom_other_doumin, "field 'bottomOtherDoumin'");
        view = finder.findRequiredView(source, R.id.image_attention_other_bussiness, "field 'imageAttentionOtherBussiness'");
        target.imageAttentionOtherBussiness = finder.castView(view, R.id.image_attention_other_bussiness, "field 'imageAttentionOtherBussiness'");
        view = finder.findRequiredView(source, R.id.tv_attention_other_bussiness, "field 'tvAttentionOtherBussiness'");
        target.tvAttentionOtherBussiness = finder.castView(view, R.id.tv_attention_other_bussiness, "field 'tvAttentionOtherBussiness'");
        view = finder.findRequiredView(source, R.id.btn_attention_other_bussiness, "field 'btnAttentionOtherBussiness' and method 'onClick'");
        target.btnAttentionOtherBussiness = finder.castView(view, R.id.btn_attention_other_bussiness, "field 'btnAttentionOtherBussiness'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });

        view = finder.findRequiredView(source, R.id.btn_chat_other_bussiness, "field 'btnChatOtherBussiness' and method 'onClick'");
        target.btnChatOtherBussiness = finder.castView(view, R.id.btn_chat_other_bussiness, "field 'btnChatOtherBussiness'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });

        view = finder.findRequiredView(source, R.id.bottom_other_bussiness, "field 'bottomOtherBussiness'");
        target.bottomOtherBussiness = finder.castView(view, R.id.bottom_other_bussiness, "field 'bottomOtherBussiness'");

        // bottomContainer, like the individual bars, is shown or hidden by the activity depending
        // on who views the page.
        view = finder.findRequiredView(source, R.id.bottom_container, "field 'bottomContainer'");
        target.bottomContainer = finder.castView(view, R.id.bottom_container, "field 'bottomContainer'");
        // The list and its pull-to-refresh frame; the activity configures refresh, load-more and
        // the adapter on these two fields.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.recycler_view_frame, "field 'recyclerViewFrame'");
        target.recyclerViewFrame = finder.castView(view, R.id.recycler_view_frame, "field 'recyclerViewFrame'");
        // The publish button is the eighth and last click binding, matching the eight ids in the
        // activity's @OnClick list.
        view = finder.findRequiredView(source, R.id.btn_publish_self_model, "field 'btnPublishSelfModel' and method 'onClick'");
        target.btnPublishSelfModel = finder.castView(view, R.id.btn_publish_self_model, "field 'btnPublishSelfModel'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.bottom_self_model, "field 'bottomSelfModel'");
        target.bottomSelfModel = finder.castView(view, R.id.bottom_self_model, "field 'bottomSelfModel'");
        view = finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
        target.commonTitle = finder.castView(view, R.id.common_title, "field 'commonTitle'");
        // errorLayout shows the loading and network-error states, covering the list until the
        // profile request answers.
        view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
        target.errorLayout = finder.castView(view, R.id.error_layout, "field 'errorLayout'");
        view = finder.findRequiredView(source, R.id.rl_fragment_container, "field 'rlFragmentContainer'");
        target.rlFragmentContainer = finder.castView(view, R.id.rl_fragment_container, "field 'rlFragmentContainer'");
    }

    /**
     * Sets all 24 fields bound by inject back to null. It does not detach the click listeners,
     * which still hold target.
     */
    @Override public void reset(T target) {
        target.imageAttentionOtherModel = null;
        target.tvAttentionOtherModel = null;
        target.btnAttentionOtherModel = null;
        target.btnChatOtherModel = null;
        target.btnDealOtherModel = null;
        target.bottomOtherModel = null;
        target.imageAttentionOtherDoumin = null;
        target.tvAttentionOtherDoumin = null;
        target.btnAttentionOtherDoumin = null;
        target.btnChatOtherDoumin = null;
        target.bottomOtherDoumin = null;
        target.imageAttentionOtherBussiness = null;
        target.tvAttentionOtherBussiness = null;
        target.btnAttentionOtherBussiness = null;
        target.btnChatOtherBussiness = null;
        target.bottomOtherBussiness = null;
        target.bottomContainer = null;
        target.recyclerView = null;
        target.recyclerViewFrame = null;
        target.btnPublishSelfModel = null;
        target.bottomSelfModel = null;
        target.commonTitle = null;
        target.errorLayout = null;
        target.rlFragmentContainer = null;
    }
}
