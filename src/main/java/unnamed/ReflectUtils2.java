/*
 * Reads a field declared on clazz by name through reflection, returning null for a null class or
 * any thrown error; obj may be null for static fields.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectUtils2 {

    /**
     * 获取成员变量的值
     */
    public static Object getFieldValue(Object obj,
                                       Class<?> clazz,
                                       String fieldName) {
        if (clazz == null) {
            return null;
        }
        try {
            // getDeclaredField finds only fields declared on clazz itself, not inherited ones.
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(obj);
        } catch (Throwable e) {
            //ignore
            return null;
        }
    }
}
