/*
 * Shows a settings dialog for theme color, click sound and five toggles, filled from an
 * AppSettings object. The constructor inflates and checks every required view, copies the current
 * theme and click sound into selectedColor and selectedSound, and maps eight color buttons to
 * ThemeColor values. It then sets the switches from settings and attaches listeners that are
 * handed this dialog. playSound holds one MediaPlayer at a time in player, releasing the previous
 * one before starting a new one, and onStop releases it when the dialog stops.
 */
package app.dialog;

import app.billing.MultiActionClickListener;
import app.coroutines.CommonUtilsKt;
import app.bindings.SettingsBinding;
import app.di.CheckChangeListener;
import app.di.ColorSettings;
import app.di.ThemeColor;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import settings.AppSettings;
import util.Helpers;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import java.util.Map;

public final class ThemeSettingsDialog extends Dialog {
    /**
     * Read in the constructor for the starting state of every switch, the theme and the click
     * sound.
     */
    public final AppSettings settings;
    public final Function1 callback;
    /**
     * Starts as settings.theme; a separate field, so reassigning it does not by itself change
     * settings.
     */
    public ThemeColor selectedColor;
    /**
     * Starts as settings.clickSound; its nameResId supplies the text in soundName.
     */
    public ColorSettings selectedSound;
    /**
     * The player from the last playSound call, or null; cleared by onStop.
     */
    public MediaPlayer player;
    /**
     * Declared as Object but holds a Map from each color ImageView to its ThemeColor; it is cast
     * to Map wherever it is iterated.
     */
    public final Object colorButtons;
    public final SettingsBinding binding;

