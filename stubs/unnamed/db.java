package unnamed;

/*
 * Stand-in for the ad SDK's attribution result holder (com.yao.guang, not served; the SDK calls
 * it by this short name): keeps the latest attribution bean for the process. Plain: it holds what
 * is saved.
 */
public final class db {
    private static final db INSTANCE = new db();
    private volatile PushMessage bean;

    private db() {
    }

    public static db getInstance() {
        return INSTANCE;
    }

    public void saveBean(PushMessage bean) {
        this.bean = bean;
    }

    public PushMessage getBean() {
        return bean;
    }
}
