/*
 * Builds the INSERT statement for one of five entity types and binds an entity's fields to its
 * placeholders in column order. A caller chooses the table once by passing kind to the
 * constructor. Room's base adapter then prepares createQuery() and calls bind() for each entity it
 * inserts. The kind numbering differs from EntityDeleteOrUpdateAdapter, so kind 2 here means
 * PlayQueue.
 */
package remix.myplayer.data.db.room.dao

import androidx.sqlite.SQLiteStatement
import model.History
import model.MetaDataCache
import model.PlayQueue
import remix.myplayer.data.db.room.entity.Smb
import remix.myplayer.data.db.room.entity.WebDav

// Kind selects the table the insert statement is written for.
class EntityInsertAdapter(private val kind: Int) : androidx.room.EntityInsertAdapter<Any>() {

    override fun createQuery(): String {
        return when(kind){
            // nullif(?, 0) stores an id of 0 as NULL, which lets SQLite assign the key of an
            // integer primary key column for an entity not yet saved. A nonzero id instead
            // replaces the existing row that has that id.
            0->"INSERT OR REPLACE INTO `History` (`id`,`audio_id`,`play_count`,`last_play`) VALUES (nullif(?, 0),?,?,?)"
            1->"INSERT OR REPLACE INTO `MetaDataCache` (`url`,`title`,`artist`,`album`,`duration`,`fileSize`,`lastModified`,`year`,`genre`,`track`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
            // Unlike the other tables, PlayQueue aborts on a conflicting row instead of replacing
            // it, which matches the ABORT strategy declared on PlayQueueDao.insert.
            2->"INSERT OR ABORT INTO `PlayQueue` (`audio_id`,`title`,`data`,`id`,`account`,`pwd`) VALUES (?,?,?,nullif(?, 0),?,?)"
            3->"INSERT OR REPLACE INTO `Smb` (`alias`,`domain`,`account`,`pwd`,`server`,`share`,`lastUrl`,`createAt`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))"
            else->"INSERT OR REPLACE INTO `WebDav` (`alias`,`account`,`pwd`,`server`,`lastUrl`,`createAt`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))"
        }
    }

    /**
     * The entity must match kind or the cast throws ClassCastException. Each position follows the
     * column order of createQuery() for the same kind, so reorder both together.
     */
    override fun bind(
        statement: SQLiteStatement,
        entity: Any
    ) {
        when(kind){
           0-> {
                val item = entity as History
                // Int fields are widened with toLong() because integers are bound as Long. Fields
                // that are already Long, such as lastModified and updateTime below, are bound
                // directly.
                statement.bindLong(1,item.id.toLong())
                statement.bindLong(2,item.audioId.toLong())
                statement.bindLong(3,item.playCount.toLong())
                statement.bindLong(4,item.lastPlay.toLong())
            }
            1-> {
                val item = entity as MetaDataCache
                statement.bindText(1,item.url)
                statement.bindText(2,item.title)
                statement.bindText(3,item.artist)
                statement.bindText(4,item.album)
                statement.bindLong(5,item.duration.toLong())
                statement.bindLong(6,item.fileSize.toLong())
                statement.bindLong(7,item.lastModified)
                statement.bindText(8,item.year)
                statement.bindText(9,item.genre)
                statement.bindText(10,item.track)
                statement.bindLong(11,item.updateTime)
            }
            2->{
                val item = entity as PlayQueue
                statement.bindLong(1,item.audioId)
                statement.bindText(2,item.title)
                statement.bindText(3,item.data)
                // A fresh queue entry with id 0 becomes NULL through nullif in the query, so each
                // new entry gets its own key instead of colliding on 0.
                statement.bindLong(4,item.id.toLong())
                // account and pwd are nullable and are bound as SQL NULL when absent. The other
                // PlayQueue text fields go through bindText with no null check.
                item.account.let {
                    if (it == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindText(5,it)
                    }
                }
                item.pwd.let {
                    if (it == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindText(6,it)
                    }
                }
            }
            3-> {
                val item = entity as Smb
                statement.bindText(1,item.alias)
                // domain is the only nullable Smb column bound here, and it becomes NULL when
                // missing.
                item.domain.let {
                    if (it == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindText(2,it)
                    }
                }
                statement.bindText(3,item.account)
                statement.bindText(4,item.pwd)
                statement.bindText(5,item.server)
                statement.bindText(6,item.share)
                statement.bindText(7,item.lastUrl)
                statement.bindLong(8,item.createAt)
                statement.bindLong(9,item.id.toLong())
            }
            else->{
                val item = entity as WebDav
                statement.bindText(1,item.alias)
                statement.bindText(2,item.account)
                statement.bindText(3,item.pwd)
                statement.bindText(4,item.server)
                statement.bindText(5,item.lastUrl)
                statement.bindLong(6,item.createAt)
                statement.bindLong(7,item.id.toLong())
            }
        }

    }
}
