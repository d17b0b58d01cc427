package com.dortania.salawatcount.ui.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dortania.salawatcount.R

import app.mention.Mention

import app.bridge.CallbackHolder

import settings.AppSettings

import bindings.SettingsBinding

import app.coroutines.CommonUtilsKt.isExcludedCode
import app.coroutines.fitTextSize
import app.coroutines.setVisible

import app.di.SoundPlayer
import app.di.StateHolder
import app.floating.FloatingButtonClickListener
import app.floating.FloatingTouchListener
import app.floating.delayedStartCoroutine
import app.floating.observeMentionCoroutine
import app.floating.observeSettingsCoroutine
import app.views.ViewInjector

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import util.Helpers

@AndroidEntryPoint
class FloatingMentionCounterService : Service(), CoroutineScope {

    @Inject
    lateinit var mentionRepository: CallbackHolder
    @Inject
    lateinit var floatingMentionCounterController: StateHolder
    @Inject
    lateinit var settingRepository: CallbackHolder
    @Inject
    lateinit var counterFeedbackHelper: SoundPlayer

    @JvmField var windowManager: WindowManager? = null
    @JvmField var layoutParams: WindowManager.LayoutParams? = null

    lateinit var binding: SettingsBinding
    @JvmField var viewAdded = false
    @JvmField var counterState: Mention? = null
    private var mentionJob: Job? = null
    private var refreshJob: Job? = null
    private val textSizes = arrayOf(26f, 26f, 26f, 24f, 22f, 20f, 18f, 16f, 14f)
    @JvmField var settings = AppSettings()
    @JvmField val scaleSteps = floatArrayOf(1.0f, 1.25f, 1.5f, 1.75f, 2.0f)
    @JvmField var scale = 1.0f
    private var mentionId = -1
    private val coroutineScope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    override fun onCreate() {
        // Members injection, as Hilt's generated base class does it, from the service component.
        (ServiceComponentManager(this).generatedComponent() as ViewInjector).injectFloatingMentionCounterService(this)
        super.onCreate()

        // Initialize the binding directly
        val view = LayoutInflater.from(this).inflate(R.layout.settings_view, null, false)

        // missingId always holds the ID being looked up, so when a lookup fails, the exception
        // names the first absent view rather than a later one.
        var missingId = R.id.decrement
        val bDecrement = Helpers.findChildViewById<Button>(view, missingId)
        if (bDecrement != null) {
            missingId = R.id.increment
            val bIncrement = Helpers.findChildViewById<Button>(view, missingId)
            if (bIncrement != null) {
                missingId = R.id.counterSettings
                val tSettingsRoot = Helpers.findChildViewById<ConstraintLayout>(view, missingId)
                if (tSettingsRoot != null) {
                    missingId = R.id.counterRow
                    val counterLayout = Helpers.findChildViewById<ConstraintLayout>(view, missingId)
                    if (counterLayout != null) {
                        val bRoot = view as FrameLayout
                        missingId = R.id.settings
                        val settingsIcon = Helpers.findChildViewById<ImageView>(view, missingId)
                        if (settingsIcon != null) {
                            missingId = R.id.resize
                            val resizeIcon = Helpers.findChildViewById<ImageView>(view, missingId)
                            if (resizeIcon != null) {
                                missingId = R.id.close
                                val closeIcon = Helpers.findChildViewById<ImageView>(view, missingId)
                                if (closeIcon != null) {
                                    missingId = R.id.text
                                    val tText = Helpers.findChildViewById<TextView>(view, missingId)
                                    if (tText != null) {
                                        missingId = R.id.backgroundDim
                                        // backgroundDim is only checked for presence; it is not
                                        // passed to SettingsBinding.
                                        if (Helpers.findChildViewById<View>(view, missingId) != null) {
                                            binding = SettingsBinding(
                                                bRoot,
                                                bDecrement,
                                                bIncrement,
                                                tSettingsRoot,
                                                counterLayout,
                                                settingsIcon,
                                                resizeIcon,
                                                closeIcon,
                                                tText
                                            )
                                            // "window" is the value of Context.WINDOW_SERVICE.
                                            windowManager = getSystemService("window") as WindowManager
                                            // The settings are observed once for the service's life; each
                                            // emission re-applies the background, the count and the saved scale.
                                            launch(Dispatchers.IO) { observeSettingsCoroutine(this@FloatingMentionCounterService, this) }
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the MainScope, which stops every job launched from this service, including both
        // observers and refreshJob.
        cancel()
        if (viewAdded || binding.bRoot.isAttachedToWindow) {
            try {
                if (::binding.isInitialized) {
                    windowManager?.removeView(binding.bRoot)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Reset in finally so the flag is cleared even when removeView throws.
                viewAdded = false
            }
        } else {
            viewAdded = false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // With START_STICKY, the system can restart the service with a null intent; without a
        // mention ID, the service stops instead of showing a window.
        if (intent == null) {
            stopSelf()
            return START_NOT_STICKY
        }

        // 1. Get the ID (defaults to DEFAULT_MENTION_ID if missing)
        val newMentionId = intent.getIntExtra("mentionId", DEFAULT_MENTION_ID)

        // 2. Restart the observers only if the ID actually changed
        if (newMentionId != mentionId) {
            mentionId = newMentionId

            // Cancel old count observer
            mentionJob?.cancel()
            // Observe the count of the new mention
            mentionJob = launch(Dispatchers.IO) {
                // Collection runs on IO, but the views are only touched on Main.
                observeMentionCoroutine(this@FloatingMentionCounterService, newMentionId)
            }
        }

        // 3. Initialize the Floating Window if not already shown
        if (!viewAdded) {
            val layoutType =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                else
                    WindowManager.LayoutParams.TYPE_PHONE

            val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                layoutType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            )

            // 1. Determine the initial scale
            scale = settings.windowScale.coerceIn(scaleSteps.first(), scaleSteps.last())

            // For example, at density 2.0 and scale 1.5: 120dp → 240px → 360px wide, and 150dp →
            // 300px → 450px high.
            val initialWidth = (dpToPx(120) * scale).toInt()
            val initialHeight = (dpToPx(150) * scale).toInt()

            // 2. Set LayoutParams (Actual physical size on screen)
            params.width = initialWidth
            params.height = initialHeight

            // 3. Set LayoutParams (Anchoring to Bottom-Right)
            params.gravity = Gravity.BOTTOM or Gravity.RIGHT

            // 4. Keep the params for later resizing
            layoutParams = params

            // 5. Sync the Inner Layout Scale (Visual scaling for text/icons)
            binding.counterLayout.scaleX = scale
            binding.counterLayout.scaleY = scale

            // 6. Initialize Touch Logic: drag within the screen; a touch shows the header
            binding.bRoot.setOnTouchListener(FloatingTouchListener(this, params, Ref.IntRef(), Ref.IntRef(), Ref.FloatRef(), Ref.FloatRef()))

            binding.bRoot.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) = Unit
                // Clearing the flag lets a later start command add the window again after it was
                // detached.
                override fun onViewDetachedFromWindow(v: View) {
                    viewAdded = false
                }
            })

            // Add the root view to the window unless it is already attached
            if (!viewAdded && !binding.bRoot.isAttachedToWindow) {
                try {
                    windowManager?.addView(binding.bRoot, params)
                    viewAdded = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // The view is already attached, so the flag is brought back in line with that.
                viewAdded = true
            }
        }

        // 4. Connect the click listeners: plus, minus (within the mention's limits, with feedback),
        // close (tells the floating controller), open the app at this counter, resize
        binding.bIncrement.setOnClickListener(FloatingButtonClickListener(this, 0))
        binding.bDecrement.setOnClickListener(FloatingButtonClickListener(this, 1))
        binding.iClose.setOnClickListener(FloatingButtonClickListener(this, 2))
        binding.iSettings.setOnClickListener(FloatingButtonClickListener(this, 3))
        binding.iResize.setOnClickListener(FloatingButtonClickListener(this, 4))

        // Asks the system to recreate the service if it is killed. That restart comes with a null
        // intent, handled above.
        return START_STICKY
    }

    /**
     * Converts a dp value to pixels
     */
    fun dpToPx(dp: Int): Int {
        return (dp * resources.displayMetrics.density).toInt()
    }

    fun updateCount() {
        // Nothing is rendered until the first mention has been emitted.
        val currentData = counterState ?: return  // Exit if no data yet
        val isExcluded = isExcludedCode(mentionId)

        // Counts down only when both the setting is on and isExcludedCode holds. For example, max
        // 100 and counter 120 shows 0, not -20.
        val displayValue = if (settings.reverseCount && isExcluded) {
            (currentData.max - currentData.counter).coerceAtLeast(0)
        } else {
            currentData.counter
        }

        binding.tText.text = displayValue.toString()
        binding.tText.fitTextSize(textSizes)
    }

    fun applyScale(newScale: Float) {
        // 1. Update the local tracking variable
        this.scale = newScale
        // scale is stored even when the binding is not ready yet.
        if (!::binding.isInitialized) return
        val b = binding

        // 2. Apply visual scale to the counter layout (buttons, text)
        b.counterLayout.scaleX = newScale
        b.counterLayout.scaleY = newScale

        // 3. Update Physical Window Bounds
        val lp = layoutParams ?: b.bRoot.layoutParams as? WindowManager.LayoutParams ?: return

        val baseWidth = 120
        val baseHeight = 150
        val newWidth = (dpToPx(baseWidth) * newScale).toInt()
        val newHeight = (dpToPx(baseHeight) * newScale).toInt()
        val oldWidth = lp.width
        val oldHeight = lp.height

        // Apply new physical size
        lp.width = newWidth
        lp.height = newHeight

        // Keep the window centred on its previous position while it grows or shrinks
        if (oldWidth > 0 && oldHeight > 0) {
            val widthDiff = newWidth - oldWidth
            val heightDiff = newHeight - oldHeight

            // Only adjust if the window has been moved away from its anchor corner
            if (lp.x > 0 || lp.y > 0) {
                // For example, growing by 120px wide moves x by -60; with a right anchor, this
                // shifts the window's right edge outward by half the growth.
                lp.x -= (widthDiff / 2)
                lp.y -= (heightDiff / 2)
            }
        }

        // --- BOUND CHECKING ---
        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels

        // Calculate the maximum allowed x and y based on the new size
        // With Gravity.RIGHT/BOTTOM: 0 is the right/bottom edge, maxX is the left/top edge.
        val maxX = (screenWidth - newWidth).coerceAtLeast(0)
        val maxY = (screenHeight - newHeight).coerceAtLeast(0)

        // Clamp current position to ensure the window hasn't moved off-screen
        lp.x = lp.x.coerceIn(0, maxX)
        lp.y = lp.y.coerceIn(0, maxY)

        // updateViewLayout only applies to a view that has been added; before that, the params are
        // kept for the next add.
        if (viewAdded) {
            if (!b.bRoot.isAttachedToWindow) {
                // Schedule the update for the next frame
                b.bRoot.post {
                    runCatching { windowManager?.updateViewLayout(b.bRoot, lp) }
                }
                return
            }

            runCatching {
                windowManager?.updateViewLayout(b.bRoot, lp)
            }
        }
    }

    fun startRefreshJob() {
        // Show the settings panel immediately
        binding.tSettingsRoot.setVisible(true)

        // Cancelling first keeps a single timer however often the window is touched: the panel
        // hides three seconds after the last touch.
        refreshJob?.cancel()
        refreshJob = launch {
            delayedStartCoroutine(this@FloatingMentionCounterService)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val DEFAULT_MENTION_ID = 0
    }

}
