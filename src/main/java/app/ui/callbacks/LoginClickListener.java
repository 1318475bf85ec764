/*
 * Click handler for the login screen. It checks the username field, then network state, and only
 * when both pass does it hide the form, show the progress indicator, close the keyboard and open
 * the rlive_Login screen. Each failed check shows an alert dialog and leaves the form as it is.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_Login;
import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_LoginActivity;
import landevex.randomchat.live.talktostrangers.rlive_activities.rlive_app;

public class LoginClickListener implements View.OnClickListener {
    public final rlive_LoginActivity activity;

    public LoginClickListener(rlive_LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.e("sdddd", "sddddddddddddd");
        // Only an exactly empty string counts as missing, so a name made only of spaces passes.
        if (rlive_LoginActivity.getUserNameInput(activity).getText().toString().equals("")) {

            rlive_app.getInstance().showAlertDialog(activity, "Username Requires", "Please enter username or nickname to meet the strangers.");


        } else {

            if (rlive_app.getInstance().isNetworkConnected()) {
                activity.userContainer.setVisibility(View.GONE);
                activity.progressIndicator.setVisibility(View.VISIBLE);
                rlive_LoginActivity.hideKeyboardOf(activity);


                // This activity is not finished, so it stays underneath with its form hidden and
                // the progress indicator showing.
                activity.startActivity(new Intent(activity,rlive_Login.class));

            }
            else{

                rlive_app.getInstance().showAlertDialog(activity, "Internet Requires!", "Internet requires to get connected..");

            }
        }
    }
}
