/*
 * Lazily created single instance carrying two strings between callers.
 */
package landevex.randomchat.live.talktostrangers.rlive_utils;

public class Gettersetter {
    public static Gettersetter instance;
    /**
     * Both start empty rather than null, so readers never have to check for null.
     */
    public String stringOne = "";
    public String stringTwo = "";

    public static Gettersetter getInstance() {
        if (instance == null) {
            instance = new Gettersetter();
        }

        return instance;
    }

}
