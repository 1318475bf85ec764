/*
 * Opens the report dialog for the fragment's current activity when the more button is clicked, the
 * same action ReportFabListener takes.
 */
package app.videocall.ui;

import android.view.View;

public class ReportButtonListener  implements View.OnClickListener{
    private final VideoCallFragment fragment;

    public ReportButtonListener(VideoCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showReportDialog(fragment.getActivity());
    }
}
