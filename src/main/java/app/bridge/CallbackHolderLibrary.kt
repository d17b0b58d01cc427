package app.bridge

import N.r0_2
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.ActionMenuView
import androidx.profileinstaller.ProfileInstallReceiver
import com.google.android.gms.tasks.Task
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.Serializable
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import l.G0_2
import l.W0_2
import app.mention.DaoQuery
import app.mention.Mention
import app.mention.MentionWrite
import app.model.Settings
import app.records.Record
import app.records.RecordDao
import app.repository.MentionRepository
import app.settings.SettingsSource
import app.settings.SettingsUpdate

/**
 * The library callbacks that R8 merged into CallbackHolder (menu presenter and cascading-popup
 * callbacks, SwipeDismissBehavior's accessibility dismiss, BottomSheetDialog insets, AppSet-ID
 * fallback, a menu-provider notify), as the first commit had them. No job reaches them and they
 * need the libraries' internals, so they stay out of the build (build/excluded.txt); the app's
 * repository methods are CallbackHolder.
 */
class CallbackHolderLibrary(val target: Any) : G0_2, k.w_2, k.j_2, l.Z_2, O.p_2, p0.d_2, N.n_2, s1.a_2, B0.b_2 {

    constructor(openHelper: C0.c_2) : this(openHelper as Any)

    constructor(owner: r3.h, config: r3.e) : this(owner as Any) {
        r3.c_2.i
        r3.d_2.i
    }

    public override fun a(menu: k.l_2, allMenusAreClosing: Boolean) {
        if (menu is k.D_2) {
            menu.z.k().c(false)
        }
        (target as l.l_2).e?.a(menu, allMenusAreClosing)
    }

    public override fun b(menu: k.l_2): Boolean {
        val presenter = target as l.l_2
        if (menu !== presenter.c) {
            presenter.y = (menu as k.D_2).A.a
            val callback = presenter.e
            return callback?.b(menu) ?: false
        }
        return false
    }

    public override fun c(menu: k.l_2, item: k.n_2) {
        val owner = target as k.f_2
        val handler = owner.f
        // Passing null drops every pending callback and message on this handler, not only those
        // for this menu.
        handler.removeCallbacksAndMessages(null)
        val items = owner.h
        var index = -1
        val size = items.size
        var i = 0
        while (true) {
            if (i >= size) break
            val entry = items[i] as k.e
            if (menu === entry.b) {
                index = i
                break
            }
            ++i
        }
        if (index != -1) {
            var next: k.e? = null
            // next stays null when the matched menu is the last entry.
            if (index + 1 < items.size) {
                next = items[index + 1] as k.e
            }
            val runnable = k.d_2(this, next, item, menu)
            // The runnable is posted 200 ms ahead in uptime (e.g. 10000 becomes 10200) and tagged
            // with menu, so n can cancel just this post.
            val time = SystemClock.uptimeMillis() + 200
            owner.f.postAtTime(runnable, menu, time)
        }
    }


    public override fun d(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        if (behavior.v(view)) {
            N.M_2.a
            val rtl = view.getLayoutDirection() == 1
            val swipeDirection = behavior.e
            // Swipe direction 0 in RTL or 1 in LTR moves the view left by its width (e.g. width
            // 300 gives -300); other cases move it right by 300.
            view.offsetLeftAndRight(if (swipeDirection == 0 && rtl || swipeDirection == 1 && !rtl) -view.width else view.width)
            view.alpha = 0F
            behavior.b?.a(view)
            return true
        }
        return false
    }



    public override fun h(menu: k.l_2, item: MenuItem): Boolean {
        val menuView = target as ActionMenuView
        val listener = menuView.z
        if (listener != null) {
            val callback = listener as W0_2
            val toolbar = callback.a
            val host = toolbar.G
            // Returns true at the first provider whose p() is true; later providers are not asked.
            for (provider in host.c as CopyOnWriteArrayList<app.bridge.L_2>) {
                if (provider.a.p()) return true
            }
        }
        return false
    }

    public override fun i(value: Int) {

    }

    public override fun j(value: Int) {

    }

    public override fun k(view: View, insets: r0_2): r0_2 {

        val dialog = target as r1.e
        // The previous callback is unregistered first so replacing it never leaves two attached.
        if (dialog.m != null) {
            dialog.f.W.remove(dialog.m)
        }
        val callback = r1.d_2(dialog.i, insets)
        dialog.m = callback
        callback.e(dialog.getWindow())
        val bottomSheetBehavior: BottomSheetBehavior<*> = dialog.f
        val current = dialog.m
        val list = bottomSheetBehavior.W
        // The contains check keeps one entry per callback if this runs again with the same
        // instance.
        if (!list.contains(current)) {
            list.add(current)
        }


        // The insets are returned unchanged.
        return insets
    }

    public override fun l(value: Int, offset: Float) {

    }

    public override fun m(menu: k.l_2) {
        val menuView = target as ActionMenuView
        val presenterCallback = menuView.u
        presenterCallback?.m(menu)
    }



    public override fun n(menu: k.l_2, item: k.n_2) {
        val owner = target as k.f_2
        val handler = owner.f
        // Only posts tagged with this menu are removed; others stay queued.
        handler.removeCallbacksAndMessages(menu)
    }

    public fun notifyHost() {
        (target as app.bridge.C_2).s.S()
    }

    public fun handleAppSetIdTask(task: Task<*>): Task<*> {
        var task: Task<*> = task
        val client = target as d1.e
        // The error is inspected only when both checks are false; otherwise the task is returned
        // as is.
        if (!task.c() && !(task as j1.j_2).d) {
            val error = task.a()
            if (error is T0.d_2) {
                val status = error.a.a
                // Statuses 43001, 43002, 43003 and 17 are retried; 43000 and 15 become failed
                // tasks with a message; any other status returns the original task.
                if (status == 43001 || status == 43002 || status == 43003 || status == 17) {
                    // Retry the request on the fallback client's executor.
                    val fallback = client.c as d1.e
                    val source = j1.e()
                    (fallback.c as ExecutorService).execute(C.c_2(fallback, 7, source))
                    // The returned task is the one the posted runnable completes, not the
                    // original.
                    task = source.a
                } else if (status == 43000) {
                    val internalError = Exception("Failed to get app set ID due to an internal error. Please try again later.")
                    val failed = j1.j_2()
                    failed.d(internalError)
                    return failed
                } else if (status == 15) {
                    val timeout =
                        Exception("The operation to get app set ID timed out. Please try again later.")
                    val failed = j1.j_2()
                    failed.d(timeout)
                    return failed
                }
            }
        }
        return task
    }
}
