package me.galsavia.timelineview

// Maps a list index to the user-supplied key for the item at that index.
private class TimeLineItemKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    /**
     * The index must lie within items, as items[index] throws otherwise.
     */
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
