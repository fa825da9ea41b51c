/*
 * Feeds a RecyclerView with helpdesk article search results. setArticles replaces the whole list.
 * Each row is inflated from one layout and wrapped in an ArticleViewHolder, and binding hands the
 * article at a position to that holder. The click listener given at construction is passed
 * unchanged to every holder, which wires clicks only when it is non-null.
 */
package im.crisp.client.internal.articles;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import im.crisp.client.internal.articles.ArticleViewHolder.ArticleClickListener;
import im.crisp.client.internal.packet.ArticleSearchPacket;

import java.util.ArrayList;
import java.util.List;

/**
 * <h6>INTERNAL implementation of a <code>RecyclerView.Adapter</code>.</h6>
 * <p>
 * Provides the data and bind operations to the list of helpdesk articles.
 */
public class ArticleAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so getItemCount returns 0 before any result arrives.
     */
    private List<ArticleSearchPacket.Article> articles = new ArrayList<>();

    private final ArticleClickListener listener;

    public ArticleAdapter(@Nullable ArticleClickListener listener) {
        this.listener = listener;
    }

    public final void setArticles(@NonNull List<ArticleSearchPacket.Article> articles) {
        // The list is stored by reference, not copied. notifyDataSetChanged then redraws every row
        // because no finer change information is given.
        this.articles = articles;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.articles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ArticleViewHolder viewHolder = (ArticleViewHolder) holder;
        viewHolder.bind(this.articles.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false so RecyclerView can attach the row itself. The parent is still
        // passed so the layout params resolve against it.
        View view = inflater.inflate(R.layout.crisp_row_helpdesk_article, parent, false);
        return new ArticleViewHolder(view, this.listener);
    }
}
