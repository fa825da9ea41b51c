/*
 * Shows one article title in a row whose root view is itself the text view, and forwards taps on
 * it to an optional listener. bind sets the text and, when a listener exists, installs a click
 * handler. That handler goes through the static onItemClick to dispatchClick and then to the
 * listener, with the bound article.
 */
package im.crisp.client.internal.articles;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;


import im.crisp.client.internal.packet.ArticleSearchPacket;

/**
 * <h6>INTERNAL implementation of a <code>RecyclerView.ViewHolder</code>.</h6>
 * <p>
 * Holds the article and bind/click events.
 */
public class ArticleViewHolder extends RecyclerView.ViewHolder {

    /**
     * Receives the article whose row was tapped.
     */
    public interface ArticleClickListener {
        void onArticleClick(@NonNull ArticleSearchPacket.Article article);
    }

    // Callback
    private final ArticleClickListener listener;

    // Views
    private final AppCompatTextView titleView;

    // region CLICK LISTENER ===========================================================================

    private void dispatchClick(@NonNull ArticleSearchPacket.Article article, View view) {
        this.listener.onArticleClick(article);
    }

    // endregion

    // region BIND ARTICLE =============================================================================

    public final void bind(@NonNull ArticleSearchPacket.Article article) {
        this.titleView.setText(article.getTitle());
        // With a null listener no click handler is installed, so dispatchClick is never reached
        // for this holder. The listener is final, so this holds for every bind.
        if (this.listener != null) {
            // The lambda captures this call's article, so rebinding a recycled row replaces the
            // handler and taps report the newly bound article.
            this.titleView.setOnClickListener(view -> onItemClick(this, article, view));
        }
    }

    public static void onItemClick(ArticleViewHolder articleViewHolder, ArticleSearchPacket.Article article, View view) {
        articleViewHolder.dispatchClick(article, view);
    }

    // endregion

    public ArticleViewHolder(@NonNull View itemView, ArticleClickListener listener) {
        super(itemView);
        // The cast requires the row layout's root to be an AppCompatTextView; any other root
        // throws ClassCastException here.
        this.titleView = (AppCompatTextView) itemView;
        this.listener = listener;
    }
}
