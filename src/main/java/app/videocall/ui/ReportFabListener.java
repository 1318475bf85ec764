/*
 * Opens the report dialog for the fragment's activity when the report floating button is clicked,
 * the same action as ReportButtonListener.
 */
package app.videocall.ui;

import android.view.View;

public class ReportFabListener implements View.OnClickListener  {
    private final VideoCallFragment fragment;

    public ReportFabListener(VideoCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showReportDialog(fragment.getActivity());

    }
}
