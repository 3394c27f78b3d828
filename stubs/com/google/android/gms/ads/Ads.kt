// Stand-in for the ad service's SDK, which cannot be had here: only the members the Add screen calls.
// It requests nothing from anywhere; the banner view takes the size it is given and shows a plain box.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.view.View

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdView(context: Context) : View(context) {
    private var adSize: AdSize? = null

    init {
        setBackgroundColor(Color.LTGRAY)
    }

    fun setAdSize(adSize: AdSize) {
        this.adSize = adSize
        requestLayout()
    }

    /**
     * This stub ignores the id, unlike the real AdView, which needs it to fetch ads.
     */
    fun setAdUnitId(adUnitId: String) {}

    /**
     * This stub requests nothing, unlike the real loadAd, which fetches and shows an ad.
     */
    fun loadAd(request: AdRequest) {}

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        val size = adSize ?: return setMeasuredDimension(0, 0)
        setMeasuredDimension((size.width * density).toInt(), (size.height * density).toInt())
    }
}
