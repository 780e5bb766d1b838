/*
 * Binds the views of a GroupSettingsAdapter.ViewHolderInfo by resource id through ButterKnife's
 * Injector interface. inject looks up each view in source, casts it to the target field's type and
 * stores it, so it must run before any holder field is read. reset clears the same fields, so the
 * holder stops holding those views. The two methods cover the same set of fields, so a field added
 * to ViewHolderInfo needs a line in each.
 */
package com.ZalteZa.Taomodle.msg.controller.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

/**
 * Generic over T so the same binding serves ViewHolderInfo and any subclass of it.
 */
public class GroupSettingsAdapter$ViewHolderInfo$$ViewInjector<T extends GroupSettingsAdapter.ViewHolderInfo> implements ButterKnife.Injector<T> {
    /**
     * Each pair of calls follows one pattern. findRequiredView fails when the id is missing from
     * source instead of returning null. castView fails if the view is not the field's declared
     * type. In both cases the quoted field name becomes part of the error message. A layout that
     * drops any of these ids therefore fails here rather than later with a null field.
     */
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.gourp_count_tv, "field 'gourpCountTv'");
        target.gourpCountTv = finder.castView(view, R.id.gourp_count_tv, "field 'gourpCountTv'");
        view = finder.findRequiredView(source, R.id.gourp_info_tv, "field 'gourpInfoTv'");
        target.gourpInfoTv = finder.castView(view, R.id.gourp_info_tv, "field 'gourpInfoTv'");
        view = finder.findRequiredView(source, R.id.gourp_nickname, "field 'gourpNickname'");
        target.gourpNickname = finder.castView(view, R.id.gourp_nickname, "field 'gourpNickname'");
        view = finder.findRequiredView(source, R.id.group_qr_code_iv, "field 'groupQrCodeIv'");
        target.groupQrCodeIv = finder.castView(view, R.id.group_qr_code_iv, "field 'groupQrCodeIv'");
        view = finder.findRequiredView(source, R.id.gourp_master, "field 'gourpMaster'");
        target.gourpMaster = finder.castView(view, R.id.gourp_master, "field 'gourpMaster'");
        view = finder.findRequiredView(source, R.id.gourp_notice_tv, "field 'gourpNoticeTv'");
        target.gourpNoticeTv = finder.castView(view, R.id.gourp_notice_tv, "field 'gourpNoticeTv'");
        view = finder.findRequiredView(source, R.id.sticky_on_top, "field 'stickyOnTop'");
        target.stickyOnTop = finder.castView(view, R.id.sticky_on_top, "field 'stickyOnTop'");
        view = finder.findRequiredView(source, R.id.mute_notifications, "field 'muteNotifications'");
        target.muteNotifications = finder.castView(view, R.id.mute_notifications, "field 'muteNotifications'");
        // The nested grid of member portraits that GroupSettingsAdapter.showReyclerView sizes and
        // fills.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.group_into_ll, "field 'groupIntoLl'");
        target.groupIntoLl = finder.castView(view, R.id.group_into_ll, "field 'groupIntoLl'");
        view = finder.findRequiredView(source, R.id.group_nickname_rl, "field 'groupNicknameRl'");
        target.groupNicknameRl = finder.castView(view, R.id.group_nickname_rl, "field 'groupNicknameRl'");
        view = finder.findRequiredView(source, R.id.group_qr_code_rl, "field 'groupQrCodeRl'");
        target.groupQrCodeRl = finder.castView(view, R.id.group_qr_code_rl, "field 'groupQrCodeRl'");
        view = finder.findRequiredView(source, R.id.group_master_rl, "field 'groupMasterRl'");
        target.groupMasterRl = finder.castView(view, R.id.group_master_rl, "field 'groupMasterRl'");
        view = finder.findRequiredView(source, R.id.group_notice_ll, "field 'groupNoticeLl'");
        target.groupNoticeLl = finder.castView(view, R.id.group_notice_ll, "field 'groupNoticeLl'");
    }

    /**
     * Sets every field bound in inject back to null, leaving the holder without view references.
     */
    @Override public void reset(T target) {
        target.gourpCountTv = null;
        target.gourpInfoTv = null;
        target.gourpNickname = null;
        target.groupQrCodeIv = null;
        target.gourpMaster = null;
        target.gourpNoticeTv = null;
        target.stickyOnTop = null;
        target.muteNotifications = null;
        target.recyclerView = null;
        target.groupIntoLl = null;
        target.groupNicknameRl = null;
        target.groupQrCodeRl = null;
        target.groupMasterRl = null;
        target.groupNoticeLl = null;
    }
}
