/*
 * Gives counting feedback through sound and vibration. A SoundPool plays the short click sounds,
 * with sample ids cached per ColorSettings entry, and one MediaPlayer plays the longer salawat
 * sound. The constructor preloads every click sound and creates the player; it catches and reports
 * any failure through YandexMetrica, so construction completes even if the pool or player ends up
 * null. The play methods read AppSettings flags, load a missing click sound or recreate the player
 * as needed, and catch and report errors from the sound calls in the same way.
 */
package app.di;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.yandex.metrica.YandexMetrica;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import runtime.NullChecks;
import settings.AppSettings;

// play sound and vibrate
public final class SoundPlayer {
    public final Context context;
    public final VibrationHelper vibrationHelper;
    /**
     * Null when creation threw or returned null; handleSalawatSetting() recreates it on demand.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Maps a ColorSettings entry to its SoundPool sample id. Being a ConcurrentHashMap, it stays
     * consistent under puts and reads from different threads.
     */
    public final ConcurrentHashMap soundIds; // loaded sound ids by sound
    /**
     * Null if building the pool threw. Click sounds are then skipped, because no id is cached and
     * none can be loaded.
     */
    public SoundPool soundPool;

    public SoundPlayer(Context context, VibrationHelper vibrationHelper) {
        super();
        NullChecks.checkNotNullParameter("context", context);
        NullChecks.checkNotNullParameter("vibrationHelper", vibrationHelper);
        this.context = context;
        this.vibrationHelper = vibrationHelper;
        // Starts as Unit, meaning success, and becomes a Failure only if creating the MediaPlayer
        // throws. The pool step keeps its own separate result.
        Object result = Unit.INSTANCE;
        this.soundIds = new ConcurrentHashMap();
        Object poolResult;
        try {
            AudioAttributes attributes = new AudioAttributes.Builder().setUsage(13).setContentType(4).build();
            // At most six streams play at once; past that, SoundPool may stop an older or
            // lower-priority stream.
            SoundPool pool = new SoundPool.Builder().setMaxStreams(6).setAudioAttributes(attributes).build();
            this.soundPool = pool;
            if(pool != null) {
                // load() returns an id at once while decoding continues in the background, so a
                // play right after startup can be silent. If one load throws, the entries loaded
                // before it stay cached and the rest are loaded on first use.
                for(ColorSettings sound : (Iterable<ColorSettings>) ColorSettings.entries) {
                    this.soundIds.put(sound, pool.load(this.context, sound.resId, 1));
                }
            }

            poolResult = result;
        }
        catch(Throwable error) {
            poolResult = ResultKt.createFailure(error);
        }

        // Only a Failure carries an exception; Unit means the step succeeded and nothing is
        // reported.
        Throwable poolError = (poolResult instanceof Result.Failure ? ((Result.Failure) poolResult).exception : null);
        if(poolError != null) {
            try {
                YandexMetrica.reportError("init mediaPlayer", null, poolError);
            }
            catch(Throwable reportError) {
                ResultKt.createFailure(reportError);
            }
        }

        try {
            // This is attempted even when the pool step failed. create() can also return null
            // without throwing, which the later null checks handle.
            this.mediaPlayer = MediaPlayer.create(this.context, 2131886088);
        }
        catch(Throwable error) {
            result = ResultKt.createFailure(error);
        }

        Throwable playerError = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if(playerError != null) {
            try {
                YandexMetrica.reportError("init mediaPlayer", null, playerError);
            }
            catch(Throwable reportError) {
                ResultKt.createFailure(reportError);
            }
        }
    }

