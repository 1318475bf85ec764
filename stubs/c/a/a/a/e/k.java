// Stand-in for c.a.a.a.e.k, the runnable that RotationRatingBar (not served rating-bar library) posts to fill
// one star: the star whose id is ceil(rating) is filled in part, the ones before it in full.
package c.a.a.a.e;

public class k implements Runnable {

    public int id;
    public double ceilRating;
    public b_2 star;
    public float rating;

    public k(a_2 bar, int id, double ceilRating, b_2 star, float rating) {
        this.id = id;
        this.ceilRating = ceilRating;
        this.star = star;
        this.rating = rating;
    }

    @Override
    public void run() {
        star.a(id == ceilRating ? rating - (id - 1) : 1f);
    }
}
