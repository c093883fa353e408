package unnamed;

/*
 * Stand-in for the ad SDK's recall bean (com.yao.guang, not served): whether the user is to be
 * recalled, and when. Plain: it holds what is parsed.
 */
public class BeanExtra {
    public boolean reCallState;
    public long reCallTime;
    public boolean userInfoEnabled;
}
