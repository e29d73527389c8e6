package app.savedstate

import androidx.lifecycle.LifecycleOwner as v_2
import androidx.savedstate.SavedStateRegistry

/**
 * Implementers must also implement v_2 and expose one savedStateRegistry.
 */
interface SavedStateOwner : v_2 {
    val savedStateRegistry: SavedStateRegistry
}
