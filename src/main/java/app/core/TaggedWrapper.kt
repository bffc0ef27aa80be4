/*
 * Adapts one wrapped object to many unrelated callback interfaces, and the integer kind set by
 * each constructor tells which methods apply. Each constructor stores a different object in
 * target, and most methods cast target to the one type they expect, so calling a method that does
 * not match the kind fails at the cast. A few methods also branch on kind or cast collaborators
 * back to TaggedWrapper, as the tab handlers do with the strip's selection listener. Besides the
 * adapters, it holds a transactional statement runner, the level-result dialog for Game, and a
 * companion helper that styles divider views.
 */
package app.core

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipDescription
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.database.SQLException
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.util.Log
import android.view.ContentInfo
import android.view.GestureDetector
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl

import app.accessibility.ViewCommand
import app.ads.AdRequestBuilder
import app.api.ApiError
import app.binding.BindingRoot
import app.checks.Checks
import app.collection.SimpleMap
import app.common.PagerView
import app.common.TextUtils
import app.compat.ContentInfoHelper
import app.concurrent.Dispatcher
import app.content.ContentBuilder
import app.content.ContentPayload
import app.dbutil.StorageUtils
import app.divtabs.TabItem
import app.divtabs.TabsLayout
import app.emoji.LoaderCallback
import app.enums.EnumOrdinals
import app.error.StatementError
import app.expressions.ExpressionResolver
import app.futures.TaskContinuation
import app.futures.TaskImpl
import app.game.tasks.DampedCosineInterpolator
import app.game.tasks.DialogClickListener
import app.game.tasks.ImageAnimationTask
import app.game.tasks.TextAnimationTask
import app.game.tasks.ViewAnimationTask
import app.helpers.KindedHelper
import app.inputcontent.ContentUriInfo
import app.io.StreamReader
import app.model.DividerOrientation
import app.model.DividerStyle
import app.pager.Pager
import app.parsing.ErrorLogger
import app.parsing.Template
import app.reflection.ProxyHelper
import app.results.ExecutionResult
import app.scheduling.Scheduler
import app.storage.Database
import app.storage.ExecutionContext
import app.storage.Statement
import app.support.KindedHolder
import app.support.ProviderQuery
import app.tabs.Tab
import app.tabs.TabClickListener
import app.tabs.TabSelectedListener
import app.tabs.TabStrip
import app.templates.TemplateProvider
import app.text.CharsetHolder
import app.types.TypeHelper
import app.webview.WebViewFactory
import app.widget.DividerView
import app.work.KindedRunnable
import app.wrappers.DispatchFunction

import com.app.path_of_knowledge.Game
import com.app.path_of_knowledge.R
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.internal.ads.id
import com.google.android.gms.tasks.Task

import java.io.FileInputStream
import java.util.ArrayList
import java.util.WeakHashMap
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

