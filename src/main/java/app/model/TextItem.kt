package app.model

/** One paragraph of a pilgrimage text as the reader shows it: the text and its caption. */
data class TextItem(@JvmField val text: String, @JvmField val caption: String?)