    public final void handleSalawatSetting(AppSettings setting) {
        NullChecks.checkNotNullParameter("setting", setting);
        if(setting.salawatVibrationEnabled) {
            this.vibrationHelper.vibrate(1000);
        }

        if(setting.salawatSoundEnabled) {
            Object playResult;
            Context context = this.context;
            Object unit = Unit.INSTANCE;
            try {
                // Recreates the player lazily if construction or an earlier retry left it null.
                if(this.mediaPlayer == null) {
                    this.mediaPlayer = MediaPlayer.create(context, 2131886088);
                }

                MediaPlayer player = this.mediaPlayer;
                if(player != null) {
                    // restart from the beginning when already playing
                    if(player.isPlaying()) {
                        player.seekTo(0);
                    }

                    player.start();
                    playResult = unit;
                }
                else {
                    // A null player ends as null rather than a Failure, so no retry or report
                    // follows and the sound is simply skipped.
                    playResult = null;
                }
            }
            catch(Throwable error) {
                playResult = ResultKt.createFailure(error);
            }

            // Only a thrown error triggers the release-and-recreate retry below, for example an
            // IllegalStateException from start() on a player in a bad state.
            if((playResult instanceof Result.Failure ? ((Result.Failure) playResult).exception : null) != null) {
                Object retryResult;
                try {
                    // recreate the media player after a failed playback
                    MediaPlayer player = this.mediaPlayer;
                    if(player != null) {
                        player.release();
                    }

                    player = MediaPlayer.create(context, 2131886088);
                    this.mediaPlayer = player;
                    if(player != null) {
                        player.start();
                        retryResult = unit;
                    }
                    else {
                        retryResult = null;
                    }
                }
                catch(Throwable error) {
                    retryResult = ResultKt.createFailure(error);
                }

                Throwable retryError = (retryResult instanceof Result.Failure ? ((Result.Failure) retryResult).exception : null);
                // Only a failed retry is reported; the first failure that caused the retry is not.
                if(retryError != null) {
                    try {
                        YandexMetrica.reportError("play salawatSound", null, retryError);
                    }
                    catch(Throwable reportError) {
                        ResultKt.createFailure(reportError);
                    }
                }
            }
        }
    }

    // plays the click sound
    public final void playClickSound(AppSettings setting) {
        NullChecks.checkNotNullParameter("setting", setting);
        // break clickSound skips only the sound part, so the vibration check below still runs
        // whether the click played, was skipped or failed.
        clickSound: {
            if(setting.clickSoundEnabled) {
                ColorSettings sound = setting.clickSound;
                NullChecks.checkNotNullParameter("sound", sound);
                ConcurrentHashMap soundIds = this.soundIds;
                Object playResult;
                try {
                    // For example, a sound loaded at construction is found here. One whose preload
                    // never ran is loaded now and cached for later clicks.
                    Integer cachedId = (Integer)soundIds.get(sound); // sound id
                    int soundId;
                    if(cachedId != null) {
                        soundId = cachedId;
                    }
                    else {
                        SoundPool pool = this.soundPool;
                        Integer loadedId;
                        if(pool != null) {
                            int load = pool.load(this.context, sound.resId, 1);
                            loadedId = load;
                            soundIds.put(sound, load);
                        }
                        else {
                            loadedId = null;
                        }

                        if(loadedId == null) {
                            break clickSound;
                        }

                        soundId = loadedId;
                    }

                    SoundPool pool = this.soundPool;
                    // Plays at full volume on both channels, priority 1, no loop and normal rate.
                    // A returned stream id of 0 means the sound did not play; that is not a
                    // Failure, so it is not reported.
                    playResult = pool != null ? Integer.valueOf(pool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f)) : null;
                }
                catch(Throwable error) {
                    playResult = ResultKt.createFailure(error);
                }

                Throwable playError = (playResult instanceof Result.Failure ? ((Result.Failure) playResult).exception : null);
                if(playError != null) {
                    try {
                        YandexMetrica.reportError("play clickSound", null, playError);
                    }
                    catch(Throwable reportError) {
                        ResultKt.createFailure(reportError);
                    }
                }
            }
        }

        if(setting.clickVibrationEnabled) {
            this.vibrationHelper.vibrate(50L);
        }
    }

    public final void vibrateLong() {
        this.vibrationHelper.vibrate(1000L);
    }

    // The names the counter screen (CounterFeedbackHelper) and the floating counter call these by.
    public final void alert() { vibrateLong(); }
    /**
     * This no-argument form only vibrates, while onLimitReached(AppSettings) below follows the
     * salawat settings. Which overload a caller picks therefore changes the feedback.
     */
    public final void onLimitReached() { vibrateLong(); }
    public final void onCount(AppSettings setting) { playClickSound(setting); }
    public final void onCountChanged(AppSettings setting) { playClickSound(setting); }
    public final void onLimitReached(AppSettings setting) { handleSalawatSetting(setting); }
    public final void onTargetReached(AppSettings setting) { handleSalawatSetting(setting); }
}
