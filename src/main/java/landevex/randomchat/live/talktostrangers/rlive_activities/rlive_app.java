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

import d.h.a.F;
import d.h.a.g_2;
import d.h.a.h_2;

import java.util.ArrayList;

/**
 * Application subclass reached through the static instance. The instance is null until onCreate
 * runs.
 */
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
		if (ni == null) {
			// There are no active networks.
			return false;
		} else
			return ni.isConnected();
	}

	@Override
	public void onCreate() {
		// Sets the static instance first, so getInstance works for components started afterwards.
		setInstance();
	}

	@Override
	public void onTrimMemory(int level) {
		inForeground = false;
		super.onTrimMemory(level);
	}

	/**
	 * tvContent and dialogtitle are looked up in the built dialog, so the alert_dialog layout must
	 * contain both ids.
	 */
	public void showAlertDialog(Context ctx, String title, String content) {
		h_2 builder = g_2.a(ctx);
		builder.a(new F(R.layout.alert_dialog));
		builder.a(Gravity.CENTER);
		builder.a(new DialogButtonListener(this));
		builder.a(true);
		g_2 alertDialog = builder.a();
		alertDialog.e();
		TextView tvContent = (TextView) alertDialog.a(R.id.tvContent);

		tvContent.setText(content);
		TextView dialogtitle = (TextView) alertDialog.a(R.id.dialogtitle);
		dialogtitle.setText(title);
	}

}
