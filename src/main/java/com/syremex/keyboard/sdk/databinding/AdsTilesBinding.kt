package com.syremex.keyboard.sdk.databinding

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/** The views of layout_app_ads_tiles_frame that the ads panel reaches. */
class AdsTilesBinding(val root: LinearLayout, val adsList: RecyclerView)
