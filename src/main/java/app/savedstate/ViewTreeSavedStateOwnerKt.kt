package app.savedstate

import android.view.View

/**
 * Stores [owner] as a tag on this view.
 */
fun View.setViewTreeSavedStateOwner(owner: SavedStateOwner) {
    // Readers must use the same ViewTags.savedStateOwner key; a later call overwrites the earlier
    // owner.
    setTag(ViewTags.savedStateOwner, owner)
}
