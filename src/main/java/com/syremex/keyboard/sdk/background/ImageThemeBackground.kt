package com.syremex.keyboard.sdk.background

import android.content.res.Resources
import co.quavinia.syremex.core.keyboard.InputView
import co.quavinia.syremex.core.themes.KeyboardTheme
import com.syremex.keyboard.sdk.backgroundbase.PackageChangeListener
import com.syremex.keyboard.sdk.compose2.ResourceMappingLambda
import com.syremex.keyboard.sdk.consumers.ConsumerAction
import com.syremex.keyboard.sdk.actions.LambdaAdapter
import com.syremex.keyboard.sdk.tasks.ResourceLoadCallable
import com.syremex.keyboard.sdk.on.s
import com.syremex.keyboard.sdk.on.t
import java.io.File

class ImageThemeBackground(view: InputView, theme: KeyboardTheme) :
    PackageChangeListener(
        view,
        theme
    ) {
    /**
     * Starts as tn.c.INSTANCE so stop() and loadImageBackground have something to dispose before
     * the first load.
     */
    var imageSubscription: com.syremex.keyboard.sdk.qn.b = com.syremex.keyboard.sdk.tn.c.INSTANCE

    // While set, start() does not reload the image.
    var pendingRefresh = false

    init {
        loadImageBackground(view, theme)
    }

    override fun start() {
        if (pendingRefresh) return
        loadImageBackground(this.view as InputView, this.theme as KeyboardTheme)
    }

    override fun stop() {
        this.imageSubscription.dispose()
    }

    fun loadImageBackground(
        view: InputView,
        theme: KeyboardTheme
    ) {
        val resources: Resources = view.resources
        val backgroundImage: File? = theme.image
        val lambdaAdapter: LambdaAdapter = LambdaAdapter(
            theme,
            view,
            this,
            29
        )
        // The previous load is disposed first, so an earlier, slower load cannot deliver over a
        // newer one.
        this.imageSubscription.dispose()
        // A missing or zero-length file skips loading, and the adapter is called directly with
        // null.
        if (backgroundImage != null && backgroundImage.exists() && backgroundImage.length() > 0) {
            val imageLoader = ResourceLoadCallable(this, resources, backgroundImage, 1)
            val loadSingle: com.syremex.keyboard.sdk.co.d =
                com.syremex.keyboard.sdk.co.a(imageLoader, 1).c(com.syremex.keyboard.sdk.jo.e.b)
            val scheduler: s = com.syremex.keyboard.sdk.pn.c.a()
            val observedSingle: t = com.syremex.keyboard.sdk.co.d(loadSingle, scheduler, 0)
            val observer = com.syremex.keyboard.sdk.wn.c(
                ConsumerAction(
                    11,
                    lambdaAdapter
                ),
                0,
                ConsumerAction(
                    12,
                    ResourceMappingLambda(
                        10,
                        lambdaAdapter
                    )
                )
            )
            observedSingle.a(observer)
            // The observer is kept so stop() and the next load can dispose it.
            this.imageSubscription = observer
        } else {
            lambdaAdapter.invoke(null)
        }
    }
}
