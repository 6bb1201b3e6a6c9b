/*
 * Forwards the PixelCopy finish result, together with the stored flag and owner, to ra.a.
 */
package app.dispatch

import android.view.PixelCopy
import com.inmobi.media.ra
import kotlin.jvm.internal.Ref

class PixelCopyCallback(
    val flag: Ref.BooleanRef,
    val owner: ra,
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(result: Int) {
        ra.a(flag, owner, result)
    }
}
