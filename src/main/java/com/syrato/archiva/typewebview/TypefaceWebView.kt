/*
 * WebView base that collects @font-face rules and per-tag CSS rules, both keyed by HTML tag name,
 * then wraps caller HTML in a page that embeds them before loading it. Each addFontStyle call
 * builds a font face, from an asset path or from a font resource named by the subclass's
 * getFontNameFromRes, and then a style rule for the same tag. A later call for the same tag
 * replaces both entries. Styles are read only when the page is built, so they must be added before
 * loadDataWithCustomStyles.
 */
package com.syrato.archiva.typewebview

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.webkit.WebView
import androidx.collection.ArrayMap
import kotlin.annotation.AnnotationRetention

abstract class TypefaceWebView : WebView {

    var customMetaHeader: String? = null
    var fontFaces = ArrayMap<String, String>(1)
    var cssStyles = ArrayMap<String, String>(1)

    /**
     * JavaScript and DOM storage are enabled for each instance. The static setter turns off web
     * contents debugging for every WebView in the process.
     */
    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet) {
        settings?.javaScriptEnabled = true
        settings?.setDomStorageEnabled(true)
        WebView.setWebContentsDebuggingEnabled(false)

    }


    private fun createFontFaceFromAsset(fontName: String, htmlTag: String): String {
        val fontFace = """@font-face {
                        font-family: ${htmlTag}Font;
                        src: url(file:///android_asset/$fontName);
                }"""
        fontFaces[htmlTag] = fontFace
        return htmlTag + "Font"
    }

    /**
     * Same naming as the asset variant, but the file is looked up under the app's res/font folder.
     */
    private fun createFontFaceFromRes(fontName: String, htmlTag: String): String {
        val fontFace = """@font-face {
                        font-family: ${htmlTag}Font;
                        src: url(file:///android_res/font/$fontName);
                }"""
        fontFaces[htmlTag] = fontFace
        return "${htmlTag}Font"
    }

    private fun createCssStyle(
        fontFaceName: String,
        htmlTag: String,
        fontSize: Float,
        fontSizeUnit: String = "pt",
        letterSpacing: Float,
        lineHeight: Float,
        align: String?,
        color: String?,
        margin: Margin?) {
        // Example: tag p, size 12, blank unit, spacing 0, line height 18, align left, color
        // #000000 and no margin give "p {font-family: pFont;font-size: 12.0px;text-align:
        // left;line-height: 18.0px;color: #000000;}". Zero or negative sizes drop their property.
        var cssStyle = "$htmlTag {font-family: $fontFaceName;"
        if (fontSize > 0) {
            val unit = if (fontSizeUnit.isBlank()) "px" else fontSizeUnit
            cssStyle += "font-size: $fontSize$unit;"
        }
        if (letterSpacing > 0) cssStyle += "letter-spacing: ${letterSpacing}px;"
        if (!align.isNullOrEmpty()) cssStyle += "text-align: $align;"
        if (lineHeight > 0) cssStyle += "line-height: ${lineHeight}px;"

        if (!color.isNullOrEmpty()) cssStyle += "color: $color;"
        // Margin values follow the CSS shorthand order top, right, bottom, left, all in px.
        margin?.let {
            cssStyle += """
                margin: ${it.top}px ${it.right}px ${it.bottom}px ${it.left}px;
        """.trimIndent()
        }
        cssStyle += """}"""
        cssStyles[htmlTag] = cssStyle
    }

    private fun wrapCssStyle(data: String): String {
        var html = """<html>"""
        html += "<head>"
        // When set, the custom header fully replaces the default viewport meta tag.
        html += customMetaHeader
            ?: """<meta name="viewport" content="width=device-width, user-scalable=no"/>"""
        html += """<style type="text/css">"""
        html += """
                            @page{
                            margin-left: 0px;
                            margin-right: 0px;
                            margin-top: 0px;
                            margin-bottom: 0px;
                            }
                            """
        // Neither map is written unless both hold at least one entry. All font faces come before
        // all style rules, so the rules can refer to them.
        if (fontFaces.size > 0 && cssStyles.size > 0) {
            fontFaces.keys.forEach {
                html += "${fontFaces[it]}"
            }
            cssStyles.keys.forEach {
                html += cssStyles[it]
            }
        }
        html += """</style>"""
        html += """</head>"""
        html += "<body>"
        html += "$data"
        html += "</body>"
        html += "</html>"
        return html
    }

    fun addFontStyle(
        typefacePath: String,
        htmlTag: String,
        fontSize: Float,
        fontSizeUnit: String = "pt",
        lineHeight: Float,
        letterSpacing: Float,
        align: String,
        colorHex: String,
        margin: Margin? = null) {
        createCssStyle(createFontFaceFromAsset(typefacePath, htmlTag),
            htmlTag,
            fontSize,
            fontSizeUnit,
            letterSpacing,
            lineHeight,
            align,
            colorHex,
            margin)
    }

    /**
     * Defaults describe body text: 12pt, 18px line height, no extra letter spacing, left aligned,
     * black.
     */
    fun addFontStyle(
        typefaceRes: Int,
        htmlTag: String = "body",
        fontSize: Float = 12f,
        fontSizeUnit: String = "pt",
        lineHeight: Float = 18f,
        letterSpacing: Float = 0f,
        align: String = Align.ALIGN_LEFT,
        colorHex: String = "#000000",
        margin: Margin? = null) {
        createCssStyle(createFontFaceFromRes(getFontNameFromRes(typefaceRes), htmlTag),
            htmlTag,
            fontSize,
            fontSizeUnit,
            letterSpacing,
            lineHeight,
            align,
            colorHex,
            margin)
    }

    abstract fun getFontNameFromRes(res: Int): String

    fun loadDataWithCustomStyles(data: String, baseUrl: String = "", showLog: Boolean = false) {
        val style = wrapCssStyle(data)
        if (showLog) {
            // Logs the whole generated page at error level, only when showLog is true.
            Log.e("Site content", style)
        }
        // The wrapped page is loaded as text/html in UTF-8, with no history URL.
        super.loadDataWithBaseURL(baseUrl, style, "text/html", "UTF-8", null)
    }

    object Align {
        const val ALIGN_CENTER = "center"
        const val ALIGN_LEFT = "left"
        const val ALIGN_RIGHT = "right"
        const val ALIGN_JUSTIFY = "justify"
    }

    /**
     * Source retention keeps this annotation out of compiled output, and no parameter in this
     * class is marked with it.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class AlignType
}
