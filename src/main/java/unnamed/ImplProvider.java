/*
 * Lazily creates one shared StatisticsTracker. It instantiates by reflection the class that
 * SdkHostService names, unless the service is disabled or names none. Any failure during
 * instantiation falls back to an EmptyJsonHandler.
 */
package unnamed;

/**
 * 双重检查锁创建实现对象实例, 默认为使用空实现
 */
public class ImplProvider {

    /**
     * Volatile so the double-checked read in getInstance sees a fully built object.
     */
    public static volatile StatisticsTracker instance;

    public static void createInstance() {
        SdkHostService hostService = ServiceLocator.get(SdkHostService.class);
        if (!hostService.isDisabled() && hostService.getTrackerClass() != null) {
            Class<? extends StatisticsTracker> clazz = hostService.getTrackerClass();
            try {
                instance = clazz.newInstance();
                return;
            } catch (Exception ignore) {
            }
        }
        instance = new EmptyJsonHandler();
    }

    public static StatisticsTracker getInstance() {
        if (instance == null) {
            // Locks on StatisticsTracker.class and checks again, so only one thread calls
            // createInstance.
            synchronized (StatisticsTracker.class) {
                if (instance == null) {
                    createInstance();
                }
            }
        }
        return instance;
    }
}
