/*
 * Reacts to a tap on a navigation-drawer item by matching its id against a fixed set of menu ids
 * and running that item's action on the owning MainActivity: sharing the app through a chooser,
 * opening settings, showing one of several dialogs, checking for updates or launching a coroutine.
 * Two of the dialogs are built by inflating a layout and checking that each required child view
 * exists, throwing a NullPointerException that names the first missing id. After any branch that
 * completes, including an id that matches nothing, the drawer is closed and a click event carrying
 * the item's title is sent to analytics. The tap is then reported as handled.
 */
package app.menu;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.actions.MainActivityCallback;
import app.actions.MainActivityCoroutine;
import app.billing.MultiActionClickListener;
import app.binding.ConnectionListener;
import app.coroutines.CommonUtilsKt;
import app.dialog.ActionClickListener;
import app.dialog.BasicDialog;
import app.dialog.ConfirmDialog;
import app.dialog.ReviewDialog;
import app.update.InAppUpdateManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dortania.salawatcount.R;
import com.dortania.salawatcount.ui.MainActivity;
import com.yandex.metrica.YandexMetrica;

import clicks.IndexedClickListener;

import coroutines.CoroutineLauncher;

import java.util.Map;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import runtime.NullChecks;

import util.Helpers;

/**
 * Handles item taps on the drawer's menu (MainActivity's navigation view).
 */
