/*
 * Returns a list for an Integer key; the list is raw-typed, so its elements carry no static type.
 */
package unnamed;

import java.util.List;

public interface IntegerListSource {
    List getValues(Integer key);
}
