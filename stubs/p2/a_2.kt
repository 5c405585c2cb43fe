// Stand-in for androidx.sqlite's SQLiteConnection under an obfuscated name.
package p2

typealias a_2 = androidx.sqlite.SQLiteConnection
