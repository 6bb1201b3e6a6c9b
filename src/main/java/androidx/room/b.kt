/*
 * When run, calls a() on database.d; every type value, listed or not, makes that same single call.
 */
package androidx.room

class b(
  @JvmField val database: QueryInterceptorDatabase,
  @JvmField val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> database.d.a()
            1 -> database.d.a()
            2 -> database.d.a()
            else -> database.d.a()
        }
    }
}
