/*
 * When run, calls a() on database.d; type chooses between two branches that make the same call.
 */
package androidx.room

class d(
  @JvmField val database: QueryInterceptorDatabase,
  @JvmField val sql: String,
  @JvmField val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 ->
                   database.d.a()
            else ->
                   database.d.a()
        }
    }
}
