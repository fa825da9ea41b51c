/*
 * Turns a time-ordered list of chat messages into RecyclerView rows, inserting a Date row before
 * the first visible message of each calendar day. Rows are kept as plain objects, Date or
 * ChatMessage. getItemViewType picks a row kind from that and from the message type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the row and its
 * content to what that holder expects.
 */
package im.crisp.client.internal.messages;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import im.crisp.client.internal.channel.ChatMessage;
import im.crisp.client.internal.data.Audio;
import im.crisp.client.internal.data.QuickReply;
import im.crisp.client.internal.data.Resource;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The rows of the conversation: a date above each day's first message, then the messages. */
public final class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_DATE = 0;
    private static final int TYPE_TEXT = 1;
    private static final int TYPE_ANIMATION = 2;
    private static final int TYPE_AUDIO = 3;
    private static final int TYPE_FIELD = 4;

    /**
     * Date and ChatMessage objects mixed; every row that is not a Date is a ChatMessage.
     */
    private final List<Object> rows = new ArrayList<>();

    /** Replaces the rows with the given messages, in their order. */
    public void setMessages(@NonNull List<ChatMessage> messages) {
        rows.clear();
        Calendar previous = null;
        for (ChatMessage message : messages) {
            // Hidden messages get no row, and they do not count when deciding whether a new day
            // starts.
            if (!message.isVisible()) continue;
            Calendar day = Calendar.getInstance();
            day.setTime(message.getTimestamp());
            // A header is added when the day of the year or the year differs from the last visible
            // message. Two messages on the first day of two successive years share DAY_OF_YEAR 1,
            // so only the YEAR check tells them apart.
            if (previous == null || previous.get(Calendar.DAY_OF_YEAR) != day.get(Calendar.DAY_OF_YEAR)
                    || previous.get(Calendar.YEAR) != day.get(Calendar.YEAR)) {
                rows.add(message.getTimestamp());
            }
            previous = day;
            rows.add(message);
        }
        // The whole list is rebuilt, so every row is redrawn.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object row = rows.get(position);
        if (row instanceof Date) return TYPE_DATE;
        // Files, pickers and text all fall to the text row, which can show each of them.
        switch (((ChatMessage) row).getType()) {
            case ANIMATION:
                return TYPE_ANIMATION;
            case AUDIO:
                return TYPE_AUDIO;
            case FIELD:
                return TYPE_FIELD;
            default:
                return TYPE_TEXT;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_DATE:
                return new DateViewHolder(inflater.inflate(R.layout.crisp_row_date, parent, false));
            case TYPE_ANIMATION:
                return new ImageMessageViewHolder(inflater.inflate(R.layout.crisp_row_message_image, parent, false));
            case TYPE_AUDIO:
                return new AudioMessageViewHolder(inflater.inflate(R.layout.crisp_row_message_audio, parent, false));
            case TYPE_FIELD:
                return new FieldMessageViewHolder(inflater.inflate(R.layout.crisp_row_message_field, parent, false));
            default:
                return new TextMessageViewHolder(inflater.inflate(R.layout.crisp_row_message_text, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (holder instanceof DateViewHolder) {
            ((DateViewHolder) holder).bind((Date) row);
            return;
        }
        ChatMessage message = (ChatMessage) row;
        StateHolder stateHolder = (StateHolder) holder;
        // More space goes above a message that opens a group: the first row, a row after a date
        // row, or one whose author side differs from the previous message. For rows date, user,
        // user, other, positions 1 and 3 get the large spacing and position 2 the small one.
        stateHolder.setTopSpacing(position == 0 || !(rows.get(position - 1) instanceof ChatMessage)
                || ((ChatMessage) rows.get(position - 1)).isFromUser() != message.isFromUser());
        // Each cast relies on getItemViewType having paired the content type with this holder, for
        // example an ANIMATION message holding a Resource.
        if (holder instanceof ImageMessageViewHolder) {
            ((ImageMessageViewHolder) holder).bind((Resource) message.getContent());
            stateHolder.setMine(message.isFromUser());
        } else if (holder instanceof AudioMessageViewHolder) {
            ((AudioMessageViewHolder) holder).bind((Audio) message.getContent());
            stateHolder.setMine(message.isFromUser());
        } else if (holder instanceof FieldMessageViewHolder) {
            ((FieldMessageViewHolder) holder).bind((QuickReply) message.getContent(), message.getFingerprint());
            stateHolder.setMine(message.isFromUser());
        } else {
            ((TextMessageViewHolder) holder).bind(message);
        }
    }
}
