package com.calsadex.Temp_Number.Temp_Number.support

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.GlobalSnapshotManager
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import com.calsadex.Temp_Number.Temp_Number.TestBackend
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.ContinuationInterceptor

/** What the tests of the support and settings jobs share. */
internal object SupportTesting {

    /** While true, the backend replacement cannot be reached either (the app's calls fail as they do with no connection). */
    @Volatile
    var backendUnreachable = false
        set(value) {
            val current = ProxySelector.getDefault()
            if (current !is BackendSwitch) ProxySelector.setDefault(BackendSwitch(current))
            field = value
        }

    /** Lays a list out on a tall screen, so that its rows exist as views. */
    fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
    }

    /** The next started activity of that class, skipping any other started before it. */
    fun nextStarted(app: Application, cls: Class<*>): Intent {
        var next = shadowOf(app).nextStartedActivity
        while (next != null && next.component?.className != cls.name) next = shadowOf(app).nextStartedActivity
        assertNotNull(cls.simpleName + " was started", next)
        return next!!
    }

    /** Waits for the screen's first frame, which attaches its views (and a Compose screen's root) to the window. */
    fun <T : Activity> shown(activity: T): T {
        TestBackend.waitUntil(activity.javaClass.simpleName + " on screen") {
            activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.isAttachedToWindow == true
        }
        return activity
    }

    /**
     * A Compose screen read straight from the semantics of the activity's windows (its own and its
     * dialogs'). The test rule's wait for idle is not used here: a multi-line text field holding
     * text never lets Compose get idle under Robolectric's legacy graphics. Frames run as
     * TestBackend.waitUntil lets the clock go on.
     */
    class Screen(private val activity: Activity) {

        fun nodes(): List<SemanticsNode> {
            val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
            val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
            val roots = ArrayList<RootForTest>()
            fun find(view: View) {
                if (view is RootForTest && view.isAttachedToWindow && owner(view.context) === activity) roots.add(view)
                if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))
            }
            views.filterIsInstance<View>().forEach(::find)
            val all = ArrayList<SemanticsNode>()
            fun walk(node: SemanticsNode) {
                all.add(node)
                node.children.forEach(::walk)
            }
            roots.forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
            return all
        }

        fun shows(text: String): Boolean = nodes().any { textOf(it) == text }

        /** Whether a text field holds that text. */
        fun fieldHolds(text: String): Boolean = nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == text }

        fun enabled(text: String): Boolean = !withAction(text, SemanticsActions.OnClick).config.contains(SemanticsProperties.Disabled)

        fun click(text: String) {
            withAction(text, SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!.invoke()
        }

        /** Scrolls the screen's scrolling list down by that many pixels. */
        fun scrollDown(pixels: Float) {
            nodes().first { it.config.contains(SemanticsActions.ScrollBy) }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, pixels)
        }

        /** Sets a field's text as an input service would; the field is named by its label or placeholder. */
        fun type(label: String, text: String) {
            withAction(label, SemanticsActions.SetText).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        }

        /** The node showing that text, or the nearest node around it that has the action. */
        private fun <T : Function<Boolean>> withAction(text: String, action: SemanticsPropertyKey<AccessibilityAction<T>>): SemanticsNode {
            var node: SemanticsNode? = nodes().firstOrNull { textOf(it) == text } ?: throw AssertionError("no node shows \"$text\"")
            while (node != null && !node.config.contains(action)) node = node.parent
            return node ?: throw AssertionError("nothing around \"$text\" has " + action.name)
        }

        /** The text a node shows (its text or its content description; a field's own text is not counted). */
        private fun textOf(node: SemanticsNode): String =
            node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }
                ?: node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString("")
                ?: ""

        private fun owner(context: Context?): Activity? = when (context) {
            is Activity -> context
            is ContextWrapper -> owner(context.baseContext)
            else -> null
        }
    }

    /**
     * Robolectric empties the main looper between tests, and with it any dispatch that Compose's UI
     * dispatchers had posted; their flags then say a dispatch is on its way, and they never post
     * again (the test rule brings dispatchers of its own; Screen cannot). Called before a test builds
     * its screens: clears the flags, posts a dispatch for what is still queued, and lets the
     * snapshot manager send again.
     */
    fun unstickComposeDispatch() {
        for (context in listOf(AndroidUiDispatcher.Main, AndroidUiDispatcher.CurrentThread)) {
            val dispatcher = context[ContinuationInterceptor] as AndroidUiDispatcher
            synchronized(field(dispatcher, "lock").get(dispatcher)!!) {
                field(dispatcher, "scheduledTrampolineDispatch").setBoolean(dispatcher, false)
                field(dispatcher, "scheduledFrameDispatch").setBoolean(dispatcher, false)
            }
            dispatcher.dispatch(context, Runnable {})
        }
        (field(GlobalSnapshotManager, "sent").get(null) as AtomicBoolean).set(false)
    }

    private fun field(owner: Any, name: String) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }

    /** Sends every call to a closed local port while the backend is to be unreachable; otherwise asks the selector it replaced. */
    private class BackendSwitch(private val next: ProxySelector?) : ProxySelector() {
        override fun select(uri: URI): List<Proxy> =
            if (backendUnreachable) listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 1)))
            else next?.select(uri) ?: listOf(Proxy.NO_PROXY)

        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {}
    }
}
