// Stand-in for RongCloud IMKit's ConversationFragment: the message list of the conversation named by the hosting
// activity's data URI (rong://<package>/conversation/<type>?targetId=..), drawn by the registered templates, with an
// input bar (the type's extension buttons, a text field and 发送 sending a TextMessage). Opening it clears the unread count.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Builds its views in code, with only a text field, the extension buttons and a send button, and
 * no voice or emoji input. On each resume and on each store change while resumed, it reloads the
 * message list and clears the conversation's unread count. On pause it saves the typed text as the
 * draft.
 */
public class ConversationFragment extends Fragment {
    private Conversation.ConversationType type;
    private String targetId;
    private EditText input;
    private List<Message> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        Uri data = getActivity().getIntent().getData();
        if (data != null && data.getLastPathSegment() != null) {
            targetId = data.getQueryParameter("targetId");
            type = Conversation.ConversationType.valueOf(data.getLastPathSegment().toUpperCase(Locale.US));
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(context);
        list.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        list.setStackFromBottom(true);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout extensions = new LinearLayout(context);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        if (type != null) {
            for (final InputProvider.ExtendProvider provider : RongIM.getInstance().getInputExtensionProviders(type)) {
                Button button = new Button(context);
                button.setText(provider.getTitle(context));
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        provider.setCurrentConversation(Conversation.obtain(type, targetId));
                        provider.onPluginClick(v);
                    }
                });
                extensions.addView(button);
            }
        }
        root.addView(extensions);
        input = new EditText(context);
        input.setHint("请输入消息");
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (type != null && text.trim().length() > 0) {
                    RongIM.getInstance().getRongIMClient().sendMessage(type, targetId, TextMessage.obtain(text), null, null, null);
                    input.setText("");
                }
            }
        });
        bar.addView(send);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Conversation conversation = type == null ? null : RongIMClient.getInstance().getConversation(type, targetId);
        if (conversation != null && conversation.getDraft() != null) {
            input.setText(conversation.getDraft());
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().addObserver(refresh);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIMClient.getInstance().removeObserver(refresh);
        if (type != null) {
            RongIMClient.getInstance().saveTextMessageDraft(type, targetId, input.getText().toString());
        }
    }

    private void refresh() {
        if (type == null) {
            return;
        }
        // Only the newest 200 messages are loaded, and nothing pages in older history when the
        // list is scrolled up.
        messages = RongIMClient.getInstance().getLatestMessages(type, targetId, 200);
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId);
        adapter.notifyDataSetChanged();
    }

    private static String summary(MessageContent content) {
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        } else if (content instanceof RichContentMessage) {
            return ((RichContentMessage) content).getContent();
        } else if (content instanceof InformationNotificationMessage) {
            return ((InformationNotificationMessage) content).getMessage();
        } else if (content instanceof ContactNotificationMessage) {
            return ((ContactNotificationMessage) content).getMessage();
        } else if (content instanceof ImageMessage) {
            return "[图片]";
        } else if (content instanceof VoiceMessage) {
            return "[语音]";
        } else if (content instanceof LocationMessage) {
            return "[位置]";
        }
        return "[消息]";
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Message getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return messages.get(position).getMessageId();
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Context context = parent.getContext();
            final Message message = messages.get(position);
            final UIMessage uiMessage = UIMessage.obtain(message);
            final IContainerItemProvider.MessageProvider provider =
                    RongIM.getInstance().getMessageTemplate(message.getContent().getClass());
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                // the sender's name once the app's UserInfoProvider (or refreshUserInfoCache) has told it
                UserInfo sender = RongIM.getInstance().getUserInfo(message.getSenderUserId());
                if (sender != null && sender.getName() != null) {
                    TextView name = new TextView(context);
                    name.setText(sender.getName());
                    row.addView(name);
                }
            }
            if (provider != null) {
                View view = provider.newView(context, row);
                row.addView(view);
                provider.bindView(view, position, uiMessage);
            } else {
                TextView text = new TextView(context);
                text.setText(summary(message.getContent()));
                row.addView(text);
            }
            row.setGravity(uiMessage.getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RongIM.ConversationBehaviorListener l = RongIM.getInstance().getConversationBehaviorListener();
                    if ((l == null || !l.onMessageClick(context, v, message)) && provider != null) {
                        provider.onItemClick(v, position, message.getContent(), uiMessage);
                    }
                }
            });
            row.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    RongIM.ConversationBehaviorListener l = RongIM.getInstance().getConversationBehaviorListener();
                    if ((l == null || !l.onMessageLongClick(context, v, message)) && provider != null) {
                        provider.onItemLongClick(v, position, message.getContent(), uiMessage);
                    }
                    return true;
                }
            });
            return row;
        }
    }
}
