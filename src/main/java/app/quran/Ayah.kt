package app.quran

/** A row of the bundled texts' aya table, with the name of its sura (as Sura.name). */
data class Ayah(
    @JvmField val id: Int,
    @JvmField val joz: Int,
    @JvmField val sura: Int,
    @JvmField val number: Int,
    @JvmField val page: Int,
    @JvmField val text: String,
    @JvmField val textClean: String,
    @JvmField val translation: String,
    @JvmField val suraName: String,
)
