package settings

/** What the floating counter shows: the mention it counts and whether it is on. Held by app.di.StateHolder. */
data class OverlayState(@JvmField val mentionId: Int, @JvmField val enabled: Boolean)
