// Stand-in for an obfuscated androidx.sqlite SQLiteStatement (its bind methods); androidx.sqlite.SQLiteStatement implements it.
package p2

interface c_2 {
    fun d(index: Int, value: Long) // bindLong
    fun K(index: Int, value: String) // bindText
    fun b(index: Int) // bindNull
}
