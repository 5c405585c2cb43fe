package remix.myplayer.data.db.room.dao

import model.History

// Kind 0 runs the update adapter on the entry, any other kind the insert adapter.
class EntityAction(
    private val dao: SongDao_Impl,
    private val entity: History,
    private val kind: Int
): (p2.a_2) -> Any? {

    override fun invoke(_connection: p2.a_2): Any? {
        return when(kind){
            // Every non-zero kind falls through to insert, so 1 and -1 both insert.
            0-> dao.updateAdapter.e(_connection,entity)
            else-> dao.insertAdapter.g(_connection,entity)
        }
    }
}
