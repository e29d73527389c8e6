/*
 * Pins DEFAULT_MATCHER's two checks: isSame holds only for one instance, while isSimilar follows
 * the data class's equals, so an equal copy matches.
 */
package app.equality

import entities.Entity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EntityMatcherTest {
    private data class Coin(val symbol: String) : Entity

    @Test
    fun sameIsOneObjectAndSimilarIsEqual() {
        val btc = Coin("BTC")
        val matcher = EntityMatcher.DEFAULT_MATCHER
        assertTrue(matcher.isSame(btc, btc))
        assertFalse(matcher.isSame(btc, Coin("BTC")))
        assertTrue(matcher.isSimilar(btc, Coin("BTC")))
        assertFalse(matcher.isSimilar(btc, Coin("ETH")))
    }
}
