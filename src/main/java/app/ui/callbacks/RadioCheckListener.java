/*
 * Maps the position of the checked radio button within its group onto the activity's
 * selectedOption.
 */
package app.ui.callbacks;

import android.widget.RadioGroup;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_LoginActivity;

public class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final rlive_LoginActivity activity;
    public final RadioGroup group;

    public RadioCheckListener(rlive_LoginActivity activity, RadioGroup group) {
        this.activity = activity;
        this.group = group;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The position comes from indexOfChild, so it follows the group's child order, not the
        // button ids. When nothing is found the index is -1, and, like any position past 1, it
        // leaves selectedOption unchanged.
        int selectedIndex = group.indexOfChild(group.findViewById(checkedId));
        // The first option is stored as 1, the second as 0
        switch (selectedIndex) {
            case 0:
                activity.selectedOption = 1;
                break;

            case 1:
                activity.selectedOption = 0;
                break;


        }
    }
}
