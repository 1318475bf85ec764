/*
 * Application subclass that publishes itself as a static singleton and holds app-wide state. That
 * state is a foreground flag, set by activities and cleared when memory is trimmed, and the video
 * list that rlive_FirebaseService fills. It also provides a network check and a centered,
 * cancelable alert dialog showing a title and body text.
 */
package landevex.randomchat.live.talktostrangers.rlive_activities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.widget.TextView;

import app.ui.callbacks.DialogButtonListener;
import app.ui.callbacks.TimeoutSettings;
import app.util.VideoItem;

import landevex.randomchat.live.talktostrangers.R;

import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;

import java.util.ArrayList;

public class rlive_app extends TimeoutSettings {
	public static rlive_app instance;
	public boolean inForeground = false;
	public ArrayList<VideoItem> videos;


	public static rlive_app getInstance() {
		return instance;
	}

	public void setInstance() {
		instance = this;
	}

	public boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		// With no active network, for example in airplane mode, the device counts as disconnected.
		if (ni == null) {
			// There are no active networks.
			return false;
		} else
			return ni.isConnected();
	}

	@Override
	public void onCreate() {
		// Application.onCreate runs before any activity or service is created, so instance is set
		// before they call getInstance; before this point getInstance returns null.
		setInstance();
	}

	@Override
	public void onTrimMemory(int level) {
		// Any trim level clears the flag, not only the one reported when the UI is hidden.
		inForeground = false;
		super.onTrimMemory(level);
	}

	public void showAlertDialog(Context ctx, String title, String content) {
		DialogPlusBuilder builder = DialogPlus.newDialog(ctx);
		builder.setContentHolder(new ViewHolder(R.layout.alert_dialog));
		builder.setGravity(Gravity.CENTER);
		builder.setOnClickListener(new DialogButtonListener(this));
		builder.setCancelable(true);
		DialogPlus alertDialog = builder.create();
		alertDialog.show();
		// The text views are looked up after show, through the dialog, and filled with the given
		// content and title.
		TextView tvContent = (TextView) alertDialog.findViewById(R.id.tvContent);

		tvContent.setText(content);
		TextView dialogtitle = (TextView) alertDialog.findViewById(R.id.dialogtitle);
		dialogtitle.setText(title);
	}

}
