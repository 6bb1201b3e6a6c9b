/*
 * When run, calls query.a() and then database.d.a(), in that order; the two branches chosen by
 * type perform identical steps, so any type gives the same result.
 */
package androidx.room

import androidx.sqlite.db.SupportSQLiteQuery

class c(
  @JvmField val database: QueryInterceptorDatabase,
  @JvmField val query: SupportSQLiteQuery,
  @JvmField val program: QueryInterceptorProgram,
  @JvmField val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                query.a()
                database.d.a()
            }
            else -> {
                query.a()
                database.d.a()
            }
        }
    }
}
