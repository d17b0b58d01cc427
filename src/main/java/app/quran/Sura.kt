package app.quran

/** A row of the bundled texts' sura table: number = id, title = name, name = name_clean, detail = nozul. */
data class Sura(
    @JvmField val number: Int,
    @JvmField val title: String,
    @JvmField val name: String,
    @JvmField val detail: String,
    @JvmField val ayahCount: String,
    @JvmField val page: Int,
)
