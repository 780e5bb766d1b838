/*
 * Binds the code-login screen's title, phone field, code field, code-request view and commit view
 * onto the activity's fields, and sends clicks on the code-request and commit views to the
 * activity's single onClick. inject must run against the inflated layout, because every lookup is
 * required, and reset clears the same five fields.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class NewLoginCheckCodeActivity$$ViewInjector<T extends NewLoginCheckCodeActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the source; the quoted text is used
        // only in that error message.
        view = finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
        target.commonTitle = finder.castView(view, R.id.common_title, "field 'commonTitle'");
        view = finder.findRequiredView(source, R.id.code_tv, "field 'codeTv' and method 'onClick'");
        target.codeTv = finder.castView(view, R.id.code_tv, "field 'codeTv'");
        // The debouncing listener drops rapid repeat taps, so one tap on the code-request view
        // sends only one code request.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.tel_et, "field 'telEt'");
        target.telEt = finder.castView(view, R.id.tel_et, "field 'telEt'");
        view = finder.findRequiredView(source, R.id.code_et, "field 'codeEt'");
        target.codeEt = finder.castView(view, R.id.code_et, "field 'codeEt'");
        // The commit view shares onClick with the code-request view; the activity tells the two
        // apart by view id.
        view = finder.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
        target.commit = finder.castView(view, R.id.commit, "field 'commit'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });
    }

    /**
     * Nulling the fields drops view references, so the activity must not use them after reset.
     */
    @Override public void reset(T target) {
        target.commonTitle = null;
        target.codeTv = null;
        target.telEt = null;
        target.codeEt = null;
        target.commit = null;
    }
}
