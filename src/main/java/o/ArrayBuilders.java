/*
 * Extends BaseContainer with a mutable list of Item objects, empty at construction.
 */
package o;

import java.util.ArrayList;
import java.util.List;

final class ArrayBuilders extends BaseContainer {
	List<Item> items = new ArrayList<Item>();
}
