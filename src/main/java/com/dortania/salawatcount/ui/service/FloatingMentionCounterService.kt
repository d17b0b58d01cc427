package com.dortania.salawatcount.ui.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import util.Helpers as ViewBindings

import com.dortania.salawatcount.R

import app.mention.Mention

import app.bridge.CallbackHolder

import settings.AppSettings as CounterSettings

import bindings.SettingsBinding

import app.coroutines.CommonUtilsKt.isExcludedCode
import app.coroutines.fitTextSize
import app.coroutines.setVisible

import app.di.SoundPlayer
import app.di.StateHolder
import app.floating.FloatingButtonClickListener
import app.floating.FloatingTouchListener
import app.floating.decrementMention
import app.floating.delayedStartCoroutine
import app.floating.mentionCountLoop
import app.floating.observeMentionCoroutine
import app.floating.observeSettingsCoroutine
import app.floating.stopServiceCoroutine
import app.floating.updateSettingsCoroutine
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
import kotlin.math.abs

@AndroidEntryPoint
class FloatingMentionCounterService : Service(), CoroutineScope {

    @Inject
    lateinit var quoteStore: CallbackHolder
    @Inject
    lateinit var counterStore: StateHolder
    @Inject
    lateinit var counterProvider: CallbackHolder
    @Inject
    lateinit var counterFeedbackHelper: SoundPlayer

    // The names the app/floating helpers use for the injected repositories and the controller.
    val mentionRepository: CallbackHolder get() = quoteStore
    val settingRepository: CallbackHolder get() = counterProvider
    val floatingMentionCounterController: StateHolder get() = counterStore

    @JvmField var windowManager: WindowManager? = null
    @JvmField var layoutParams: WindowManager.LayoutParams? = null

    lateinit var binding: SettingsBinding
    @JvmField var viewAdded = false
    @JvmField var counterState: Mention? = null
    private var mentionJob: Job? = null
    private var settingsJob: Job? = null
    private var refreshJob: Job? = null
    private val textSizes = arrayOf(26f, 26f, 26f, 24f, 22f, 20f, 18f, 16f, 14f)
    @JvmField var settings = CounterSettings()
    @JvmField val scaleSteps = floatArrayOf(1.0f, 1.25f, 1.5f, 1.75f, 2.0f)
    @JvmField var scale = 1.0f
    private var mentionId = -1
    private val coroutineScope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    override fun onCreate() {
        // Members injection from the service component, as Hilt's generated base class does it.
        (ServiceComponentManager(this).generatedComponent() as ViewInjector).injectFloatingMentionCounterService(this)
        super.onCreate()

        // Initialize the binding directly
        val view = LayoutInflater.from(this).inflate(R.layout.settings_view, null, false)

        // missingId always holds the ID being looked up, so when a lookup fails, the exception
        // names the first absent view rather than a later one.
        var missingId = R.id.decrement
        val bDecrement = ViewBindings.findChildViewById<Button>(view, missingId)
        if (bDecrement != null) {
            missingId = R.id.increment
            val bIncrement = ViewBindings.findChildViewById<Button>(view, missingId)
            if (bIncrement != null) {
                missingId = R.id.counterSettings
                val tSettingsRoot = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId)
                if (tSettingsRoot != null) {
                    missingId = R.id.counterRow
                    val counterLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId)
                    if (counterLayout != null) {
                        val bRoot = view as FrameLayout
                        missingId = R.id.settings
                        val settingsIcon = ViewBindings.findChildViewById<ImageView>(view, missingId)
                        if (settingsIcon != null) {
                            missingId = R.id.resize
                            val resizeIcon = ViewBindings.findChildViewById<ImageView>(view, missingId)
                            if (resizeIcon != null) {
                                missingId = R.id.close
                                val closeIcon = ViewBindings.findChildViewById<ImageView>(view, missingId)
                                if (closeIcon != null) {
                                    missingId = R.id.text
                                    val tText = ViewBindings.findChildViewById<TextView>(view, missingId)
                                    if (tText != null) {
                                        missingId = R.id.backgroundDim
                                        // backgroundDim is only checked for presence; it is not
                                        // passed to SettingsBinding.
                                        if (ViewBindings.findChildViewById<View>(view, missingId) != null) {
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

            // Observe the counter settings (once for the service's life)
            if (settingsJob == null) settingsJob = launch(Dispatchers.IO) {
                observeSettingsCoroutine(this@FloatingMentionCounterService, this)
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
            scale = savedScale()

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

            // 6. Initialize Touch Logic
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
                    // With no window to show, the service stops, and its observers end with it.
                    stopSelf()
                }
            } else {
                // The view is already attached, so the flag is brought back in line with that.
                viewAdded = true
            }
        }

        // 4. Connect the click listeners
        binding.bIncrement.setOnClickListener {
            // mentionId is read at click time, so clicks act on the mention most recently set by a
            // start command.
            launch(Dispatchers.IO) { mentionCountLoop(this@FloatingMentionCounterService) }
        }
        binding.bDecrement.setOnClickListener {
            launch(Dispatchers.IO) { decrementMention(this@FloatingMentionCounterService) }
        }
        // Opens the app at this mention's counter.
        binding.iSettings.setOnClickListener(FloatingButtonClickListener(this, 3))
        binding.iResize.setOnClickListener {
            // Floats are matched with a 0.05 tolerance rather than ==. A scale not in scaleSteps
            // falls back to index 0, so the next step is 1.25.
            val currentIndex = scaleSteps.indexOfFirst { abs(it - scale) < 0.05f }
            val safeIndex = if (currentIndex == -1) 0 else currentIndex

            // Wraps around: from 2.0 (index 4), the next step is index 0, which is 1.0.
            val nextIndex = (safeIndex + 1) % scaleSteps.size
            val newScale = scaleSteps[nextIndex]

            // Update the UI now
            applyScale(newScale)
            startRefreshJob()

            // Runs on MainScope's main dispatcher, after the UI has already been rescaled.
            launch {
                counterFeedbackHelper.playClickSound(settings)
                updateSettingsCoroutine(this@FloatingMentionCounterService, newScale)
            }
        }
        binding.iClose.setOnClickListener { launch { stopServiceCoroutine(this@FloatingMentionCounterService) } }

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

    private fun updateCount() {
        // Nothing is rendered until the first mention has been emitted.
        val currentData = counterState ?: return  // Exit if no data yet
        val isExcluded = isExcludedCode(mentionId)

        // Counts down only when both the setting is on and isExcludedCode holds. For example, max
        // 100 and counter 120 shows 0, not -20.
        val displayValue = if (settings.countingEnabled && isExcluded) {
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

        // Cancelling first keeps a single refresh observer however often the icon is tapped.
        refreshJob?.cancel()
        refreshJob = launch(Dispatchers.IO) {
            // The header hides again three seconds after the last touch.
            delayedStartCoroutine(this@FloatingMentionCounterService)
        }
    }

    /** The saved scale, within the scale steps. */
    fun savedScale(): Float = settings.windowScale.coerceIn(scaleSteps.first(), scaleSteps.last())

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val DEFAULT_MENTION_ID = 0

        /** Refreshes the shown count (app/floating's coroutine bodies call it this way). */
        @JvmStatic fun updateCount(service: FloatingMentionCounterService) = service.updateCount()
    }

}
