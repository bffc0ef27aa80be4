/*
 * Exercises each numbered kind of DispatchFunction, which pairs a kind number with a target object
 * and produces a result when invoked. Each kind is checked against what its result must be: an
 * adapter, a descriptor, a database, a digest, a certificate list and so on, together with any
 * side effect on the target. A second constructor takes a plain lambda, whose result is returned
 * unless it throws SSLPeerUnverifiedException, in which case the result is an empty list.
 */
package app.wrappers

import android.database.sqlite.SQLiteDatabase
import android.view.ViewGroup.FOCUS_AFTER_DESCENDANTS
import androidx.lifecycle.W_2
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkDatabase_Impl
import calendar.DateValue
import cells.Cell
import common.Holder
import connection.*
import contexts.*
import datastore.SingleProcessStore
import dbaccess.DatabaseAccessor
import defaults.DefaultInstance
import descriptors.*
import divcore.*
import divroot.*
import errors.ErrorCollector
import events.EventAction
import factories.SourceAdapter
import framework.*
import hooks.*
import inject.Provider
import items.Item
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import polymorphic.PolymorphicSerializer
import recycler.*
import serializers.ObjectSerializer
import sources.DataSource
import sqlite.*
import storage.*
import values.LazySource
import variables.VariableScope
import workmanager.*
import java.io.File
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.util.Base64
import java.util.Calendar
import javax.net.ssl.SSLPeerUnverifiedException

@RunWith(RobolectricTestRunner::class)
class DispatchFunctionTest {
  /**
   * Builds and invokes in one step, so every call below produces a fresh result.
   */
  fun f(k: Int, t: Any?) = DispatchFunction(k, t)()

