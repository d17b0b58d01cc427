/*
 * Click handler shared by several screens, where actionId picks the behaviour and primary and
 * secondary hold that action's objects, cast on each click. Action 1 submits a rating dialog,
 * action 2 sends free-text feedback, action 3 marks a theme color as chosen, action 4 saves
 * settings switches through a callback, and any other id validates and saves a new mention from an
 * add form. Each analytics call sits in its own try/catch that hands failures to ErrorLogger, so a
 * reporting error never stops the step that follows. Input errors keep the dialog or form open and
 * show a message.
 */
package app.billing;

import kotlin.jvm.functions.Function1;

import binding.RatingDialogBinding;

import app.callbacks.MapCollector;

import app.dialog.ConsumerAdapter;
import app.dialog.ConfirmDialog;
import app.dialog.ReviewDialog;
import app.dialog.ThemeSettingsDialog;

import app.coroutines.HomeViewModel;
import app.coroutines.ToggleItemCoroutine;
import app.coroutines.ViewUtils;

import app.di.ThemeColor;
import app.di.ColorSettings;

import settings.AppSettings;

import app.mention.Mention;

import app.ErrorLogger;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import text.StringUtils;
import app.ErrorLogger;

import app.binding.ConnectionListener;

import runtime.NullChecks;

import com.dortania.salawatcount.databinding.MentionBinding;
import app.bindings.SettingsBinding;

import text.StringUtils;

import coroutines.CoroutineLauncher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Switch;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dortania.salawatcount.ui.fragment.AddMentionFragment;
import com.yandex.metrica.YandexMetrica;

