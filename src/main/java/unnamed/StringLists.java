package unnamed;

import java.util.List;

/**
 * A plain holder of three string lists. Each field stays null until it is assigned.
 */
public class StringLists {

    /**
     * 允许字符串列表
     */
    public List<String> includes;

    /**
     * 禁止字符串列表
     */
    public List<String> excludes;

    /**
     * 关键字字符串列表
     */
    public List<String> keywords;
}
