/*
 * Acts as a zero-argument function that returns one of many values, chosen by the integer kind,
 * and casts target to the type that branch needs. Branches that only cause side effects, such as
 * firing a trigger or scheduling work, return Unit. The other branches build serial descriptors,
 * open helpers, database handles, iterators or calendars from the target. Two branches change
 * shared state under a lock: the database connection's open count and thread set, and the set of
 * active DataStore file paths. If the kind and target do not match, invoke() fails with
 * ClassCastException.
 */
package app.wrappers

import actions.BuilderAction
import android.content.res.Resources
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.view.ViewGroup
import androidx.lifecycle.J_2
import androidx.lifecycle.W_2
import androidx.recyclerview.widget.RecyclerView
import calendar.DateValue
import cells.Cell
import common.DescriptorBuilders
import common.Holder
import connection.RealConnection
import contexts.ResourceContext
import contexts.WrappedResources
import datastore.SingleProcessStore
import dbaccess.DatabaseAccessor
import defaults.DefaultInstance
import descriptors.ContextDescriptor
import descriptors.PolymorphicKind
import descriptors.SerialDescriptor
import descriptors.SerialDescriptorImpl
import descriptors.StructureKind
import divcore.CompositeKey
import divcore.TemplateStore
import divroot.DivRootView
import errors.ErrorCollector
import events.EventAction
import factories.SourceAdapter
import framework.DatabaseReference
import framework.FrameworkOpenHelper
import framework.OpenHelper
import hooks.Action
import hooks.Trigger
import inject.Provider
import items.Item
import kotlin.jvm.internal.Lambda
import polymorphic.PolymorphicSerializer
import recycler.RecyclerBinding
import recycler.RecyclerHost
import serializers.DescriptorHelpers
import serializers.ObjectSerializer
import sources.DataSource
import sqlite.DatabaseConnection
import sqlite.StorageOpenHelper
import storage.PayloadHolder
import storage.StorageSession
import tasks.DispatchTask
import values.LazySource
import variables.VariableScope
import workmanager.SchedulerUtils
import workmanager.WorkManagerCore
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.X509Certificate
import java.util.Calendar
import javax.net.ssl.SSLPeerUnverifiedException

