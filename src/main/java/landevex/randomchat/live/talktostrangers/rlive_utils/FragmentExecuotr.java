/*
 * Empty class with only a no-argument constructor.
 */
package landevex.randomchat.live.talktostrangers.rlive_utils;

public class FragmentExecuotr {


    public FragmentExecuotr() {
    }

}
