/*
 * Static style resource IDs: three library themes and four app themes, including the full-screen
 * ad and launch variants. Each field is a public static int read by name, and the private
 * constructor blocks instances.
 */
package braneno.app;

public final class R$style {

    public static int Theme_MaterialComponents = 2131886415;
    public static int Theme_MaterialComponents_DayNight = 2131886416;
    public static int Theme_MaterialComponents_DayNight_DarkActionBar = 2131886417;
    public static int Theme_Braneno = 2131886421;
    /**
     * 全屏广告展示样式
     */
    public static int Theme_Braneno_AdFullscreen = 2131886422;
    /**
     * 启动页样式
     */
    public static int Theme_Braneno_Launch = 2131886423;
    /**
     * 启动页内容样式
     */
    public static int Theme_Braneno_LaunchContent = 2131886424;

    private R$style() {
    }
}
