// Stand-in for g.a.a.e_2 of the (not served) rate-prompt library: holds its log tag.
package g.a.a;

public class e_2 {
    public static String a = "RatingPrompt";
}