  @Test fun everyKind() {
    val c = getApplication()
    assertSame(c, f(0, c))
    val ds = object : DataSource {}
    (f(1, ds) as SourceAdapter).run { assertSame(ds, source); assertEquals(1, mode) }
    assertEquals(2, f(2, Provider { PayloadHolder(2) }))
    assertEquals(3, (f(3, arrayOfNulls<Item>(3)) as Array<Cell?>).size)
    assertEquals(c.getString(android.R.string.ok), (f(4, ResourceContext(c)) as WrappedResources).getString(android.R.string.ok))
    val a = listOf(Deprecated(""))
    (f(5, PolymorphicSerializer(String::class, a)) as ContextDescriptor).run {
      assertEquals("kotlinx.serialization.Polymorphic<String>" to PolymorphicKind.OPEN, serialName to kind)
      (original as SerialDescriptorImpl).run { assertEquals(listOf("type", "value"), elementNames); assertSame(a, annotations) }
    }
    val db = WorkDatabase_Impl()
    val log = mutableListOf<Any?>()
    lateinit var m: WorkManagerCore
    // The scheduler lambda reads m, so m is lateinit; it is only read when kind 6 runs, after
    // construction.
    m = WorkManagerCore(db, "cfg", listOf(Scheduler { g, d -> log.addAll(listOf(g, d, m.doneTasks.single().kind)) }))
    f(6, m)
    // The scheduler received the configuration string, the database, and the kind of the single
    // done task, which is 5.
    assertEquals(listOf("cfg", db, 5), log)
    var n = 0
    // Kinds 7, 8 and 14 each run their callback once and yield Unit, so n ends at 3.
    listOf(f(7, Trigger { n++ }), f(8, Action { n++ }), f(14, EventAction { n++ })).forEach { assertEquals(Unit, it) }
    assertEquals(3, n)
    val p = SerialDescriptorImpl("p", StructureKind.OBJECT, arrayOf())
    fun h(vararg t: SerialDescriptor) = f(9, SerialDescriptorImpl("n", StructureKind.OBJECT, arrayOf(*t)))
    // Kind 9 results compare equal for descriptors with equal children, and unequal when the child
    // lists differ.
    assertEquals(h(p), h(p))
    assertNotEquals(h(p), h())
    (f(10, ObjectSerializer(a)) as SerialDescriptorImpl).run {
      assertEquals(listOf("kotlin.Unit", StructureKind.OBJECT, a, listOf<String>()), listOf(serialName, kind, annotations, elementNames))
    }
    val con = DatabaseConnection(StorageOpenHelper(c, null))
    val s = StorageSession(DatabaseAccessor(con) { it })
    // Kind 11 is invoked twice. Both calls hand back the same writable database and count as two
    // opens, both on the current thread.
    f(11, s)
    val w = f(11, s) as SQLiteDatabase
    assertSame(con.database, w)
    assertFalse(w.isReadOnly)
    assertEquals(2, con.openCount)
    assertEquals(setOf(Thread.currentThread()), con.activeThreads)
    assertTrue(f(12, object : Holder { override val content = 1 }) is DefaultInstance)
    // An empty middle part is left out of the joined key, while a full key joins all three parts
    // with #.
    assertEquals("a#c", f(13, CompositeKey("a", "", "c")))
    assertEquals("a#b#c", f(13, CompositeKey("a", "b", "c")))
    assertEquals(listOf(1), DispatchFunction { listOf(1) }())
    assertEquals(listOf<Any>(), DispatchFunction { throw SSLPeerUnverifiedException("") }())
    // A relative path is enough, since only the registered absolute path is checked.
    val file = File("t7f")
    assertSame(file, f(16, SingleProcessStore { file }))
    assertTrue(file.absolutePath in SingleProcessStore.ACTIVE_FILES)
    val e = ErrorCollector()
    // Kind 17 returns an MD5 digest and records nothing in the collector.
    assertEquals("MD5", (f(17, TemplateStore(e)) as MessageDigest).algorithm)
    assertEquals(listOf<Any>(), e.errors)
    // An X.509 certificate is parsed from the embedded encoded bytes, so kind 18 can be shown to
    // return the handshake's peer certificates unchanged.
    val cert = CertificateFactory.getInstance("X.509").generateCertificate(Base64.getDecoder().decode(
      "MIG+MHICAQEwBQYDK2VwMAwxCjAIBgNVBAMMAWEwHhcNMjYxMjEyMjM0MTE0WhcNMjYxMjEzMjM0MTE0WjAMMQowCAYDVQQDDAFhMCowBQYDK2VwAyEAoYatY8NCmrkElZWwhTS8FNVovM2jlSXz3XuZZ7z58jswBQYDK2VwA0EAXirZqj5Sln+gaHeiIu9BcjobFjsjAkDVxulr64GkmILwAdDBNaV4ei6Ygpd60tbe8m6+GEcYaP+eGbmz/kqGCQ==").inputStream())
    assertEquals(listOf(cert), f(18, RealConnection(Handshake(listOf(cert)))))
    val o = object : W_2 { override val viewModelStore = mutableMapOf<String, Any?>() }
    // Kind 19 puts its result into the owner's view model store as the only entry.
    assertSame(f(19, o), o.viewModelStore.values.single())
    val rv = RecyclerView(c)
    val host = RecyclerHost(rv)
    (f(20, host) as RecyclerBinding).run { assertSame(rv, recyclerView); assertSame(host, this.host) }
    // Building the binding sets the RecyclerView's descendant focusability as a side effect.
    assertEquals(FOCUS_AFTER_DESCENDANTS, rv.descendantFocusability)
    // A host without a RecyclerView yields null instead of a binding.
    assertNull(f(20, RecyclerHost(null)))
    assertEquals(listOf(1, 2), (f(21, arrayOf(1, 2)) as Iterator<*>).asSequence().toList())
    assertEquals(5, f(22, LazySource { 5 }))
    (f(23, DateValue(9)) as Calendar).run { assertEquals(9L to "UTC", timeInMillis to timeZone.id) }
    val cb = object : OpenCallback {
      override val version = 1
      override fun onCreate(db: SQLiteDatabase) {}
      override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }
    // Write-ahead logging is switched on before kind 24 wraps the helper, and the opened database
    // reflects it.
    val fh = FrameworkOpenHelper(c, "n", cb, true, true).apply { writeAheadLoggingEnabled = true }
    (f(24, fh) as OpenHelper).run {
      // The name is resolved to a path under the no-backup files directory.
      assertEquals(File(c.noBackupFilesDir, "n").path, databaseName)
      assertSame(cb, callback)
      assertTrue(allowDataLossOnRecovery)
      assertTrue(writableDatabase.isWriteAheadLoggingEnabled)
      assertSame(writableDatabase, dbRef.database)
    }
    // A null name stays null.
    assertNull((f(24, FrameworkOpenHelper(c, null, cb, true, false)) as OpenHelper).databaseName)
    assertTrue(f(25, DivRootView(Div2Component(1))) is VariableScope)
  }
}