import ir.myket.billingclient.util.DialogActivity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; primary and secondary must hold the types that branch casts
     * to, or the click fails with ClassCastException.
     */
    public final int actionId;
    public final Object primary;
    public final Object secondary;

    public MultiActionClickListener(Object obj, int i, Object obj2) {
        this.actionId = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public final void onClick(View view) {
        boolean valid = true;
        boolean accepted = false;
        Object obj = this.primary;
        Object obj2 = this.secondary;
        switch (this.actionId) {
            case 1:
                RatingDialogBinding ratingDialogBinding = (RatingDialogBinding) obj;
                float rating = ((RatingBar) ratingDialogBinding.ratingBar).getRating();
                ReviewDialog reviewDialog = (ReviewDialog) obj2;
                // A zero rating means no star was picked: only a message is shown, nothing is
                // reported and the dialog stays open.
                if (rating == 0.0f) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) ratingDialogBinding.root;
                    NullChecks.checkExpressionNotNull("getRoot(...)", constraintLayout);
                    String string = reviewDialog.getContext().getString(2131951991);
                    NullChecks.checkExpressionNotNull("getString(...)", string);
                    ViewUtils.showMessage(constraintLayout, string);
                } else {
                    Pair[] colorOptionArr = new Pair[1];
                    RatingBar ratingBar = (RatingBar) ratingDialogBinding.ratingBar;
                    colorOptionArr[0] = new Pair("Rate", String.valueOf(ratingBar.getRating()));
                    LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(1));
                    MapsKt.putAll(linkedHashMap, colorOptionArr);
                    // Below 4 stars the typed feedback joins the event if it is not blank; from 4
                    // stars up the callback runs and the store page is opened. Example: 3.5 stars
                    // with text gives Rate=3.5 plus FeedbackText, while 4.0 gives only Rate=4.0.
                    if (ratingBar.getRating() < 4.0f) {
                        String feedback = String.valueOf(((TextInputEditText) ratingDialogBinding.feedbackInput).getText());
                        if (!StringUtils.isBlank(feedback)) {
                            linkedHashMap.put("FeedbackText", feedback);
                        }
                    } else {
                        reviewDialog.callback.invoke();
                        Context context = reviewDialog.getContext();
                        NullChecks.checkExpressionNotNull("getContext(...)", context);
                        try {
                            // The store URI is a string resource followed by the package name; if
                            // parsing, building or starting the intent throws, the catch below
                            // shows a toast and reports the error instead.
                            Uri uri = Uri.parse(context.getString(2131951685) + context.getPackageName());
                            String string2 = context.getString(2131951775);
                            NullChecks.checkExpressionNotNull("getString(...)", string2);
                            // The Myket store opens its comment page with VIEW, other stores with EDIT
                            String str = StringUtils.contains(string2, "myket") ? "android.intent.action.VIEW" : "android.intent.action.EDIT";
                            Intent intent = new Intent();
                            intent.setAction(str);
                            intent.setData(uri);
                            context.startActivity(intent);
                            try {
                                YandexMetrica.reportEvent("commentIntent", (Map<String, Object>) null);
                            } catch (Throwable th) {
                                ErrorLogger.log(th);
                            }
                        } catch (Exception e) {
                            String string3 = context.getString(2131951882);
                            NullChecks.checkExpressionNotNull("getString(...)", string3);
                            // Duration 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(context, string3, 0).show();
                            try {
                                YandexMetrica.reportError("commentIntent", (String) null, e);
                            } catch (Throwable th2) {
                                ErrorLogger.log(th2);
                            }
                        }
                    }
                    // CommentBtn is reported for every non-zero rating, on both paths, before the
                    // dialog is cancelled.
                    try {
                        YandexMetrica.reportEvent("CommentBtn", (Map<String, Object>) linkedHashMap);
                    } catch (Throwable th3) {
                        ErrorLogger.log(th3);
                    }
                    reviewDialog.cancel();
                }
                return;
            case 2:
                // Trimming first means input of only spaces counts as empty and gets the error
                // instead of being sent.
                String feedbackText = StringUtils.trim(String.valueOf(((TextInputEditText) ((ConnectionListener) obj).input).getText())).toString();
                int length = feedbackText.length();
                ConfirmDialog feedbackDialog = (ConfirmDialog) obj2;
                if (length > 0) {
                    Map attributes = MapsKt.mapOf(new Pair("FeedbackText", feedbackText));
                    try {
                        YandexMetrica.reportEvent("FeedbackSend", attributes);
                    } catch (Throwable th4) {
                        ErrorLogger.log(th4);
                    }
                    // The confirmation goes to the activity's content view rather than into the
                    // dialog, which is dismissed right after.
                    View contentView = feedbackDialog.activity.findViewById(android.R.id.content);
                    NullChecks.checkExpressionNotNull("findViewById(...)", contentView);
                    String string4 = feedbackDialog.activity.getString(2131951744);
                    NullChecks.checkExpressionNotNull("getString(...)", string4);
                    ViewUtils.showMessage(contentView, string4);
                    feedbackDialog.dismiss();
                } else {
                    ((TextInputLayout) ((ConnectionListener) obj).inputLayout).setError(feedbackDialog.activity.getString(2131951734));
                }
                return;
            case 3:
                ThemeSettingsDialog themeSettingsDialog = (ThemeSettingsDialog) obj;
                ((Map) themeSettingsDialog.colorButtons).forEach(new ConsumerAdapter(new MapCollector(2), 0));
                view.setBackgroundResource(2131165323);
                ThemeColor appSettings = (ThemeColor) obj2;
                // secondary must hold the ThemeColor this button stands for; a null fails here
                // before selectedColor is changed.
                NullChecks.checkNotNull(appSettings);
                // Only the choice is stored here; it takes effect when action 4 passes
                // selectedColor into the saved settings.
                themeSettingsDialog.selectedColor = appSettings;
                return;
            case 4:
                ThemeSettingsDialog themeSettingsDialog2 = (ThemeSettingsDialog) obj;
                // The dialog's settings are not changed in place: a copy with the switch states,
                // selected color and selected sound goes to this callback, and the dialog is
                // cancelled afterwards.
                Function1 settingsAction = themeSettingsDialog2.callback;
                SettingsBinding settingsBinding = (SettingsBinding) obj2;
                boolean isChecked = ((Switch) settingsBinding.firstSwitch).isChecked();
                boolean isChecked2 = ((Switch) settingsBinding.secondSwitch).isChecked();
                boolean isChecked3 = ((Switch) settingsBinding.thirdSwitch).isChecked();
                boolean isChecked4 = ((Switch) settingsBinding.fourthSwitch).isChecked();
                boolean isChecked5 = ((Switch) settingsBinding.fifthSwitch).isChecked();
                ThemeColor appSettings2 = themeSettingsDialog2.selectedColor;
                ColorSettings colorSettings = themeSettingsDialog2.selectedSound;
                // Arguments are positional and must match AppSettings.copy's parameter order. The
                // five switches do not sit in consecutive slots.
                settingsAction.invoke(AppSettings.copy(themeSettingsDialog2.settings, isChecked, isChecked2, 0, false, false, false, false, 0.0f, 0.0f, 0.0f, 0, 0, isChecked3, isChecked4, appSettings2, null, false, 0, 0.0f, isChecked5, colorSettings, 3964924));
                themeSettingsDialog2.cancel();
                return;
            default:
                AddMentionFragment addMentionFragment = (AddMentionFragment) obj;
                MentionBinding binding = addMentionFragment.binding;
                // A null binding throws from throwUninitialized, so the throw null after it is
                // never reached.
                if (binding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                // Each of the three required fields is checked separately, with no early return,
                // so every blank field gets its error in one click.
                if (StringsKt.isBlank(String.valueOf(binding.input3.getText()))) {
                    TextInputLayout textInputLayout = binding.textInputLayout3;
                    String nameError = addMentionFragment.getString(2131951732);
                    NullChecks.checkExpressionNotNull("getString(...)", nameError);
                    ViewUtils.setError(textInputLayout, nameError);
                    valid = false;
                }
                TextInputEditText countField = binding.input5;
                TextInputLayout countLayout = binding.textInputLayout5;
                if (StringUtils.isBlank(String.valueOf(countField.getText()))) {
                    String countError = addMentionFragment.getString(2131951733);
                    NullChecks.checkExpressionNotNull("getString(...)", countError);
                    ViewUtils.setError(countLayout, countError);
                    valid = false;
                }
                TextInputEditText targetField = binding.input2;
                TextInputLayout targetLayout = binding.textInputLayout2;
                if (StringUtils.isBlank(String.valueOf(targetField.getText()))) {
                    String targetError = addMentionFragment.getString(2131951731);
                    NullChecks.checkExpressionNotNull("getString(...)", targetError);
                    ViewUtils.setError(targetLayout, targetError);
                    valid = false;
                }
                // Numbers are parsed only when all three fields are filled. Example: target 10
                // with count 12 marks the count field; target 0 marks the target field, and though
                // a count of 0 passes the second check, accepted stays false because valid is
                // false.
                if (valid) {
                    try {
                        int parseInt = Integer.parseInt(String.valueOf(targetField.getText()));
                        if (parseInt <= 0) {
                            String invalidTargetError = addMentionFragment.getString(2131951902);
                            NullChecks.checkExpressionNotNull("getString(...)", invalidTargetError);
                            ViewUtils.setError(targetLayout, invalidTargetError);
                            valid = false;
                        }
                        // The current count may not exceed the target
                        if (Integer.parseInt(String.valueOf(countField.getText())) > parseInt) {
                            String countExceedsError = addMentionFragment.getString(2131951988);
                            NullChecks.checkExpressionNotNull("getString(...)", countExceedsError);
                            ViewUtils.setError(countLayout, countExceedsError);
                        } else {
                            accepted = valid;
                        }
                    } catch (Exception e2) {
                        try {
                            YandexMetrica.reportError("AddMentionBottomSheet:isValidInputs", (String) null, e2);
                        } catch (Throwable th5) {
                            ErrorLogger.log(th5);
                        }
                    }
                }
                if (accepted) {
                    int hintMode = addMentionFragment.hintMode;
                    // Values are read from the binding in secondary, not the fragment's binding
                    // validated above, so both must be the same form's binding for the checks to
                    // cover these parses.
                    MentionBinding mentionBinding = (MentionBinding) obj2;
                    // Count comes from input5 and target from input2, and the three text fields
                    // are trimmed before storing.
                    Mention mention = new Mention(hintMode, Integer.parseInt(String.valueOf(mentionBinding.input5.getText())), Integer.parseInt(String.valueOf(mentionBinding.input2.getText())), 64, 0, StringsKt.trim((CharSequence) String.valueOf(mentionBinding.input3.getText())).toString(), StringsKt.trim((CharSequence) String.valueOf(mentionBinding.input1.getText())).toString(), StringsKt.trim((CharSequence) String.valueOf(mentionBinding.input4.getText())).toString());
                    HomeViewModel homeViewModel = (HomeViewModel) addMentionFragment.viewModel.getValue();
                    // The save runs as ToggleItemCoroutine in the view model's scope and is
                    // launched before popBackStack, so leaving the screen does not wait for the
                    // save to finish.
                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(homeViewModel), null, new ToggleItemCoroutine(mention, homeViewModel, null), 3);
                    androidx.navigation.fragment.NavHostFragment.findNavController(addMentionFragment).popBackStack();
                }
                return;
        }
    }
}
