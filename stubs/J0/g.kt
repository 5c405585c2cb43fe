// Stand-in for Room 2.7's RoomOpenDelegate under its obfuscated name.
package J0

typealias g = androidx.room.RoomOpenDelegate
