package app.coroutines

import app.mention.Mention

/* Other names the jobs in this package give the view models they run on. */
typealias SuggestionRepository = QuranViewModel
typealias ItemsViewModel = PilgrimagesViewModel
typealias SettingsHolder = MentionSortViewModel

/** Kotlin's copy of a mention with a new count or position (Mention is Java: its copy is static). */
internal fun Mention.copy(counter: Int = this.counter, position: Int = this.position): Mention =
    Mention.copy(this, mentionName, counter, position, 2)
