/*
 * Parses a non-empty url with Uri.parse and lets the view load it through setImageURI.
 */
package com.app.core.ui

import android.net.Uri
import android.widget.ImageView

/**
 * Shows the image at [url]; a null or empty URL clears it.
 */
fun setImageUrl(view: ImageView, url: String?) {
    view.setImageURI(if (url.isNullOrEmpty()) null else Uri.parse(url))
}
