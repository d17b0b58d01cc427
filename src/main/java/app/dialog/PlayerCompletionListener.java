/*
 * When playback ends, releases the finished player and clears the dialog's player reference, but
 * only if that reference still equals the player this listener was made for, so a newer player
 * started meanwhile stays in place.
 */
package app.dialog;

import android.media.MediaPlayer;

import runtime.NullChecks;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ThemeSettingsDialog owner;
    public final MediaPlayer player;

    public PlayerCompletionListener(ThemeSettingsDialog themeSettingsDialog, MediaPlayer mediaPlayer) {
        this.owner = themeSettingsDialog;
        this.player = mediaPlayer;
    }

    @Override
    public final void onCompletion(MediaPlayer it) {
        it.release();
        ThemeSettingsDialog settingsDialog = this.owner;
        // Without this check, a late completion of an old player would null out the dialog's
        // current player.
        if (NullChecks.areEqual(settingsDialog.player, this.player)) {
            settingsDialog.player = null;
        }
    }
}
