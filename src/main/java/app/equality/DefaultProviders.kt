package app.equality

import entities.Entity

/** Holds the matcher that [EntityMatcher.DEFAULT_MATCHER] shares. */
class DefaultProviders {
    companion object {
        /** Same: one and the same object. Similar: equal by [Any.equals]. */
        val default: EntityMatcher = object : EntityMatcher {
            override fun isSame(src: Entity, dst: Entity): Boolean = src === dst

            override fun isSimilar(src: Entity, dst: Entity): Boolean = src == dst
        }
    }
}
