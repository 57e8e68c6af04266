/*
 * Wraps an item array as an item container, storing the array reference itself.
 */
package unnamed;

public final class ItemList implements ItemContainer {
    public final Item[] items;

    public ItemList(Item[] itemList) {
        this.items = itemList;
    }
}