    /**
     * Builds the dialog before returning; a missing view ends in the NullPointerException at the
     * bottom, so binding and colorButtons are only assigned when every lookup succeeded.
     */
    public ThemeSettingsDialog(Context context, AppSettings settings, Function1 callback) {
        super(context);
        this.settings = settings;
        this.callback = callback;
        View root = getLayoutInflater().inflate(2131492921, null, false);
        // Each required view is looked up in turn; the first one missing is reported below.
        int missingId = 2131296385;
        MaterialButton donate = (MaterialButton) Helpers.findChildViewById(root, 2131296385);
        if (donate != null) {
            missingId = 2131296424;
            ConstraintLayout themeLayout = (ConstraintLayout) Helpers.findChildViewById(root, 2131296424);
            if (themeLayout != null) {
                missingId = 2131296598;
                ImageView close = (ImageView) Helpers.findChildViewById(root, 2131296598);
                if (close != null) {
                    missingId = 2131296612;
                    ImageView blue = (ImageView) Helpers.findChildViewById(root, 2131296612);
                    if (blue != null) {
                        missingId = 2131296613;
                        ImageView brown = (ImageView) Helpers.findChildViewById(root, 2131296613);
                        if (brown != null) {
                            missingId = 2131296615;
                            ImageView cyan = (ImageView) Helpers.findChildViewById(root, 2131296615);
                            if (cyan != null) {
                                missingId = 2131296617;
                                ImageView green = (ImageView) Helpers.findChildViewById(root, 2131296617);
                                if (green != null) {
                                    missingId = 2131296618;
                                    ImageView pink = (ImageView) Helpers.findChildViewById(root, 2131296618);
                                    if (pink != null) {
                                        missingId = 2131296611;
                                        // Purple is looked up after pink even though its id is
                                        // smaller; only the order of checks decides which missing
                                        // view gets reported.
                                        ImageView purple = (ImageView) Helpers.findChildViewById(root, 2131296611);
                                        if (purple != null) {
                                            missingId = 2131296619;
                                            ImageView red = (ImageView) Helpers.findChildViewById(root, 2131296619);
                                            if (red != null) {
                                                missingId = 2131296620;
                                                ImageView yellow = (ImageView) Helpers.findChildViewById(root, 2131296620);
                                                if (yellow != null) {
                                                    missingId = 2131296629;
                                                    ImageView playSoundButton = (ImageView) Helpers.findChildViewById(root, 2131296629);
                                                    if (playSoundButton != null) {
                                                        missingId = 2131296660;
                                                        // Presence-only check; this layout is not kept in
                                                        // the binding.
                                                        if ((LinearLayout) Helpers.findChildViewById(root, 2131296660) != null) {
                                                            missingId = 2131296664;
                                                            LinearLayout soundLayout = (LinearLayout) Helpers.findChildViewById(root, 2131296664);
                                                            if (soundLayout != null) {
                                                                missingId = 2131296913;
                                                                Switch switchOne = (Switch) Helpers.findChildViewById(root, 2131296913);
                                                                if (switchOne != null) {
                                                                    missingId = 2131296914;
                                                                    Switch switchTwo = (Switch) Helpers.findChildViewById(root, 2131296914);
                                                                    if (switchTwo != null) {
                                                                        missingId = 2131296916;
                                                                        Switch enableSwitch = (Switch) Helpers.findChildViewById(root, 2131296916);
                                                                        if (enableSwitch != null) {
                                                                            missingId = 2131296917;
                                                                            Switch switchThree = (Switch) Helpers.findChildViewById(root, 2131296917);
                                                                            if (switchThree != null) {
                                                                                missingId = 2131296920;
                                                                                Switch switchFour = (Switch) Helpers.findChildViewById(root, 2131296920);
                                                                                if (switchFour != null) {
                                                                                    missingId = 2131297044;
                                                                                    TextView soundName = (TextView) Helpers.findChildViewById(root, 2131297044);
                                                                                    if (soundName != null) {
                                                                                        missingId = 2131297049;
                                                                                        // This and the next two lookups are presence-only;
                                                                                        // the last one is not cast to any view type.
                                                                                        if ((TextView) Helpers.findChildViewById(root, 2131297049) != null) {
                                                                                            missingId = 2131297064;
                                                                                            if ((TextView) Helpers.findChildViewById(root, 2131297064) != null) {
                                                                                                missingId = 2131297091;
                                                                                                if (Helpers.findChildViewById(root, 2131297091) != null) {
                                                                                                    // The cast assumes the root element is a
                                                                                                    // ConstraintLayout; otherwise a ClassCastException
                                                                                                    // is thrown here.
                                                                                                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                                                                    SettingsBinding settingsBinding = new SettingsBinding(rootLayout,
                                                                                                            donate, themeLayout, close, blue, brown, cyan, green, pink,
                                                                                                            purple, red, yellow, playSoundButton, soundLayout, switchOne,
                                                                                                            switchTwo, enableSwitch, switchThree, switchFour, soundName);
                                                                                                    this.binding = settingsBinding;
                                                                                                    this.selectedColor = settings.theme;
                                                                                                    this.selectedSound = settings.clickSound;
                                                                                                    // Kotlin's mapOf keeps insertion order, so both
                                                                                                    // forEach passes below visit blue first and brown
                                                                                                    // last.
                                                                                                    this.colorButtons = MapsKt.mapOf(new Pair[]{
                                                                                                            new Pair(blue, ThemeColor.BLUE),
                                                                                                            new Pair(red, ThemeColor.RED),
                                                                                                            new Pair(pink, ThemeColor.PINK),
                                                                                                            new Pair(green, ThemeColor.GREEN),
                                                                                                            new Pair(purple, ThemeColor.PURPLE),
                                                                                                            new Pair(yellow, ThemeColor.YELLOW),
                                                                                                            new Pair(cyan, ThemeColor.CYAN),
                                                                                                            new Pair(brown, ThemeColor.BROWN)});
                                                                                                    // Content is set before the window setup, so the
                                                                                                    // setup applies to the inflated layout.
                                                                                                    setContentView(rootLayout);
                                                                                                    CommonUtilsKt.setupDialogWindow(getWindow(), context);
                                                                                                    // Despite its name, this holds clickSoundEnabled; it
                                                                                                    // sets the enable switch and gates the sound
                                                                                                    // controls below.
                                                                                                    boolean themeEnabled = settings.clickSoundEnabled;
                                                                                                    enableSwitch.setChecked(themeEnabled);
                                                                                                    switchThree.setChecked(settings.alertOnLimit);
                                                                                                    switchOne.setChecked(settings.salawatVibrationEnabled);
                                                                                                    switchTwo.setChecked(settings.salawatSoundEnabled);
                                                                                                    switchFour.setChecked(settings.volumeKeysEnabled);
                                                                                                    soundName.setText(getContext().getString(this.selectedSound.nameResId));
                                                                                                    // Example: with clickSoundEnabled false, the theme
                                                                                                    // layout drops to 0.4 alpha and the sound row and
                                                                                                    // play button are disabled; with true, alpha is 1.0
                                                                                                    // and both are enabled.
                                                                                                    themeLayout.setAlpha(themeEnabled ? 1.0f : 0.4f);
                                                                                                    soundLayout.setEnabled(themeEnabled);
                                                                                                    playSoundButton.setEnabled(themeEnabled);
                                                                                                    ((Map) this.colorButtons).forEach(new ConsumerAdapter(new ImageBinder(this, 1), 2));
                                                                                                    // Close, play and sound row share
                                                                                                    // StylePickerClickListener, told apart by types 0, 1
                                                                                                    // and 2.
                                                                                                    close.setOnClickListener(new StylePickerClickListener(this, 0));
                                                                                                    // Attached after setChecked above, so the initial
                                                                                                    // value set from settings does not reach this
                                                                                                    // listener.
                                                                                                    enableSwitch.setOnCheckedChangeListener(new CheckChangeListener(this, 2));
                                                                                                    playSoundButton.setOnClickListener(new StylePickerClickListener(this, 1));
                                                                                                    soundLayout.setOnClickListener(new StylePickerClickListener(this, 2));
                                                                                                    // The donate listener is also handed the new
                                                                                                    // binding, not just this dialog.
                                                                                                    View.OnClickListener newDonate = new MultiActionClickListener(this, 4, settingsBinding);
                                                                                                    donate.setOnClickListener(newDonate);
                                                                                                    ((Map) this.colorButtons).forEach(new ConsumerAdapter(new ImageBinder(this, 0), 1));
                                                                                                    return;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds the id set just before
        // that lookup, whose resource name goes into the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Plays the given sound's resource. Any current player is released first, so only the newest
     * player is kept in player. A new player is created from sound.soundResId, given a completion
     * listener that knows this dialog and that player, and started. Any Throwable is caught and
     * wrapped, so the caller never sees a failure.
     */
    public final void playSound(ColorSettings sound) {
        try {
            MediaPlayer mediaPlayer = this.player;
            if (mediaPlayer != null) {
                // Released before the new one is created, so a quick second call stops the first
                // sound.
                mediaPlayer.release();
            }
            // MediaPlayer.create returns null when the player cannot be made, which is handled
            // below.
            MediaPlayer createdPlayer = MediaPlayer.create(getContext(), sound.soundResId);
            if (createdPlayer != null) {
                // The listener gets this exact player, not the field, since the field may later
                // point to a newer player.
                createdPlayer.setOnCompletionListener(new PlayerCompletionListener(this, createdPlayer));
                createdPlayer.start();
            } else {
                createdPlayer = null;
            }
            // Stored even when null, so after a failed create no player is kept.
            this.player = createdPlayer;
        } catch (Throwable error) {
            ResultKt.createFailure(error);
        }
    }

    /**
     * Stops playback when the dialog stops: super.onStop first, then release. Clearing player
     * stops a later playSound or onStop from releasing the same player again.
     */
    @Override
    public final void onStop() {
        super.onStop();
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        this.player = null;
    }
}
