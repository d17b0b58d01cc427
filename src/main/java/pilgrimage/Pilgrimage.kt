package pilgrimage

/** A row of the bundled texts' pilgrimage table: title = name, category = type. */
data class Pilgrimage(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val category: String,
    @JvmField val content: String,
)
