package app.utils;

/**
 * One tool of the paint screen: its name, its normal and disabled icons, and its 1-based id.
 */
public class ToolItem {
    public String name;
    public int iconRes;
    public int disabledIconRes;
    public int id;

    /**
     * Stores the values as given; nothing is checked here.
     */
    public ToolItem(String name, int iconRes, int disabledIconRes, int id) {
        this.name = name;
        this.iconRes = iconRes;
        this.disabledIconRes = disabledIconRes;
        this.id = id;
    }
}
