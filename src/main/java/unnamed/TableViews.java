/*
 * Static helpers that forward to a table's rowKeySet_2 and rowMap_2 and return raw Set and Map
 * types.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class TableViews<R, C, V> {

   public static Set rowKeySet(com.google.common.collect.iCJ table) {
      return table.rowKeySet_2();
   }

   public static Map rowMap(com.google.common.collect.iCJ table) {
      return table.rowMap_2();
   }
}
