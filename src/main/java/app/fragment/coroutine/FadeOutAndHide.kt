/*
 * Waits five seconds, fades the hint overlay to transparent over 200 ms, then hides it once the
 * fade ends.
 */
package app.fragment.coroutine

import app.coroutines.setVisible
import databinding.MentionCounterBinding
import kotlinx.coroutines.delay

internal suspend fun FadeOutAndHide(b: MentionCounterBinding) { delay(5000L); b.hintOverlay.animate().alpha(0f).setDuration(200L).start(); delay(200L); b.hintOverlay.setVisible(false) }
