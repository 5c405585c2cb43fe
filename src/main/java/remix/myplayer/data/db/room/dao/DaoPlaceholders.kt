// Placeholder until branch data brings the DAOs (data: drop this file).
package remix.myplayer.data.db.room.dao

class PlayListDao
interface PlayQueueDao
class SongDao
class AlbumDao
class FolderDao
class PlayCountDao
