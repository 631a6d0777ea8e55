// Stand-in for de.charlex.compose's HtmlText, which no registry serves here: the HTML is parsed by
// Android's own Html and its bold, italic, underline, strike-through and colour spans become
// styles of the text.
package de.charlex.compose

import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.text.HtmlCompat

@Composable
fun HtmlText(text: String, modifier: Modifier = Modifier, style: TextStyle = LocalTextStyle.current) {
    val annotated = remember(text) {
        val spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
        buildAnnotatedString {
            append(spanned.toString().trim())
            for (span in spanned.getSpans(0, spanned.length, Any::class.java)) {
                val start = spanned.getSpanStart(span)
                val end = minOf(spanned.getSpanEnd(span), length)
                if (start >= end) continue
                // Any other span, links included, gives null here, so links show as plain text
                // that can't be tapped. The library's HtmlText styles URL spans and opens them on
                // a tap.
                val spanStyle = when (span) {
                    is StyleSpan -> SpanStyle(
                        fontWeight = if (span.style and Typeface.BOLD != 0) FontWeight.Bold else null,
                        fontStyle = if (span.style and Typeface.ITALIC != 0) FontStyle.Italic else null
                    )
                    is UnderlineSpan -> SpanStyle(textDecoration = TextDecoration.Underline)
                    is StrikethroughSpan -> SpanStyle(textDecoration = TextDecoration.LineThrough)
                    is ForegroundColorSpan -> SpanStyle(color = Color(span.foregroundColor))
                    else -> null
                }
                spanStyle?.let { addStyle(it, start, end) }
            }
        }
    }
    Text(text = annotated, modifier = modifier, style = style)
}
