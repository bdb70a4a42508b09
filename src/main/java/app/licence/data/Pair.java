/*
 * Describes one service cell: ServiceAdapter shows title and icon, and WebViewActivity loads url.
 * icon is a resource id.
 */
package app.licence.data;

/**
 * One online licence service: its title, the site it opens and its icon.
 */
public class Pair {
    public String title;
    public String url;
    public int icon;

    public Pair(String title, String url, int icon) {
        this.title = title;
        this.url = url;
        this.icon = icon;
    }
}
