// Stand-in for the runnable that RotationRatingBar (not served rating-bar library) posts to fill
// one star: the star whose id is ceil(rating) is filled in part, the ones before it in full.
package com.willy.ratingbar;

public class StarFillRunnable implements Runnable {

    public int id;
    public double ceilRating;
    public PartialView star;
    public float rating;

    public StarFillRunnable(BaseRatingBar bar, int id, double ceilRating, PartialView star, float rating) {
        this.id = id;
        this.ceilRating = ceilRating;
        this.star = star;
        this.rating = rating;
    }

    @Override
    public void run() {
        star.setFill(id == ceilRating ? rating - (id - 1) : 1f);
    }
}
