/*
 * Sets or clears the bookmark flag for one market id through the repository.
 */
package torterex

import app.p2p.P2pMarketRepository

class SetBookmarkUseCase(private val p2pRepository: P2pMarketRepository) {

    suspend operator fun invoke(id: Int, isBookMark: Boolean) {
        p2pRepository.updateBookmark(id, isBookMark)
    }
}
