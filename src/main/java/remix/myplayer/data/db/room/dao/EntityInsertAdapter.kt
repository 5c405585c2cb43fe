package remix.myplayer.data.db.room.dao

import androidx.room.B
import model.History
import model.MetaDataCache
import model.PlayQueue
import remix.myplayer.data.db.room.entity.Smb
import remix.myplayer.data.db.room.entity.WebDav

// Kind selects the table the insert statement is written for.
class EntityInsertAdapter(private val kind: Int) : B() {

    override fun b(): String {
        return when(kind){
            // nullif turns an id of 0 into NULL and keeps any other id as it is, so 0 → NULL and 7
            // → 7. History, MetaDataCache, Smb and WebDav overwrite a conflicting row; PlayQueue
            // aborts instead.
            0->"INSERT OR REPLACE INTO `History` (`id`,`audio_id`,`play_count`,`last_play`) VALUES (nullif(?, 0),?,?,?)"
            1->"INSERT OR REPLACE INTO `MetaDataCache` (`url`,`title`,`artist`,`album`,`duration`,`fileSize`,`lastModified`,`year`,`genre`,`track`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
            2->"INSERT OR ABORT INTO `PlayQueue` (`audio_id`,`title`,`data`,`id`,`account`,`pwd`) VALUES (?,?,?,nullif(?, 0),?,?)"
            3->"INSERT OR REPLACE INTO `Smb` (`alias`,`domain`,`account`,`pwd`,`server`,`share`,`lastUrl`,`createAt`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))"
            else->"INSERT OR REPLACE INTO `WebDav` (`alias`,`account`,`pwd`,`server`,`lastUrl`,`createAt`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))"
        }
    }

    /**
     * The entity must match kind or the cast throws ClassCastException. Each position follows the
     * column order of b() for the same kind, so reorder both together.
     */
    override fun a(
        statement: p2.c_2,
        entity: Any
    ) {
        when(kind){
           0-> {
                val item = entity as History
                // Int fields are widened to Long. The id at position 1 meets the nullif(?, 0)
                // above.
                statement.d(1,item.id.toLong())
                statement.d(2,item.audioId.toLong())
                statement.d(3,item.playCount.toLong())
                statement.d(4,item.lastPlay.toLong())
            }
            1-> {
                val item = entity as MetaDataCache
                statement.K(1,item.url)
                statement.K(2,item.title)
                statement.K(3,item.artist)
                statement.K(4,item.album)
                statement.d(5,item.duration.toLong())
                statement.d(6,item.fileSize.toLong())
                // lastModified and updateTime are passed without toLong, unlike the other numbers
                // here.
                statement.d(7,item.lastModified)
                statement.K(8,item.year)
                statement.K(9,item.genre)
                statement.K(10,item.track)
                statement.d(11,item.updateTime)
            }
            2->{
                val item = entity as PlayQueue
                statement.d(1,item.audioId)
                statement.K(2,item.title)
                statement.K(3,item.data)
                // In PlayQueue the id is the fourth column, so it is bound at 4, not first.
                statement.d(4,item.id.toLong())
                // account and pwd may be null; each branch covers one case.
                item.account.let {
                    if (it == null) {
                        statement.b(5)
                    } else {
                        statement.K(5,it)
                    }
                }
                item.pwd.let {
                    if (it == null) {
                        statement.b(6)
                    } else {
                        statement.K(6,it)
                    }
                }
            }
            3-> {
                val item = entity as Smb
                statement.K(1,item.alias)
                // domain is the only nullable Smb field; the rest are bound directly.
                item.domain.let {
                    if (it == null) {
                        statement.b(2)
                    } else {
                        statement.K(2,it)
                    }
                }
                statement.K(3,item.account)
                statement.K(4,item.pwd)
                statement.K(5,item.server)
                statement.K(6,item.share)
                statement.K(7,item.lastUrl)
                statement.d(8,item.createAt)
                // The Smb id is the last column, position 9, and it goes through nullif.
                statement.d(9,item.id.toLong())
            }
            else->{
                val item = entity as WebDav
                statement.K(1,item.alias)
                statement.K(2,item.account)
                statement.K(3,item.pwd)
                statement.K(4,item.server)
                statement.K(5,item.lastUrl)
                statement.d(6,item.createAt)
                statement.d(7,item.id.toLong())
            }
        }

    }
}
