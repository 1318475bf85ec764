package app.rating;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;

import com.willy.ratingbar.PartialView;

import landevex.randomchat.live.talktostrangers.rlive_ratting.RotationRatingBar;

/**
 * The start screen's rating dialog: a row of stars drawn with RotationRatingBar. Tapping a star
 * sets the rating to its position and tells onRatingChanged; Submit tells onSubmit; any close
 * (Submit included) tells onDismiss.
 */
public class RatingDialog extends AlertDialog {

    public interface RatingDialogListener {
        void onRatingChanged(float rating);

        void onSubmit(float rating);

        void onDismiss();
    }

    public RatingDialogListener listener;
    public int starCount;
    public float rating;
    public RotationRatingBar ratingBar;

    public RatingDialog(Context context) {
        super(context);
    }

    public void setListener(RatingDialogListener listener) {
        this.listener = listener;
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
    }

    @Override
    public void show() {
        ratingBar = new RotationRatingBar(getContext());
        ratingBar.setGravity(Gravity.CENTER);
        ratingBar.setNumStars(starCount);
        for (PartialView star : ratingBar.mPartialViews) {
            star.setOnClickListener(v -> {
                rating = v.getId();
                ratingBar.fillRatingBar(rating);
                listener.onRatingChanged(rating);
            });
        }
        setTitle("Rate us");
        setMessage("How do you like this app?");
        setView(ratingBar);
        setButton(BUTTON_POSITIVE, "Submit", (dialog, which) -> listener.onSubmit(rating));
        setOnDismissListener(dialog -> listener.onDismiss());
        super.show();
    }
}