public final class NavigationMenuListener implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Activity that every action runs against; it supplies the strings, the dialogs' context, the
     * update manager, the lifecycle scope and closeDrawer, and is fixed once by the constructor.
     */
    public final MainActivity owner;

    public NavigationMenuListener(MainActivity owner) {
        this.owner = owner;
    }

    /**
     * Invoked by the NavigationView for each tapped item; any exception thrown by a dialog branch
     * propagates out of this method to the caller.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        final MainActivity mainActivity = this.owner;
        final int itemId = menuItem.getItemId();
        // The labeled block lets a dialog branch that has found all its views break out of the
        // deep nesting straight to the shared close-and-report steps; a branch that falls out of
        // its checks throws instead, so the drawer stays open and no click event is sent.
        menuActions:
        if (itemId == R.id.menu_share_app) {
            try {
                // Plain-text ACTION_SEND intent; the receiving app is picked by the user through
                // the chooser below.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                // The message is three resource strings and the package name, joined with newlines
                // and runs of spaces that the trimIndent call below strips.
                String text = mainActivity.getString(R.string.let_me_recommend_you_this_application) + mainActivity.getString(R.string.highly_readable) + "           \n                " + mainActivity.getString(R.string.recommendation) + mainActivity.getPackageName() + "                          \n                ";
                // trimIndent drops the blank first and last lines and the common 16-space indent,
                // so with single-line resource strings the shared text ends up as two lines, the
                // second ending in the package name; trailing spaces inside the lines are kept.
                intent.putExtra("android.intent.extra.TEXT", StringsKt.trimIndent("\n                " + text));
                // Wrapping in a chooser makes the system show an app picker titled with the
                // share_via string instead of opening a default handler.
                mainActivity.startActivity(Intent.createChooser(intent, mainActivity.getString(R.string.share_via)));

                // The share event is reported only after startActivity returned without throwing.
                try {
                    YandexMetrica.reportEvent("shareAppIntent", (Map<String, Object>) null);
                } catch (Throwable throwable) {
                    // Any Throwable from the analytics call is wrapped into a failure value that
                    // is discarded, so reporting can never abort the share.
                    ResultKt.createFailure(throwable);
                }
            } catch (Exception e5) {
                // Any Exception from building or starting the share intent shows an error to the
                // user and is reported as an analytics error instead of the share event.
                CommonUtilsKt.showError(mainActivity);
                try {
                    YandexMetrica.reportError("shareAppIntent", null, e5);
                } catch (Throwable throwable) {
                    ResultKt.createFailure(throwable);
                }
            }
        } else if (itemId == R.id.menu_settings) {
            CommonUtilsKt.openSettings(mainActivity);
        } else if (itemId == R.id.menu_rate_app) {
            new ReviewDialog(mainActivity, new MainActivityCallback(mainActivity, 1)).show();
        } else if (itemId == R.id.menu_privacy_policy) {
            // Privacy-policy item: builds a ConfirmDialog by hand, giving it the activity and an
            // inflated layout before showing it.
            ConfirmDialog parentActivityDialog = new ConfirmDialog((Context) mainActivity);

            parentActivityDialog.activity = mainActivity;

            // Inflated with a null parent and attachToRoot false, so the root is returned
            // detached; the cast at the ConstraintLayout line assumes that root type.
            View inflate = parentActivityDialog.getLayoutInflater().inflate(R.layout.dialog_add_surah, null, false);
            // The id of the first required view that is missing goes into the error message
            int i3 = R.id.btn_save;
            MaterialButton buttonSave = (MaterialButton) Helpers.findChildViewById(inflate, R.id.btn_save);
            if (buttonSave != null) {
                i3 = R.id.et_surah;
                TextInputEditText surahEditText = (TextInputEditText) Helpers.findChildViewById(inflate, R.id.et_surah);
                if (surahEditText != null) {
                    i3 = R.id.closeImg;
                    ImageView closeImageView = (ImageView) Helpers.findChildViewById(inflate, R.id.closeImg);
                    if (closeImageView != null) {
                        i3 = R.id.til_surah;
                        TextInputLayout layout = (TextInputLayout) Helpers.findChildViewById(inflate, R.id.til_surah);
                        if (layout != null) {
                            i3 = R.id.tv_hint;
                            // tv_hint and view are only checked for presence; no reference to them
                            // is kept.
                            if (((TextView) Helpers.findChildViewById(inflate, R.id.tv_hint)) != null) {
                                i3 = R.id.view;
                                if (Helpers.findChildViewById(inflate, R.id.view) != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;

                                    // Bundles the root and the four kept views so the save
                                    // button's listener can reach the text field, its layout and
                                    // the close image.
                                    ConnectionListener connectionListener = new ConnectionListener(constraintLayout, buttonSave, surahEditText, closeImageView, layout);

                                    // Content is set before the window is configured, so
                                    // setupDialogWindow works on a dialog that already has its
                                    // view.
                                    parentActivityDialog.setContentView(constraintLayout);
                                    Window window = parentActivityDialog.getWindow();
                                    Context context = parentActivityDialog.getContext();
                                    CommonUtilsKt.setupDialogWindow(window, context);
                                    closeImageView.setOnClickListener(new IndexedClickListener(7, parentActivityDialog));
                                    // The save listener receives both the view bundle and the
                                    // dialog.
                                    buttonSave.setOnClickListener(new MultiActionClickListener(connectionListener, 2, parentActivityDialog));
                                    parentActivityDialog.show();
                                    break menuActions;
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; i3 then holds that view's id, and
            // getResourceName turns it into the full package:type/entry name for the message.
            String resourceName = inflate.getResources().getResourceName(i3);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else if (itemId == R.id.menu_info) {
            // About item: same inflate-and-verify pattern as the privacy branch, but only the OK
            // button, the close image and the version label are kept for wiring.
            BasicDialog basicDialog = new BasicDialog(mainActivity);
            View inflate = basicDialog.getLayoutInflater().inflate(R.layout.dialog_about, null, false);
            // The id of the first required view that is missing goes into the error message
            int i3 = R.id.btnOK;
            View buttonOk = (MaterialButton) Helpers.findChildViewById(inflate, R.id.btnOK);
            if (buttonOk != null) {
                i3 = R.id.clItem1;
                if (((ConstraintLayout) Helpers.findChildViewById(inflate, R.id.clItem1)) != null) {
                    i3 = R.id.clItem2;
                    if (((ConstraintLayout) Helpers.findChildViewById(inflate, R.id.clItem2)) != null) {
                        i3 = R.id.clItem3;
                        if (((ConstraintLayout) Helpers.findChildViewById(inflate, R.id.clItem3)) != null) {
                            i3 = R.id.clItem4;
                            if (((ConstraintLayout) Helpers.findChildViewById(inflate, R.id.clItem4)) != null) {
                                i3 = R.id.closeImg;
                                View closeImg = (ImageView) Helpers.findChildViewById(inflate, R.id.closeImg);
                                if (closeImg != null) {
                                    i3 = R.id.imgIcon1;
                                    if (((ImageView) Helpers.findChildViewById(inflate, R.id.imgIcon1)) != null) {
                                        i3 = R.id.imgIcon2;
                                        if (((ImageView) Helpers.findChildViewById(inflate, R.id.imgIcon2)) != null) {
                                            i3 = R.id.imgIcon3;
                                            if (((ImageView) Helpers.findChildViewById(inflate, R.id.imgIcon3)) != null) {
                                                i3 = R.id.imgIcon4;
                                                if (((ImageView) Helpers.findChildViewById(inflate, R.id.imgIcon4)) != null) {
                                                    i3 = R.id.imgIcon5;
                                                    if (((ImageView) Helpers.findChildViewById(inflate, R.id.imgIcon5)) != null) {
                                                        i3 = R.id.imgIcon6;
                                                        if (((ImageView) Helpers.findChildViewById(inflate, R.id.imgIcon6)) != null) {
                                                            i3 = R.id.imgIcon7;
                                                            if (((ImageView) Helpers.findChildViewById(inflate, R.id.imgIcon7)) != null) {
                                                                i3 = R.id.tvContent1;
                                                                if (((TextView) Helpers.findChildViewById(inflate, R.id.tvContent1)) != null) {
                                                                    i3 = R.id.tvContent2;
                                                                    if (((TextView) Helpers.findChildViewById(inflate, R.id.tvContent2)) != null) {
                                                                        i3 = R.id.tvContent3;
                                                                        if (((TextView) Helpers.findChildViewById(inflate, R.id.tvContent3)) != null) {
                                                                            i3 = R.id.tvContent4;
                                                                            if (((TextView) Helpers.findChildViewById(inflate, R.id.tvContent4)) != null) {
                                                                                i3 = R.id.tvExpertHolder2;
                                                                                if (((TextView) Helpers.findChildViewById(inflate, R.id.tvExpertHolder2)) != null) {
                                                                                    i3 = R.id.tvExpertHolder3;
                                                                                    if (((TextView) Helpers.findChildViewById(inflate, R.id.tvExpertHolder3)) != null) {
                                                                                        i3 = R.id.tvLead;
                                                                                        if (((TextView) Helpers.findChildViewById(inflate, R.id.tvLead)) != null) {
                                                                                            i3 = R.id.tvSpeicalThanksTo;
                                                                                            if (((TextView) Helpers.findChildViewById(inflate, R.id.tvSpeicalThanksTo)) != null) {
                                                                                                i3 = R.id.tvTitle1;
                                                                                                if (((TextView) Helpers.findChildViewById(inflate, R.id.tvTitle1)) != null) {
                                                                                                    i3 = R.id.tvTitle2;
                                                                                                    if (((TextView) Helpers.findChildViewById(inflate, R.id.tvTitle2)) != null) {
                                                                                                        i3 = R.id.tvVersion;
                                                                                                        TextView textView = (TextView) Helpers.findChildViewById(inflate, R.id.tvVersion);
                                                                                                        if (textView != null) {
                                                                                                            i3 = R.id.view;
                                                                                                            if (Helpers.findChildViewById(inflate, R.id.view) != null) {
                                                                                                                // Here the window setup is given the activity as
                                                                                                                // context, unlike the privacy branch, which passes
                                                                                                                // the dialog's own context.
                                                                                                                basicDialog.setContentView((ConstraintLayout) inflate);
                                                                                                                CommonUtilsKt.setupDialogWindow(basicDialog.getWindow(), mainActivity);

                                                                                                                // The version label gets a literal string set in
                                                                                                                // code.
                                                                                                                textView.setText("2.27.0");

                                                                                                                // Both the close image and the OK button use
                                                                                                                // ActionClickListener on the same dialog, told apart
                                                                                                                // only by their second argument.
                                                                                                                closeImg.setOnClickListener(new ActionClickListener(basicDialog, 0));
                                                                                                                buttonOk.setOnClickListener(new ActionClickListener(basicDialog, 1));
                                                                                                                basicDialog.show();
                                                                                                                break menuActions;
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
                }
            }
            // Same failure path as the privacy branch: names the first about-dialog view that was
            // not found.
            String resourceName2 = inflate.getResources().getResourceName(i3);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
        } else if (itemId == R.id.menu_check_for_updates) {
            // The activity's update manager may still be null here, in which case the else branch
            // below runs.
            InAppUpdateManager updateManager = mainActivity.inAppUpdateManager;
            if (updateManager != null) {
                updateManager.checkForUpdate(mainActivity, true);
            } else {
                // With no update manager this branch never returns normally: throw null raises a
                // NullPointerException if the check does not throw first.
                NullChecks.throwUninitializedPropertyAccessException("inAppUpdateManager");
                throw null;
            }
        } else if (itemId == R.id.menu_exit_mushaf) {
            // Exit item shows a ConfirmDialog built from the activity alone, without the content
            // or activity field set in the privacy branch.
            new ConfirmDialog(mainActivity).show();
        } else if (itemId == R.id.menu_donate) {
            // Runs in the activity's lifecycleScope, so the coroutine is cancelled when the
            // activity is destroyed.
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), null, new MainActivityCoroutine(mainActivity, null), 3);
        }
        // Runs for every id that reaches this point, including ids matched by no branch above.
        mainActivity.closeDrawer();
        // String.valueOf turns a null title into the text "null" instead of failing.
        String title = String.valueOf(menuItem.getTitle());
        String key = "MenuItem";
        // Single-entry map whose value is the tapped item's title under the key MenuItem.
        Map eventParameters = MapsKt.mapOf(new Pair(key, title));
        try {
            YandexMetrica.reportEvent("MainMenuClick", eventParameters);
        } catch (Throwable throwable) {
            // As with the share event, an analytics failure is swallowed so the tap still returns
            // normally.
            ResultKt.createFailure(throwable);
        }
        // Returning true marks the tap as handled, so the NavigationView shows the item as
        // selected.
        return true;
    }
}
