package app.coroutines

/**
 * Loads the counter screen's mention: every saved change of the mention with this id becomes the
 * view model's current mention, until the view model's scope ends. Mode ids 1 to 11 are the
 * built-in mentions.
 */
suspend fun MentionCounterViewModel.pageLoadCoroutine(mentionId: Int) {
    repository.observeMention(mentionId).collect { mention ->
        if (mention != null) {
            mentionState.value = mention
        }
    }
}
