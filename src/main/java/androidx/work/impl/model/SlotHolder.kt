package androidx.work.impl.model

import E.K_2

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.net.wifi.WifiManager
import android.os.Bundle
import android.util.SparseIntArray

import androidx.collection.M_2
import androidx.collection.Q_2
import androidx.collection.V_2
import androidx.collection.l0_2
import androidx.compose.foundation.lazy.layout.D_2
import androidx.compose.runtime.T0_2
import androidx.compose.runtime.d0_2
import androidx.compose.ui.layout.u0_2
import androidx.compose.ui.layout.v0_2
import androidx.fragment.app.I_2
import androidx.lifecycle.H_2
import androidx.lifecycle.Lifecycle.State
import androidx.room.A_2
import androidx.room.F_2
import androidx.work.impl.WorkDatabase_Impl

import b1.z_2

import com.tencent.bugly.crashreport.biz.UserInfoBean

import d5.m0_2

import app.tags.U_2
import app.tags.c0_2

import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

import kotlin.Pair
import kotlin.collections.C

import okhttp3.B

import remix.myplayer.viewmodel.PlayingScreenValue

import retrofit2.S_2

/**
 * Implements several unrelated interfaces, and each override reads only the slots that its
 * matching constructor filled.
 */
public class c_2 : K_2, L.o_2, v0_2, u1.i_2, com.bumptech.glide.load.resource.bitmap.n_2, m0_2,
    com.tencent.bugly.proguard.t_2 {
  /**
   * First slot. Constructors set it, and j overwrites it with each value it returns, so j's next
   * call sees the previous result.
   */
  @JvmField
  public var a_3: Any? = null

  /**
   * Second slot. E and S fill it lazily, and k may replace it with a larger array.
   */
  @JvmField
  public var b: Any? = null

  /**
   * Stores both values without checks, so a later method's cast decides whether they fit.
   */
  public constructor(first: Any?, second: Any?) {
    a_3 = first
    b = second
  }

  /**
   * When b's v is non-null, A(true) runs on its j().l before this level's list is looked at, so
   * the call reaches every ancestor first. After that, any element in a_3 ends the call with an
   * exception, so it returns normally only when a_3 is empty.
   */
  public fun A(recursive: Boolean) {
    val parent: androidx.fragment.app.s_2? = (b as I_2).v
    if (parent != null) {
      parent.j().l.A(true)
    }
    val iterator = (a_3 as CopyOnWriteArrayList<*>).iterator()
    if (iterator.hasNext()) {
      if (iterator.next() != null) {
        throw ClassCastException()
      }
      if (recursive) {
        throw NullPointerException()
      }
      throw NullPointerException()
    }
  }

  /**
   * Same parent-first pattern as A, forwarding B(true).
   */
  public fun B(recursive: Boolean) {
    val parent: androidx.fragment.app.s_2? = (b as I_2).v
    if (parent != null) {
      parent.j().l.B(true)
    }
    val iterator = (a_3 as CopyOnWriteArrayList<*>).iterator()
    if (iterator.hasNext()) {
      if (iterator.next() != null) {
        throw ClassCastException()
      }
      if (recursive) {
        throw NullPointerException()
      }
      throw NullPointerException()
    }
  }

  /**
   * Same parent-first pattern as A, forwarding C(true).
   */
  public fun C(recursive: Boolean) {
    val parent: androidx.fragment.app.s_2? = (b as I_2).v
    if (parent != null) {
      parent.j().l.C(true)
    }
    val iterator = (a_3 as CopyOnWriteArrayList<*>).iterator()
    if (iterator.hasNext()) {
      if (iterator.next() != null) {
        throw ClassCastException()
      }
      if (recursive) {
        throw NullPointerException()
      }
      throw NullPointerException()
    }
  }

  /**
   * Returns column 0 of every matching dependency row, in cursor order. It returns an empty list
   * when nothing matches.
   */
  public fun D(prerequisiteId: String?): ArrayList<String?> {
    // The statement has one placeholder, and bind index 1 fills it with prerequisiteId.
    val statement: F_2 = F_2.a(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
    statement.r(1, prerequisiteId)
    val db: A_2 = a_3 as WorkDatabase_Impl
    db.b()
    val cursor: Cursor = androidx.room.util.a_2.r(db, statement, false)
    try {
      // The list is sized to the row count up front, so adding rows never grows it.
      val list: ArrayList<String?> = ArrayList(cursor.getCount())
      while (cursor.moveToNext()) {
        list.add(cursor.getString(0))
      }
      return list
    } finally {
      // The cursor is closed and v runs on the statement even when reading a row throws.
      cursor.close()
      statement.v()
    }
  }

  /**
   * Builds a read-only snapshot of the HashMap in a_3 once and caches it in b. Because the method
   * is synchronized, two callers cannot both build it.
   */
  @Synchronized
  public fun E(): Map<*, *>? {
    if ((b as Map<*, *>?) == null) {
      // The copy into a new HashMap means that writes to a_3 after the first call never show in
      // the returned map.
      b = Collections.unmodifiableMap(HashMap<Any?, Any?>(a_3 as HashMap<Any?, Any?>))
    }
    return b as Map<*, *>?
  }

  /**
   * Clears only the first array, and b is left as it is.
   */
  public fun G() {
    (a_3 as SparseIntArray).clear()
  }

  /**
   * Turns rawResponse into a parsed response with the call in b and hands it to the callback in
   * a_3. If conversion throws, the error goes through m instead, so the callback gets one outcome
   * per call. An exception thrown by the callback itself is passed to w_2.s and printed, not
   * rethrown.
   */
  public fun H(rawResponse: B?) {
    val call: retrofit2.A_2<Any?> = b as retrofit2.A_2<Any?>
    val response: S_2<Any?> = try {
      call.d(rawResponse)
    } catch (e: Throwable) {
      retrofit2.w_2.s(e)
      m(e)
      return
    }
    try {
      (a_3 as retrofit2.h_2<Any?>).m(call, response)
    } catch (e: Throwable) {
      retrofit2.w_2.s(e)
      e.printStackTrace()
    }
  }

  /**
   * Reads the saved-state bundle under its fixed key into registry.f and marks the registry as
   * restored.
   */
  public fun I(bundle: Bundle?) {
    val registry: o2.a_2 = a_3 as o2.a_2
    // When e is false, registry.a() runs first so the owner checks below see a prepared registry.
    if (!registry.e) {
      registry.a()
    }
    val owner: H_2 = registry.a
    // Restoring is refused once the owner's state is STARTED or later.
    if (owner.K().d.isAtLeast(State.STARTED)) {
      val message: String = "performRestore cannot be called when owner is " + owner.K().d
      throw IllegalStateException(message.toString())
    }
    // A second call throws, because g stays true after the first.
    if (registry.g) {
      throw IllegalStateException("SavedStateRegistry was already restored.")
    }
    // A bundle that is null or lacks the key leaves f null, so J then has nothing restored to
    // merge.
    registry.f = if (bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key"))
      a.a_2.y("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle) else null
    registry.g = true
  }

  public fun J(bundle: Bundle?) {
    val registry: o2.a_2 = a_3 as o2.a_2
    val map: Map<*, *> = C.P()
    val pairs: Array<Pair<*, *>?>
    if (map.isEmpty()) {
      pairs = arrayOfNulls(0)
    } else {
      val list: ArrayList<Any?> = ArrayList(map.size)
      for (entry in map.entries) {
        A.r_2.B(entry.key as String, entry.value, list)
      }
      pairs = list.toArray(arrayOfNulls<Pair<*, *>>(0))
    }
    val result: Bundle = kotlin.reflect.p_2.k(*Arrays.copyOf(pairs, pairs.size))
    val restored: Bundle? = registry.f
    if (restored != null) {
      result.putAll(restored)
    }
    // The provider map d is read while holding registry.c, and each entry adds what its a()
    // returns under its own key.
    synchronized(registry.c) {
      for (entry in (registry.d as Map<*, *>).entries) {
        com.bumptech.glide.c_2.L(result, entry.key as String, (entry.value as m2.c_2).a())
      }
    }
    // The outer bundle is touched only when there is something to save.
    if (!result.isEmpty()) {
      com.bumptech.glide.c_2.L(bundle, "androidx.lifecycle.BundlableSavedStateRegistry.key", result)
    }
  }

  /**
   * Takes one flag bit from the holder's record and returns the info stored for that bit, or null
   * when there is no record or the bit is not set. Example: a record with a = 12 and flag 4 leaves
   * a = 8 and returns b. A later call with flag 8 leaves a = 0, returns c and drops the record.
   */
  public fun K(holder: U_2?, flag: Int): X1.e_2? {
    val records: l0_2<Any?, Any?> = a_3 as l0_2<Any?, Any?>
    val index: Int = records.d(holder)
    // A negative index means the holder has no record.
    if (index < 0) {
      return null
    }
    val record: c0_2? = records.j(index) as c0_2?
    if (record != null) {
      val flags: Int = record.a
      if ((flags and flag) != 0) {
        val remaining: Int = flags and flag.inv()
        record.a = remaining
        val info: X1.e_2?
        if (flag == 4) {
          info = record.b
        } else {
          // A flag other than 4 or 8 throws only when its bit is set in the record. Otherwise the
          // method returns null without checking it.
          if (flag != 8) {
            throw IllegalArgumentException("Must provide flag PRE or POST")
          }
          info = record.c
        }
        // Only bits 4 and 8 keep a record alive. With a = 5 and flag 4, the remainder 1 masks to
        // 0, so the record is removed anyway.
        if ((remaining and 0xc) == 0) {
          // The record is cleared before c0_2.d.c receives it, so no info stays attached to it.
          records.h(index)
          record.a = 0
          record.b = null
          record.c = null
          c0_2.d.c(record)
        }
        return info
      }
    }
    return null
  }

  /**
   * Stores list in the map in b under a key built from the three classes, holding b's monitor so
   * that concurrent writers never interleave.
   */
  public fun L(firstClass: Class<*>?, secondClass: Class<*>?, thirdClass: Class<*>?, list: List<*>?) {
    synchronized(b as androidx.collection.f_2<Any?, Any?>) {
      (b as androidx.collection.f_2<Any?, Any?>).put(W2.n_2(firstClass, secondClass, thirdClass), list)
    }
  }

  /**
   * Releases one holder of the per-key lock. The entry's b counts holders: 2 drops to 1 and the
   * entry stays, while 1 drops to 0 and the entry is removed from a_3 and passed to the G2.c_2 in
   * b.
   */
  public fun M(safeKey: String?) {
    val lock: G2.b_2 = synchronized(this) {
      val held: G2.b_2? = (a_3 as HashMap<Any?, Any?>).get(safeKey) as G2.b_2?
      W2.g.c(held, "Argument must not be null")
      val count: Int = held!!.b
      // A count below 1 means more releases than holders, which throws.
      if (count < 1) {
        throw IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey
            + ", interestedThreads: " + held.b)
      }
      held.b = count - 1
      if (held.b == 0) {
        val removed: G2.b_2 = (a_3 as HashMap<Any?, Any?>).remove(safeKey) as G2.b_2
        // The entry removed must be the same one that was decremented, otherwise the map and the
        // count disagree.
        if (!removed.equals(held)) {
          throw IllegalStateException("Removed the wrong lock, expected to remove: " + held
              + ", but actually removed: " + removed + ", safeKey: " + safeKey)
        }
        (b as G2.c_2).b(removed)
      }
      held
    }
    // Unlocking happens after leaving the synchronized block, so the map bookkeeping is finished
    // before another thread can take the lock.
    lock.a.unlock()
  }

  /**
   * b is the plain object made by the S0.d_2 constructor. N, O, R and n all synchronize on it, so
   * their calls into a_3 never overlap.
   */
  public fun N(id: j_2): androidx.work.impl.k_2? {
    val token: androidx.work.impl.k_2? = synchronized(b!!) {
      (a_3 as S0.d_2).h(id)
    }
    return token
  }

  /**
   * Reads the list for workSpecId under the same lock as N.
   */
  public fun O(workSpecId: String): List<*>? {
    val list: List<*>? = synchronized(b!!) {
      (a_3 as S0.d_2).i(workSpecId)
    }
    return list
  }

  /**
   * Clears only bit 1 of the holder's record and keeps the rest. A holder with no record is
   * ignored.
   */
  public fun P(holder: U_2?) {
    val record: c0_2? = (a_3 as l0_2<Any?, Any?>).get(holder) as c0_2?
    if (record == null) {
      return
    }
    // Example: a = 13 becomes 12, so bits 4 and 8, and the info they guard, survive.
    record.a = record.a and 1.inv()
  }

  /**
   * Removes every trace of the holder, both its entry in b and its record in a_3.
   */
  public fun Q(holder: U_2?) {
    val changedHolders: androidx.collection.v_2<Any?> = b as androidx.collection.v_2<Any?>
    // The scan runs from the last index down and stops at the first slot holding this exact
    // instance. An equal but distinct object does not match, because the test is !==.
    var index: Int = changedHolders.m() - 1
    while (index >= 0) {
      if (holder !== changedHolders.n(index)) {
        index--
        continue
      }
      val values: Array<Any?> = changedHolders.c
      val current: Any? = values[index]
      val deleted: Any? = androidx.collection.w_2.a
      // A slot already holding w_2.a is left alone, so a is set to true only when a slot is newly
      // marked.
      if (current !== deleted) {
        values[index] = deleted
        changedHolders.a = true
      }
      break
    }
    // A removed record is cleared before it is handed to c0_2.d.c, as in K.
    val record: c0_2? = (a_3 as l0_2<Any?, Any?>).remove(holder) as c0_2?
    if (record != null) {
      record.a = 0
      record.b = null
      record.c = null
      c0_2.d.c(record)
    }
  }

  /**
   * Calls j on the token holder under the shared lock described at N.
   */
  public fun R(id: j_2?): androidx.work.impl.k_2? {
    val token: androidx.work.impl.k_2? = synchronized(b!!) {
      (a_3 as S0.d_2).j(id)
    }
    return token
  }

  /**
   * Acquires the lock when both flags are true and releases it otherwise. The lock is created only
   * once enabled is first true.
   */
  public fun S(enabled: Boolean, stayAwake: Boolean) {
    if (enabled && (b as WifiManager.WifiLock?) == null) {
      val wifiManager: WifiManager? =
          (a_3 as Context).getApplicationContext().getSystemService("wifi") as WifiManager?
      if (wifiManager == null) {
        // b stays null, so a later call with enabled true tries to create the lock again.
        b1.b_2.w("WifiLockManager", "WifiManager is null, therefore not creating the WifiLock.")
        return
      }
      val lock: WifiManager.WifiLock = wifiManager.createWifiLock(3, "ExoPlayer:WifiLockManager")
      b = lock
      // With reference counting off, one release undoes any number of earlier acquire calls.
      lock.setReferenceCounted(false)
    }
    val lock: WifiManager.WifiLock? = b as WifiManager.WifiLock?
    if (lock == null) {
      return
    }
    // enabled true with stayAwake false releases, the same as disabling.
    if (enabled && stayAwake) {
      lock.acquire()
    } else {
      lock.release()
    }
  }

  /**
   * Finishes without an exception only when b has no value for key, or when the value is a Q_2
   * that casts to c0_2 with b at 0 or less.
   */
  public fun T(key: d0_2?) {
    val value: Any? = (b as V_2<Any?, Any?>).g(key)
    if (value != null) {
      if (value !is Q_2<*>) {
        throw ClassCastException()
      }
      val list: androidx.collection.c0_2<*> = value as androidx.collection.c0_2<*>
      if (list.b > 0) {
        throw ClassCastException()
      }
    }
  }

  /**
   * Passes the whole of z_2.b, with its size, to H on the buffer in b.
   */
  public override fun a() {
    val empty: ByteArray = z_2.b
    val buffer: b1.r_2 = b as b1.r_2
    buffer.H(empty.size, empty)
  }

  /**
   * When b's stored exception is set, the bitmap goes to pool.k before the exception is rethrown,
   * so a failed decode does not leave the bitmap unhandled.
   */
  public override fun b(pool: F2.a_2, bitmap: Bitmap?) {
    val exception: IOException? = (b as W2.e_2).b
    if (exception != null) {
      if (bitmap != null) {
        pool.k(bitmap)
      }
      throw exception
    }
  }

  /**
   * Walks the slot set and keeps at most 7 slots per type from a_3.b, removing the rest. Example:
   * with 9 slots of one type, the first 7 raise its count to 7 and the 8th and 9th are removed.
   * counts.a() runs first so counts from an earlier pass do not carry over.
   */
  public override fun c(slots: u0_2) {
    val counts: M_2<Any?> = b as M_2<Any?>
    counts.a()
    val set = slots.a
    val elements: Array<Any?> = set.b
    val links: LongArray = set.c
    var index: Int = set.e
    // Int.MAX_VALUE ends the chain that starts at set.e.
    while (index != Int.MAX_VALUE) {
      // The next index is the 31 bits above bit 31 of the link. It is read before any removal, so
      // the walk does not depend on the removed slot's link. Example: a link of 5L shl 31 gives 5.
      val next: Int = ((links[index] shr 31) and 0x7fffffffL).toInt()
      val slot: Any? = elements[index]
      val type: Any? = (a_3 as D_2).b(slot)
      val found: Int = counts.d(type)
      var count: Int
      if (found >= 0) {
        count = counts.c[found]
      } else {
        count = 0
      }
      // Once a type reaches 7, its count is not raised again, so every later slot of that type is
      // removed.
      if (count == 7) {
        slots.remove(slot)
      } else {
        count++
        counts.h(count, type)
      }
      index = next
    }
  }

  /**
   * With no parent position (v below 0) it returns a_3's list unchanged. Otherwise it returns
   * q_2.w0 applied to the entry built from table, integer and the parent's D value, together with
   * that list.
   */
  public override fun d(integer: Int?): List<Any?>? {
    val list: List<Any?>? = (a_3 as K_2).d(null)
    val table: T0_2 = b as T0_2
    val parent: Int = table.v
    if (parent < 0) {
      return list
    }
    return kotlin.collections.q_2.w0(u2.a_2.f(table, integer, parent, table.D(parent, table.b)), list)
  }

  /**
   * Two items match when a_3.b gives equal keys for them, compared with ==, which calls equals.
   * Their own identity is never compared.
   */
  public override fun e(first: Any?, second: Any?): Boolean {
    val keyFactory: D_2 = a_3 as D_2
    return keyFactory.b(first) == keyFactory.b(second)
  }

  /**
   * Searches forward at most 20000 bytes from input.d for the pack whose timestamp is nearest
   * below targetTimestamp. Near the end of input the window shrinks to the bytes left.
   */
  public override fun f(input: u1.k_2, targetTimestamp: Long): u1.h_2 {
    val startPosition: Long = input.d
    val bytesToSearch: Int = Math.min(20000L, input.c - startPosition).toInt()
    val buffer: b1.r_2 = b as b1.r_2
    buffer.G(bytesToSearch)
    input.i(buffer.a, 0, bytesToSearch, false)
    var lastPackEnd: Int = -1
    // This value marks a timestamp that is unset or could not be read.
    var lastTimestamp: Long = -9223372036854775807L
    var lastTimestampPosition: Int = -1
    while (buffer.a() >= 4) {
      val data: ByteArray = buffer.a
      // Any word other than 442 moves on one byte, so packs are found at any alignment.
      if (b2.v_2.G(buffer.b, data) != 442) {
        buffer.K(1)
        continue
      }
      buffer.K(4)
      val scr: Long = b2.w_2.c(buffer)
      // A pack with an unreadable timestamp is still skipped over, but it does not update the last
      // seen timestamp.
      if (scr != -9223372036854775807L) {
        val timestamp: Long = (a_3 as b1.w_2).b(scr)
        // Passing the target returns the last earlier pack's position. If there was no earlier
        // pack, it returns the overshooting timestamp with the window start. Example: with target
        // 1000000, timestamps 500000 then 1200000 return the first pack's recorded offset.
        if (timestamp > targetTimestamp) {
          return if (lastTimestamp == -9223372036854775807L) u1.h_2(-1, timestamp, startPosition)
          else u1.h_2(0, -9223372036854775807L, startPosition + lastTimestampPosition)
        }
        // A timestamp within 100000 below the target is close enough. Example: with target
        // 1000000, the value 950000 returns the current offset at once.
        if (100000L + timestamp > targetTimestamp) {
          val position: Long = startPosition + buffer.b
          return u1.h_2(0, -9223372036854775807L, position)
        }
        // The offset recorded is the one after the timestamp is read, not the pack's first byte.
        lastTimestampPosition = buffer.b
        lastTimestamp = timestamp
      }
      // Every length check below that finds too few bytes left passes limit to J instead of
      // reading past the data.
      val limit: Int = buffer.c
      // Skip the rest of the pack: header stuffing, optional system header and following packets.
      run skipPack@{
        if (buffer.a() < 10) {
          buffer.J(limit)
        } else {
          buffer.K(9)
          // The low 3 bits give the stuffing length, from 0 to 7. Example: a byte of 250 gives 2.
          val stuffingLength: Int = buffer.x() and 7
          if (buffer.a() < stuffingLength) {
            buffer.J(limit)
          } else {
            buffer.K(stuffingLength)
            if (buffer.a() >= 4) {
              val headerData: ByteArray = buffer.a
              if (b2.v_2.G(buffer.b, headerData) == 443) {
                buffer.K(4)
                val headerLength: Int = buffer.D()
                if (buffer.a() < headerLength) {
                  buffer.J(limit)
                  return@skipPack
                }
                buffer.K(headerLength)
              }
              while (buffer.a() >= 4) {
                val packetData: ByteArray = buffer.a
                val startCode: Int = b2.v_2.G(buffer.b, packetData)
                // 441 and 442 also shift to 1, so they are excluded by name. Any other word whose
                // bits above the low 8 equal 1 is treated as a packet, for example 480.
                if (startCode == 442 || startCode == 441 || (startCode ushr 8) != 1) {
                  break
                }
                buffer.K(4)
                if (buffer.a() < 2) {
                  buffer.J(limit)
                  break
                }
                val packetLength: Int = buffer.D()
                // The packet length is capped at c, so a length past the data stops at the end of
                // the buffer.
                buffer.J(Math.min(buffer.c, buffer.b + packetLength))
              }
            } else {
              buffer.J(limit)
            }
          }
        }
      }
      // Records where this pack ended, so the fallback result can point past the last pack whose
      // timestamp was read.
      lastPackEnd = buffer.b
    }
    // If the whole window stayed below the target, it returns the last timestamp with its pack
    // end. With no readable timestamp, it returns h_2.d.
    return if (lastTimestamp != -9223372036854775807L) u1.h_2(-2, lastTimestamp, startPosition + lastPackEnd)
    else u1.h_2.d
  }

  /**
   * Caches the factory result per Java class.
   */
  public override fun g(kClass: kotlin.reflect.c_2<*>): Z4.a_2<*>? {
    val cache: ConcurrentHashMap<Any?, Any?> = b as ConcurrentHashMap<Any?, Any?>
    val keyClass: Class<*> = a.a_2.s(kClass)
    var entry: Any? = cache.get(keyClass)
    if (entry == null) {
      // The result is wrapped, so a null result is cached as well and the factory is not called
      // again for that class.
      entry = d5.k_2((a_3 as R4.c_2<Any?, Any?>).invoke(kClass) as Z4.a_2<*>?)
      // If two threads race, both may run the factory, but the first entry stored wins and both
      // return it.
      val existing: Any? = cache.putIfAbsent(keyClass, entry)
      if (existing != null) {
        entry = existing
      }
    }
    return (entry as d5.k_2).a
  }

  /**
   * Passes value straight to the function held in b.
   */
  public override fun h(value: Any?): Any? {
    return (b as R4.c_2<Any?, Any?>).invoke(value)
  }

  /**
   * Records info under bit 8 of the holder's record and creates the record when there is none. K
   * with flag 8 later takes it back.
   */
  public fun i(holder: U_2?, info: X1.e_2?) {
    val records: l0_2<Any?, Any?> = a_3 as l0_2<Any?, Any?>
    var record: c0_2? = records.get(holder) as c0_2?
    if (record == null) {
      record = c0_2.a()
      records.put(holder, record)
    }
    record.c = info
    record.a = record.a or 8
  }

  /**
   * Applies each command to the buffer in b in order and returns a new value built from the
   * buffer's text, range and composition. That value is also stored in a_3.
   */
  public fun j(commands: List<*>): androidx.compose.ui.text.input.z_2 {
    var selection: androidx.compose.ui.text.Q_2? = null
    var current: androidx.compose.ui.text.input.f_2? = null
    try {
      val size: Int = commands.size
      current = null
      for (index in 0 until size) {
        current = commands.get(index) as androidx.compose.ui.text.input.f_2
        current.a(b as O1.h_2)
      }
    } catch (e: Exception) {
      // A failing command ends the batch with a RuntimeException. Its message gives the buffer's
      // length, composition and selection followed by the command list, and the original exception
      // is its cause.
      val builder: StringBuilder = StringBuilder()
      val length: Int = ((b as O1.h_2).f as O1.f_2).e()
      val composition: String = (b as O1.h_2).f().toString()
      val buffer: O1.h_2 = b as O1.h_2
      builder.append("Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition
          + ", selection=" + androidx.compose.ui.text.Q_2.j(androidx.compose.ui.text.F_2.b(buffer.b, buffer.c)) + "):")
      builder.append('\n')
      kotlin.collections.q_2.q0(commands, builder, androidx.compose.foundation.r_2(current, 19, this), 60)
      val message: String = builder.toString()
      throw RuntimeException(message, e)
    }
    val buffer: O1.h_2 = b as O1.h_2
    val text: String = (buffer.f as O1.f_2).toString()
    val annotated: androidx.compose.ui.text.h_2 = androidx.compose.ui.text.h_2(text)
    val state: O1.h_2 = b as O1.h_2
    val range: Long = androidx.compose.ui.text.F_2.b(state.b, state.c)
    val rangeValue: androidx.compose.ui.text.Q_2 = androidx.compose.ui.text.Q_2(range)
    // The previous value in a_3 decides the selection. When Q_2.h on its b is false, the buffer's
    // range is used as is. Otherwise a range is rebuilt from Q_2.f and Q_2.g of it.
    if (!androidx.compose.ui.text.Q_2.h((a_3 as androidx.compose.ui.text.input.z_2).b)) {
      selection = rangeValue
    }
    val newSelection: Long = if (selection != null) selection.a
        else androidx.compose.ui.text.F_2.b(androidx.compose.ui.text.Q_2.f(range), androidx.compose.ui.text.Q_2.g(range))
    val composition: androidx.compose.ui.text.Q_2? = (b as O1.h_2).f()
    val value: androidx.compose.ui.text.input.z_2 = androidx.compose.ui.text.input.z_2(annotated, newSelection, composition)
    // Stored so the next call judges its selection against this result.
    a_3 = value
    return value
  }

  /**
   * Keeps value and fraction at the same index in two parallel containers.
   */
  public fun k(value: PlayingScreenValue?, fraction: Float) {
    val values: ArrayList<Any?> = a_3 as ArrayList<Any?>
    values.add(value)
    // The array grows to the list size plus 2 only when it is too short. Example: after variant
    // 7's 5 slots, the 6th add grows it to 8. Copied-in slots past the old end start at 0.0f, not
    // NaN.
    if ((b as FloatArray).size < values.size) {
      val grown: FloatArray = Arrays.copyOf(b as FloatArray, values.size + 2)
      b = grown
    }
    (b as FloatArray)[values.size - 1] = fraction
  }

  /**
   * Passes both arguments to the function stored in a_3.
   */
  public override fun l(scope: L.q_2?, value: Any?): Any? {
    return (a_3 as (Any?, Any?) -> Any?).invoke(scope, value)
  }

  /**
   * Sends the error to the callback in a_3 together with the call in b. An exception thrown by the
   * callback is passed to w_2.s and printed, not rethrown.
   */
  public fun m(error: Throwable?) {
    try {
      (a_3 as retrofit2.h_2<Any?>).w(b as retrofit2.A_2<Any?>, error)
    } catch (e: Throwable) {
      retrofit2.w_2.s(e)
      e.printStackTrace()
    }
  }

  /**
   * Tests whether the holder's map a has id as a key, under the lock described at N.
   */
  public fun n(id: j_2?): Boolean {
    val containsKey: Boolean = synchronized(b!!) {
      (a_3 as S0.d_2).a.containsKey(id)
    }
    return containsKey
  }

  /**
   * Same parent-first pattern as A, forwarding o(true).
   */
  public fun o(recursive: Boolean) {
    val parent: androidx.fragment.app.s_2? = (b as I_2).v
    if (parent != null) {
      parent.j().l.o(true)
    }
    val iterator = (a_3 as CopyOnWriteArrayList<*>).iterator()
    if (iterator.hasNext()) {
      if (iterator.next() != null) {
        throw ClassCastException()
      }
      if (recursive) {
        throw NullPointerException()
      }
      throw NullPointerException()
    }
  }

  /**
   * Same parent-first pattern as A, forwarding p(true). It also reads manager.t.e first.
   */
  public fun p(recursive: Boolean) {
    val manager: I_2 = b as I_2
    val hostContext = manager.t.e
    val parent: androidx.fragment.app.s_2? = manager.v
    if (parent != null) {
      parent.j().l.p(true)
    }
    val iterator = (a_3 as CopyOnWriteArrayList<*>).iterator()
    if (iterator.hasNext()) {
      if (iterator.next() != null) {
        throw ClassCastException()
      }
      if (recursive) {
        throw NullPointerException()
      }
      throw NullPointerException()
    }
  }

  /**
   * Same parent-first pattern as A, forwarding q(true).
   */
  public fun q(recursive: Boolean) {
    val parent: androidx.fragment.app.s_2? = (b as I_2).v
    if (parent != null) {
      parent.j().l.q(true)
    }
    val iterator = (a_3 as CopyOnWriteArrayList<*>).iterator()
    if (iterator.hasNext()) {
      if (iterator.next() != null) {
        throw ClassCastException()
      }
      if (recursive) {
        throw NullPointerException()
      }
      throw NullPointerException()
    }
  }

  /**
   * Same parent-first pattern as A, forwarding r(true).
   */
  public fun r(recursive: Boolean) {
    val parent: androidx.fragment.app.s_2? = (b as I_2).v
    if (parent != null) {
      parent.j().l.r(true)
    }
    val iterator = (a_3 as CopyOnWriteArrayList<*>).iterator()
    if (iterator.hasNext()) {
      if (iterator.next() != null) {
        throw ClassCastException()
      }
      if (recursive) {
        throw NullPointerException()
      }
      throw NullPointerException()
    }
  }

  /**
   * Same parent-first pattern as A, forwarding s(true).
   */
  public fun s(recursive: Boolean) {
    val parent: androidx.fragment.app.s_2? = (b as I_2).v
    if (parent != null) {
      parent.j().l.s(true)
    }
    val iterator = (a_3 as CopyOnWriteArrayList<*>).iterator()
    if (iterator.hasNext()) {
      if (iterator.next() != null) {
        throw ClassCastException()
      }
      if (recursive) {
        throw NullPointerException()
      }
      throw NullPointerException()
    }
  }

  /**
   * Same parent-first pattern as A, forwarding t(true).
   */
  public fun t(recursive: Boolean) {
    val parent: androidx.fragment.app.s_2? = (b as I_2).v
    if (parent != null) {
      parent.j().l.t(true)
    }
    val iterator = (a_3 as CopyOnWriteArrayList<*>).iterator()
    if (iterator.hasNext()) {
      if (iterator.next() != null) {
        throw ClassCastException()
      }
      if (recursive) {
        throw NullPointerException()
      }
      throw NullPointerException()
    }
  }

  /**
   * Under the stream's monitor, sets its c to the current size of its array a.
   */
  public override fun u() {
    val stream: com.bumptech.glide.load.resource.bitmap.v_2 = a_3 as com.bumptech.glide.load.resource.bitmap.v_2
    synchronized(stream) {
      stream.c = stream.a.size
    }
  }

  /**
   * Same parent-first pattern as A, forwarding v(true). It also reads manager.t.e first.
   */
  public fun v(recursive: Boolean) {
    val manager: I_2 = b as I_2
    val hostContext = manager.t.e
    val parent: androidx.fragment.app.s_2? = manager.v
    if (parent != null) {
      parent.j().l.v(true)
    }
    val iterator = (a_3 as CopyOnWriteArrayList<*>).iterator()
    if (iterator.hasNext()) {
      if (iterator.next() != null) {
        throw ClassCastException()
      }
      if (recursive) {
        throw NullPointerException()
      }
      throw NullPointerException()
    }
  }

  /**
   * Same parent-first pattern as A, forwarding w(true).
   */
  public fun w(recursive: Boolean) {
    val parent: androidx.fragment.app.s_2? = (b as I_2).v
    if (parent != null) {
      parent.j().l.w(true)
    }
    val iterator = (a_3 as CopyOnWriteArrayList<*>).iterator()
    if (iterator.hasNext()) {
      if (iterator.next() != null) {
        throw ClassCastException()
      }
      if (recursive) {
        throw NullPointerException()
      }
      throw NullPointerException()
    }
  }

  /**
   * Same parent-first pattern as A, forwarding x(true).
   */
  public fun x(recursive: Boolean) {
    val parent: androidx.fragment.app.s_2? = (b as I_2).v
    if (parent != null) {
      parent.j().l.x(true)
    }
    val iterator = (a_3 as CopyOnWriteArrayList<*>).iterator()
    if (iterator.hasNext()) {
      if (iterator.next() != null) {
        throw ClassCastException()
      }
      if (recursive) {
        throw NullPointerException()
      }
      throw NullPointerException()
    }
  }

  /**
   * Same parent-first pattern as A, forwarding y(true).
   */
  public fun y(recursive: Boolean) {
    val parent: androidx.fragment.app.s_2? = (b as I_2).v
    if (parent != null) {
      parent.j().l.y(true)
    }
    val iterator = (a_3 as CopyOnWriteArrayList<*>).iterator()
    if (iterator.hasNext()) {
      if (iterator.next() != null) {
        throw ClassCastException()
      }
      if (recursive) {
        throw NullPointerException()
      }
      throw NullPointerException()
    }
  }

  /**
   * Same parent-first pattern as A, forwarding z(true).
   */
  public fun z(recursive: Boolean) {
    val parent: androidx.fragment.app.s_2? = (b as I_2).v
    if (parent != null) {
      parent.j().l.z(true)
    }
    val iterator = (a_3 as CopyOnWriteArrayList<*>).iterator()
    if (iterator.hasNext()) {
      if (iterator.next() != null) {
        throw ClassCastException()
      }
      if (recursive) {
        throw NullPointerException()
      }
      throw NullPointerException()
    }
  }

  // The variant selects which pair of containers this holder starts with.
  public constructor(variant: Int) {
    // Variant 5 suits L, 7 suits k, 21 suits G, 22 suits i, K, P and Q, and 19 suits E. Any other
    // number gives the map and holder pool that M expects.
    when (variant) {
      5 -> {
        a_3 = AtomicReference<Any?>()
        b = androidx.collection.f_2<Any?, Any?>(0)
      }
      7 -> {
        a_3 = ArrayList<Any?>()
        // Preset slots start as NaN, so an index that k has not filled yet can be told apart from
        // a real fraction.
        val fractions: FloatArray = FloatArray(5)
        for (index in 0 until 5) {
          fractions[index] = Float.NaN
        }
        b = fractions
      }
      9 -> {
        a_3 = V_2<Any?, Any?>()
        b = V_2<Any?, Any?>()
      }
      // b stays null, which is the case E checks before building its snapshot.
      19 -> {
        a_3 = HashMap<Any?, Any?>()
      }
      21 -> {
        a_3 = SparseIntArray()
        b = SparseIntArray()
      }
      22 -> {
        a_3 = l0_2<Any?, Any?>(0)
        b = androidx.collection.v_2<Any?>(null)
      }
      25 -> {
        a_3 = ArrayList<Any?>()
        b = ArrayList<Any?>()
      }
      else -> {
        a_3 = HashMap<Any?, Any?>()
        b = G2.c_2(0)
      }
    }
  }

  /**
   * On success, every bean gets the same timestamp in f and is passed with true to the handler in
   * b. On failure nothing is updated.
   */
  public override fun a(success: Boolean) {
    if (success) {
      com.tencent.bugly.proguard.x_2.c("[UserInfo] Successfully uploaded user info.")
      val currentTimeMillis: Long = System.currentTimeMillis()
      for (bean in a_3 as List<UserInfoBean>) {
        bean.f = currentTimeMillis
        com.tencent.bugly.crashreport.biz.a_2.a(b as com.tencent.bugly.crashreport.biz.a_2, bean, true)
      }
    }
  }

  /**
   * Pairs the registry with an m2.d_2 made from that same registry.
   */
  public constructor(registry: o2.a_2) {
    a_3 = registry
    b = m2.d_2(registry)
  }

  /**
   * The new plain object serves only as the monitor that N, O, R and n lock.
   */
  public constructor(tokens: S0.d_2) {
    a_3 = tokens
    b = Any()
  }

  /**
   * The cache starts empty and g fills it one class at a time.
   */
  public constructor(factory: R4.c_2<*, *>) {
    a_3 = factory
    b = ConcurrentHashMap<Any?, Any?>()
  }

  /**
   * Leaves both slots null until they are assigned through the fields.
   */
  public constructor()

  public companion object {
    // For a positive groupSize the result equals count divided by groupSize rounded down. For
    // example, F(5, 2) is 2, because position resets each time it reaches groupSize and ends at 1,
    // which the final check does not count. With groupSize 0 or less, every item counts as a group
    // and the final check adds one more, so F(3, 0) is 4.
    @JvmStatic
    public fun F(count: Int, groupSize: Int): Int {
      var position: Int = 0
      var groups: Int = 0
      for (index in 0 until count) {
        if (++position == groupSize) {
          groups++
          position = 0
        } else if (position > groupSize) {
          groups++
          position = 1
        }
      }
      return if (position + 1 > groupSize) groups + 1 else groups
    }
  }
}
