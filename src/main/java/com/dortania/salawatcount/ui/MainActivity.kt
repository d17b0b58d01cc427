/*
 * Hosts the app's single navigation screen. It wires view binding, edge-to-edge insets, a
 * right-side drawer, bottom navigation and header visibility around one NavController, and it
 * routes the back key and the volume keys. Settings arrive from SyncViewModel as a flow, and the
 * collected value is kept in setting. That value drives night mode and the launch-time prompts in
 * checkStartupPrompts, which then writes back an incremented openCount. Every YandexMetrica call
 * is wrapped in runCatching, so a failure there does not stop the activity.
 */
package com.dortania.salawatcount.ui

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import app.activities.MainActivityInjector
import app.coroutines.SyncViewModel
import app.dialog.ConfirmDialog
import app.dialog.ReviewDialog
import app.menu.NavigationMenuListener
import app.update.InAppUpdateManager
import com.dortania.salawatcount.R
import com.dortania.salawatcount.ui.fragment.MentionCounterFragment
import com.yandex.metrica.YandexMetrica
import app.coroutines.setVisible
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import databinding.ActivityMainBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import review.InAppReviewManager
import settings.AppSettings

@AndroidEntryPoint
class MainActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    // What Hilt's generated base class does (there is no Hilt plugin here): the activity component
    // (app.di.RepositoryModule) sets the injected fields once the context is available.
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener {
            (generatedComponent() as MainActivityInjector).injectMainActivity(this)
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    @Inject
    lateinit var reviewManager: InAppReviewManager
    @Inject
    lateinit var inAppUpdateManager: InAppUpdateManager

    /**
     * Not injected; onCreate fills it from the settings flow. Reading it before the first emission
     * throws an uninitialized-property error.
     */
    lateinit var setting: AppSettings

    lateinit var binding: ActivityMainBinding
    private val viewModel: SyncViewModel by viewModels()
    lateinit var navController: NavController

    private suspend fun checkStartupPrompts() {
        // The review slot falls on openCount 2, 5, 8 and so on.
        val isInAppReviewTime = (setting.openCount % 3 == 2)

        // Prompts come less often once the user postponed them
        val updateThreshold = if (setting.isPostponed) 15 else 5
        // With threshold 5 this matches counts 4, 9, 14, and with 15 it matches 14, 29, 44. Count
        // 14 also hits the review slot, so an unrated user gets the review dialog there and the
        // update check is skipped.
        val isInAppUpdateTime = (setting.openCount % updateThreshold == (updateThreshold - 1))

        // At most one prompt runs per launch. An unrated review slot wins, a threshold match comes
        // next with an update check, and every other launch falls through to a store review request.
        if (isInAppReviewTime && !setting.rated) {
            delay(100)
            val dialog = ReviewDialog(this) {
                // The callback copies whatever setting holds when it fires, not the value read at
                // launch. It marks it rated so later review slots fall through to the other
                // branches.
                getSettingsViewModel().updateSetting(setting.copy(rated = true))
            }
            dialog.show()
        } else if (isInAppUpdateTime) {
            inAppUpdateManager.checkForUpdate(this, false)
        } else {
            lifecycleScope.launch {
                reviewManager.requestReview(this@MainActivity)
            }
        }

        // Runs after whichever prompt was chosen, so each launch that reaches this point advances
        // openCount by one from the current setting.
        getSettingsViewModel().updateSetting(
            setting.copy(openCount = setting.openCount + 1)
        )
    }

    protected override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // --- Setup Binding ---
        binding = ActivityMainBinding.inflate(layoutInflater)

        // --- Status Bar Coloring ---
        WindowCompat.setDecorFitsSystemWindows(window, false)
        enableEdgeToEdge()

        // --- Status Bar Contrast ---
        WindowInsetsControllerCompat(
            window,
            window.decorView
        ).isAppearanceLightStatusBars = false

        // --- Window Insets ---
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The root takes only the left and right system bar insets; the top and bottom are
            // handled by the two views below.
            view.updatePadding(left = bars.left, right = bars.right)
            insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.viewStatusBar) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // The placeholder view's height tracks the status bar inset, so the header content
            // starts below it.
            view.updateLayoutParams { height = bars.top }
            // Returning the insets unchanged leaves them available to the other listeners.
            insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomNavigation) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            view.updatePadding(bottom = bars.bottom)
            insets
        }

        // findNavController below needs the nav host to be in the content view, so this call must
        // come first.
        setContentView(binding.root)

        lifecycleScope.launch {
            // Keeps setting current and reapplies night mode on every emission, not only the first
            // one.
            getSettingsViewModel().setting.collect {
                setting = it
                applyNightMode(it.darkMode)
            }
        }
        lifecycleScope.launch(Dispatchers.IO) {
            getSettingsViewModel().prepareData()
        }

        navController = findNavController(R.id.navHostFragment)

        getSettingsViewModel().loadSetting()
        lifecycleScope.launch {
            // first() suspends until the flow emits, so checkStartupPrompts never reads an unset
            // setting.
            setting = getSettingsViewModel().setting.first()
            checkStartupPrompts()
        }

        // Version Number
        val drawer = binding.navView
        val countView = drawer.getHeaderView(0)
            .findViewById<TextView>(R.id.tvVersion)!!
        countView.text = "2.27.0"

        // Listeners
        binding.imgMenu.setOnClickListener {
            binding.drawerLayout.openDrawer(Gravity.RIGHT)
        }
        binding.imgBack.setOnClickListener {
            onBackPressed()
        }
        binding.navView.setNavigationItemSelectedListener { item ->
            closeDrawer()
            NavigationMenuListener(this).onNavigationItemSelected(item)
        }
        val setServerPort = binding.bottomNavigation

        setServerPort.setupWithNavController(navController)
        // A destination counts as top level when its id is a bottom menu item. Any other screen
        // hides both the bottom bar and the header.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val isTopLevel = setServerPort.menu.findItem(destination.id) != null
            setServerPort.isVisible = isTopLevel
            setHeaderVisible(isTopLevel)
        }

        // bundle is null only on a fresh start, so a recreation such as a rotation does not report
        // another app open.
        if (bundle == null) {
            runCatching { YandexMetrica.reportAppOpen(this) }
        }

        val configuration = resources.configuration
        // Keeps only the night bits of uiMode. The masked value picks the theme label, and any
        // value other than the two listed reports Unknown.
        val nightModeFlags = configuration.uiMode and 48

        val theme = when (nightModeFlags) {
            16 -> "Light"
            32 -> "Dark"
            else -> "Unknown"
        }

        val params: Map<String, Any> = mapOf(
            "theme" to theme,
            "fontScale" to resources.configuration.fontScale,
            "flavor" to "myket"
        )

        runCatching { YandexMetrica.reportEvent("DeviceInfo", params) }
    }

    /**
     * Waits 10 ms and then switches the app-wide default night mode. Each settings emission calls
     * this again, even when darkMode has not changed.
     */
    private suspend fun applyNightMode(nightThemeEnabled: Boolean) {
        delay(10)
        if (nightThemeEnabled) {
            AppCompatDelegate.setDefaultNightMode(2)
        } else {
            AppCompatDelegate.setDefaultNightMode(1)
        }
    }

    fun setHeaderVisible(visible: Boolean) {
        val headerView = binding.viewHeader
        headerView.setVisible(visible)
    }

    override fun onBackPressed() {
        val drawerLayout = binding.drawerLayout

        // An open drawer is closed first. On mainFragment a ConfirmDialog is shown instead of
        // leaving, and any other screen gets the default back behaviour.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            closeDrawer()
        } else {
            val currentDestination = navController.currentDestination

            if (currentDestination?.id == R.id.mainFragment) {
                val dialog = ConfirmDialog(this)
                dialog.show()
            } else {
                super.onBackPressed()
            }
        }
    }

    fun closeDrawer() {
        val layout = binding.drawerLayout
        layout.closeDrawer(Gravity.RIGHT)
    }

    fun getSettingsViewModel(): SyncViewModel = viewModel

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent != null) {
            // Reports an open only when the intent carries a data string; an intent without data
            // reports nothing.
            runCatching { intent.dataString?.let { YandexMetrica.reportAppOpen(it) } }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        try {
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment)
            // Only the first child fragment of the nav host is checked.
            val currentFragment = navHostFragment?.childFragmentManager?.fragments?.firstOrNull()
            if (currentFragment is MentionCounterFragment) {
                when (keyCode) {
                    KeyEvent.KEYCODE_VOLUME_UP -> {
                        // When volume keys are disabled the key is not consumed, so it falls
                        // through to super and keeps its normal system behaviour.
                        if (currentFragment.counterState.volumeKeysEnabled) {
                            currentFragment.onCounterIncremented()
                            return true
                        }
                    }
                    KeyEvent.KEYCODE_VOLUME_DOWN -> {
                        if (currentFragment.counterState.volumeKeysEnabled) {
                            // Volume down does not decrement here; it calls checkFeedbackState
                            // instead.
                            currentFragment.checkFeedbackState()
                            return true
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception is reported, and the key then falls through to the default handling.
            runCatching { YandexMetrica.reportError("onKeyDown", null, e) }
        }

        return super.onKeyDown(keyCode, event)
    }
}
