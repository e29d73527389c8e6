package app.savedstate

import androidx.lifecycle.v_2

/**
 * Implementers must also implement v_2 and expose one savedStateRegistry.
 */
interface SavedStateOwner : v_2 {
    val savedStateRegistry: SavedStateRegistry
}
