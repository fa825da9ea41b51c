package com.syremex.keyboard.sdk.binding

import androidx.viewpager2.widget.ViewPager2

/**
 * The views of layout_topbar that TopBarPanel reaches: the pager of the extension bars.
 */
class StateHolder(val topBarViewPager: ViewPager2)
