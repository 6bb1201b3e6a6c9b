/*
 * Tests BaseAdManager.pickAd on hand-built containers under strategies 1, 2 and 3, with ads whose
 * readiness and revenue are fixed. In each case a container whose ad is not ready is passed over,
 * whatever its ecpm, priority or weight.
 */
package com.sv.manager

import com.sv.base.BaseAd
import com.sv.manager.container.BaseAdContainer
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PickAdTest {

    /**
     * isExpired is always false, so only readiness, the ad's revenue and the container's fields
     * steer the pick.
     */
    class Ad(private val ready: Boolean, private val revenue: Double = 0.0) : BaseAd {
        override fun getRevenue() = revenue
        override fun getAdSource() = "source"
        override fun isReady() = ready
        override fun isExpired() = false
    }

    private val manager = object : BaseAdManager<BaseAdContainer<BaseAd>>("placement") {}

    private fun container(ad: BaseAd, ecpm: Double = 0.0, priority: Int = 0, weight: Double = 0.0) =
        BaseAdContainer<BaseAd>().apply { this.ad = ad; lastRevenue = ecpm; this.priority = priority; this.weight = weight }

    @Test
    fun strategyOnePicksTheHighestRevenueOfTheReadyAds() {
        val byEcpm = container(Ad(true), ecpm = 0.5)
        val byOwnRevenue = container(Ad(true, revenue = 0.8), ecpm = 0.1)
        val notReady = container(Ad(false), ecpm = 2.0)
        val list = arrayListOf(byEcpm, notReady, byOwnRevenue)

        // byOwnRevenue wins on its ad's revenue 0.8 over byEcpm's 0.5 though its own ecpm is 0.1,
        // and notReady's 2.0 is skipped; with byOwnRevenue passed as the third argument, the pick
        // falls to byEcpm.
        assertSame(byOwnRevenue, manager.pickAd(1, list, null))
        assertSame(byEcpm, manager.pickAd(1, list, byOwnRevenue))
    }

    @Test
    fun strategyTwoPicksTheHighestPriorityOfTheReadyAds() {
        val low = container(Ad(true), priority = 1)
        val top = container(Ad(false), priority = 3)
        val middle = container(Ad(true), priority = 2)

        // top has priority 3 but is not ready, so middle with 2 beats low with 1.
        assertSame(middle, manager.pickAd(2, arrayListOf(low, top, middle), null))
    }

    @Test
    fun strategyThreePassesAnUnreadyDrawToTheNextReadyAd() {
        val notReady = container(Ad(false), weight = 0.5)
        val ready = container(Ad(true), weight = 0.5)

        // The weights are equal, so the draw may land on either; landing on notReady must pass on
        // to ready, so ready is returned in both cases.
        assertSame(ready, manager.pickAd(3, arrayListOf(notReady, ready), null))
    }
}
