package androidx.room

import android.os.RemoteException
import android.util.Log

class a_2(
  @JvmField val client: MultiInstanceInvalidationClient,
  @JvmField val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            // Registers with the service when it is connected, then hands the observer to the tracker.
            0 -> {
                try {
                    client.g?.let {
                        // If g is null, nothing registers and b.a is not called. A RemoteException
                        // also skips b.a.
                        client.e = it.l0(client.h, client.a)
                        client.b.a(client.f)
                        return
                    }
                } catch (e: RemoteException) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e)
                }

            }
            else ->
                    client.b.c(client.f)
        }
    }
}
