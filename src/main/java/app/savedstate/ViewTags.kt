package app.savedstate

/**
 * View tag keys of this package.
 */
object ViewTags {
    val savedStateOwner = androidx.savedstate.R.id.view_tree_saved_state_registry_owner
}