// Multi-purpose adapter: [kind] selects the behaviour, [target] holds the wrapped object.
@Suppress("unchecked_cast")
class TaggedWrapper(val kind: Int, @JvmField var target: Any?) :
    common.Holder, ErrorLogger, TypeHelper, WebViewFactory, ProviderQuery, TaskContinuation, ViewCommand, ContentBuilder,
    TabSelectedListener, TabClickListener, TemplateProvider, androidx.emoji2.text.i_2 {

    /**
     * Leaves target null, and flag has no effect on the instance.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    override val content: Any? get() = target

    /**
     * Kind 0 stores the generated database implementation as target.
     */
    constructor(db: WorkDatabase_Impl) : this(0, db) {
        DatabaseAdapter(db, 3)
    }

    /**
     * Kind 1 stores the logger, which both reportError and onError forward to.
     */
    constructor(logger: ErrorLogger, templateId: String) : this(1, logger)

    /**
     * Kind 10 holds an unstable provider client for the authority of uri. Acquiring it can yield
     * null, and both close and queryFont tolerate that.
     */
    constructor(context: Context, uri: Uri) : this(10, context.contentResolver.acquireUnstableContentProviderClient(uri))

    /**
     * Kind 11 holds a ContentInfo builder made from the clip and page number. buildContent,
     * applyOptions, setUri and setFlags all cast target to that builder.
     */
    constructor(data: ClipData, pageNum: Int) : this(11, ContentInfoHelper.newBuilder(data, pageNum))

    /**
     * Kind 12 holds a GestureDetector that uses the given handler for its messages.
     */
    constructor(ctx: Context, listener: GestureDetector.SimpleOnGestureListener, handler: Handler) :
        this(12, GestureDetector(ctx, listener, handler))

    constructor(db: WorkDatabase) : this(17, db)

    constructor(taskExecutor: KindedHolder, coroutineDispatcher: Dispatcher) : this(18, taskExecutor)

    /**
     * Kind 19 picks ContentUriInfo on API 25 and above and KindedHelper below, building each from
     * the same three values.
     */
    constructor(uri: Uri, description: ClipDescription, contentInfo: Uri) :
        this(19, if (Build.VERSION.SDK_INT >= 25) ContentUriInfo(uri, description, contentInfo) else KindedHelper(uri, description, contentInfo))

    /**
     * Kind 21 stores the workspace, then schedules a DispatchFunction holding this wrapper as soon
     * as the fields are set.
     */
    constructor(workspace: BindingRoot, logger: ErrorLogger) : this(21, workspace) {
        Scheduler.schedule(DispatchFunction(12, this))
    }

    /**
     * Kind 22 reads the stream through StreamReader with the charset from
     * CharsetHolder.defaultCharset.
     */
    constructor(inputStream: FileInputStream) : this(22, StreamReader(inputStream, CharsetHolder.defaultCharset))

    /**
     * Kind 23 stores the database factory, which executeStatements invokes once per call.
     */
    constructor(lambda: () -> Database) : this(23, lambda)

    /**
     * In this kind-only constructor, target starts null and is replaced by a fresh object chosen
     * by k. Any k other than 24, 25 or 28 gets Uri.EMPTY, which getUri then returns.
     */
    constructor(k: Int) : this(k, null) {
        when (k) {
            24 -> target = Rect()
            25 -> {
                val ads = AdRequestBuilder()
                target = ads
                // addNetworkExtras removes this test device again when its bundle asks for live
                // ads.
                ads.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB")
            }
            28 -> target = WeakHashMap<Any, Any>()
            else -> target = Uri.EMPTY
        }
    }

    /**
     * Kind 27 wraps the field in an EditTextHelper.
     */
    constructor(editText: EditText) : this(27, EditTextHelper(editText))

    /**
     * Kind 29 keeps the application context rather than ctx itself, so an Activity passed in is
     * not retained.
     */
    constructor(ctx: Context) : this(29, ctx.applicationContext)

    /**
     * Kind 15 moves the wrapped PagerView straight to the tab's position. Every other kind expects
     * a TabStrip whose selection listener is itself a TaggedWrapper around a TabsLayout, and moves
     * that layout's pager instead.
     */
    override fun selectPage(tab: Tab) {
        when (kind) {
            15 -> {
                val index = tab.position
                (target as PagerView).setCurrentItem(index)
            }
            else -> {
                val listener = (target as TabStrip).selectionListener
                // A strip with no selection listener ignores the selection.
                if (listener != null) {
                    val index = tab.position
                    ((listener as TaggedWrapper).target as TabsLayout).pager.setCurrentItem(index)
                }
            }
        }
    }

    override fun onError(e: Exception) = reportError(e)

    /**
     * Looks key up in the SimpleMap held as the value of the wrapped KindedHolder. A missing key
     * yields null through the getOrDefault default.
     */
    override fun get(key: String): Template? {
        val holder = target as KindedHolder
        val map = holder.value as SimpleMap
        val found = map.getOrDefault(key, null) as Template?
        if (found != null) {
            return found
        }
        return null
    }

    /**
     * Builds the ContentInfo from the kind 11 builder's current state, so the setters below must
     * run before this call to take effect.
     */
    override fun buildContent(): ContentPayload {
        val builder = target as ContentInfo.Builder
        val payload = builder.build()
        val holder = KindedHolder(payload)
        return ContentPayload(holder)
    }

    /**
     * Works only when target is a Uri, such as the Uri.EMPTY set by the kind-only constructor; any
     * other target fails the cast.
     */
    override fun getUri(): Any? = target as Uri

    override fun isUri(value: Any): Boolean = value is Uri

    /**
     * Releases the kind 10 provider client and skips a null client left by a failed acquire.
     */
    override fun close() {
        val client = target as ContentProviderClient?
        if (client != null) {
            client.release()
        }
    }

    /**
     * onError routes here, so both entry points reach the wrapped logger's onError.
     */
    override fun reportError(e: Exception) {
        (target as ErrorLogger).onError(e)
    }

    /**
     * Passes this wrapper, together with name and json, to TextUtils.createTemplate.
     */
    @Throws(JSONException::class)
    override fun toJSON(name: String, json: JSONObject): Template {
        return TextUtils.createTemplate(this, name, json)
    }

    /**
     * Maps a task to the result callers see. When task.d() is false, the task is not canceled and
     * task.a() is an ApiError, the status code decides the outcome. Statuses 43001, 43002, 43003
     * and 17 switch to the fallback client's task. Statuses 43000 and 15 each become a new failed
     * TaskImpl with a readable message. Any other status, another error type or a canceled task
     * returns the original task unchanged. For example, status 15 yields a task whose exception
     * says the request timed out.
     */
    override fun then(task: Task<*>): Any? {
        val client = target as AppSetIdClient
        if (!task.d() && !(task as TaskImpl<*>).canceled) {
            val e = task.a()
            if (e is ApiError) {
                val statusCode = e.status.statusCode
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    if (statusCode == 43000) {
                        val error = Exception("Failed to get app set ID due to an internal error. Please try again later.")
                        val failed = TaskImpl<Any?>()
                        failed.setException(error)
                        return failed
                    }
                    if (statusCode == 15) {
                        val error = Exception("The operation to get app set ID timed out. Please try again later.")
                        val failed = TaskImpl<Any?>()
                        failed.setException(error)
                        return failed
                    }
                } else {
                    return (client.fallbackClient as KindedHelper).getTask()
                }
            }
        }
        return task
    }

    /**
     * Kind 15 ignores clicks, and every other kind dispatches the clicked tab's action.
     */
    override fun onItemClick(tab: Tab) {
        when (kind) {
            15 -> {
            }
            else -> {
                val strip = target as TabStrip
                // Without a selection listener there is no TabsLayout through which to reach the
                // click handler, so the click is dropped.
                if (strip.selectionListener == null) {
                    return
                }
                val position = tab.position
                val items = strip.items
                if (items != null) {
                    // The tab position indexes items directly. A null entry, or an entry without
                    // an action, dispatches nothing.
                    val item = items[position] as TabItem?
                    val action = if (item == null) null else item.data.action
                    if (action != null) {
                        val binder = ((strip.selectionListener as TaggedWrapper).target as TabsLayout).clickHandler
                        if (action.extra != null) {
                            Checks.level
                        }
                        // The action handler comes from the binder context's view when one exists,
                        // otherwise null is passed, and the event is reported as a click.
                        val settings = binder.context
                        val view = settings.view
                        val handler = if (view != null) view.getActionHandler() else null
                        binder.dispatcher.handleAction(
                            view,
                            settings.resolver,
                            action,
                            "click",
                            handler
                        )
                    }
                }
            }
        }
    }

    /**
     * Stores bundle under AdMobAdapter's class name, so a later call replaces the earlier bundle.
     */
    fun addNetworkExtras(bundle: Bundle) {
        val builder = target as AdRequestBuilder
        val name = AdMobAdapter::class.java.name
        builder.networkExtras.putBundle(name, bundle)
        // When the bundle sets _emulatorLiveAds to true, the test device added by the kind 25
        // constructor is dropped.
        if (AdMobAdapter::class.java == AdMobAdapter::class.java && bundle.getBoolean("_emulatorLiveAds")) {
            builder.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB")
        }
    }

    /**
     * Runs every statement against one ExecutionContext inside a single transaction on the
     * database from the kind 23 factory, and collects errors into the result. statementIndex
     * counts from 1 for messages. For example, with three statements where the second fails under
     * a record-and-continue action, the result holds one error naming "2 out 3", and the
     * transaction is still marked successful.
     */
    fun executeStatements(actionOnError: Int, vararg statements: Statement): ExecutionResult {
        var statementIndex = 1
        var current: Statement? = null
        val result = ArrayList<StatementError>()
        var database: Database? = null
        var context: ExecutionContext? = null
        try {
            database = (target as () -> Database).invoke()
            context = ExecutionContext(database)
            val db = database.sqlite
            db.beginTransaction()
            for (statement in statements) {
                current = statement
                try {
                    statement.execute(context)
                } catch (e: SQLException) {
                    // Depending on actionOnError, a per-statement error is recorded and the loop
                    // goes on, rethrown as SQLException, or dropped. The rethrown form lands in
                    // the outer catch below.
                    handleStatementError(current, statementIndex, statements, actionOnError, result, e)
                } catch (e: IllegalStateException) {
                    handleStatementError(current, statementIndex, statements, actionOnError, result, e)
                }
                statementIndex++
            }
            // Reached only when no statement error was rethrown, so a rethrown error leaves the
            // transaction without this mark.
            db.setTransactionSuccessful()
        } catch (e: SQLException) {
            // A failure while opening the database, or a rethrown statement error, ends the run
            // early and is recorded with a generic message, and later statements do not run.
            result.add(StatementError("Error during statements execution.", e))
        } catch (e: IllegalStateException) {
            result.add(StatementError("Error during statements execution.", e))
        } finally {
            // Cleanup runs in this order on every path: end the transaction, close the context,
            // then close the database. A factory failure leaves database null, which skips both
            // database steps.
            if (database != null) {
                StorageUtils.endTransaction(database)
            }
            context?.close()
            if (database != null) {
                StorageUtils.close(database)
            }
        }
        return ExecutionResult(result, 2)
    }

    /**
     * Shows the level-result dialog. It sets the game's tickingState to 1, builds an untitled,
     * non-cancelable dialog, and posts delayed animations chosen by score, which run after
     * dialog.show returns.
     */
    fun showDialog(activity: Activity) {
        val game = target as Game
        game.tickingState = 1
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(1)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_result)
        // The window takes 90 percent of the screen width and half its height, for example 972 by
        // 960 on a 1080 by 1920 display.
        val width = (game.resources.displayMetrics.widthPixels * 0.9).toInt()
        val height = (game.resources.displayMetrics.heightPixels * 0.5).toInt()
        if (dialog.window != null) {
            dialog.window!!.setLayout(width, height)
            // A transparent background and right-to-left layout direction (value 1) are applied
            // only when the dialog has a window.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
            dialog.window!!.decorView.layoutDirection = 1
        }
        val menuButton = dialog.findViewById<FrameLayout>(R.id.menu)
        menuButton.setOnClickListener(DialogClickListener(this, dialog, 0))
        val retryButton = dialog.findViewById<FrameLayout>(R.id.retry)
        retryButton.setOnClickListener(DialogClickListener(this, dialog, 1))
        val nextButton = dialog.findViewById<FrameLayout>(R.id.next)
        nextButton.setOnClickListener(DialogClickListener(this, dialog, 2))
        // On the last level, for example levelId 9 with ten questions, Next is made invisible (4),
        // and every branch below skips its animation.
        if (game.levelId + 1 == game.questions.size) {
            nextButton.visibility = 4
        }
        val star1 = dialog.findViewById<ImageView>(R.id.star1)
        val star2 = dialog.findViewById<ImageView>(R.id.star2)
        val star3 = dialog.findViewById<ImageView>(R.id.star3)
        val resultText = dialog.findViewById<TextView>(R.id.resultText)
        // Each view gets its own loaded animation. Stars and text use
        // DampedCosineInterpolator(0.2, 20.0), while the three buttons use (0.1, 10.0).
        val star1Animation = AnimationUtils.loadAnimation(game, R.anim.anim_button)
        star1Animation.interpolator = DampedCosineInterpolator(0.2, 20.0)
        val star2Animation = AnimationUtils.loadAnimation(game, R.anim.anim_button)
        star2Animation.interpolator = DampedCosineInterpolator(0.2, 20.0)
        val star3Animation = AnimationUtils.loadAnimation(game, R.anim.anim_button)
        star3Animation.interpolator = DampedCosineInterpolator(0.2, 20.0)
        val textAnimation = AnimationUtils.loadAnimation(game, R.anim.anim_button)
        textAnimation.interpolator = DampedCosineInterpolator(0.2, 20.0)
        val retryAnimation = AnimationUtils.loadAnimation(game, R.anim.anim_button)
        retryAnimation.interpolator = DampedCosineInterpolator(0.1, 10.0)
        val menuAnimation = AnimationUtils.loadAnimation(game, R.anim.anim_button)
        menuAnimation.interpolator = DampedCosineInterpolator(0.1, 10.0)
        val nextAnimation = AnimationUtils.loadAnimation(game, R.anim.anim_button)
        nextAnimation.interpolator = DampedCosineInterpolator(0.1, 10.0)
        val score = game.bestScore
        // Score tiers: 10 or more shows three stars, 9 shows two, 8 shows one, and 7 or below is a
        // failure. A pass plays the win sound unless sounds are paused.
        if (score > 9) {
            if (game.pauseState == 0) {
                Game.recreateWinPlayer(game)
            }
            // With three stars, the stars start 500 ms apart, the text starts after 1 ms, and
            // retry, menu and next follow at 1500, 1750 and 2000 ms.
            Handler().postDelayed(ImageAnimationTask(this, star1, star1Animation, 3), 500L)
            Handler().postDelayed(ImageAnimationTask(this, star2, star2Animation, 4), 1000L)
            Handler().postDelayed(ImageAnimationTask(this, star3, star3Animation, 5), 1500L)
            Handler().postDelayed(TextAnimationTask(this, resultText, textAnimation, 2), 1L)
            Handler().postDelayed(ViewAnimationTask(retryButton, retryAnimation, 9), 1500L)
            Handler().postDelayed(ViewAnimationTask(menuButton, menuAnimation, 10), 1750L)
            if (game.levelId + 1 != game.questions.size) {
                Handler().postDelayed(ViewAnimationTask(nextButton, nextAnimation, 0), 2000L)
            }
        } else if (score > 8) {
            if (game.pauseState == 0) {
                Game.recreateWinPlayer(game)
            }
            // With two stars, the timings match the three-star branch without the third star.
            Handler().postDelayed(ImageAnimationTask(this, star1, star1Animation, 0), 500L)
            Handler().postDelayed(ImageAnimationTask(this, star2, star2Animation, 1), 1000L)
            Handler().postDelayed(TextAnimationTask(this, resultText, textAnimation, 0), 1L)
            Handler().postDelayed(ViewAnimationTask(retryButton, retryAnimation, 1), 1500L)
            Handler().postDelayed(ViewAnimationTask(menuButton, menuAnimation, 2), 1750L)
            if (game.levelId + 1 != game.questions.size) {
                Handler().postDelayed(ViewAnimationTask(nextButton, nextAnimation, 3), 2000L)
            }
        } else if (score > 7) {
            if (game.pauseState == 0) {
                Game.recreateWinPlayer(game)
            }
            // With one star, the button delays move 500 ms earlier because only one star precedes
            // them.
            Handler().postDelayed(ImageAnimationTask(this, star1, star1Animation, 2), 500L)
            Handler().postDelayed(TextAnimationTask(this, resultText, textAnimation, 1), 1L)
            Handler().postDelayed(ViewAnimationTask(retryButton, retryAnimation, 4), 1000L)
            Handler().postDelayed(ViewAnimationTask(menuButton, menuAnimation, 5), 1250L)
            if (game.levelId + 1 != game.questions.size) {
                Handler().postDelayed(ViewAnimationTask(nextButton, nextAnimation, 6), 1500L)
            }
        } else {
            // A failing score hides Next, replaces the result text and colors it with failedText.
            // No star animations run and Game.recreateWinPlayer is not called.
            nextButton.visibility = 4
            resultText.text = "\u0644\u0645 \u062a\u0633\u062a\u0637\u0639 \u0627\u062c\u062a\u064a\u0627\u0632 \u0627\u0644\u0645\u0631\u062d\u0644\u0629!"
            resultText.setTextColor(game.resources.getColor(R.color.failedText))
            Handler().postDelayed(ViewAnimationTask(retryButton, retryAnimation, 7), 1000L)
            Handler().postDelayed(ViewAnimationTask(menuButton, menuAnimation, 8), 1250L)
        }
        dialog.show()
    }

    /**
     * These three setters forward to ContentInfoHelper on the kind 11 builder.
     */
    override fun applyOptions(builder: Bundle) {
        ContentInfoHelper.setExtras(target as ContentInfo.Builder, builder)
    }

    override fun setUri(uri: Uri?) {
        ContentInfoHelper.setLinkUri(target as ContentInfo.Builder, uri)
    }

    override fun setFlags(flags: Int) {
        ContentInfoHelper.setFlags(target as ContentInfo.Builder, flags)
    }

    /**
     * The three WebView methods need target to be a WebViewProviderFactoryBoundaryInterface.
     * Objects it returns pass through ProxyHelper.createProxy to obtain the boundary interface
     * type.
     */
    override fun getFeatures(): Array<String> = (target as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()

    override fun createWebView(webView: WebView): WebViewProviderBoundaryInterface {
        val proxy = (target as WebViewProviderFactoryBoundaryInterface).createWebView(webView)
        return ProxyHelper.createProxy(WebViewProviderBoundaryInterface::class.java, proxy) as WebViewProviderBoundaryInterface
    }

    override fun getStatics(): StaticsBoundaryInterface {
        val statics = (target as WebViewProviderFactoryBoundaryInterface).getStatics()
        return ProxyHelper.createProxy(StaticsBoundaryInterface::class.java, statics) as StaticsBoundaryInterface
    }

    /**
     * Loading runs on a pool with no core threads and at most one worker, which exits after 15
     * idle seconds. The unbounded deque makes later submissions queue behind the running one. The
     * executor itself is handed to the KindedRunnable along with the config.
     */
    override fun d(emojiCompatConfig: LoaderCallback) {
        val threadFactory = androidx.emoji2.text.a_2("EmojiCompatInitializer")
        val threadPoolExecutor =
            ThreadPoolExecutor(
                0,
                1,
                15L,
                TimeUnit.SECONDS,
                LinkedBlockingDeque(),
                threadFactory
            )
        threadPoolExecutor.allowCoreThreadTimeOut(true)
        threadPoolExecutor.execute(
            KindedRunnable(
                this,
                emojiCompatConfig,
                threadPoolExecutor,
                4
            )
        )
    }

    /**
     * Moves the wrapped pager to one before the current item of view, but only when that pager
     * accepts input. From item 0 the requested page is -1. Returns true whether or not it moved.
     */
    override fun previousPage(view: View): Boolean {
        val v = view as Pager
        val pager = (target as id).f as Pager
        val page = v.currentItem - 1
        if (pager.inputEnabled) {
            pager.moveTo(page, true)
        }
        return true
    }

    /**
     * Queries the kind 10 client with the fixed selection "query = ?", whose single placeholder is
     * filled from selectionArgs. A null client or a RemoteException yields null, and a
     * RemoteException also logs a warning.
     */
    override fun queryFont(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        val client = target as ContentProviderClient?
        return if (client != null) {
            try {
                val query = "query = ?"
                client.query(uri, projection, query, selectionArgs, null, null)
            } catch (remoteException: RemoteException) {
                Log.w("FontsProvider", "Unable to query the content provider", remoteException)
                null
            }
        } else {
            null
        }
    }

    private fun ignoreEvent(tab: Tab) {
    }

    companion object {

        /**
         * With no style, the divider gets a fixed color and horizontal orientation. Otherwise both
         * come from evaluating the style's expressions with resolver, and any orientation other
         * than HORIZONTAL sets horizontal to false.
         */
        @JvmStatic
        fun applyDividerStyle(
            target: DividerView,
            style: DividerStyle?,
            resolver: ExpressionResolver
        ) {
            if (style == null) {
                target.setDividerColor(335544320)
                target.setHorizontal(true)
            } else {
                target.setDividerColor((style.color.evaluate(resolver) as Number).toInt())
                target.setHorizontal(style.orientation.evaluate(resolver) == DividerOrientation.HORIZONTAL)
            }
        }

        /**
         * Formats the failing statement and its 1-based position, for example "(2 out 3)". The
         * ordinal of actionOnError then decides the outcome: 0 throws an SQLException wrapping e,
         * 1 appends a StatementError, and any other ordinal drops the error.
         */
        private fun handleStatementError(
            statement: Statement?,
            statementIndex: Int,
            statements: Array<out Statement>,
            actionOnError: Int,
            result: ArrayList<StatementError>,
            e: RuntimeException
        ) {
            val msg = "Exception at statement '$statement' ($statementIndex out ${statements.size})"
            when (EnumOrdinals.ordinal(actionOnError)) {
                0 -> {
                    throw SQLException(msg, e)
                }

                1 -> result.add(StatementError(msg, e))
            }
        }
    }
}
