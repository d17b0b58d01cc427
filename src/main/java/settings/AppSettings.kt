package settings

import android.content.Context
import app.di.Alignment
import app.di.ColorSettings
import app.di.ThemeColor
import com.dortania.salawatcount.R

/**
 * The app's settings, stored as Gson JSON in the Preferences DataStore (app.settings.SettingsStore).
 * The constructor order is the bit order of the copy masks: bits 0..23 are the 24 parameters up to
 * clickSound; the static copy takes 21 of them (all but rated, isPostponed and firstLaunch, bits
 * 3..5, which keep their values there).
 * Other names callers gave these (model.Setting, model./app.model./app.settings./app.mention.AppSettings,
 * app.model.Settings, UserSettings, preferences.CounterSettings are all this class):
 * optionOne/optionTwo = salawatVibrationEnabled/salawatSoundEnabled; isSoundOn(ctx)/isSystemEnabled(ctx) =
 * isDarkMode(ctx); showTimer/captionColor = showSecondaryText; showNumbers/iconColor = showSeparator;
 * vibrate/featureEnabled = clickVibrationEnabled; textSize = primaryTextSize; captionSize = secondaryTextSize;
 * textFont() = primaryFontRes(); captionFont() = secondaryFontRes(); themeEnabled = clickSoundEnabled;
 * optionThree/feedbackOnLimit = alertOnLimit; color/style = theme; loadCount/repeatCount/displayScale =
 * scrollSpeed; size/scale = windowScale; reverseCount/countDown = countingEnabled (the counter's count-down card,
 * bit 19); optionFour = volumeKeysEnabled (bit 22); sound = clickSound.
 */
data class AppSettings(
    // counter dialog: vibrate and play the salawat tone when a target is reached
    @JvmField val salawatVibrationEnabled: Boolean = true,
    @JvmField val salawatSoundEnabled: Boolean = true,
    // start prompts (MainActivity)
    @JvmField val openCount: Int = 0,
    @JvmField val rated: Boolean = false,
    @JvmField val isPostponed: Boolean = false,
    @JvmField val firstLaunch: Boolean = true,
    // reading settings screen
    @JvmField val darkMode: Boolean = false,
    @JvmField val showSecondaryText: Boolean = true,
    @JvmField val showSeparator: Boolean = true,
    @JvmField val clickVibrationEnabled: Boolean = true,
    @JvmField val primaryTextSize: Float = 22f,
    @JvmField val secondaryTextSize: Float = 16f,
    @JvmField val lineSpacing: Float = 1f,
    @JvmField val secondaryFont: Int = R.font.secondary_font_b,
    @JvmField val primaryFont: Int = R.font.primary_font_b,
    // counter dialog and counter screen
    @JvmField val clickSoundEnabled: Boolean = true,
    @JvmField val alertOnLimit: Boolean = true,
    @JvmField val theme: ThemeColor = ThemeColor.BLUE,
    @JvmField val alignment: Alignment = Alignment.RIGHT,
    @JvmField val countingEnabled: Boolean = false,
    // readers' auto-scroll speed, 1..5
    @JvmField val scrollSpeed: Int = 2,
    // floating counter
    @JvmField val windowScale: Float = 1f,
    @JvmField val volumeKeysEnabled: Boolean = true,
    @JvmField val clickSound: ColorSettings = ColorSettings.CLASSIC,
) {
    fun isDarkMode(context: Context): Boolean = darkMode

    fun primaryFontRes(): Int = primaryFont

    fun secondaryFontRes(): Int = secondaryFont

    companion object {
        /** Java's copy: a value is taken where its mask bit is 0 (bit k for k < 3, bit k + 3 from k = 3 on). */
        @JvmStatic
        fun `copy$default`(
            s: AppSettings, salawatVibrationEnabled: Boolean, salawatSoundEnabled: Boolean, openCount: Int,
            darkMode: Boolean, showSecondaryText: Boolean, showSeparator: Boolean, clickVibrationEnabled: Boolean,
            primaryTextSize: Float, secondaryTextSize: Float, lineSpacing: Float, secondaryFont: Int, primaryFont: Int,
            clickSoundEnabled: Boolean, alertOnLimit: Boolean, theme: ThemeColor?, alignment: Alignment?,
            countingEnabled: Boolean, scrollSpeed: Int, windowScale: Float, volumeKeysEnabled: Boolean,
            clickSound: ColorSettings?, mask: Int,
        ): AppSettings {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return s.copy(
                salawatVibrationEnabled = if (keep(0)) s.salawatVibrationEnabled else salawatVibrationEnabled,
                salawatSoundEnabled = if (keep(1)) s.salawatSoundEnabled else salawatSoundEnabled,
                openCount = if (keep(2)) s.openCount else openCount,
                darkMode = if (keep(6)) s.darkMode else darkMode,
                showSecondaryText = if (keep(7)) s.showSecondaryText else showSecondaryText,
                showSeparator = if (keep(8)) s.showSeparator else showSeparator,
                clickVibrationEnabled = if (keep(9)) s.clickVibrationEnabled else clickVibrationEnabled,
                primaryTextSize = if (keep(10)) s.primaryTextSize else primaryTextSize,
                secondaryTextSize = if (keep(11)) s.secondaryTextSize else secondaryTextSize,
                lineSpacing = if (keep(12)) s.lineSpacing else lineSpacing,
                secondaryFont = if (keep(13)) s.secondaryFont else secondaryFont,
                primaryFont = if (keep(14)) s.primaryFont else primaryFont,
                clickSoundEnabled = if (keep(15)) s.clickSoundEnabled else clickSoundEnabled,
                alertOnLimit = if (keep(16)) s.alertOnLimit else alertOnLimit,
                theme = if (keep(17) || theme == null) s.theme else theme,
                alignment = if (keep(18) || alignment == null) s.alignment else alignment,
                countingEnabled = if (keep(19)) s.countingEnabled else countingEnabled,
                scrollSpeed = if (keep(20)) s.scrollSpeed else scrollSpeed,
                windowScale = if (keep(21)) s.windowScale else windowScale,
                volumeKeysEnabled = if (keep(22)) s.volumeKeysEnabled else volumeKeysEnabled,
                clickSound = if (keep(23) || clickSound == null) s.clickSound else clickSound,
            )
        }

        @JvmStatic
        fun copy(
            s: AppSettings, salawatVibrationEnabled: Boolean, salawatSoundEnabled: Boolean, openCount: Int,
            darkMode: Boolean, showSecondaryText: Boolean, showSeparator: Boolean, clickVibrationEnabled: Boolean,
            primaryTextSize: Float, secondaryTextSize: Float, lineSpacing: Float, secondaryFont: Int, primaryFont: Int,
            clickSoundEnabled: Boolean, alertOnLimit: Boolean, theme: ThemeColor?, alignment: Alignment?,
            countingEnabled: Boolean, scrollSpeed: Int, windowScale: Float, volumeKeysEnabled: Boolean,
            clickSound: ColorSettings?, mask: Int,
        ): AppSettings = `copy$default`(
            s, salawatVibrationEnabled, salawatSoundEnabled, openCount, darkMode, showSecondaryText, showSeparator,
            clickVibrationEnabled, primaryTextSize, secondaryTextSize, lineSpacing, secondaryFont, primaryFont,
            clickSoundEnabled, alertOnLimit, theme, alignment, countingEnabled, scrollSpeed, windowScale, volumeKeysEnabled,
            clickSound, mask,
        )
    }
}
