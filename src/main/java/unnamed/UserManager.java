/*
 * One shared instance is created when the class loads and getInstance always returns it;
 * isUnlocked always answers false.
 */
package unnamed;

/**
 * Stand-in for the substitute products' unlock state (the MeiLi emoji dialogs ask it before saving
 * an image): nothing in this build unlocks, so it answers locked.
 */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public boolean isUnlocked() {
        return false;
    }
}
