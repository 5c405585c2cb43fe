// Stand-ins for Room 2.7's DAO annotations (not served). They only mark the hand-written DAOs.
package androidx.room

annotation class Dao
annotation class Insert(val onConflict: Int = OnConflictStrategy.ABORT)
annotation class Delete
annotation class Query(val value: String)
annotation class Transaction

object OnConflictStrategy {
    const val ABORT = 3
}
