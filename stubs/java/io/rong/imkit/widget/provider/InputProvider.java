// Stand-in for RongCloud IMKit's InputProvider: ExtendProvider is one extra button of the conversation screen's input
// bar (set per conversation type with RongIM.resetInputExtensionProvider).
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.view.View;

import io.rong.imkit.RongContext;
import io.rong.imlib.model.Conversation;

public abstract class InputProvider {
    private final RongContext context;
    private Conversation currentConversation;

    public InputProvider(RongContext context) {
        this.context = context;
    }

    public RongContext getContext() {
        return context;
    }

    /** The conversation the input bar is open on (set by the conversation screen). */
    public Conversation getCurrentConversation() {
        return currentConversation;
    }

    public void setCurrentConversation(Conversation conversation) {
        currentConversation = conversation;
    }

    public static abstract class ExtendProvider extends InputProvider {
        public ExtendProvider(RongContext context) {
            super(context);
        }

        /** The button's label. */
        public abstract CharSequence getTitle(Context context);

        public abstract void onPluginClick(View view);
    }
}