class DispatchFunction(@JvmField val kind: Int, @JvmField val target: Any?) : Lambda<Any?>(0), Function0<Any?> {
  /**
   * A bare block goes to kind 15: its result is cast to List, and an empty list replaces it on
   * SSLPeerUnverifiedException.
   */
  constructor(block: () -> Any?) : this(15, block)
  override fun invoke(): Any? {
    when (kind) {
      0 ->{
        return target
      }
      1 -> {
        val source = target as DataSource
        return SourceAdapter(source, 1)
      }
      2 -> {
        val holder = (target as Provider).get() as PayloadHolder
        return holder.payload
      }
      3 -> {
        // The result has one null slot per item, so 3 items give a 3-slot array of nulls.
        return arrayOfNulls<Cell>((target as Array<Item>).size)
      }
      4 -> {
        val resources: Resources = ResourceContext.getSuperResources(target as ResourceContext)
        return WrappedResources(resources)
      }
      5 -> {
        val kind: PolymorphicKind = PolymorphicKind.OPEN
        val typeParameters = arrayOf<SerialDescriptor>()
        val serializer = target as PolymorphicSerializer
        // The descriptor is built with the open polymorphic kind and no type parameters, and
        // BuilderAction 8 with the serializer is passed as its builder action. ContextDescriptor
        // then ties the result to the serializer's base class.
        val descriptor = DescriptorBuilders.buildSerialDescriptor("kotlinx.serialization.Polymorphic", kind, typeParameters, BuilderAction(8, serializer))
        val baseClass = serializer.baseClass
        return ContextDescriptor(descriptor, baseClass)
      }
      6 -> {
        val manager = target as WorkManagerCore
        val database = manager.workDatabase
        // Scheduling starts only after runInTransaction returns, and an exception from the
        // transaction skips scheduling entirely.
        database.runInTransaction(DispatchTask(database, 5, manager))
        SchedulerUtils.schedule(manager.configuration, manager.workDatabase, manager.schedulers)
        return Unit
      }
      7 -> {
        (target as Trigger).fire()
        return Unit
      }
      8 -> {
        (target as Action).invoke()
        return Unit
      }
      9 -> {
        val descriptor = target as SerialDescriptorImpl
        return DescriptorHelpers.hashCodeImpl(descriptor, descriptor.typeParameterDescriptors)
      }
      10 -> {
        val kind = StructureKind.OBJECT
        val typeParameters = arrayOf<SerialDescriptor>()
        val serializer = target as ObjectSerializer
        // This uses the same builder as kind 5, but with the object structure kind, the name
        // "kotlin.Unit" and BuilderAction 10.
        return DescriptorBuilders.buildSerialDescriptor("kotlin.Unit", kind, typeParameters, BuilderAction(10, serializer))
      }
      11 -> {
        val accessor = (target as StorageSession).accessor as DatabaseAccessor
        val dbConnection = accessor.connection as DatabaseConnection
        // Opens the writable database and registers the calling thread under the connection lock.
        val database = synchronized(dbConnection) {
          dbConnection.database = (dbConnection.openHelper as StorageOpenHelper).writableDatabase
          // openCount and activeThreads change under the same lock that assigns database, so the
          // three are updated together.
          dbConnection.openCount++
          val activeThreads = dbConnection.activeThreads as LinkedHashSet<Any?>
          activeThreads.add(Thread.currentThread())
          dbConnection.database as SQLiteDatabase
        }
        // useDatabase runs after the lock is released, using the handle captured inside it.
        return accessor.useDatabase(database)
      }
      12 -> {
        val content = (target as Holder).content
        return DefaultInstance()
      }
      13 -> {
        val key = target as CompositeKey
        // The parts are joined with '#', and middle is dropped together with its separator when
        // empty. Prefix "a", middle "" and suffix "c" give "a#c". Middle "b" gives "a#b#c".
        return (key.prefix) + (if (key.middle.length > 0) "#" + (key.middle) else "") + ('#') + (key.suffix)
      }
      14 -> {
        (target as EventAction).invoke()
        return Unit
      }
      // Only SSLPeerUnverifiedException is absorbed. Any other exception from the block, or a
      // result that is not a List, reaches the caller.
      15 -> {
        return try {
          (target as Function0<*>)() as List<*>
        } catch (e: SSLPeerUnverifiedException) {
          emptyList<Any?>()
        }
      }
      16 -> {
        val file = (target as SingleProcessStore).produceFile() as File
        val absolutePath = file.absolutePath
        // The path check and the insert happen in one locked step, so two stores on the same file
        // cannot both pass. A path already in ACTIVE_FILES makes check throw
        // IllegalStateException, and the file is not returned.
        synchronized(SingleProcessStore.ACTIVE_FILES_LOCK) {
          val activeFiles = SingleProcessStore.ACTIVE_FILES
          check(!activeFiles.contains(absolutePath)) { "There are multiple DataStores active for the same file: " + (file) + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)." }
          activeFiles.add(absolutePath)
          return file
        }
      }
      17 -> {
        return try {
          // When MD5 is unavailable, the failure is reported to the template store's error
          // collector and null is returned instead of an exception.
          MessageDigest.getInstance("MD5")
        } catch (e: NoSuchAlgorithmException) {
          ((target as TemplateStore).errorCollector as ErrorCollector).report(IllegalStateException("Storage cannot work with templates!", e))
          null
        }
      }
      18 -> {
        // handshake!! throws NullPointerException when the connection has no handshake. Each peer
        // certificate is cast to X509Certificate, so any other certificate type fails with
        // ClassCastException.
        return ((target as RealConnection).handshake!!.peerCertificates() as Iterable<*>).map({ it as X509Certificate })
      }
      19 -> {
        return J_2.e(target as W_2)
      }
      20 -> {
        val host = target as RecyclerHost
        val recyclerView: RecyclerView? = host.recyclerView
        // With no recycler view the result is null and no binding is made.
        return recyclerView?.apply { setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS) }?.let { RecyclerBinding(it, host) }
      }
      21 -> {
        return (target as Array<Any?>).iterator()
      }
      22 -> {
        return (target as LazySource).compute()
      }
      23 -> {
        // The calendar uses DateValue.TIME_ZONE rather than the device default, so the same
        // timeMillis yields the same fields on any device.
        val instance: Calendar = Calendar.getInstance(DateValue.TIME_ZONE)
        instance.setTimeInMillis((target as DateValue).timeMillis)
        return instance
      }
      24 -> {
        // The no-backup location is used only from API 23, only for a named database, and only
        // when useNoBackupDirectory is set. In that case the name becomes an absolute path under
        // noBackupFilesDir. Otherwise the name is passed through as is, including null. Each
        // helper gets its own new DatabaseReference.
        return if (Build.VERSION.SDK_INT >= 23 && (target as FrameworkOpenHelper).name != null && (target as FrameworkOpenHelper).useNoBackupDirectory) {
          OpenHelper(
            (target as FrameworkOpenHelper).context,
            File((target as FrameworkOpenHelper).context.noBackupFilesDir, (target as FrameworkOpenHelper).name).absolutePath,
            DatabaseReference(),
            (target as FrameworkOpenHelper).callback,
            (target as FrameworkOpenHelper).allowDataLossOnRecovery
          )
        } else {
          OpenHelper((target as FrameworkOpenHelper).context, (target as FrameworkOpenHelper).name, DatabaseReference(), (target as FrameworkOpenHelper).callback, (target as FrameworkOpenHelper).allowDataLossOnRecovery)
        }.apply {
          // Write-ahead logging is set from the target's flag after construction, in both
          // branches.
          setWriteAheadLoggingEnabled((target as FrameworkOpenHelper).writeAheadLoggingEnabled)
        }
      }
      else -> {
        (target as DivRootView).div2Component.divVariableController
        // Each call returns a new VariableScope.
        return VariableScope()
      }
    }
  }
}
