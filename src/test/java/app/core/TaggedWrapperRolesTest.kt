/*
 * Exercises TaggedWrapper in the roles its constructor overloads select, with one test per role.
 * Each test builds the wrapped object, calls the wrapper's method for that role and checks the
 * effect on the wrapped object or on the value returned. Robolectric supplies the content
 * providers, views and main looper these calls reach.
 */
package app.core

import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.view.ContentInfo
import android.webkit.WebView
import app.ads.AdRequestBuilder
import app.api.ApiError
import app.api.ApiStatus
import app.binding.BindingRoot
import app.collection.SimpleMap
import app.common.PagerView
import app.concurrent.Dispatcher
import app.divtabs.*
import app.emoji.LoaderCallback
import app.expressions.ExpressionResolver
import app.futures.TaskImpl
import app.helpers.KindedHelper
import app.model.*
import app.pager.Pager
import app.parsing.ErrorLogger
import app.parsing.Template
import app.support.KindedHolder
import app.tabs.Tab
import app.tabs.TabStrip
import app.widget.DividerView
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.internal.ads.id
import common.EmojiMetadataRepo
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaggedWrapperRolesTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val res = object : ExpressionResolver {}

    /**
     * Test provider: a first selection argument of "bad" throws RemoteException; any other returns
     * an empty cursor whose one column is named by the selection string.
     */
    class Fonts : ContentProvider() {
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            if (a!![0] == "bad") throw RemoteException() else MatrixCursor(arrayOf(s))
        override fun onCreate() = true
        override fun getType(u: Uri) = null
        override fun insert(u: Uri, v: ContentValues?) = null
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun fontProvider() {
        Robolectric.setupContentProvider(Fonts::class.java, "fonts")
        val u = Uri.parse("content://fonts/f")
        val w = TaggedWrapper(ctx, u)
        // The column name shows that queryFont passes the selection "query = ?" with the given
        // arguments.
        assertEquals("query = ?", w.queryFont(u, null, arrayOf("ok"))!!.getColumnName(0))
        // A RemoteException from the provider comes back as null instead of propagating.
        assertNull(w.queryFont(u, null, arrayOf("bad")))
        w.close()
        // close() releases the provider client the wrapper acquired.
        assertTrue(shadowOf(w.target as android.content.ContentProviderClient).isReleased)
        val none = TaggedWrapper(ctx, Uri.parse("content://none/f"))
        // With no provider registered for the authority, queryFont returns null, here even with
        // null arguments.
        assertNull(none.queryFont(u, null, null))
        none.close()
    }

    @Test
    fun appSetIdContinuation() {
        val fb = TaskImpl<Any?>()
        val w = TaggedWrapper(0, AppSetIdClient(KindedHelper(fb)))
        fun t(e: Exception?) = TaskImpl<Any?>().apply { e?.let(::setException) }
        fun api(c: Int) = t(ApiError(ApiStatus(c)))
        // Status codes 43001, 43002, 43003 and 17 make then() hand back the fallback client's
        // task.
        for (c in listOf(43001, 43002, 43003, 17)) assertSame(fb, w.then(api(c)))
        // Codes 43000 and 15 yield a new failed task whose message names an internal error or a
        // timeout.
        assertTrue((w.then(api(43000)) as TaskImpl<*>).a()!!.message!!.contains("internal error"))
        assertTrue((w.then(api(15)) as TaskImpl<*>).a()!!.message!!.contains("timed out"))
        val c = api(43001).apply { canceled = true }
        // A successful task, a canceled one even with a fallback code, a plain exception and
        // status 8 are each returned unchanged.
        for (k in listOf(t(null), c, t(Exception()), api(8))) assertSame(k, w.then(k))
    }

    @Test
    fun tabs() {
        val pv = PagerView(ctx)
        // Kind 15 wraps the pager itself, so selectPage moves it straight to the tab's position.
        TaggedWrapper(15, pv).selectPage(Tab(2))
        assertEquals(2, pv.currentItem)
        val d = ActionDispatcher()
        val a = TabAction(null)
        val strip = TabStrip()
        strip.selectionListener = TaggedWrapper(0, TabsLayout(pv, TabClickHandler(BindingContext(null, res), d)))
        strip.items = listOf(TabItem(TabData(a)))
        val w = TaggedWrapper(0, strip)
        // Over a strip, selection goes through the strip's listener, the tabs layout, which moves
        // the pager to 0.
        w.selectPage(Tab(0))
        assertEquals(0, pv.currentItem)
        // Clicking the tab dispatches the item's action with the reason "click".
        w.onItemClick(Tab(0))
        assertSame(a, d.lastAction)
        assertEquals("click", d.lastReason)
    }

    @Test
    fun divider() {
        val v = DividerView(ctx)
        // A style giving color 7 and vertical orientation sets the view's color to 7 and clears
        // horizontal.
        TaggedWrapper.applyDividerStyle(v, DividerStyle({ 7 }, { DividerOrientation.VERTICAL }), res)
        assertEquals(7, v.dividerColor)
        assertFalse(v.horizontal)
        // A null style restores the default color 0x14000000 and horizontal orientation.
        TaggedWrapper.applyDividerStyle(v, null, res)
        assertEquals(0x14000000, v.dividerColor)
        assertTrue(v.horizontal)
    }

    @Test
    fun adRequestAndUri() {
        val w = TaggedWrapper(25)
        val b = w.target as AdRequestBuilder
        val dev = setOf("B3EEABB8EE11C2BE770B684D95219ECB")
        val x = Bundle()
        // Adding extras registers the fixed test-device id and stores the bundle under the
        // mediation adapter's class name.
        w.addNetworkExtras(x)
        assertEquals(dev, b.testDevices)
        assertSame(x, b.networkExtras.getBundle(AdMobAdapter::class.java.name))
        x.putBoolean("_emulatorLiveAds", true)
        // Once the bundle has _emulatorLiveAds set, the next call leaves the test-device set
        // empty.
        w.addNetworkExtras(x)
        assertTrue(b.testDevices.isEmpty())
        // Kind 3 yields Uri.EMPTY; isUri is true for that Uri and false for an empty string.
        val u = TaggedWrapper(3)
        assertSame(Uri.EMPTY, u.getUri())
        assertTrue(u.isUri(Uri.EMPTY))
        assertFalse(u.isUri(""))
    }

    @Test
    fun webViewFactory() {
        // Every proxied call returns h except getSupportedFeatures, so h marks the objects the
        // wrapper builds from the factory's answers.
        val h = InvocationHandler { _, _, _ -> null }
        val f = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebViewProviderFactoryBoundaryInterface::class.java)) { _, m, _ ->
            if (m.name == "getSupportedFeatures") arrayOf("F") else h
        }
        val w = TaggedWrapper(0, f)
        assertArrayEquals(arrayOf("F"), w.getFeatures())
        // createWebView and getStatics each wrap the handler the factory returned in a new proxy,
        // as the shared handler h shows.
        assertSame(h, Proxy.getInvocationHandler(w.createWebView(WebView(ctx))))
        assertSame(h, Proxy.getInvocationHandler(w.getStatics()))
    }

    @Test
    fun emojiLoader() {
        // The latch waits up to 20 seconds for either callback, so the test only checks that
        // loading ends, whether it succeeds or fails.
        val l = CountDownLatch(1)
        TaggedWrapper(ctx).d(object : LoaderCallback {
            override fun onLoaded(repo: EmojiMetadataRepo) = l.countDown()
            override fun onFailed(error: Throwable?) = l.countDown()
        })
        assertTrue(l.await(20, TimeUnit.SECONDS))
    }

    @Test
    fun previousPage() {
        val p = Pager(ctx)
        p.currentItem = 3
        val w = TaggedWrapper(0, id(p))
        // The pager goes back one page, from 3 to 2, and the call reports true.
        assertTrue(w.previousPage(p))
        assertEquals(2, p.currentItem)
        p.inputEnabled = false
        // With input disabled the call still returns true but leaves the page at 2.
        assertTrue(w.previousPage(p))
        assertEquals(2, p.currentItem)
    }

    @Test
    fun contentInfo() {
        // Builds a ContentInfo from the clip with source 1 and checks that each setter's value
        // reaches the built object.
        val w = TaggedWrapper(ClipData.newPlainText("l", "t"), 1)
        val x = Bundle()
        val u = Uri.parse("https://e.org")
        w.applyOptions(x)
        w.setUri(u)
        w.setFlags(1)
        val c = w.buildContent().holder.value as ContentInfo
        assertEquals(listOf(1, 1, u, x), listOf(c.source, c.flags, c.linkUri, c.extras))
    }

    @Test
    fun templates() {
        val t = Template("a", JSONObject())
        val w = TaggedWrapper(KindedHolder(SimpleMap(hashMapOf("a" to t))), object : Dispatcher() {})
        // Lookup goes through the map held by KindedHolder: a known key gives the same Template,
        // an unknown key gives null.
        assertSame(t, w.get("a"))
        assertNull(w.get("b"))
        val j = JSONObject()
        // toJSON pairs the name with the same JSONObject it was given, not a copy.
        val m = w.toJSON("n", j)
        assertEquals("n", m.name)
        assertSame(j, m.json)
        val got = ArrayList<Exception>()
        val e = Exception()
        val l = TaggedWrapper(object : ErrorLogger {
            override fun onError(e: Exception) { got += e }
            override fun reportError(e: Exception) {}
        }, "id")
        // Both calls reach the logger's onError, so the exception is recorded twice.
        l.onError(e)
        l.reportError(e)
        assertEquals(listOf(e, e), got)
    }

    @Test
    fun scheduling() {
        val looper = shadowOf(Looper.getMainLooper())
        // Drains the main looper first so the next check sees only what the constructor posts.
        looper.idle()
        val r = BindingRoot()
        // Constructing this wrapper posts work to the main looper; only after that work runs does
        // content hold the binding root.
        val w = TaggedWrapper(r, TaggedWrapper(0, null))
        assertFalse(looper.isIdle)
        looper.idle()
        assertTrue(looper.isIdle)
        assertSame(r, w.content)
    }
}
